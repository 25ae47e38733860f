/*
 * Declares Room access to QuestionList_db_bean rows: inserts that abort on conflict; reads by id,
 * by page or in slNo order; updates of IsMark and qSelect by QuestionId; and deletes by
 * QuestionDate or of the whole table.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qod.QuestionList_db_bean;

import java.util.List;

@Dao
public interface QODQuestionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(QuestionList_db_bean... questions);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<QuestionList_db_bean> questions);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(QuestionList_db_bean questionList_db_bean);

    /**
     * LIMIT 1 means the list holds at most one row, or none when the id is absent.
     */
    @Query("SELECT * FROM QuestionList_db_bean WHERE  QuestionId= :questionId LIMIT 1")
    List<QuestionList_db_bean> fetchQuestionList_db_beans(String questionId);

    /**
     * In SQLite, LIMIT a,b skips a rows and then returns up to b, so Page is a row offset: Page
     * 100 yields rows 101 to 150.
     */
    @Query("SELECT * FROM QuestionList_db_bean LIMIT :Page,50")
    List<QuestionList_db_bean> fetchAllQuestionByPagination(int Page);

    @Query("SELECT * FROM QuestionList_db_bean  ORDER BY slNo ASC")
    List<QuestionList_db_bean> fetchAllQuestion();

    @Query("UPDATE QuestionList_db_bean SET IsMark=:IsMark WHERE QuestionId = :questionId")
    int updateQuestionCorrect(int IsMark, int questionId);

    @Query("UPDATE QuestionList_db_bean SET qSelect=:qSelect WHERE QuestionId = :questionId")
    int updateQuestionSelected(String qSelect, int questionId);

    /**
     * Compares the argument with QuestionDate, not with QuestionId.
     */
    @Query("DELETE FROM QuestionList_db_bean WHERE  QuestionDate= :questionId")
    void deleteQuestionListByDate(String questionId);

    @Query("DELETE FROM QuestionList_db_bean ")
    void deleteQuestionList_db_beanTable();

    @Query("DELETE FROM QuestionList_db_bean WHERE QuestionDate =:currentDate")
    void deleteQuestionCurrentDate(String currentDate);
}
