/*
 * Keeps the exam player's place and answers. It holds the current section's questions under the
 * current filter, a position in that list, and the section's id and index; the load tasks replace
 * all of these. Answers, status, bookmark and time go straight to the test's question, option and
 * matrix rows, and showQuestion re-reads the row each time a question is shown, so the card gets
 * the stored answers. Leaving a question by Prev/Next, a filter row or a new filter list first
 * adds its seconds and sets its status from its answers. getSuperAwesomeViewModel must run first,
 * because it sets the database every method uses.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.testcenter.Bean.TestSectionBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam player's question state, kept in the Question, OptionsItem and MatrixOptionItem rows
 * of the downloaded test: which question of which section and filter is shown, the options
 * chosen, the text answer, matrix pairs, status (0 skipped, 1 not seen, 3 attempted), the mark for
 * review and the seconds spent per question; and the submission of the answers. Everything goes
 * to the card through one LiveData as SuperAwesomeData, whose type says what it carries.
 */
public class SuperAwesomeViewModel extends AndroidViewModel {

    /**
     * Status values stored on a question; the methods here set a question only to ATTEMPTED or
     * SKIPPED when it is left or answered.
     */
    private static final int SKIPPED = 0, NOT_SEEN = 1, ATTEMPTED = 3;

    private MutableLiveData<SuperAwesomeData> data;
    private MainDatabase mainDatabase;
    /**
     * Section of the shown list; set when getTestQuestions finishes and read by the filter
     * methods.
     */
    private String sectionId;
    private int sectionIndex;
    /**
     * Sorted by questionIndex; position indexes into it and means something only while the list is
     * non-empty.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    private int position;

    public SuperAwesomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the LiveData once and keeps it; the database must be set before any task or click is
     * handled.
     */
    public MutableLiveData<SuperAwesomeData> getSuperAwesomeViewModel(String testId) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return data;
    }

    /** Loads a section's questions of the current filter and shows its first question. */
    public class getTestQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        private final String sectionId, testId;
        private final int sectionIndex;

        public getTestQuestions(String sectionId, String testId, int sectionIndex, boolean isCalledFromButton) {
            this.sectionId = sectionId;
            this.testId = testId;
            this.sectionIndex = sectionIndex;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            // Reads the filter the player holds in Online_ExamActivity.currentViewType at the time
            // the task runs.
            return filtered(testId, sectionId, Online_ExamActivity.currentViewType);
        }

        @Override
        protected void onPostExecute(ArrayList<Question> list) {
            // The section fields change only once the list has loaded, so until then filters and
            // clicks keep using the old section.
            SuperAwesomeViewModel.this.sectionId = sectionId;
            SuperAwesomeViewModel.this.sectionIndex = sectionIndex;
            // If the filter matches no questions in the new section, the filter is dropped: the
            // player's filter is switched to all questions and the list is read again, so the
            // section opens with all its questions.
            if (list.isEmpty() && Online_ExamActivity.currentViewType != Online_ExamActivity.ALLQUESTIONS) {
                Online_ExamActivity.currentViewType = Online_ExamActivity.ALLQUESTIONS;
                list = filtered(testId, sectionId, Online_ExamActivity.ALLQUESTIONS);
            }
            questions = list;
            // A new section always opens at its first question.
            position = 0;
            showQuestion(testId);
        }
    }

    /** The questions of one section passing a filter (the player's filter constants). */
    private ArrayList<Question> filtered(String testId, String sectionId, int filter) {
        List<Question> list;
        // MARKED and ALLQUESTIONS have queries of their own; any other filter value is passed
        // unchanged to the section filter query.
        if (filter == Online_ExamActivity.MARKED) {
            list = mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, sectionId);
        } else if (filter == Online_ExamActivity.ALLQUESTIONS) {
            list = mainDatabase.questionListDao().fetchQuestions(testId, sectionId);
        } else {
            list = mainDatabase.questionListDao().fetchSectionFilterQuestions(testId, filter, sectionId);
        }
        ArrayList<Question> sorted = new ArrayList<>(list);
        // Sorting by questionIndex makes positions follow the paper's numbering whichever query
        // ran.
        sorted.sort((a, b) -> Integer.compare(a.questionIndex, b.questionIndex));
        return sorted;
    }

    /** Posts the current question (type 6) with its options and answers as stored, or type 4. */
    private void showQuestion(String testId) {
        // An empty list posts type 4 so the card can show that nothing matches.
        if (questions.isEmpty()) {
            post(4);
            return;
        }
        Question stored = questions.get(position);
        // The row is read again so answers and marks saved since the list loaded are shown; the
        // last row with the same question id wins and replaces the cached one.
        List<Question> fresh = mainDatabase.questionListDao().fetchQuestions(testId, stored.sectionId);
        Question question = stored;
        for (Question q : fresh) {
            if (q.getQuestionId() == stored.getQuestionId()) {
                question = q;
            }
        }
        questions.set(position, question);
        SuperAwesomeData out = new SuperAwesomeData();
        out.type = 6;
        out.index = position;
        out.value = question.questionIndex;
        out.questionId = question.getQuestionId();
        out.markquestion = question.isQuestionMarked == 1;
        // The Hindi body is used only when the card asks for Hindi and the question has Hindi
        // text; isTextinHindiSupported is set from the question alone, so the card can offer the
        // switch.
        boolean hindi = SuperAwesomeCardFragment.isTextinHindi && notEmpty(question.getBodyTextHindi());
        SuperAwesomeCardFragment.isTextinHindiSupported = notEmpty(question.getBodyTextHindi());
        // The body always goes in BodyTextLinear; BodyText is sent empty.
        out.BodyText = "";
        out.BodyTextLinear = hindi ? question.getBodyTextHindi() : nonNull(question.getBodyText());
        // The Hindi group text is taken only when present, else the English one.
        String group = hindi && notEmpty(question.getGroupTextHindi()) ? question.getGroupTextHindi() : question.getGroupText();
        out.groupText = nonNull(group);
        ArrayList<OptionsItem> options = options(testId, question);
        // Type 2 is subjective: its answer is the text of its first option row, empty when there
        // is none.
        if (question.getQuestionType() == 2) {
            out.isSubjective = true;
            out.subjectiveText = options.isEmpty() || options.get(0).getOptionText() == null ? "" : options.get(0).getOptionText();
        } else {
            // Type 3 is a matrix and any other type is sent as single type 1; a missing display
            // type is sent as Radio.
            out.singleQuestionType = question.getQuestionType() == 3 ? 3 : 1;
            out.isMulti = question.isIsMultiChoice();
            out.matrixQuestionType = question.getDisplayType() == null ? "Radio" : question.getDisplayType();
            if (hindi) {
                // Hindi option texts replace the English ones only in the objects sent to the
                // card.
                for (OptionsItem option : options) {
                    if (notEmpty(option.getOptionTextHindi())) {
                        option.setOptionText(option.getOptionTextHindi());
                    }
                }
            }
        }
        out.optionsItems = options;
        data.setValue(out);
    }

    private ArrayList<OptionsItem> options(String testId, Question question) {
        ArrayList<OptionsItem> options = new ArrayList<>(mainDatabase.optionItemDao().fetchAllOptionList(question.getQuestionId(), testId));
        // Matrix pairs are attached only for type 3 questions, and only to options of column one.
        if (question.getQuestionType() == 3) {
            for (OptionsItem option : options) {
                if (option.getColumnNumber() == 1) {
                    option.matrixOptionItems = new ArrayList<>(mainDatabase.matrixOptionItemDao()
                            .fetchAllMatrixOption(testId, question.getQuestionId(), option.getOptId()));
                }
            }
        }
        return options;
    }

    /**
     * Redraws the shown question, for instance after a font change; with no list loaded it does
     * nothing.
     */
    public void setFont(String testId) {
        if (!questions.isEmpty()) {
            showQuestion(testId);
        }
    }

    /** Prev or Next: the time spent is added to the question left, which then gets its status. */
    public void onClickNextPrevButton(boolean isPrev, String testId, int currentViewType, int secondsOnQuestion) {
        if (questions.isEmpty()) {
            return;
        }
        // The question is recorded before the bounds check, so its time and status are saved even
        // when the move is refused.
        leaveQuestion(testId, secondsOnQuestion);
        int next = position + (isPrev ? -1 : 1);
        // This branch handles a move past either end of the list: with 5 questions, Next from
        // position 4 gives 5. Only Next can change section, and only when a later section exists
        // and the test is not section-wise. Prev at the start never goes back a section.
        if (next < 0 || next >= questions.size()) {
            int section = sectionIndex + (isPrev ? -1 : 1);
            List<TestSectionBean> sections = mainDatabase.testSectionDao().fetchAllSectionList(testId);
            if (!isPrev && section < sections.size() && !SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
                SuperAwesomeData out = new SuperAwesomeData();
                // Type 1 with the new section index in subType lets the card change section before
                // its first question arrives as type 6.
                out.type = 1;
                out.subType = section;
                data.setValue(out);
                new getTestQuestions(sections.get(section).getID(), testId, section, true).execute();
            } else {
                toast(isPrev ? "This is the first question" : "This is the last question");
            }
            return;
        }
        position = next;
        showQuestion(testId);
    }

    /** Records the seconds and the status of the question being left. */
    private void leaveQuestion(String testId, int seconds) {
        Question question = questions.get(position);
        int id = question.getQuestionId();
        // Negative seconds count as 0: 40 stored and 15 spent gives 55, while -3 leaves 40.
        int spent = mainDatabase.questionListDao().getPerQuestionTime(testId, id);
        mainDatabase.questionListDao().updateTimePerQuestion(spent + Math.max(0, seconds), id, testId);
        mainDatabase.questionListDao().updateQuestionStatus(isAnswered(testId, question) ? ATTEMPTED : SKIPPED, id, testId);
    }

    private boolean isAnswered(String testId, Question question) {
        for (OptionsItem option : options(testId, question)) {
            // For a subjective question only the first option row counts; it is answered when its
            // text is not blank.
            if (question.getQuestionType() == 2) {
                return notEmpty(option.getOptionText());
            }
            // Any chosen option or any ticked matrix pair counts as an answer.
            if (option.getQuestionSelected() == 1) {
                return true;
            }
            if (option.matrixOptionItems != null) {
                for (MatrixOptionItem item : option.matrixOptionItems) {
                    if (item.getIsOptionSelected() == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A row of the filter list: the question of that questionIndex in the current section. */
    public void onFilterItemClick(String testId, int checkedId, int index) {
        if (!questions.isEmpty()) {
            // The question being left gets its status but no extra time.
            leaveQuestion(testId, 0);
        }
        // A filter row always returns the player to all questions of the current section.
        questions = filtered(testId, sectionId, Online_ExamActivity.ALLQUESTIONS);
        Online_ExamActivity.currentViewType = Online_ExamActivity.ALLQUESTIONS;
        position = 0;
        for (int i = 0; i < questions.size(); i++) {
            // The row's questionIndex is looked up in the full list; if none matches, the first
            // question is shown, and among duplicates the last wins.
            if (questions.get(i).questionIndex == index) {
                position = i;
            }
        }
        showQuestion(testId);
    }

    /** The questions of a filter, for the filter popup (type 5); applied to the player too when not in the dialog. */
    public class getPopupListQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        private final int viewType;
        private final boolean isFromSection;
        private final String testId;

        public getPopupListQuestions(int viewType, boolean isFromSection, String testId) {
            this.viewType = viewType;
            this.isFromSection = isFromSection;
            this.testId = testId;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            // Uses the section of the shown list at the time the task runs.
            return filtered(testId, sectionId, viewType);
        }

        @Override
        protected void onPostExecute(ArrayList<Question> list) {
            SuperAwesomeData out = new SuperAwesomeData();
            out.type = 5;
            // index carries the filter value here, and isFromPreview carries the isFromSection
            // flag.
            out.index = viewType;
            out.isFromPreview = isFromSection;
            out.questions = list;
            data.setValue(out);
            // Outside the dialog a non-empty result becomes the player's list at its first
            // question, after the question being left is recorded; an empty result leaves the
            // player as it was.
            if (!isFromSection && !list.isEmpty()) {
                if (!questions.isEmpty()) {
                    leaveQuestion(testId, 0);
                }
                questions = list;
                position = 0;
                showQuestion(testId);
            }
        }
    }

    public void setQuestionOption(int optId, boolean checked, String testId) {
        if (questions.isEmpty()) {
            return;
        }
        Question question = questions.get(position);
        String qId = "" + question.getQuestionId();
        // A single-choice question has all its options cleared before the new one is set, so at
        // most one stays chosen; unticking sets only that option to 0.
        if (checked && !question.isIsMultiChoice()) {
            for (OptionsItem option : mainDatabase.optionItemDao().fetchAllOptionList(question.getQuestionId(), testId)) {
                mainDatabase.optionItemDao().updateOptionValue(0, qId, option.getOptId());
            }
        }
        mainDatabase.optionItemDao().updateOptionValue(checked ? 1 : 0, qId, optId);
        // Status follows at once, so clearing the last answer marks the question skipped.
        answerChanged(testId);
    }

    /** The shown question is attempted while it has an answer, skipped once the answer is cleared. */
    private void answerChanged(String testId) {
        Question question = questions.get(position);
        mainDatabase.questionListDao().updateQuestionStatus(isAnswered(testId, question) ? ATTEMPTED : SKIPPED, question.getQuestionId(), testId);
    }

    public void setSubjectiveAnswerText(String text, String testId) {
        // Only a subjective question takes answer text; for any other type the call is ignored.
        if (!questions.isEmpty() && questions.get(position).getQuestionType() == 2) {
            mainDatabase.optionItemDao().updateOptionText(text, "" + questions.get(position).getQuestionId(), 0);
            answerChanged(testId);
        }
    }

    /**
     * One pair of a matrix answer. The row's column-one option counts as chosen while any of its
     * pairs is ticked, as the answer string (TestPlayerViewModel.submitTest) reads it.
     */
    public void matrixQuestionSelection(int mainOptionId, int matrixOptionId, boolean checked, String testId,
                                        String questionId, int columnIndex, int optionIndex) {
        mainDatabase.matrixOptionItemDao().updateMatrixOption(checked ? 1 : 0, mainOptionId, matrixOptionId, testId, questionId);
        int chosen = 0;
        // The column-one option is set to the highest flag among its pairs: pairs 0, 1, 0 give 1,
        // and all 0 give 0. questionId must be numeric text, since it is parsed here.
        for (MatrixOptionItem item : mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, Integer.parseInt(questionId), mainOptionId)) {
            chosen = Math.max(chosen, item.getIsOptionSelected());
        }
        mainDatabase.optionItemDao().updateOptionValue(chosen, questionId, mainOptionId);
        if (!questions.isEmpty()) {
            answerChanged(testId);
        }
    }

    public class SetBookmark extends AsyncTask<Void, Void, Void> {
        private final boolean isChecked;
        private final String testId;
        private final Integer questionId;

        public SetBookmark(boolean isChecked, String testId) {
            this.isChecked = isChecked;
            this.testId = testId;
            // The question id is taken when the task is built, so a move before it runs still
            // bookmarks the question it was made for; with no list it is null and nothing is
            // written.
            this.questionId = questions.isEmpty() ? null : questions.get(position).getQuestionId();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (questionId != null) {
                mainDatabase.questionListDao().updateBookmark(testId, questionId, isChecked ? 1 : 0);
            }
            return null;
        }
    }

    /** Sends the answers; on success the downloaded paper is removed, so the results show the server's analysis. */
    public void submitTest(final String testId, String studentId, String startDate, String endDate,
                           String finalOptionIds, long timeTakenSec, String secondsPerQuestion) {
        // Type 20 is posted before the request and type 21 once any reply arrives, ahead of the
        // type 2 result.
        post(20);
        RestApiController.getInstance(getApplication()).get(url("SubmitTest", testId, studentId, finalOptionIds, timeTakenSec, secondsPerQuestion)
                + "&StartDate=" + Uri.encode(startDate) + "&EndDate=" + Uri.encode(endDate), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                post(21);
                JSONObject reply = array.optJSONObject(0);
                // Success needs the first reply element's Status to be the string 1; only then are
                // the test's question, option and matrix rows deleted.
                boolean ok = reply != null && "1".equals(reply.optString("Status"));
                if (ok) {
                    mainDatabase.questionListDao().deleteTableByTestId(testId);
                    mainDatabase.optionItemDao().deleteTableByTestId(testId);
                    mainDatabase.matrixOptionItemDao().deleteTableByTestId(testId);
                }
                SuperAwesomeData out = new SuperAwesomeData();
                out.type = 2;
                out.isSuccess = ok;
                // The server's Message is passed on either way; a reply without an object gives
                // the generic error text.
                out.result = reply == null ? "Server Error. Try Again!" : reply.optString("Message");
                data.setValue(out);
            }

            @Override
            public void onErrorResponse(String error) {
                post(21);
                SuperAwesomeData out = new SuperAwesomeData();
                out.type = 2;
                // isSuccess stays false on a failed request.
                out.result = "Server Error. Try Again!";
                data.setValue(out);
            }
        });
    }

    /** The periodic save of the answers so far. */
    public void saveTestData(String testId, String studentId, long timeTakenSec, String finalOptionIds, String secondsPerQuestion) {
        RestApiController.getInstance(getApplication()).get(url("SaveTestResponse", testId, studentId, finalOptionIds, timeTakenSec, secondsPerQuestion),
                new IResponseListener() {
                    @Override
                    public void onSuccessResponse(JSONArray array) {
                        // Type 11 is posted only on success; a failed save posts nothing.
                        post(11);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
    }

    /**
     * Builds the query shared by submit and save; the answer string and the per-question seconds
     * are URL-encoded so each travels as one query value.
     */
    private static String url(String endpoint, String testId, String studentId, String answers, long time, String seconds) {
        return "https://webapi.exam-portal.example/api/" + endpoint + "?PartnerId=YOUR_PARTNER_ID&TestId=" + testId
                + "&StudentId=" + studentId + "&FinalOptionId=" + Uri.encode(answers) + "&TimeTaken=" + time
                + "&SecondsPerQuestion=" + Uri.encode(seconds);
    }

    private void post(int type) {
        SuperAwesomeData out = new SuperAwesomeData();
        out.type = type;
        data.setValue(out);
    }

    private void toast(String text) {
        // Type 7 carries in result a message for the card to show.
        SuperAwesomeData out = new SuperAwesomeData();
        out.type = 7;
        out.result = text;
        data.setValue(out);
    }

    /**
     * Blank or whitespace-only text counts as empty.
     */
    private static boolean notEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Which fields mean anything depends on type; result starts null while the other texts start
     * empty.
     */
    public class SuperAwesomeData {
        public int type, subType, index, value, singleQuestionType, questionId;
        public boolean isSuccess, isFromPreview, markquestion, isSubjective, isMulti;
        public String result, BodyText = "", BodyTextLinear = "", groupText = "", subjectiveText = "", matrixQuestionType = "";
        public ArrayList<Question> questions = new ArrayList<>();
        public ArrayList<OptionsItem> optionsItems = new ArrayList<>();
    }
}
