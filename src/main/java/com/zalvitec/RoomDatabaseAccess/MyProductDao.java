package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mypackage.model.ProductDetail;

import java.util.List;

@Dao
public interface MyProductDao {

    /**
     * REPLACE deletes any row that conflicts on the (productID, packageID) key before inserting,
     * so re-inserting a product overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductList(ProductDetail... detail);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductList(List<ProductDetail> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProduct(ProductDetail detail);

    /**
     * A null productID matches no row and deletes nothing.
     */
    @Query("DELETE FROM ProductDetail WHERE productID= :productID")
    void deleteProduct(String productID);

    @Query("DELETE FROM ProductDetail")
    void deleteAllProductList();

    @Query("SELECT * FROM ProductDetail")
    List<ProductDetail> fetchAllProduct();

    @Query("SELECT * FROM ProductDetail WHERE packageID= :packageID")
    List<ProductDetail> fetchAllProductsByPackage(String packageID);

    /**
     * Returns only the first matching row, or null when none match.
     */
    @Query("SELECT * FROM ProductDetail WHERE productID= :productID")
    ProductDetail fetchProduct(String productID);
}
