/*
 * Declares the Room operations for FilePathBean rows: abort-on-conflict inserts, deletes by test,
 * question and file, by test alone or of the whole table, and lookups by test together with a
 * question or a section.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvitec.Bean.FilePathBean;

import java.util.List;

@Dao
public interface FilePathDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void  insertMultipleRecord(FilePathBean... repositoryBean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void  insertOnlySingleRecord(FilePathBean repositoryBean);

    /**
     * Removes only rows matching all three keys, so other files of the same question stay in
     * place.
     */
    @Query("DELETE FROM FilePathBean WHERE testId= :testId AND questionId = :questionId AND fileID = :fileID")
    void deleteSingleFilePathTable(String testId, int questionId,int fileID);

    @Query("DELETE FROM FilePathBean")
    void deleteAllFilePathTable();

    @Query("DELETE FROM FilePathBean WHERE testId =:testID")
    void deleteFilePathTableByTestId(String testID);

    @Query("SELECT * FROM FilePathBean WHERE  testId= :testId AND questionId = :questionId")
    List<FilePathBean> fetchFilePathList(String testId, int questionId);

    /**
     * sectionId is compared as text, while questionId in the lookup above is an int.
     */
    @Query("SELECT * FROM FilePathBean WHERE  testId= :testId AND sectionId = :sectionId")
    List<FilePathBean> fetchFilePathBySection(String testId, String sectionId);
}
