package com.zalvitec.RoomDatabaseAccess;

import com.zalvitec.Bean.Schedulemodel;

import java.util.List;

/**
 * Data access for Schedulemodel rows. fetchList returns every stored row.
 */
public interface ScheduleDao {

    void insertMultipleRecord(Schedulemodel... users);

    void insertMultipleListRecord(List<Schedulemodel> users);

    void insertOnlySingleRecord(Schedulemodel users);

    public void deleteTable();

    public List<Schedulemodel> fetchList();

}
