/*
 * One test result entry: Gson fills these fields from the server's result list JSON in
 * ResultListViewModel, and Room stores the same objects locally, with counts and marks held as
 * text.
 */
package com.result.Bean;

import androidx.room.PrimaryKey;

public class Result_db_bean {

        public boolean ShowQuestionAnalysis;
        public boolean ShowTopicAnalysis;
        public boolean ShowSummary;

        public String TestID;

        public String TestName;

        public String  Percentile;

        public String Rank;

        public String Marks;

        public String TotalCorrect;

        public String TotalInCorrect;

        public String UnAttempted;

        public String MaximumMarks;

        public boolean IsSubjective;

        public String MappedUrl;

        public int ResultInProgess;


    @PrimaryKey(autoGenerate = true)
    public int slNo;
}
