/*
 * Plain data holder for one schedule entry, with public fields and no methods, where every string
 * field except name starts as null.
 */
package com.zalvitec.Bean;

public class Schedulemodel {
public String status = null;
public String name = "";
public int Id;
public String Location = null;
public String LastNode = null;
public String StartTimeOnly = null;
public String EndTimeOnly = null;
public String AttendanceStatus = null;
public String FacultyName = null;
public String FacultyImagePath = null;
public String TimeTableDate = null;
public int slNo;
}
