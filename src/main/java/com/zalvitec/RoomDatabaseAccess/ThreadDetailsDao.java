/*
 * Declares the Room operations for ThreadListDetailBean rows: list and single inserts that abort
 * on conflict, deletes of the whole table or of one thread, and a lookup by thread id and type.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.forum.Bean.ThreadListDetailBean;

import java.util.List;

@Dao
public interface ThreadDetailsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<ThreadListDetailBean> details);

    //Single Insert
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(ThreadListDetailBean detail);

    @Query("DELETE FROM ThreadListDetailBean")
    void deleteThreadDetailsTable();

    /**
     * Parameters are bound by name, so the method's argument order (type, threadId) need not match
     * the order in the query.
     */
    @Query("DELETE FROM ThreadListDetailBean WHERE ThreadId= :threadId AND THREADTYPE = :type")
    void deleteThreadDetail(int type,int threadId);

    @Query("SELECT * FROM ThreadListDetailBean WHERE ThreadId= :threadId AND THREADTYPE = :type")
    ThreadListDetailBean fetchThreadDetails(int type,int threadId);
}
