/*
 * Holds one question-of-the-day tab row; QuestionOfTheDayActivity reads TabName for tab and screen
 * titles.
 */
package com.qod;

import java.io.Serializable;

public class TabList_db_bean implements Serializable {

	public String StartDate, EndTime, currentDate, LastChangeDate,
			ExplDisplayTime, AnswerDisplayTime, StartTime, Active, TabName;

	public int Slno, QPID, QuestionOfDayId;

	public String QPName;

}
