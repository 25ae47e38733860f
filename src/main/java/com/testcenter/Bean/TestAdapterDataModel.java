/*
 * Carries one event's kind, outcome, message, test details and progress value.
 */
package com.testcenter.Bean;

public class TestAdapterDataModel {
    public boolean isSuccess;
    public int valueType, resultType;
    public String Message, TestDurationMinutes, TestID, TestName, totalques, maxmarks;
    public boolean isPaperSubjective;
    public int progress;
}
