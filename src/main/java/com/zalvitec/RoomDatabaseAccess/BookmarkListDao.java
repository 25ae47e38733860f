package com.zalvitec.RoomDatabaseAccess;

import com.bookmark.Bean.QuestionAnswerBean;

import java.util.List;

/**
 * Bookmarks are stored as QuestionAnswerBean rows. The fetch filters by one int id, while a single
 * delete is matched on three string values.
 */
public interface BookmarkListDao {

        /**
         * Inserts multiple bookmark records.
         * **/
        void insertMultipleListRecord(List<QuestionAnswerBean> bookmarks);

        /**
         * Inserts a single bookmark record.
         * **/
        void insertOnlySingleRecord(QuestionAnswerBean bookmark);

        /**
         * Fetches all bookmarks for the given id.
         *
         * @return The entities Data are displayed.
         */
        List<QuestionAnswerBean> fetchAllBookmarkList(int courseAndChapterId);

        /**
         * Deletes all bookmarks.
         * **/
        void deleteAllBookmarkTable();

        /**
         * Deletes a single bookmark.
         */
        int deleteSingleBookmark(String bookmarkId , String ChapterName,String SID);

}
