/*
 * Plain data holder: each private field has a setter and a getter that store and return it
 * unchanged, and the public fields IsTimerEnableInBg and slNo can also be written directly.
 */
package com.testcenter.Bean;

/**
 * Instruction settings for a test. Duration here is an int of minutes, while Eaxm_db_bean holds
 * duration as a String.
 */
public class TestInstructionBean {

    /**
     * TestId is a String here, while OptionsItem holds its test id as an int.
     */
    private String TestId;

    public void setTestId(String TestId) {
        this.TestId = TestId;
    }

    public String getTestId() {
        return this.TestId;
    }

    private String TestName;

    public void setTestName(String TestName) {
        this.TestName = TestName;
    }

    public String getTestName() {
        return this.TestName;
    }

    /**
     * False until set.
     */
    private boolean EnableSecTime;

    public void setEnableSecTime(boolean EnableSecTime) {
        this.EnableSecTime = EnableSecTime;
    }

    public boolean isEnableSecTime() {
        return this.EnableSecTime;
    }

    /**
     * Any int is stored as given; it is 0 until set.
     */
    private int TestDurationInMinutes;

    public void setTestDurationInMinutes(int TestDurationInMinutes) {
        this.TestDurationInMinutes = TestDurationInMinutes;
    }

    public int getTestDurationInMinutes() {
        return this.TestDurationInMinutes;
    }

    /**
     * Edited is an int, not a boolean, and is 0 until set.
     */
    private int Edited;

    public void setEdited(int Edited) {
        this.Edited = Edited;
    }

    public int getEdited() {
        return this.Edited;
    }

    private String Instruction;

    public void setInstruction(String Instruction) {
        this.Instruction = Instruction;
    }

    public String getInstruction() {
        return this.Instruction;
    }

    /**
     * TestVersion starts at 0 here, while Eaxm_db_bean starts it at -1.
     */
    private int TestVersion;

    public void setTestVersion(int TestVersion) {
        this.TestVersion = TestVersion;
    }

    public int getTestVersion() {
        return this.TestVersion;
    }

    /**
     * Public field whose accessors drop the Is prefix: isTimerEnableInBg and setTimerEnableInBg.
     */
    public boolean IsTimerEnableInBg;

    public boolean isTimerEnableInBg() {
        return IsTimerEnableInBg;
    }

    public void setTimerEnableInBg(boolean timerEnableInBg) {
        IsTimerEnableInBg = timerEnableInBg;
    }

    /**
     * Public with no accessors; 0 unless assigned.
     */
    public int slNo;


}
