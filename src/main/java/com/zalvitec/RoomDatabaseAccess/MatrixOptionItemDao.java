/*
 * Declares the Room queries for MatrixOptionItem rows: a bulk insert, deletes of the whole table,
 * of one test, or of one test and section, two single-column updates keyed by option, test and
 * question, and a lookup by test, question and main option.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.testcenter.Bean.MatrixOptionItem;

import java.util.List;

@Dao
public interface MatrixOptionItemDao {

    /**
     * ABORT makes a duplicate key throw, and the whole batch is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(MatrixOptionItem... matrixOptionItem);

    @Query("DELETE FROM MatrixOptionItem")
    void deleteMatrixOptionTable();

    /**
     * Arguments bind by name, so sectionId coming first in the signature does not change the SQL.
     * It runs the same filter as deleteTableBySectionId.
     */
    @Query("DELETE FROM MatrixOptionItem WHERE testID= :testId AND sectionId = :sectionId")
    void deleteSingleOptionTable(String sectionId, String testId);

    /**
     * Returns the number of rows changed. 0 means no row matched all four keys.
     */
    @Query("UPDATE MatrixOptionItem SET isOptionSelected=:isOptionSelected WHERE mainOptionId = :mainOptionId AND matrixOptionId=:matrixOptionId AND testId =:testId AND questionId=:questionId")
    int updateMatrixOption(int isOptionSelected, int mainOptionId, int matrixOptionId, String testId, String questionId);

    @Query("DELETE FROM MatrixOptionItem WHERE testID= :testId AND sectionId =:sectionId")
    void deleteTableBySectionId(String testId, String sectionId);

    @Query("DELETE FROM MatrixOptionItem WHERE testID= :testId")
    void deleteTableByTestId(String testId);


    @Query("SELECT * FROM MatrixOptionItem WHERE testId = :testid AND questionId = :questionId AND mainOptionId = :mainOptionId")
    List<MatrixOptionItem> fetchAllMatrixOption(String testid, int questionId, int mainOptionId);


    /**
     * Same keys as updateMatrixOption, but this writes isCorrectAnswer and leaves isOptionSelected
     * as it was.
     */
    @Query("UPDATE MatrixOptionItem SET isCorrectAnswer=:isCorrectAnswer WHERE mainOptionId = :mainOptionId AND matrixOptionId=:matrixOptionId AND testId =:testId AND questionId=:questionId")
    int updateMatrixCorrectOption(int isCorrectAnswer,int mainOptionId,int matrixOptionId,String testId,String questionId);
}
