package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.testcenter.Bean.TestInstructionBean;

import java.util.List;

/**
 * InstructionDao is an interface, which provide(get,set,delete) access to
 * TestInstructionBean object and its values
 * This interface could be implement in RoomDatabase based classes
 */

@Dao
public interface InstructionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestInstructionBean> testInstructionBeanList);

    /**
     * With no onConflict given, Room's default ABORT applies, the same as the other two inserts.
     */
    @Insert
    void insertOnlySingleRecord(TestInstructionBean instructionBean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(TestInstructionBean... testInstruction);

    /**
     * An unknown or null testId gives an empty list.
     */
    @Query("SELECT * FROM TestInstructionBean WHERE testId=:testId")
    List<TestInstructionBean> fetchInstruction(String testId);


    /**
     * Every row whose testId matches is removed, however many there are.
     */
    @Query("DELETE FROM TestInstructionBean WHERE testId=:testId")
    void deleteSingleTestInstruction(String testId);

    @Query("DELETE FROM TestInstructionBean")
    void deleteTestInstructionTable();
}
