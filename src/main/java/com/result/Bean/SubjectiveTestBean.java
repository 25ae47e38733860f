/*
 * Summary of one subjective test as a plain bean: ids, name, schedule type, duration, marks,
 * question count, creation time, a question-file link, a faculty-checked value and a video link,
 * all stored as strings behind getters and setters.
 */
package com.result.Bean;

public class SubjectiveTestBean {
    /**
     * The only public field; every other value goes through an accessor.
     */
    public int slNo;
    
    private String TestId;
    private String TestPaperId;
    private String TestName;
    private String TestScheduleType;
    /**
     * Duration, maximum marks and question count are kept as text, so callers must parse them
     * before comparing or adding.
     */
    private String TestDurationInMinutes;
    private String MaximumMarks;
    private String TotalQuestion;
    private String CreatedOn;
    private String DownloadQuesFile;

    public String getDownloadQuesFile() {
        return DownloadQuesFile;
    }

    public void setDownloadQuesFile(String downloadQuesFile) {
        DownloadQuesFile = downloadQuesFile;
    }



    public String getCheckedbyfaculty() {
        return Checkedbyfaculty;
    }

    public void setCheckedbyfaculty(String checkedbyfaculty) {
        Checkedbyfaculty = checkedbyfaculty;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class, so the order has
     * no effect.
     */
    private String Checkedbyfaculty;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        TestPaperId = testPaperId;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

    public String getTestScheduleType() {
        return TestScheduleType;
    }

    public void setTestScheduleType(String testScheduleType) {
        TestScheduleType = testScheduleType;
    }

    public String getTestDurationInMinutes() {
        return TestDurationInMinutes;
    }

    public void setTestDurationInMinutes(String testDurationInMinutes) {
        TestDurationInMinutes = testDurationInMinutes;
    }

    public String getMaximumMarks() {
        return MaximumMarks;
    }

    public void setMaximumMarks(String maximumMarks) {
        MaximumMarks = maximumMarks;
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        TotalQuestion = totalQuestion;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    /**
     * Like Checkedbyfaculty, declared below its getter and setter with no effect on behaviour.
     */
    private String VideoLink;
}
