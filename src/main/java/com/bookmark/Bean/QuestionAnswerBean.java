package com.bookmark.Bean;

/**
 * One bookmarked question. slNo is the autoincrement key: 0 lets the database assign one. postion
 * is reached only through getPostion and setPostion.
 */
public class QuestionAnswerBean {
    public int slNo;
    public String questionid;
    public String sectionName;
    public String testName;
    public String testId;
    public String sectionId;
    public String bodytext;
    public String Hindibodytext;
    public String HindiGrouptxt;
    public String GroupId;
    public String GroupText;
    public String IsMultiChoice;
    public int questiontypeid;
    public String Options;
    public int status;
    public int question_stat;
    public boolean isMarked;
    public String selAnswers;
    public String Anstext;
    public String explanation;
    public String explain_hindi;
    public int fragindex;
    public int questNumber;
    public boolean isHindiSupported;
    public int type;
    /**
     * Bookmark time in milliseconds, kept as text.
     */
    public String time;
    public String displayType;
    private int postion;

    public QuestionAnswerBean() {
    }

    /**
     * GroupId, fragindex and postion are left at their defaults.
     */
    public QuestionAnswerBean(String questionid, String testId, String sectionId, String bodytext, String hindibodytext,
                              String hindiGrouptxt, String groupText, String isMultiChoice, int questiontypeid,
                              String options, int status, int question_stat, boolean isMarked, String selAnswers,
                              String anstext, String explanation, String explain_hindi, int questNumber,
                              boolean isHindiSupported, String time, String sectionName, String testName,
                              String displayType, int type) {
        this.questionid = questionid;
        this.testId = testId;
        this.sectionId = sectionId;
        this.bodytext = bodytext;
        Hindibodytext = hindibodytext;
        HindiGrouptxt = hindiGrouptxt;
        GroupText = groupText;
        IsMultiChoice = isMultiChoice;
        this.questiontypeid = questiontypeid;
        Options = options;
        this.status = status;
        this.question_stat = question_stat;
        this.isMarked = isMarked;
        this.selAnswers = selAnswers;
        Anstext = anstext;
        this.explanation = explanation;
        this.explain_hindi = explain_hindi;
        this.questNumber = questNumber;
        this.isHindiSupported = isHindiSupported;
        this.time = time;
        this.sectionName = sectionName;
        this.testName = testName;
        this.displayType = displayType;
        this.type = type;
    }

    public String getBodytext() {
        return bodytext;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
