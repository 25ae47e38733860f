/*
 * Declares Room access to SubjectiveResultBean rows: three forms of insert, a full clear, and a
 * delete and a fetch that both filter on the testId and sectionId pair.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.result.Bean.SubjectiveResultBean;

import java.util.List;

@Dao
public interface SubjectivePaperDao {

    @Insert
    void insertMultipleRecord(SubjectiveResultBean... subjectiveResultBean);

    @Insert
    void insertMultipleListRecord(List<SubjectiveResultBean> subjectiveResultBean);

    @Insert
    void insertOnlySingleRecord(SubjectiveResultBean subjectiveResultBean);

    @Query("DELETE FROM SubjectiveResultBean")
    void deleteQuestionTable();

    /**
     * Both arguments must match, so only that section of the test is removed and other sections of
     * the same test stay.
     */
    @Query("DELETE FROM SubjectiveResultBean WHERE testID = :testId AND sectionId = :sectionId")
    void deleteTableByTestId(String testId,String sectionId);

    @Query("SELECT * FROM SubjectiveResultBean WHERE testId = :testId AND sectionId = :sectionId")
    List<SubjectiveResultBean> fetchQuestions(String testId, String sectionId);
}
