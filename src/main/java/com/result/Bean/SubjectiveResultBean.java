/*
 * Result of one subjective question in a test section: ids, position, marks, remarks, a video link
 * and the question text sit behind plain getters and setters, while slNo and the attached file
 * list are public fields.
 */
package com.result.Bean;

import com.zalvitec.Bean.FilePathBean;

import java.util.ArrayList;

public class SubjectiveResultBean {

    private String testId;
    private String sectionId;
    private int Qindex;
    private int QuestionId;
    private int QuestionMarks;
    /**
     * A float, unlike the int maximum in QuestionMarks, so awarded marks can be fractional, e.g.
     * 2.5 out of 4.
     */
    private float UserMark;
    private String Remarks;
    private String VideoLink;
    private String QuestionText;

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

    public int getQindex() {
        return Qindex;
    }

    public void setQindex(int qindex) {
        Qindex = qindex;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getQuestionMarks() {
        return QuestionMarks;
    }

    public void setQuestionMarks(int questionMarks) {
        QuestionMarks = questionMarks;
    }

    public float getUserMark() {
        return UserMark;
    }

    public void setUserMark(float userMark) {
        UserMark = userMark;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }

    /**
     * Public and without accessors, unlike the fields above.
     */
    public int slNo;
    /**
     * Starts as an empty list, so callers can add file entries without a null check unless the
     * field is reassigned.
     */
    public ArrayList<FilePathBean> filePathBeans = new ArrayList<>();
}
