/*
 * Plain data holder for one question of the day, with its body, group and explanation text, its
 * options and the student's stored answer, read field by field by QuestionListFragment.
 */
package com.qod;

import java.util.ArrayList;

public class QuestionList_db_bean {
    public int QuestionId;
    public String GroupText;
    public String GroupTextHindi;

    public int GroupId;
    public String BodyText;
    public String BodyTextHindi;
    public String Description;
    public int QuestionType;
    public boolean IsMultiChoice;
    public String Title;
    public String AnsText;
    public String VedioURL;
    public String Expl;
    public String ExplHindi;
    public String ImageUrl;
    public String EmbededCode;
    public String QURL;
    public int AnswerStatus=0;
    /**
     * Starts empty, so loops over Options run zero times instead of failing when none were added.
     */
    public ArrayList<QODOptionBean> Options = new ArrayList();
    public int QODId;
    public String DownloadLink;
    public int slId;
    public int pageNo;
    public int SubjectId;
    /**
     * Read as comma-separated option ids; "0" or "" count as unanswered.
     */
    public String AnswerId;
    public String SubjectiveANS;
    public String UserAnswer;
    public int SubModuleId;
    public String SubjectName;
    public String ModuleName;
    public String SubModuleName;
    public String QodResponseDate;
    public int ExamId;
    public String ExamName;
    public int ModuleId;
    public int SectionId;
    public String date;
    public int isQuestionCorrect;

}
