package com.zalvitec.RoomDatabaseAccess;

import com.daldevo.Bean.Booklet_bean;

import java.util.List;

/**
 * Operations that store, list and clear Booklet_bean rows.
 */
public interface StudyMaterialListDao {

    void insertMultipleRecord(Booklet_bean... feed_beans);

    void insertMultipleListRecord(List<Booklet_bean> feed_beans);


    void insertOnlySingleRecord(Booklet_bean feed_bean);

    public void deleteStudyMaterialTable();

    List<Booklet_bean> fetchAllList();


    /**
     * Filters the stored rows by examName only.
     */
    List<Booklet_bean> fetchAllListfromexam(String examName);


}
