/*
 * Declares inserts, lookups and deletes for SectionWise_bean rows, keyed by test ID and section
 * number, plus a table-wide delete.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.result.Bean.SectionWise_bean;

import java.util.List;

public interface SectionWiseDao {

    long[] insertMultipleRecord(SectionWise_bean... users);

    public SectionWise_bean fetchSection(String getTestID, int SectionNO);

    public List<SectionWise_bean> fetchAllList(String getTestID, int SectionNO);

    public void deleteSectionWiseTable(String getTestID, int SectionNO);

    public void deleteAllSectionTable();


}
