/*
 * Declares the Room operations on PackageIdModel rows: three inserts that replace on conflict
 * (varargs, list and single), deletion by packageID or of every row, and reads of all rows or of
 * one row by packageID.
 */
package com.zalvitec.RoomDatabaseAccess;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Insert;
import androidx.room.Query;

import com.mypackage.model.PackageIdModel;

import java.util.List;

@androidx.room.Dao
public interface PackageIDDao {


    @Insert(onConflict = REPLACE)
    void insertPackageList(PackageIdModel... packages);


    @Insert(onConflict = REPLACE)
    void insertPackageList(List<PackageIdModel> packages);

    @Insert(onConflict = REPLACE)
    void insertPackage(PackageIdModel packageId);

    @Query("DELETE FROM PackageIdModel WHERE packageID= :packageID")
    void deletePackage(String packageID);


    @Query("DELETE FROM PackageIdModel")
    void deleteAllPackageTable();

    @Query("SELECT * FROM PackageIdModel")
    List<PackageIdModel> fetchAllPackage();

    /**
     * Returns one model, or null when no row has that packageID.
     */
    @Query("SELECT * FROM PackageIdModel WHERE packageID= :packageID")
    PackageIdModel fetchPackage(String packageID);

}
