/*
 * Describes one section of a test: its name, id, test id, language id, instructions, time in
 * minutes kept as a string, and question count.
 */
package com.testcenter.Bean;

public class TestSectionBean {
    private String Name;
    private String testId;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    private int questionCount;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    /**
     * setLanguageId takes a parameter named LanguageId and writes it to languageId.
     */
    private int languageId;

    public void setLanguageId(int LanguageId) {
        this.languageId = LanguageId;
    }

    public int getLanguageId() {
        return this.languageId;
    }

    private String ID;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return this.ID;
    }

    private String Instruction;

    public void setInstruction(String Instruction) {
        this.Instruction = Instruction;
    }

    public String getInstruction() {
        return this.Instruction;
    }

    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String SecTimeInMin;

    public void setSecTimeInMin(String SecTimeInMin) {
        this.SecTimeInMin = SecTimeInMin;
    }

    public String getSecTimeInMin() {
        return this.SecTimeInMin;
    }


    /**
     * Public with no accessor, unlike the other fields here.
     */
    public int slNo;

}
