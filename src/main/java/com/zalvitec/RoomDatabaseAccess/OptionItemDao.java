/*
 * Declares the SQL operations on the OptionsItem table: batch inserts, deletes scoped by test, by
 * test and question, or of every row, updates to one option's text, order number or recorded
 * answer, and a read of one question's options.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.testcenter.Bean.OptionsItem;

import java.util.List;

@Dao
public interface OptionItemDao {

    @Insert
    void insertMultipleRecord(OptionsItem ... optionsItem);

    @Insert
    void insertMultipleListRecord(List<OptionsItem> optionList);

    /**
     * Removes every option that belongs to the given test.
     */
    @Query("DELETE FROM optionsitem WHERE testID= :testId")
    void deleteTableByTestId(String testId);

    @Query("DELETE FROM optionsitem WHERE testID= :testId AND questionId= :qId")
    void deleteSingleOptionTable(String testId, String qId);

    @Query("DELETE FROM optionsitem")
    void deleteOptionTable();

    /**
     * Each update returns the number of rows it changed, so 0 means no option matched the given
     * optionId and question.
     */
    @Query("UPDATE OptionsItem SET optionTextName= :textName WHERE optionId= :oId AND question_id= :qId")
    int updateOptionText(String textName, String oId, int qId);

    @Query("UPDATE OptionsItem SET assignNo= :optionValue WHERE optionId= :oId AND question_id= :qId")
    int updateOptionValue(int optionValue, String oId, int qId);

    /**
     * The boolean answer is stored as the integer 1 or 0.
     */
    @Query("UPDATE OptionsItem SET assignedAnswer= :answer WHERE testID= :testId AND questionId= :qId AND optionId= :oId")
    int updateStudentAnswer(boolean answer, String testId, String qId, int oId);

    /**
     * Options come back sorted by assignNo in ascending order, the value that updateOptionValue
     * sets.
     */
    @Query("SELECT * FROM OptionsItem WHERE question_id= :id AND testID= :testId ORDER BY assignNo ASC")
    List<OptionsItem> fetchAllOptionList(int id, String testId);

}
