/*
 * Declares storing, clearing and reading SubcategoryBean rows, with one delete and the read both
 * narrowed to a category id.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.forum.Bean.SubcategoryBean;

import java.util.List;

public interface SubCategoryListDao {
    void insertMultipleListRecord(List<SubcategoryBean> SubCategoryLists);


    void insertOnlySingleRecord(SubcategoryBean subcategoryBean);


    void deleteSubCategory();
    void deleteSingleSubCategory(int categoryId);

    List<SubcategoryBean> fetchSubCategoryList(int categoryId);
}
