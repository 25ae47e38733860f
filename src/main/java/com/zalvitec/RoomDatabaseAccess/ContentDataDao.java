/*
 * Declares the Room operations on the ContentData table, keyed by contentId. They read one row's
 * ContentJsonData text or the whole row as a ContentDataBean, delete one id or every row, and
 * insert one, several or a List of ContentDataBean records.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.studymaterial.Bean.ContentDataBean;

import java.util.List;

@Dao
public interface ContentDataDao {

    @Query("SELECT ContentJsonData FROM ContentData WHERE contentId= :contentId")
    String fetchContent(int contentId);

    @Query("DELETE FROM ContentData WHERE contentId= :contentId")
    void deleteContent(int contentId);

    @Query("SELECT * FROM ContentData WHERE contentId= :contentId")
    ContentDataBean fetchContentBean(int contentId);

    @Insert
    void insertMultipleRecord(ContentDataBean... contents);

    @Insert
    void insertMultipleListRecord(List<ContentDataBean> contents);

    @Insert
    void insertOnlySingleRecord(ContentDataBean content);

    @Query("DELETE FROM ContentData")
    void deleteAllContentTable();

}
