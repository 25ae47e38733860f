/*
 * Describes one choice inside a matrix option: its text and marker, the ids tying it to a
 * question, section, test and parent option, and int flags for selection and correctness.
 */
package com.testcenter.Bean;

public class MatrixOptionItem {

    private String optionText;
    private String marker;
    private String questionId;
    private String sectionId;
    private String testId;
    private int mainOptionId;
    private int matrixOptionId;
    /**
     * Stored as an int flag rather than a boolean; this class itself gives the values no meaning.
     */
    private int isOptionSelected;
    /**
     * isCorrectAnswer is public, and isCorrectAnswer() returns the same int rather than a boolean.
     * setCorrectAnswer writes that same field, so direct access and accessors always agree.
     */
    public int isCorrectAnswer;
    /**
     * Public with no accessor, unlike most fields here.
     */
    public int slNo;


    public int isCorrectAnswer() {
        return isCorrectAnswer;
    }

    public void setCorrectAnswer(int correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    public int getMainOptionId() {
        return mainOptionId;
    }

    public void setMainOptionId(int mainOptionId) {
        this.mainOptionId = mainOptionId;
    }

    public int getMatrixOptionId() {
        return matrixOptionId;
    }

    public void setMatrixOptionId(int matrixOptionId) {
        this.matrixOptionId = matrixOptionId;
    }

    public int getIsOptionSelected() {
        return isOptionSelected;
    }

    public void setIsOptionSelected(int isOptionSelected) {
        this.isOptionSelected = isOptionSelected;
    }


}
