/*
 * Declares Room's data-access interface for ProductContentDataModel rows. It provides inserts that
 * replace on conflict, deletes by productID or of the whole table, and reads of all rows, of one
 * row, or of all rows for one productID.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mypackage.model.ProductContentDataModel;

import java.util.List;

@Dao
public interface MyProductContentDao {

    /**
     * REPLACE deletes an existing row with a conflicting key and then writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductContentList(ProductContentDataModel... products);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductContentList(List<ProductContentDataModel> products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductContent(ProductContentDataModel products);

    @Query("DELETE FROM ProductContentDataModel WHERE productID= :productID")
    void deleteProductContentByProduct(String productID);

    @Query("DELETE FROM ProductContentDataModel")
    void deleteAllProductContentList();

    @Query("SELECT * FROM ProductContentDataModel")
    List<ProductContentDataModel> fetchAllProductContent();

    /**
     * Returns a single object even though several rows may share the productID;
     * fetchAllContentByProduct returns all of them.
     */
    @Query("SELECT * FROM ProductContentDataModel WHERE productID= :productID")
    ProductContentDataModel fetchProductContent(String productID);

    @Query("SELECT * FROM ProductContentDataModel WHERE productID= :productID")
    List<ProductContentDataModel> fetchAllContentByProduct(String productID);
}
