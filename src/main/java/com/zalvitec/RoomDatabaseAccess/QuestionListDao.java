/*
 * Declares Room access to Question rows grouped by testId: inserts that abort on conflict; reads
 * filtered by subject prefix and status; per-question updates of status, time and bookmark; and
 * deletes by test, by question or of the whole table.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvitec.Bean.Question;

import java.util.List;

@Dao
public interface QuestionListDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Question... question);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Question> question);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Question questionBean);

    @Query("SELECT * FROM Question WHERE testId = :testID ORDER BY questionId ASC")
    List<Question> fetchAllQuestions(String testID);

    @Query("SELECT * FROM Question WHERE testId = :testID AND subject = :sub ORDER BY questionId ASC")
    List<Question> fetchQuestions(String testID, String sub);

    /**
     * subjectName is matched as a prefix, so "Phys" matches "Physics"; any % or _ inside it also
     * acts as a wildcard.
     */
    @Query("SELECT * FROM Question WHERE testId = :testID AND subject LIKE :subjectName || '%' AND status = :qstatus ORDER BY questionId ASC")
    List<Question> fetchSectionFilterQuestions(String testID, int qstatus, String subjectName);

   /**
    * Uses the same prefix match as above, but keeps rows whose status is 1 or 2 instead of one
    * given status.
    */
   @Query("SELECT * FROM Question WHERE testId = :testID AND subject LIKE :subjectName || '%' AND status IN (1,2) ORDER BY questionId ASC")
    List<Question> fetchSectionMarkedQuestions(String testID , String subjectName);

    @Query("SELECT * FROM Question WHERE testId = :testID AND subject LIKE :subjectName || '%' AND status = :qstatus ORDER BY questionId ASC")
    List<Question> fetchResultFilterQuestions(String testID, int qstatus, String subjectName);

    @Query("DELETE FROM Question")
    void deleteQuestionTable();

    @Query("DELETE FROM Question WHERE testId = :testID")
    void deleteTableByTestId(String testID);

    @Query("DELETE FROM Question WHERE testId=:testID AND questionId =:questionId ")
    void deleteSingleQuestionTable(String testID, String questionId);

    /**
     * Argument order is status, questionId, testId. updateBookmark and getPerQuestionTime take
     * testId first, so mixing them up binds values to the wrong columns.
     */
    @Query("UPDATE Question SET status=:qstatus WHERE questionId = :questionId AND testId =:testId")
    int updateQuestionStatus(int qstatus, int questionId , String testId);

    @Query("UPDATE Question SET questionTime=:timePerQue WHERE questionId = :questionId AND testId =:testId")
    int updateTimePerQuestion(int timePerQue, int questionId , String testId);

    @Query("SELECT questionTime FROM Question WHERE questionId = :questionId AND testId =:testId Limit 1")
    int getPerQuestionTime(String testId, int questionId);

    /**
     * Looks up by questionId alone, so when the same id appears in several tests it returns the
     * type from whichever row SQLite finds first.
     */
    @Query("SELECT questionType FROM Question WHERE questionId = :questionId Limit 1")
    int getPerQuestionType(String questionId);

    @Query("UPDATE Question SET bookmark =:bookmark WHERE questionId =:questionId AND testId =:testId")
    int updateBookmark(String testId, int questionId,int bookmark);
}
