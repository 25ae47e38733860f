/*
 * Saves and removes question bookmarks in the Room MainDatabase on AsyncTask worker threads, since
 * Room rejects main-thread queries by default. Both tasks are inner classes, so each needs a
 * ManageBookmark instance, whose context is used to reach the database through DatabaseManager.
 * markQuestion copies its constructor arguments into a QuestionAnswerBean and inserts it.
 * unmarkQuestion deletes the matching bookmark row and resets the bookmark flag on the question
 * row. Nothing happens until the caller runs execute() on a task.
 */
package com.zalvitec.prefrence;

import android.content.Context;
import android.os.AsyncTask;

import com.bookmark.Bean.QuestionAnswerBean;
import com.zalvitec.RoomDatabase.MainDatabase;

public class ManageBookmark {

    /**
     * Used only inside the tasks, on their worker threads, to look up the database.
     */
    private Context context;

    public ManageBookmark(Context context) {
        this.context = context;
    }

    /**
     * Holds a full copy of the question and the test context, and passes each value unchanged to
     * the bean except the time.
     */
    public class markQuestion extends AsyncTask<Void, Void, Void> {

        String questionid;
        String testId;
        String sectionId;
        String bodytext;
        String Hindibodytext;
        String HindiGrouptxt;
        String GroupText;
        String IsMultiChoice;
        int questiontypeid;
        String Options;
        int status;
        int question_stat;
        boolean marked;
        String selAnswers;
        String Anstext;
        String explanation;
        String explain_hindi;
        int questNumber;
        boolean isTextinHindiSupported;
        String time;
        String sectionName;
        String testName;
        String displayType;
        int type;

        /**
         * The time argument is stored but not used; doInBackground puts the current time in its
         * place.
         */
        public markQuestion(String questionid, String testId, String sectionId, String bodytext, String hindibodytext, String hindiGrouptxt, String groupText, String isMultiChoice, int questiontypeid, String options, int status, int question_stat, boolean marked, String selAnswers, String anstext, String explanation, String explain_hindi, int questNumber, boolean isTextinHindiSupported, String time, String sectionName, String testName, String displayType, int type) {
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
            this.marked = marked;
            this.selAnswers = selAnswers;
            Anstext = anstext;
            this.explanation = explanation;
            this.explain_hindi = explain_hindi;
            this.questNumber = questNumber;
            this.isTextinHindiSupported = isTextinHindiSupported;
            this.time = time;
            this.sectionName = sectionName;
            this.testName = testName;
            this.displayType = displayType;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Stamps the bookmark with System.currentTimeMillis() as a string, recording when it
            // was saved rather than the caller's time value.
            QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean(questionid, testId, sectionId, bodytext, Hindibodytext,
                    HindiGrouptxt, GroupText, IsMultiChoice, questiontypeid,
                    Options, status, question_stat, marked, selAnswers, Anstext, explanation,
                    explain_hindi, questNumber, isTextinHindiSupported, System.currentTimeMillis() + "", sectionName, testName,
                    displayType, type);

            // The database is fetched at execution time, on the worker thread, not when the task
            // is built.
            MainDatabase database = DatabaseManager.getInstance(context).getMainDatabase();
            database.bookmarkListDao().insertOnlySingleRecord(questionAnswerBean);

            return null;
        }


    }

    /**
     * Identifies the bookmark by three string ids; the question id must also parse as an int for
     * the question-table update.
     */
    public class unmarkQuestion extends AsyncTask<Void, Void, Void> {

        String questionid;
        String testid;
        String sectionid;

        public unmarkQuestion(String questionid, String testid, String sectionid) {
            this.questionid = questionid;
            this.testid = testid;
            this.sectionid = sectionid;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            MainDatabase database = DatabaseManager.getInstance(context).getMainDatabase();
            // count is the number of bookmark rows removed; it is 0 when nothing matched, and the
            // question update still runs.
            int count = database.bookmarkListDao().deleteSingleBookmark(questionid, testid, sectionid);

            // A question id that is not numeric throws NumberFormatException here, after the
            // bookmark delete has already run. The 0 clears the question's bookmark flag for this
            // test.
            database.questionListDao().updateBookmark(testid, Integer.parseInt(questionid), 0);

            // Prints the number of deleted rows to standard output.
            System.out.println("unmarkQuestion.doInBackground : " + count);

            return null;
        }

    }

}
