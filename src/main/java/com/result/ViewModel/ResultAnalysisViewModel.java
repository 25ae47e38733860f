/*
 * Drives a result-analysis screen that walks a student through a finished test's questions one at
 * a time, section by section, with filters and bookmarks. getResultAnalysisViewModel must be
 * called first: it creates the LiveData, opens the Room database and starts loading the section
 * list in the background, and every later step reads that list. Questions for one section flow
 * from getResultQuestions (local rows, or a REST fetch that is stored and then re-read) through
 * SetVideoLink and setQuestionIndex into setData, while getPopupListQuestions loads all sections
 * at once. All output is posted as ResultAnalysisViewData messages whose type field says what
 * changed, and the navigation methods share questions, currentQuesIndex and currentSectionIndex.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Activity.AnswerKeysFragment;
import com.result.Activity.ResultAnalysisCardFragment;
import com.result.Bean.QuestionVideolist;
import com.result.Bean.SectionWise_bean;
import com.tech.imageLoder.FileCache;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.ManageBookmark;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * AndroidViewModel supplies the Application, which is used for the database, toasts, string
 * resources and file paths, so no Activity is held.
 */
public class ResultAnalysisViewModel extends AndroidViewModel {
    /**
     * The single channel to the screen. Each post is a fresh ResultAnalysisViewData, so an
     * observer sees only the fields set for that message's type.
     */
    private MutableLiveData<ResultAnalysisViewData> resultAnalysisViewModel;

    /**
     * One message to the observer. The type codes used here are 1 for a section change (index
     * holds the section position), 2 for an empty filtered section, 3 for a whole question list, 4
     * for one question's display data, and 20 or 21 to show or hide progress. Only the fields for
     * that type are set; the rest keep their defaults.
     */
    public class ResultAnalysisViewData {
        public int type;
        public ArrayList<Question> questionAnswerList = new ArrayList<>();
        public int index;
        public boolean isFromPreview;
        public String BodyText1;
        public String exp1;
        public String uranswer;
        public String videolink;
        public String correctanswer;
        public boolean isExpanationVisible;
        public boolean markChecked;
        public ArrayList<OptionsItem> optionsItems;
        public String GroupText, AuthKey, VimeoId, SecretKey;
        public int COAID;
        public boolean isSubjective = false;
        public int questionId, singleQuestionType;
        public String matrixQuestionType;
        /**
         * A drawable resource id chosen in setData from the answer status, or 0 when the status is
         * none of 0 to 3.
         */
        public int onlineAnswerStatus;
    }

    /**
     * Null until the getSection task finishes; navigation, numbering and bookmarking all index
     * into it.
     */
    private ArrayList<SectionWise_bean> sectionList;
    private MainDatabase mainDatabase;
    /**
     * The list being browsed. After setQuestionIndex it holds one section's questions after
     * filtering; after getPopupListQuestions it can span every section.
     */
    private ArrayList<Question> questions;
    /**
     * currentQuesIndex is a position in questions, not a question number; currentSectionIndex is a
     * position in sectionList.
     */
    private int currentQuesIndex = 0, currentSectionIndex = 0;
    /**
     * Records the last navigation direction so that setQuestionIndex can land on the last question
     * of a filtered previous section.
     */
    private boolean isPreviousButton;

    public ResultAnalysisViewModel(Application application) {
        super(application);
    }

    private ArrayList<SectionWise_bean> getSectionList() {
        return sectionList;
    }

    private void setSectionList(ArrayList<SectionWise_bean> sectionList) {
        this.sectionList = sectionList;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }


    /**
     * Creates the LiveData only once, but each call fetches the database again and starts a new
     * section load. It returns at once, so sectionList is still null until the background task is
     * done.
     */
    public MutableLiveData<ResultAnalysisViewData> getResultAnalysisViewModel(String testId) {
        if (resultAnalysisViewModel == null) {
            resultAnalysisViewModel = new MutableLiveData<>();
        }
        DatabaseManager databaseManager = DatabaseManager.getInstance(getApplication());
        mainDatabase = databaseManager.getMainDatabase();

        new getSection(testId).execute();
        return resultAnalysisViewModel;
    }

    /**
     * Only reads sections (fetchAllList with testId and 1) off the main thread. It has no
     * onPostExecute, so nothing is posted when it finishes.
     */
    private class getSection extends AsyncTask<Void, Void, Void> {
        String testId;

