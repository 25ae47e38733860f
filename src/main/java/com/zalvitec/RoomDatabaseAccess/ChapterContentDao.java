/*
 * Declares inserts, per-chapter and single-item reads, full or per-chapter deletes, and an
 * int-returning update of ChapterContent_Bean records keyed by chapterID and id.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.studymaterial.Bean.ChapterContent_Bean;

import java.util.List;

public interface ChapterContentDao {

    void insertMultipleListRecord(List<ChapterContent_Bean> chapterContent_beans);

    void insertMultipleRecord(ChapterContent_Bean... chapterContent_beans);

    void insertOnlySingleRecord(ChapterContent_Bean chapterContent_bean);

    List<ChapterContent_Bean> fetchAllContentList(String chapterID);

    ChapterContent_Bean fetchContent(String chapterID, String id);

    void deleteAllContentTable();

    void deleteContentListTable(String chapterID);

    /**
     * position is passed as a String alongside chapterID and id; the int result is returned to the
     * caller.
     */
    int updateContent(String position,String chapterID, String id);
}
