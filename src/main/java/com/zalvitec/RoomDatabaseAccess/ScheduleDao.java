/*
 * Declares the insert, delete-all and fetch-all operations on stored Schedulemodel rows.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.zalvitec.Bean.Schedulemodel;

import java.util.List;

public interface ScheduleDao {

    void insertMultipleRecord(Schedulemodel... schedules);

    void insertMultipleListRecord(List<Schedulemodel> schedules);

    void insertOnlySingleRecord(Schedulemodel schedule);

    public void deleteTable();

    public List<Schedulemodel> fetchList();

}
