/*
 * Declares how Booklet_bean records are inserted, all deleted, and read, either all of them or
 * only those for one exam name.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.studymaterial.Bean.Booklet_bean;

import java.util.List;

public interface StudyMaterialListDao {

    void insertMultipleRecord(Booklet_bean... booklets);

    void insertMultipleListRecord(List<Booklet_bean> booklets);


    void insertOnlySingleRecord(Booklet_bean booklet);

    public void deleteStudyMaterialTable();

    List<Booklet_bean> fetchAllList();


    List<Booklet_bean> fetchAllListfromexam(String examName);


}
