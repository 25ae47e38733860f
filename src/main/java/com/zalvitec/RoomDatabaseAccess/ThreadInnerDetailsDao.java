/*
 * Declares the Room operations for Thread_inner_list_Bean replies: list and single inserts that
 * abort on conflict, deletes of all rows or of one thread, and reads of one thread's rows filtered
 * by FilterType.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.forum.Bean.Thread_inner_list_Bean;

import java.util.List;

@Dao
public interface ThreadInnerDetailsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Thread_inner_list_Bean> replies);

    //Single Insert
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Thread_inner_list_Bean reply);

    @Query("DELETE FROM ThreadDetailBean")
    void deleteAlladDetailsTable();

    @Query("DELETE FROM ThreadDetailBean where threadId = :id")
    void deleteThreadDetailsByID(int id);

    /**
     * pageIndex is matched against the FilterType column. For example, threadId 7 with pageIndex 1
     * returns the rows of thread 7 whose FilterType is 1.
     */
    @Query("SELECT * FROM ThreadDetailBean WHERE threadId= :threadId AND FilterType= :pageIndex")
    List<Thread_inner_list_Bean> fetchThreadDetailsList(int threadId, int pageIndex);

    @Query("SELECT * FROM ThreadDetailBean WHERE threadId= :threadId AND RelayId AND FilterType= :pageIndex")
    List<Thread_inner_list_Bean> fetchThreadInnerDetailsList(int threadId, int pageIndex);
}
