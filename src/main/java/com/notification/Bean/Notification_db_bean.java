package com.notification.Bean;

/**
 * One notification row. NotificationTypeID is not a column: a bean read back from the database
 * keeps it at 0, and only notificationType (a String) is stored.
 */
public class Notification_db_bean {
    public int slNo;
    public String notificationType;
    public String Id;
    public String Name;
    public String Description;
    public String FilePath;
    public String FileName;
    public String ConcernDate;

    public int NotificationTypeID;
}
