/*
 * Declares the insert, delete-all and read-all operations on Testpackage_bean rows that
 * TestPackageDao_Impl carries out.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.testcenter.Bean.Testpackage_bean;

import java.util.List;

@Dao
public interface TestPackageDao {
  /*
     Room generates the implementation of this interface.
  */

    // for database inserting opertation

    @Insert
    void insertMultipleRecord( final Testpackage_bean... users);

    @Insert
    void insertMultipleListRecord( final List<Testpackage_bean> users);

    @Insert
    void insertOnlySingleRecord( final Testpackage_bean users);

    // Delete complete Table
    @Query("DELETE FROM Testpackage_bean")
    void deleteTestPackageTable();

    /**
     * Returns every row, or an empty list when the table is empty.
     */
    @Query("SELECT * FROM Testpackage_bean")
    List<Testpackage_bean> fetchTestPackageList();

}
