/*
 * Per-section result figures, almost all kept as strings, so any arithmetic on them needs parsing
 * first.
 */
package com.result.Bean;

public class SectionWise_bean {

    public String MaximumMarks;
    public String Percentage;

    public String ISPGIMER;

    public String testID;

    public String Total;

    public String Aptitude;

    /**
     * AnswerKeyViewModel reads this: when it holds "##", the text after "####" is used as the id,
     * so "X####12" yields "12".
     */
    public String SectionId;

    public String OverallRank;

    public String Percentile;

    public String Rank;

    public String High;

    public String Average;

    public String Your;

    public String PGIMER;

    public String IncorrectAns;

    public String CorrectAns;

    public String Marks;

    public String WeightedAttempt;

    public String PartialCorrectAns;

    public String Correct;

    public String PartialCorrect;

    public String InCorrect;

    public String Attempted;

    public String WeightedUnAttempt;

    public String Left;

    public String TotalQuestion;

    public String TotalDurationInMinutes;

    public String CutOffStatus;

    public String Name;

    /**
     * Starts at 0 unless the code building the bean sets it.
     */
    public int type=0;

    public int slNo;

}
