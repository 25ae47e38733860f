/*
 * Holds one test inside a package: exam and test ids and names, schedule and slot values, duration
 * and marks kept as strings, and counts of allotted, taken and ready tests. Testpackage_bean
 * stores lists of these in childitems.
 */
package com.testcenter.Bean;

public class TestPackageBean {
    public int slNo;
    public int ExamId;
    public String ExamName;
    public String AllotedSetId;
    public String SelectedSlotId;
    public boolean IsMultiQues;
    public String TestId;
    public String TestName;
    public String Duration;
    public String TestStartDateTime;
    public String TestEndDateTime;
    public int TestVersion;
    public int AllotedStudent;
    public int TestTaken;
    public int ScheduleTypeId;
    public String AllotmentDate;
    public String MaximumMarks;
    public String ScheduleStartDateTime;
    public String CreatedDateTime;
    public String ScheduleEndDateTime;
    public String TotalQuestion;
    public boolean IsSurveyed;
    public int TotalTestAssigned, TotalPickedSlotTest, TotalReadyTest;

}
