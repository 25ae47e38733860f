/*
 * Declares bulk and single inserts, a full clear and a full read of Category_bean records.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.forum.Bean.Category_bean;

import java.util.List;

public interface CategoryListDao {

    void insertMultipleListRecord(List<Category_bean> categories);

    void insertOnlySingleRecord(Category_bean category);

    void deleteCategoryList();

    List<Category_bean> fetchCategoryList();

}
