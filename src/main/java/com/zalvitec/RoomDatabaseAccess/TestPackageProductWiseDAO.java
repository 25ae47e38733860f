package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.assignment.TestPackageProductWiseBean;

import java.util.List;

/**
 * All three inserts use ABORT: a row that breaks a table constraint throws, and the whole call is
 * rolled back, so none of its rows are kept. SQLite matches column names without regard to case,
 * so TestID, TESTID and TestId all name the same column.
 */
@Dao
public interface TestPackageProductWiseDAO {
    //Fetch all the test Lists
    @Query("SELECT * FROM TestPackageProductWiseBean")
    List<TestPackageProductWiseBean> fetchAllTestList();

    /**
     * Returns null when no row matches. If several rows share a TestID, only the first row read is
     * returned. A null TestID matches nothing, because "= NULL" is never true in SQL.
     */
    @Query("SELECT * FROM TestPackageProductWiseBean WHERE TestID = :TestID")
    TestPackageProductWiseBean fetchSingleTestList(String TestID);

    //Insert Multiple Record to Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(TestPackageProductWiseBean... testLists);

    //Insert Multiple Record to Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestPackageProductWiseBean> testListBeans);

    //Insert Single Record to the Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(TestPackageProductWiseBean single_Record);

    //Delete TestList By Product Id
    @Query("DELETE FROM TestPackageProductWiseBean WHERE productID= :productId")
    void deleteTestListByProductId(int productId);

    //Delete All the List from the Table
    @Query("DELETE FROM TestPackageProductWiseBean")
    void deleteTestListTable();

    //Delete Corresponding List from the Table
    @Query("DELETE FROM TestPackageProductWiseBean WHERE TESTID= :testId")
    void deleteSingleTestListTable(String testId);
}
