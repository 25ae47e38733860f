/*
 * Holds the data for one question: its text, answer options, answer and explanation fields, and
 * ids for the exam, module, subject and group it belongs to. Some fields are public and are read
 * or written directly. Others are private and sit behind matching getters and setters, and
 * sectionId is both. Nothing is checked or computed here, and each accessor only reads or writes
 * its own field. Unset ints therefore read 0, booleans read false, and strings and lists read
 * null.
 */
package com.zalvitec.Bean;

import com.testcenter.Bean.OptionsItem;

import java.util.ArrayList;

public class Question {
    /**
     * Answer choices, which stay null until a caller assigns a list, because no constructor or
     * setter creates one.
     */
    public ArrayList<OptionsItem> Options;

    public String VimeoId;
    public String testId;
    public String sectionId;
    public int COAID;
    /**
     * NewFilterRecyclerViewAdapter reads this value as the label of the row's button.
     */
    public int questionIndex;
    public int sectionIndex;
    /**
     * questionStatus and isQuestionMarked are plain ints with no accessors, and this class gives
     * no meaning to their values.
     */
    public int questionStatus;
    public int isQuestionMarked;
    /**
     * SecretKey and AuthKey are public strings with no accessors, so they are set and read only
     * through direct field access.
     */
    public String SecretKey;
    public String AuthKey;
    private String Title;
    private String AnsText;
    private String QURL;
    private String VedioURL;
    private String EmbededCode;
    /**
     * QODId and QodResponseDate are set separately, and nothing here links one to the other.
     */
    private int QODId;
    private String Description;
    private String ModuleName;
    private String SubjectName;
    private String SubjectiveANS;
    private String QodResponseDate;
    private int ModuleId;
    private int SubModuleId;
    /**
     * Its getter is named isIsMultiChoice because the boolean is-prefix goes in front of the full
     * field name.
     */
    private boolean IsMultiChoice;
    private String AnswerId;
    private int AnswerStatus;
    private int QuestionType;
    private String ExamName;
    private String Expl;
    private String ExplHindi;
    private String ImageUrl;
    private int GroupId;
    private int QuestionId;
    private int ExamId;
    /**
     * NewFilterRecyclerViewAdapter runs regex cleanup and Html.fromHtml on this value, so it must
     * be non-null before a row is bound.
     */
    private String BodyText;
    /**
     * Each Hindi field is kept apart from its counterpart, so setting BodyText leaves
     * BodyTextHindi unchanged.
     */
    private String BodyTextHindi;
    private String GroupText;
    private String GroupTextHindi;
    private int SubjectId;
    private String UserAnswer;
    private int resultQuestion;
    private int timePerQuestion;
    private String DownloadLink;
    private String SubModuleName;
    private String DisplayType;

    /**
     * slNo and filePathList are public and have no accessors, and filePathList starts as null.
     */
    public int slNo;
    public ArrayList<FilePathBean> filePathList;


    public int getTimePerQuestion() {
        return timePerQuestion;
    }

    public void setTimePerQuestion(int timePerQuestion) {
        this.timePerQuestion = timePerQuestion;
    }


    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setQodResponseDate(String QodResponseDate) {
        this.QodResponseDate = QodResponseDate;
    }

    public String getQodResponseDate() {
        return QodResponseDate;
    }

    public void setAnswerId(String AnswerId) {
        this.AnswerId = AnswerId;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setIsMultiChoice(boolean IsMultiChoice) {
        this.IsMultiChoice = IsMultiChoice;
    }

    public boolean isIsMultiChoice() {
        return IsMultiChoice;
    }

    public void setAnswerStatus(int AnswerStatus) {
        this.AnswerStatus = AnswerStatus;
    }

    public int getAnswerStatus() {
        return AnswerStatus;
    }

    public void setVedioURL(String VedioURL) {
        this.VedioURL = VedioURL;
    }

    public String getVedioURL() {
        return VedioURL;
    }

    public void setModuleId(int ModuleId) {
        this.ModuleId = ModuleId;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setSubModuleId(int SubModuleId) {
        this.SubModuleId = SubModuleId;
    }

    public int getSubModuleId() {
        return SubModuleId;
    }

    public void setSubjectiveANS(String SubjectiveANS) {
        this.SubjectiveANS = SubjectiveANS;
    }

    public String getSubjectiveANS() {
        return SubjectiveANS;
    }

    public void setBodyText(String BodyText) {
        this.BodyText = BodyText;
    }

    /**
     * Returns the stored markup unchanged, and the cleanup for display happens in the adapter.
     */
    public String getBodyText() {
        return BodyText;
    }

    public void setGroupTextHindi(String GroupTextHindi) {
        this.GroupTextHindi = GroupTextHindi;
    }

    public String getGroupTextHindi() {
        return GroupTextHindi;
    }

    public void setSubjectId(int SubjectId) {
        this.SubjectId = SubjectId;
    }

    public int getSubjectId() {
        return SubjectId;
    }


    public void setDownloadLink(String DownloadLink) {
        this.DownloadLink = DownloadLink;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }


    public void setGroupText(String GroupText) {
        this.GroupText = GroupText;
    }

    public String getGroupText() {
        return GroupText;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setBodyTextHindi(String BodyTextHindi) {
        this.BodyTextHindi = BodyTextHindi;
    }

    public String getBodyTextHindi() {
        return BodyTextHindi;
    }


    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }


    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExpl(String Expl) {
        this.Expl = Expl;
    }

    public String getExpl() {
        return Expl;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setExplHindi(String ExplHindi) {
        this.ExplHindi = ExplHindi;
    }

    public String getExplHindi() {
        return ExplHindi;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setAnsText(String AnsText) {
        this.AnsText = AnsText;
    }

    public String getAnsText() {
        return AnsText;
    }

    public void setQURL(String QURL) {
        this.QURL = QURL;
    }

    public String getQURL() {
        return QURL;
    }

    public void setEmbededCode(String EmbededCode) {
        this.EmbededCode = EmbededCode;
    }

    public String getEmbededCode() {
        return EmbededCode;
    }

    public void setQODId(int QODId) {
        this.QODId = QODId;
    }

    public int getQODId() {
        return QODId;
    }

    /**
     * Writes the public sectionId field, so this setter and direct writes to sectionId change the
     * same value.
     */
    public void setSectionId(String SectionId) {
        this.sectionId = SectionId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setExamId(int ExamId) {
        this.ExamId = ExamId;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setSubModuleName(String SubModuleName) {
        this.SubModuleName = SubModuleName;
    }

    public String getSubModuleName() {
        return SubModuleName;
    }

    /**
     * resultQuestion is a private int with plain accessors, and nothing here limits its range.
     */
    public int getResultQuestion() {
        return resultQuestion;
    }

    public void setResultQuestion(int resultQuestion) {
        this.resultQuestion = resultQuestion;
    }

    /**
     * DisplayType is held as a String, unlike QuestionType, which is an int.
     */
    public String getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(String DisplayType) {
        this.DisplayType = DisplayType;
    }
}
