/*
 * Holds one answer option for a question. It keeps the option text in two fields (OptionText and
 * OptionTextHindi), plus its id, marker, column number, whether it is the answer and whether the
 * student picked it. It also holds the ids that link it to its question, section and test.
 * Sub-choices can be kept in matrixOptionItems as MatrixOptionItem objects.
 */
package com.testcenter.Bean;

import java.util.ArrayList;

public class OptionsItem {
    public int slNo;


    private String questionId;
    /**
     * testId is an int here, while MatrixOptionItem and TestSectionBean keep testId as a String,
     * so comparisons across them need a conversion.
     */
    private int testId;
    private String sectionId;
    private int questionSelected;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }


    public int getQuestionSelected() {
        return questionSelected;
    }

    public void setQuestionSelected(int questionSelected) {
        this.questionSelected = questionSelected;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    private String OptionText;

    public void setOptionText(String OptionText) {
        this.OptionText = OptionText;
    }

    public String getOptionText() {
        return this.OptionText;
    }

    private String OptionTextHindi;

    public void setOptionTextHindi(String OptionTextHindi) {
        this.OptionTextHindi = OptionTextHindi;
    }

    public String getOptionTextHindi() {
        return this.OptionTextHindi;
    }

    private int OptId;

    public void setOptId(int OptId) {
        this.OptId = OptId;
    }

    public int getOptId() {
        return this.OptId;
    }

    /**
     * IsAnswer and IsStudentAnswer are public, so they can be set directly as well as through
     * their setters.
     */
    public boolean IsAnswer;

    public void setIsAnswer(boolean IsAnswer) {
        this.IsAnswer = IsAnswer;
    }

    public boolean isIsAnswer() {
        return this.IsAnswer;
    }

    public boolean IsStudentAnswer;

    public void setIsStudentAnswer(boolean IsStudentAnswer) {
        this.IsStudentAnswer = IsStudentAnswer;
    }

    public boolean isIsStudentAnswer() {
        return this.IsStudentAnswer;
    }

    private String Marker;

    public void setMarker(String Marker) {
        this.Marker = Marker;
    }

    public String getMarker() {
        return this.Marker;
    }

    /**
     * Left null until assigned, since no list is created here.
     */
    public ArrayList<MatrixOptionItem> matrixOptionItems;

    private int ColumnNumber;

    public int getColumnNumber() {
        return ColumnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        ColumnNumber = columnNumber;
    }


}
