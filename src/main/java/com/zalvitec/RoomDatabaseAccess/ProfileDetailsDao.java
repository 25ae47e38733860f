/*
 * Declares the Room queries for the Profile_bd_bean table: three insert forms that abort on a
 * constraint conflict, a read of every row, and deletes either by STUDENTID or of all rows.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.profile.Bean.Profile_bd_bean;

import java.util.List;

@Dao
public interface ProfileDetailsDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Profile_bd_bean... profile_bd_beans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Profile_bd_bean> Product_All_Beans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Profile_bd_bean profile_bds);

    @Query("SELECT * FROM Profile_bd_bean")
    List<Profile_bd_bean> fetchProfileData();

    /**
     * A null studentId matches no row, because STUDENTID = NULL is never true in SQL.
     */
    @Query("DELETE FROM Profile_bd_bean WHERE STUDENTID= :studentId")
    void deleteProfileListTable(String studentId);

    @Query("DELETE FROM Profile_bd_bean")
    void deleteAllProfileTable();
}
