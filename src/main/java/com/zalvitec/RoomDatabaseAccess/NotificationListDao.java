/*
 * Declares the SQL operations on the Notification_db_bean table: batch and single inserts, deletes
 * either by notificationType or of every row, and a read filtered by notificationType.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.notification.Bean.Notification_db_bean;

import java.util.List;

@Dao
public interface NotificationListDao {

    @Insert
    void insertMultipleRecord(Notification_db_bean ... notification_db_bean);

    @Insert
    void insertMultipleListRecord(List<Notification_db_bean> questionItemList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Notification_db_bean questionListItem);

    @Query("DELETE FROM Notification_db_bean WHERE notificationType= :notificationType")
    void deleteNotificationListTable(String notificationType);

    @Query("DELETE FROM Notification_db_bean")
    void deleteAllNotificationTable();

    @Query("SELECT * FROM Notification_db_bean WHERE notificationType= :notificationType")
    List<Notification_db_bean> fetchAllNotificationList(String notificationType);
}
