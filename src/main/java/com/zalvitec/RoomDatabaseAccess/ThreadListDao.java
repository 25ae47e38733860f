/*
 * Declares data access for Thread_list_Bean records: fetching by thread type or by responded or
 * not-responded status for a uID, inserting one or many, and deleting.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.forum.Bean.Thread_list_Bean;

import java.util.List;

public interface ThreadListDao {

    public List<Thread_list_Bean> fetchAllThreadList(int threadType);

    public List<Thread_list_Bean> fetchAllNotRespondedandThread(int uID);

    public List<Thread_list_Bean> fetchAllRespondedandThread(int uID);

    void insertMultipleListRecord(List<Thread_list_Bean> thread_list_bean);

    void insertOnlySingleRecord(Thread_list_Bean thread_list_bean);

    void deleteThreadList();

    void deleteListByThreadType(int userID);
}
