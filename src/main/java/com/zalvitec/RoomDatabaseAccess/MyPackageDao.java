/*
 * Declares Room access to MyPackageModel rows: inserts that replace any row with the same key,
 * deletes of all rows or of one package, and reads of every row, of one package, or of only paid
 * or only free packages.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mypackage.model.MyPackageModel;

import java.util.List;

@Dao
public interface MyPackageDao {

    /**
     * REPLACE deletes any existing row with a conflicting key and writes the new one, instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(List<MyPackageModel> myPackageModels); //list

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(MyPackageModel... myPackageModels); //varargs

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackage(MyPackageModel insert); // single record


    @Query("DELETE FROM MyPackageModel")
    void deleteAllPackageTable();

    @Query("DELETE FROM MyPackageModel where packageId = :packageId")
    void deletePackage(String packageId);

    @Query("SELECT * FROM MyPackageModel")
    public List<MyPackageModel> fetchAllPackage();

    /**
     * Room returns null when no row has this packageId.
     */
    @Query("SELECT * FROM MyPackageModel where packageId = :packageId")
    public MyPackageModel fetchPackage(String packageId);

    /**
     * Room stores and binds the boolean as 1 or 0.
     */
    @Query("SELECT * FROM MyPackageModel where isPaid = :isPaid")
    public List<MyPackageModel> fetchPaidOrFreePackage(boolean isPaid);
}
