package com.zalvitec.Bean;

/**
 * Local path of one subjective-paper file. slNo is the autoincrement key: 0 lets the database
 * assign one. The other values go through their accessors.
 */
public class FilePathBean {
    public int slNo;
    private int fileID;
    private String filePath;
    private String testId;
    private String sectionId;
    private int questionId;

    public int getFileID() {
        return fileID;
    }

    public void setFileID(int fileID) {
        this.fileID = fileID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
