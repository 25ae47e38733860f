/*
 * Declares Room access to Result_db_bean rows: inserts that abort on a constraint conflict, a read
 * of every row, and a delete of the whole table.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.result.Bean.Result_db_bean;

import java.util.List;

@Dao
public interface ResultListDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Result_db_bean... results);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Result_db_bean> results);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Result_db_bean result);

    /**
     * Rows come back sorted by TopicId, smallest first.
     */
    @Query("SELECT * FROM Result_db_bean  ORDER BY TopicId ASC")
    List<Result_db_bean> fetchAllResultList();

    @Query("DELETE FROM Result_db_bean")
    void deleteResultListTable();

}
