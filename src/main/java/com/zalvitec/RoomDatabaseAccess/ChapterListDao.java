/*
 * Declares inserts, reads filtered by sub_id plus either exam_id or productID, and deletes of
 * ChapterList records, either all rows, by sub_id, or by sub_id with productID.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.studymaterial.Bean.ChapterList;

import java.util.List;

public interface ChapterListDao {

    void insertMultipleListRecord(List<ChapterList> chapters);

    void insertMultipleRecord(ChapterList... chapters);

    void insertOnlySingleRecord(ChapterList chapter);

    List<ChapterList> fetchAllChapterList(String sub_id, String exam_id);

    List<ChapterList> fetchAllChapterListAsPerProduct(String sub_id, int productID);

    void deleteAllChapterTable();

    void deleteChapterListTable(String sub_id);

    void deleteChapterListTableAsperProduct(String sub_id, int productID);
}
