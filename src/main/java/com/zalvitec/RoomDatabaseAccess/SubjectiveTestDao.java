/*
 * Declares Room access to the SubjectiveTestBean table by test id: a batch insert, a delete of one
 * test or of all tests, and a single-test fetch.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.result.Bean.SubjectiveTestBean;

@Dao
public interface SubjectiveTestDao {

    @Insert
    void insertMultipleRecord(SubjectiveTestBean... subjectiveTestBean);

    @Query("DELETE FROM SubjectiveTestBean WHERE testID= :testId")
    void deleteSubjectiveTestByTestId(String testId);

    @Query("DELETE FROM SubjectiveTestBean")
    void deleteSubjectiveTestTable();

    /**
     * Returns one bean even if several rows share the id, or null when none match.
     */
    @Query("SELECT * FROM SubjectiveTestBean WHERE testID= :testId")
    SubjectiveTestBean fetchSubjectiveTest(String testId);
}
