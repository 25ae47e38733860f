package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.testcenter.Bean.TestSectionBean;

import java.util.List;

/**
 * Lookups and deletes filter on TestID, so a null id matches no rows. Inserts use ABORT, so a
 * conflicting row throws. updateSectionQuestionValue returns the number of rows changed, which is
 * 0 when no section of that test matches.
 */
@Dao
public interface TestSectionDao {
    //Fetch all the sections of a test
    @Query("SELECT * FROM TestSectionBean WHERE TestID = :TestID")
    List<TestSectionBean> fetchAllSectionList(String TestID);

    //Insert Multiple Record to Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(TestSectionBean... sections);

    //Insert Multiple Record to the Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestSectionBean> sections);

    //Insert Single Record to the Database
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(TestSectionBean section);

    //Delete Corresponding List from the Table
    @Query("DELETE FROM TestSectionBean WHERE TestID= :testId")
    void deleteSingleSectionTable(String testId);

    //Delete All the List from the Table
    @Query("DELETE FROM TestSectionBean")
    void deleteSectionTable();

    /**
     * @Description: Update sectionWise question answered properly inside the table
     */
    @Query("UPDATE TestSectionBean SET QuestionAnswered = :questionAnswered WHERE SectionId = :sectionId AND TestID = :TestID")
    int updateSectionQuestionValue(int questionAnswered,String sectionId,String TestID);
}
