/*
 * Declares Room access to TabList_db_bean rows: a single or list insert, a fetch filtered by
 * TypePage, and a clear of the whole table.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qod.TabList_db_bean;

import java.util.List;

@Dao
public interface TabListDao {

    @Insert
    void insertOnlySingleRecord(TabList_db_bean tabList_db_bean);

    @Insert
    void insertMultipleListRecord(List<TabList_db_bean> tabList_db_beanList);

    @Query("SELECT * FROM TabList_db_bean WHERE TypePage= :TypePage")
    List<TabList_db_bean> fetchTabList(String TypePage);

    /**
     * Removes rows of every TypePage, not only one.
     */
    @Query("DELETE FROM TabList_db_bean")
    void deleteTabList();

}
