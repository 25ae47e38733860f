/*
 * Declares Room operations on the Exam_Details table for Eaxm_db_bean rows: inserts that replace
 * conflicting rows, deletes of the whole table or by exam_name, and reads of one row or all rows.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.testcenter.Bean.Eaxm_db_bean;

import java.util.List;

@Dao
public interface TestListDAO {

    /**
     * REPLACE removes a row that conflicts on a unique key before the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleListRecord(List<Eaxm_db_bean> tests);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOnlySingleRecord(Eaxm_db_bean test);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleRecord(Eaxm_db_bean... tests);

    @Query("DELETE FROM `Exam_Details`")
    void deleteTestListTable();

    @Query("DELETE FROM Exam_Details WHERE exam_name = :ExamName")
    void deleteSingleTestListTable(String ExamName);

    /**
     * Returns null when no row matches the name.
     */
    @Query("SELECT * FROM Exam_Details WHERE exam_name = :ExamName")
    Eaxm_db_bean fetchSingleTestList(String ExamName);


    @Query("SELECT * FROM Exam_Details")
    List<Eaxm_db_bean> fetchAllTestList();

}
