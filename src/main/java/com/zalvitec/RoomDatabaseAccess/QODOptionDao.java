/*
 * Declares the Room queries for QODOptionBean rows: batch inserts that abort on conflict, lookups
 * and deletes keyed by questionId, and updates of the questionSelected value.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qod.QODOptionBean;

import java.util.List;

@Dao
public interface QODOptionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(QODOptionBean... testList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<QODOptionBean> option_db_bean);

    @Query("SELECT * FROM QODOptionBean WHERE questionId = :questionID")
    List<QODOptionBean> fetchAllOptionList(int questionID);

    @Query("DELETE FROM QODOptionBean")
    void deleteOptionTable();

    @Query("DELETE FROM QODOptionBean WHERE questionId =:questionID")
    void deleteOptionTableByQUestionID(int questionID);

    /**
     * Matches on OptId alone, so every row sharing that OptId is changed whatever its questionId;
     * returns the number of rows changed.
     */
    @Query("UPDATE QODOptionBean SET questionSelected=:questionSelected WHERE OptId = :optId")
    int updateOption(int questionSelected, int optId);

    /**
     * Narrows the update to one question; a result of 0 means no row had both ids.
     */
    @Query("UPDATE QODOptionBean SET questionSelected=:questionSelected WHERE OptId = :optId AND questionId =:questionId")
    int updateOption(int questionSelected, int questionId, int optId);

}