        getSection(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ArrayList<SectionWise_bean> sectionList = (ArrayList<SectionWise_bean>) mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
            setSectionList(sectionList);
            return null;
        }
    }

    /**
     * Steps one question forward or back, and crosses into the next or previous section when it
     * runs off either end of questions. A section change reloads that section through
     * getResultQuestions with isCalledFromButton true, so the index set here is kept. Example:
     * with 10 questions, index 9 and section 0 of 3, Next gives index 10, so the section becomes
     * 1, the index becomes 0 and section 1 is loaded.
     */
    public void onClickNextPrevButton(boolean isPrevious, String testId, int quesIndex) {
        isPreviousButton = isPrevious;
        currentQuesIndex += isPrevious ? -1 : 1;
        if (!isPrevious && currentQuesIndex >= questions.size()) {
            // Going forward is blocked when this is the last section. A single-section test is
            // already covered by the first test, because index 0 equals size - 1.
            if (!(currentSectionIndex == getSectionList().size() - 1) && getSectionList().size() != 1) {
                currentSectionIndex += 1;
                currentQuesIndex = 0;
                setSectionObserver(currentSectionIndex);
                String sectionId = getSectionList().get(currentSectionIndex).SectionId;
                // A composite id is split on "####" and its second part is passed on as the
                // section id. For example "A####B" becomes "B".
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(currentSectionIndex).SectionId.split("####")[1];
                }
                new getResultQuestions(sectionId, testId, currentSectionIndex, true).execute();
            } else {
                Toast.makeText(getApplication(), getApplication().getString(R.string.last_question), Toast.LENGTH_SHORT).show();
                // Undoes the step so that the index stays on the last question.
                currentQuesIndex = currentQuesIndex - 1;
            }
        } else if (isPrevious && currentQuesIndex <= -1) {
            if (currentSectionIndex == 0) {
                Toast.makeText(getApplication(), getApplication().getString(R.string.first_question), Toast.LENGTH_SHORT).show();
                currentQuesIndex = 0;
            } else {
                currentSectionIndex -= 1;
                // Points to the last question of the previous section by its Total count. For
                // filtered views, setQuestionIndex later replaces this index with the last
                // filtered position.
                currentQuesIndex = Integer.parseInt(getSectionList().get(currentSectionIndex).Total) - 1;
                setSectionObserver(currentSectionIndex);
                String sectionId = getSectionList().get(currentSectionIndex).SectionId;
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(currentSectionIndex).SectionId.split("####")[1];
                }
                new getResultQuestions(sectionId, testId, currentSectionIndex, true).execute();
            }
        } else {
            // The section comes from the question itself, because a list built by
            // getPopupListQuestions mixes sections.
            currentSectionIndex = questions.get(currentQuesIndex).sectionIndex;
            setSectionObserver(questions.get(currentQuesIndex).sectionIndex);
            setData(questions.get(currentQuesIndex));
        }
    }

    /**
     * Loads one section's questions, where position is the section id. doInBackground only sets
     * the shared indices. onPostExecute tries the local store first. When online and that read
     * fails, it falls back to the REST call in getQuestionAnalysis; when offline, it shows a toast
     * instead.
     */
    public class getResultQuestions extends AsyncTask<Void, Void, String> {

        String position, testId;
        int sectionIndex;
        boolean isCalledFromButton;

        public getResultQuestions( String position, String testId, int sectionIndex, boolean isCalledFromButton) {
            this.testId = testId;
            this.position = position;
            this.sectionIndex = sectionIndex;
            this.isCalledFromButton = isCalledFromButton;
        }


        @Override
        protected String doInBackground(Void... voids) {
            // A load that is not started by the Next/Previous buttons always begins at the
            // section's first question.
            if (!isCalledFromButton) {
                currentQuesIndex = 0;
            }
            currentSectionIndex = sectionIndex;
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (Connection.getInstance(getApplication()).isOnline()) {
                new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, position, (success, queResult) -> {
                    if (success) {
                        // The JSONArray parse acts as a check. If queResult is not a JSON array,
                        // questionList stays null and no message is posted.
                        JSONArray questionList = null;
                        try {
                            questionList = new JSONArray(queResult);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (questionList != null) {
                            Type type = new TypeToken<List<Question>>() {
                            }.getType();
                            ArrayList<Question> questionTemp = new Gson().fromJson(queResult, type);
                            new SetVideoLink().execute(questionTemp);
                        }
                    } else {
                        // No usable local rows, so the section is fetched from the server, stored,
                        // and then read back.
                        getQuestionAnalysis(testId, position);
                    }
                }).execute();
            } else {
                new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, position, new FetchImages.TestDataSuccess() {
                    @Override
                    public void onSuccess(boolean success, String queResult) {
                        if (success) {
                            Type type = new TypeToken<List<Question>>() {
                            }.getType();
                            ArrayList<Question> questionTemp = new Gson().fromJson(queResult, type);
                            new SetVideoLink().execute(questionTemp);
                        } else {
                            // Offline with no stored rows for this section, the screen gets only a
                            // toast and no data message.
                            Toast.makeText(getApplication(), getApplication().getString(R.string.no_data_locally), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute();
            }
        }
    }

    /**
     * Prepares freshly loaded questions: background work tags them and attaches video links, and
     * onPostExecute on the main thread hands them to setQuestionIndex.
     */
    private class SetVideoLink extends AsyncTask<ArrayList<Question>, Void, ArrayList<Question>> {
        @Override
        protected void onPostExecute(ArrayList<Question> questionList) {
            setQuestionIndex(questionList);
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Question> doInBackground(ArrayList<Question>... params) {
            for (int i = 0; i < params[0].size(); i++) {
                // Every question is tagged with the section index that the shared field holds when
                // this task runs; getResultQuestions sets it before starting the load.
                params[0].get(i).sectionIndex = currentSectionIndex;
                QuestionVideolist questionVideolist = mainDatabase.questionVideoDao().fetchsinglevideo(params[0].get(i).getQuestionId());
                // The link is attached only when a video row exists for the question id and its
                // VideoLink is not null, so questions without one keep their existing URL.
                if (questionVideolist != null) {
                    if (questionVideolist.VideoLink != null)
                        params[0].get(i).setVedioURL(questionVideolist.VideoLink);
                }
            }
            return params[0];
        }
    }

    /**
     * Type 20 means show progress and 21 means hide it.
     */
    private void showHideProgress(boolean show) {
        ResultAnalysisViewData viewData = new ResultAnalysisViewData();
        viewData.type = show ? 20 : 21;
        resultAnalysisViewModel.setValue(viewData);
    }

    /**
     * Numbers and filters one section's questions, then shows the current one. The offset adds up
     * the Total of all earlier sections, and each kept question is numbered offset + its
     * unfiltered position + 1, so filtered questions keep their place in the full test. Example:
     * Totals "10" and "15" before section 2 give offset 25, so that section's third question is
     * number 28. A Total that is not a number, or a bad index, is caught and printed, and then
     * nothing is posted.
     */
    private void setQuestionIndex(ArrayList<Question> questionList) {
        int totalTillPreviousSection = 0;
        try {
            for (int section = 0; section < currentSectionIndex; section++) {
                totalTillPreviousSection += Integer.parseInt(getSectionList().get(section).Total);
            }

            ArrayList<Question> questionAnswerListTemp = new ArrayList<>();
            // AnswerKeysFragment.currentViewType is static state shared with the fragment, and it
            // picks the filter for every section load.
            if (AnswerKeysFragment.currentViewType == AnswerKeysFragment.ALLQUESTIONS) {
                for (int question = 0; question < questionList.size(); question++) {
                    questionList.get(question).questionIndex = totalTillPreviousSection + question + 1;
                }
                questionAnswerListTemp.addAll(questionList);
            } else {
                for (int question = 0; question < questionList.size(); question++) {
                    if (AnswerKeysFragment.currentViewType == AnswerKeysFragment.BOOKMARKED) {
                        if (questionList.get(question).isQuestionMarked == 1) {
                            questionList.get(question).questionIndex = totalTillPreviousSection + question + 1;
                            questionAnswerListTemp.add(questionList.get(question));
                        }
                    } else {
                        // Apart from ALLQUESTIONS and BOOKMARKED, the view type is compared
                        // directly with getAnswerStatus, so those view constants are also answer
                        // status codes.
                        if (questionList.get(question).getAnswerStatus() == AnswerKeysFragment.currentViewType) {
                            questionList.get(question).questionIndex = totalTillPreviousSection + question + 1;
                            questionAnswerListTemp.add(questionList.get(question));
                        }
                    }
                }

                /**** Previous button ****/
                if (isPreviousButton) {
                    // In a filtered view, moving back lands on the last matching question rather
                    // than the Total - 1 set by onClickNextPrevButton.
                    currentQuesIndex = questionAnswerListTemp.size() - 1;
                }
            }
            setQuestions(questionAnswerListTemp);
            if (questionAnswerListTemp.size() != 0) {
                setData(questions.get(currentQuesIndex));
            } else {
                ResultAnalysisViewData viewData = new ResultAnalysisViewData();
                // Type 2 tells the observer that no question in this section matches the current
                // filter.
                viewData.type = 2;
                resultAnalysisViewModel.setValue(viewData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a section's analysis from the server, with progress shown around the call.
     * PartnerId, the trimmed test id, the session's student id and the section id are sent as
     * query parameters. On success the rows go through the same SetVideoLink path as a local load;
     * on error, progress is hidden and nothing else is posted.
     */
    private void getQuestionAnalysis(String testId, String position) {
        showHideProgress(true);
        String url = "";

        String str;
        str = "?PartnerId=" + "YOUR_PARTNER_ID" +
                "&TestID=" + testId.trim() +
                "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId()
                + "&SectionId=" + position;
        url = "https://api.quizportal.example/api/GetQuestionAnalysis" + str;

        RestApiController.getInstance(getApplication()).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    // The response is saved first and then read back from the stored rows, as a
                    // later opening reads it, so matrix options carry their pair rows.
                    Type type = new TypeToken<List<Question>>() {
                    }.getType();
                    new InsertTestDataInDB(getApplication()).new saveResultQuestions(testId, position, jsonArray.toString()) {
                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // The stored rows are parsed into a Question list and passed into the
                            // same video-link, numbering and display steps as getResultQuestions.
                            new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, position, (success, queResult) ->
                                    new SetVideoLink().execute(new Gson().<ArrayList<Question>>fromJson(queResult, type))).execute();
                        }
                    }.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errMsg) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Toggles the bookmark on the current question in three places: the in-memory question, a
     * bookmark record kept by ManageBookmark, and the question row's flag through
     * BookmarkQuestion. An empty list does nothing. The full SectionId from sectionList, not the
     * part after "####", is the key for the bookmark record.
     */
    public void setBookmark(boolean isQuestionMarked, String category, String testId) {
        if (questions.size() == 0) {
            return;
        }
        Question question = questions.get(currentQuesIndex);
        this.questions.get(currentQuesIndex).isQuestionMarked = isQuestionMarked ? 1 : 0;
        if (isQuestionMarked) {
            // Options are stored as a Gson JSON string inside the bookmark record, next to the
            // question text, answers, section name, category and a millisecond timestamp.
            String json = new Gson().toJson(question.Options);
            new ManageBookmark(getApplication()).new markQuestion("" + question.getQuestionId(), testId,
                    getSectionList().get(currentSectionIndex).SectionId,
                    question.getBodyText(), question.getBodyTextHindi(), question.getGroupTextHindi(),
                    question.getGroupText(), question.isIsMultiChoice() ? "true" :
                    "false", question.getQuestionType(), json, question.getAnswerStatus(), question.getAnswerStatus(),
                    true,
                    question.getUserAnswer(), question.getAnsText(), question.getExpl(), question.getExplHindi(), question.getQODId(),
                    ResultAnalysisCardFragment.isTextinHindiSupported, "" + System.currentTimeMillis(),
                    getSectionList().get(currentSectionIndex).Name, category, question.getDisplayType(), 1)
                    .execute();
        } else {
            new ManageBookmark(getApplication()).new unmarkQuestion("" + question.getQuestionId()
                    , testId, getSectionList().get(currentSectionIndex).SectionId).execute();
        }
        new BookmarkQuestion(testId, isQuestionMarked).execute();
    }


    /**
     * Writes 1 or 0 to the question row's bookmark flag off the main thread, finding the row by
     * test id and the id of the question at currentQuesIndex.
     */
    private class BookmarkQuestion extends AsyncTask<Void, Void, Void> {

        String testId;
        boolean isMarked;

        BookmarkQuestion(String testId, boolean isQuestionMarked) {
            this.testId = testId;
            this.isMarked = isQuestionMarked;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.questionListDao().updateBookmark(testId, questions.get(currentQuesIndex).getQuestionId(), isMarked ? 1 : 0);
            return null;
        }
    }


    /**
     * Builds one list across all sections for the chosen answer type. Options are attached on the
     * background thread, and onPostExecute posts the section, the list and the first question. The
     * constructor resets both shared indices to 0 on the calling thread, before any loading
     * starts.
     */
    public class getPopupListQuestions extends AsyncTask<Void, Void, Void> {
        int type;
        boolean isFromPreview;
        String testId;
        ArrayList<Question> questionAnswerListTemp = new ArrayList<>();

        public getPopupListQuestions(int answerType, boolean isFromPreview, String testId) {
            this.type = answerType;
            this.isFromPreview = isFromPreview;
            this.testId = testId;
            currentQuesIndex = 0;
            currentSectionIndex = 0;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<Question> questionList;
            int totalCalculative = 0;
            String sectionId = "";
            for (int section = 0; section < getSectionList().size(); section++) {

                sectionId = getSectionList().get(section).SectionId;
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(section).SectionId.split("####")[1];
                }
                // ALLQUESTIONS and BOOKMARKED use their own queries, INCORRECT also takes
                // PARTIALCORRECT rows, and any other type filters by that answer status.
                if (type == ResultAnalysisCardFragment.ALLQUESTIONS) {
                    questionList = (ArrayList<Question>) mainDatabase.questionListDao().
                            fetchQuestions(testId, sectionId);
                } else if (type == ResultAnalysisCardFragment.BOOKMARKED) {
                    questionList = (ArrayList<Question>) mainDatabase.questionListDao().
                            fetchSectionMarkedQuestions(testId, sectionId);
                } else if (type == ResultAnalysisCardFragment.INCORRECT) {
                    questionList = (ArrayList<Question>) mainDatabase.questionListDao().
                            fetchResultFilterQuestions(testId, type, sectionId);
                    ArrayList<Question> questionListTemp = (ArrayList<Question>) mainDatabase.questionListDao().
                            fetchResultFilterQuestions(testId, ResultAnalysisCardFragment.PARTIALCORRECT,
                                    sectionId);
                    // Partially correct rows are appended after the incorrect rows of the same
                    // section, not merged by question number.
                    questionList.addAll(questionListTemp);
                } else {
                    questionList = (ArrayList<Question>) mainDatabase.questionListDao().
                            fetchResultFilterQuestions(testId, type,
                                    sectionId);
                }
                // totalCalculative adds the previous section's Total on each pass, so at section s
                // it is the sum of the Totals of sections 0 to s-1. Example: Totals "10" and "15"
                // add 10 to section 1 and 25 to section 2. Rows of the first section keep their
                // stored questionIndex and sectionIndex.
                if (section != 0) {
                    totalCalculative += Integer.parseInt(getSectionList().get(section - 1).Total);
                    for (int question = 0; question < questionList.size(); question++) {
                        questionList.get(question).questionIndex = questionList.get(question).questionIndex + totalCalculative;
                        questionList.get(question).sectionIndex = section;
                    }
                }

                questionAnswerListTemp.addAll(questionList);
            }

            if (questionAnswerListTemp.size() != 0) {
                for (int question = 0; question < questionAnswerListTemp.size(); question++) {
                    ArrayList<OptionsItem> optionItems = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().
                            fetchAllOptionList(questionAnswerListTemp.get(question).getQuestionId(), testId);
                    questionAnswerListTemp.get(question).Options = optionItems;

                    // matrix questions load the matching items for their left-column options
                    if (questionAnswerListTemp.get(question).getQuestionType() == 3) {
                        for (int subQuestions = 0; subQuestions < questionAnswerListTemp.get(question).Options.size(); subQuestions++) {
                            if (questionAnswerListTemp.get(question).Options.get(subQuestions).getColumnNumber() == 1) {
                                ArrayList<MatrixOptionItem> optionItemsMatching = (ArrayList<MatrixOptionItem>) mainDatabase.matrixOptionItemDao()
                                        .fetchAllMatrixOption(testId, questionAnswerListTemp.get(question).getQuestionId(),
                                                questionAnswerListTemp.get(question).Options.get(subQuestions).getOptId());
                                questionAnswerListTemp.get(question).Options.get(subQuestions).matrixOptionItems = optionItemsMatching;
                            }
                        }
                    }
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            setQuestions(questionAnswerListTemp);
            if (questionAnswerListTemp.size() > 0) {
                // The first question's section is posted as a type 1 message before the list, so
                // the section shown matches the first question displayed.
                currentSectionIndex = questionAnswerListTemp.get(0).sectionIndex;
                setSectionObserver(currentSectionIndex);
            }
            // In this type 3 message, index carries the answer type, not a question position.
            setObserver(type, questionAnswerListTemp, isFromPreview);
            if (questionAnswerListTemp.size() != 0) {
                setData(questions.get(0));
            }
            super.onPostExecute(unused);
        }
    }


    /**
     * index is a position in questions. Its section is taken from the question itself, because
     * the list may be filtered and span several sections.
     */
    public void onFilterItemClick(int index) {
        // The section message is posted before the question's data.
        currentSectionIndex = questions.get(index).sectionIndex;
        setSectionObserver(currentSectionIndex);
        currentQuesIndex = index;
        setData(questions.get(currentQuesIndex));
    }

    private void setSectionObserver(int index) {
        ResultAnalysisViewData viewData = new ResultAnalysisViewData();
        viewData.type = 1;
        viewData.index = index;
        resultAnalysisViewModel.setValue(viewData);
    }

    /**
     * Shows the current question again, so that a change to
     * ResultAnalysisCardFragment.isTextinHindi takes effect. The bounds check skips this when the
     * list is empty or the index is past its end.
     */
    public void setHindiText() {
        if (getQuestions().size() != 0 && currentQuesIndex < getQuestions().size()) {
            setData(getQuestions().get(currentQuesIndex));
        }
    }

    /**
     * Turns one question into a type 4 message. It picks the Hindi or English text, rewrites image
     * paths to local files, builds answer strings or marks the chosen options, and sets the shared
     * Hindi-support flag. Any exception is printed and nothing is posted.
     */
    public void setData(Question question) {
        try {
            int totalTillPreviousSection = 0;
            for (int section = 0; section < currentSectionIndex; section++) {
                totalTillPreviousSection += Integer.parseInt(getSectionList().get(section).Total);
            }

            int index = question.questionIndex;
            boolean markChecked = question.isQuestionMarked == 1;
            String urQueHtml = ResultAnalysisCardFragment.isTextinHindi ? question.getBodyTextHindi() : question.getBodyText();
            File file = CommonUtils.getTestFileContentPath(
                    getApplication(), "");
            String UPLOAD_URL_SCAPP = file.getAbsolutePath();
            String path = "file://" + UPLOAD_URL_SCAPP + "/";
            String newPathqustion = FileCache.testbaseurl;
            urQueHtml = urQueHtml.replaceAll(newPathqustion, path);

            String solutionHtml;
            boolean isExpanationVisible;
            // Only the English explanation decides whether the explanation shows: it must be
            // non-null, not the text "null" in any case, and not empty. A null Hindi explanation
            // then becomes "".
            if (question.getExpl() != null && !question.getExpl().equalsIgnoreCase("null") &&
                    !question.getExpl().isEmpty()) {
                solutionHtml = ResultAnalysisCardFragment.isTextinHindi ? question.getExplHindi() : question.getExpl();
                file = CommonUtils.getTestFileContentPath(
                        getApplication(), "");
                UPLOAD_URL_SCAPP = file.getAbsolutePath();
                path = "file://" + UPLOAD_URL_SCAPP + "/";
                newPathqustion = FileCache.testbaseurl;
                solutionHtml = solutionHtml == null ? "" : solutionHtml.replaceAll(newPathqustion, path);
                isExpanationVisible = true;
            } else {
                isExpanationVisible = false;
                solutionHtml = "";
            }

            int onlineAnswerStatus = 0;
            // Status 0 gives the not-attempted icon, 1 gives the correct icon, and 2 or 3 give the
            // wrong icon.
            if(question.getAnswerStatus() == 0){
                onlineAnswerStatus = R.drawable.notattempt;
            }else if(question.getAnswerStatus() == 1){
                onlineAnswerStatus = R.drawable.correct_small;
            }else if(question.getAnswerStatus() == 2 || question.getAnswerStatus() == 3){
                onlineAnswerStatus = R.drawable.wreong;
            }
            String uranswer = "", correctanswer = "", GroupText;
            boolean isSubjective = false;
            // Hindi counts as supported only when the Hindi body is non-null, not "null", and
            // longer than 5 characters. This static flag is shared with the fragment and is read
            // by setBookmark.
            if (question.getBodyTextHindi() != null && !question.getBodyTextHindi().equalsIgnoreCase("null") &&
                    question.getBodyTextHindi().length() > 5) {
                ResultAnalysisCardFragment.isTextinHindiSupported = true;
            } else {
                ResultAnalysisCardFragment.isTextinHindiSupported = false;
            }
            ArrayList<OptionsItem> optionsItems = new ArrayList();
            if (ResultAnalysisCardFragment.isTextinHindi) {
                GroupText = question.getGroupTextHindi();
            } else {
                GroupText = question.getGroupText();
            }
            if (GroupText != null) {
                GroupText = GroupText.replaceAll(newPathqustion, path);
            }

            // Question type 2 is shown as a subjective answer. Html.fromHtml strips the markup,
            // and the result is joined as plain text. A missing answer shows "Unattempted" and
            // leaves correctanswer empty.
            if (question.getQuestionType() == 2) {
                if (question.getUserAnswer() != null && !question.getUserAnswer().equalsIgnoreCase("") && !question.getUserAnswer().equalsIgnoreCase("null")) {
                    uranswer = "Your Answer = " + Html.fromHtml(question.getUserAnswer());
                    if (question.getAnsText() == null) {
                        correctanswer = "Correct Answer = ";
                    } else {
                        correctanswer = "Correct Answer =" + Html.fromHtml(question.getAnsText());
                    }

                } else {
                    uranswer = "Your Answer = " + "Unattempted";
                }
                isSubjective = true;
            } else {

                // Each option's display text is written back into the same OptionsItem inside
                // question.Options, so the list built here shares those objects with the question.
                for (int option = 0; option < question.Options.size(); option++) {
                    OptionsItem items = question.Options.get(option);
                    String optionsText = ResultAnalysisCardFragment.isTextinHindi ? question.Options.get(option).getOptionTextHindi() : question.Options.get(option).getOptionText();
                    optionsText = optionsText.replaceAll(newPathqustion, path);
                    items.setOptionText(optionsText);
                    // The student's answer is a list of option ids, e.g. "42" or "42,43" mark OptId 42.
                    if (java.util.Arrays.asList(("" + question.getUserAnswer()).split(",")).contains("" + items.getOptId())) {
                        items.setIsStudentAnswer(true);
                    } else {
                        items.setIsStudentAnswer(false);
                    }
                    optionsItems.add(items);
                }
            }

            setObserver(urQueHtml, solutionHtml, GroupText, uranswer, correctanswer, isExpanationVisible,onlineAnswerStatus, isSubjective, markChecked, optionsItems, question);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a type 3 message with the whole list for a list or popup view.
     */
    private void setObserver(int index, ArrayList<Question> questionAnswerList, boolean isFromPreview) {
        ResultAnalysisViewData viewData = new ResultAnalysisViewData();
        viewData.index = index;
        viewData.type = 3;
        viewData.isFromPreview = isFromPreview;
        viewData.questionAnswerList = questionAnswerList;

        resultAnalysisViewModel.setValue(viewData);
    }

    /**
     * Posts a type 4 message with everything needed to draw one question. index is the question
     * number from numbering, not a position in questions, and the video fields are copied from the
     * question.
     */
    private void setObserver(String urQue, String isexplHtml, String GroupText, String uranswer, String correctanswer, boolean isExpanationVisible,
                             int onlineAnswerStatus, boolean isSubjective, boolean markChecked, ArrayList<OptionsItem> optionsItems, Question question) {
        ResultAnalysisViewData viewData = new ResultAnalysisViewData();
        viewData.type = 4;
        viewData.index = question.questionIndex;
        viewData.exp1 = isexplHtml;
        viewData.optionsItems = optionsItems;
        viewData.BodyText1 = urQue;
        viewData.videolink = question.getVedioURL();
        viewData.GroupText = GroupText;
        viewData.uranswer = uranswer;
        viewData.correctanswer = correctanswer;
        viewData.isExpanationVisible = isExpanationVisible;
        viewData.onlineAnswerStatus = onlineAnswerStatus;
        viewData.singleQuestionType = question.getQuestionType();
        viewData.matrixQuestionType = question.getDisplayType();
        viewData.questionId = question.getQuestionId();
        viewData.isSubjective = isSubjective;
        viewData.markChecked = markChecked;
        viewData.COAID = question.COAID;
        viewData.AuthKey = question.AuthKey;
        viewData.VimeoId = question.VimeoId;
        viewData.SecretKey = question.SecretKey;

        resultAnalysisViewModel.setValue(viewData);

    }

}
