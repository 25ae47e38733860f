package com.zalvitec.RoomDatabase;

import com.result.Bean.QuestionVideolist;

import java.util.List;

/**
 * Reads and writes the QuestionVideolist table. In the implementation each write runs in its own
 * transaction, and each read closes its cursor before returning.
 */
public interface QuestionVideoDao {

    /**
     * @insertMultipleListRecord used to insert multiple record in the "QuestionVideolist" Table .
     * (nullif(?, 0 used for primarykey with autoincrement)
     * **/
    void insertMultipleListRecord(List<QuestionVideolist> videoListBean);


    /**
     * Deletes all rows of the "QuestionVideolist" Table.
     */
    void deleteVideoTable();


    /**
     * All Video is fetch at a time.
     *
     * @return The entities Data are displayed.
     */
    List<QuestionVideolist> fetchAllVideoList();



    /**
     * Fetches the video row of one question.
     * @param questionId   The value given in the "Questionid" Column.
     * @return The first matching row, or null if there is none.
     */
    QuestionVideolist fetchsinglevideo(int questionId);

}
