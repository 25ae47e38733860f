/*
 * Loads a test's sections and collects answers for the exam screen, publishing every outcome
 * through one LiveData as TestPlayerData events that the type field tells apart. Section loading
 * starts from getSectionFromServer, which asks InsertTestDataInDB for stored section data and
 * passes it to getSection; that either parses it or requests the sections from the server. A
 * server load then fetches each section's image URLs and downloads every image before the list is
 * published. The fields isFetchImages, imageListsArrived, totalDownloaded and imageList carry that
 * load across callbacks. The countQuestionsType, submitTest and saveMyTestData tasks read
 * questions from the local database and publish counts or encoded answer strings.
 */
package com.testcenter.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Bean.TestSectionBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPlayerViewModel extends AndroidViewModel {
    /**
     * Created lazily by getTestPlayerViewModel; every publisher below calls setValue on it
     * directly, so that getter must run before any task or request starts.
     */
    private MutableLiveData<TestPlayerData> testPlayerViewModel;
    /**
     * Set only by getTestSection, so sections parsed from stored data alone are published without
     * fetching images; nothing in this class sets it back to false.
     */
    private boolean isFetchImages = false;
    /**
     * imageListsArrived counts finished image-URL requests against the section count;
     * totalDownloaded counts image download callbacks against imageList's size.
     */
    private int totalDownloaded, imageListsArrived;
    /**
     * Shared by all per-section requests of one load; cleared in setSectionValues before the
     * requests start, then filled as their answers come in.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    public TestPlayerViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same instance on every call, so observers and publishers share one stream.
     */
    public MutableLiveData<TestPlayerData> getTestPlayerViewModel() {
        if (testPlayerViewModel == null) {
            testPlayerViewModel = new MutableLiveData<>();
        }
        return testPlayerViewModel;
    }

    /**
     * Type 20 asks the observer to show the wait indicator and 21 to hide it; the same field also
     * carries section, count and submit events.
     */
    private void showHideProgress(boolean visibility) {
        TestPlayerData data = new TestPlayerData();
        data.type = visibility ? 20 : 21;
        testPlayerViewModel.setValue(data);
    }

    /**
     * Chooses between stored section JSON and a server request. Online with isNew false, stored
     * data is tried first and any parse failure falls back to the server; online with isNew true,
     * the server is always used. Offline, stored data is the only source, and a missing value or
     * JSONException publishes a failed type 1 event with a null list.
     */
    private void getSection(final String testId, String sectionData) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            if (!Online_ExamActivity.isNew) {
                if (sectionData != null) {
                    try {
                        setSectionValues(sectionData, testId);
                    } catch (Exception e) {
                        getTestSection(testId);
                    }
                } else {
                    getTestSection(testId);
                }
            } else {
                getTestSection(testId);
            }
        } else {
            if (sectionData != null) {
                try {
                    setSectionValues(sectionData, testId);
                } catch (JSONException e) {
                    setObserver(false, null);
                }
            } else {
                setObserver(false, null);
            }
        }
    }

    /**
     * Sets isFetchImages first so the parsed result continues on to image fetching. A failed
     * request only hides the indicator, so no type 1 event follows it.
     */
    private void getTestSection(final String testId) {
        isFetchImages = true;
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // Test ID is trimmed and the student ID is read from the session at call time.
        final String url = "https://webapi.exam-host.example/api/GetTestSection" +
                "?PartnerId=YOUR_PARTNER_ID" +
                "&TestID=" + testId.trim() +
                "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        restApiController.get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // A JSONException during parsing is only printed, leaving the indicator hidden and
                // no sections published.
                showHideProgress(false);
                try {
                    setSectionValues(response.toString(), testId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Parses a JSON array of sections; ID, Name and Instruction use getString, which throws
     * JSONException when a key is missing, while SecTimeInMin uses optString and becomes an empty
     * string. The exception leaves this method before anything is published, which lets getSection
     * fall back to the server.
     */
    private void setSectionValues(String jsonData, String testID) throws JSONException {
        JSONArray response = new JSONArray(jsonData);
        ArrayList<TestSectionBean> arrayList = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject jsonObject = response.getJSONObject(i);

            TestSectionBean testSectionBean = new TestSectionBean();
            testSectionBean.setSecTimeInMin(jsonObject.optString("SecTimeInMin"));
            testSectionBean.setID(jsonObject.getString("ID"));
            testSectionBean.setName(jsonObject.getString("Name"));
            testSectionBean.setInstruction(jsonObject.getString("Instruction"));
            arrayList.add(testSectionBean);
        }

        // An empty array or an offline device publishes straight away as a success, even with an
        // empty list.
        if (arrayList.size() > 0 && Connection.getInstance(getApplication()).isOnline()) {
            imageList.clear();
            imageListsArrived = 0;
            // With isFetchImages true and, for example, three sections, three requests go out and
            // publishing waits for imageListArrived to see the third answer.
            if (isFetchImages)
                for (int j = 0; j < arrayList.size(); j++) {
                    // One request per section; imageListArrived counts the answers.
                    getImagesURLBySectionID(arrayList.get(j).getID(), testID, j, arrayList);
                }
            else
                setObserver(true, arrayList);
        } else {
            setObserver(true, arrayList);
        }
    }

    /**
     * Shows the indicator once per section request; each answer, success or error, hides it and
     * reports arrival, so the counter advances on failures too.
     */
    private void getImagesURLBySectionID(String sectionId, final String testId, final int position, final ArrayList<TestSectionBean> arrayList) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        showHideProgress(true);
        final String url = "https://webapi.exam-host.example/api/GetImageUrlBySectionId" +
                "?PartnerId=YOUR_PARTNER_ID" +
                "&SectionId=" + sectionId;
        restApiController.get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    // The try wraps the whole loop, so an entry without ImgUrl stops reading the
                    // rest of that response while URLs added before it are kept.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (jsonObject.getString("ImgUrl") != null)
                            imageList.add(jsonObject.getString("ImgUrl"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reported after the loop whether or not parsing threw, so a bad response cannot
                // stall the count.
                imageListArrived(testId, arrayList);
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                imageListArrived(testId, arrayList);
            }
        });
    }

    /** Start downloading once every section's image list has been answered, whatever the order. */
    private void imageListArrived(String testId, ArrayList<TestSectionBean> arrayList) {
        // Pre-increment compares the updated count; with three sections the answers bring it to 1,
        // 2, 3 in any order and only the third passes.
        if (++imageListsArrived == arrayList.size()) {
            // No URLs across all sections means nothing to download, so the sections are published
            // at once.
            if (imageList.size() > 0) {
                new downloadImages(testId, arrayList).execute();
            } else {
                setObserver(true, arrayList);
            }
        }
    }

    /**
     * Entry point for loading sections. Its background step returns null, so all work starts in
     * onPostExecute on the main thread, where it launches the InsertTestDataInDB task and routes
     * its answer into getSection.
     */
    @SuppressLint("StaticFieldLeak")
    public class getSectionFromServer extends AsyncTask<Void, Void, String> {
        String testId;

        public getSectionFromServer(String testId) {
            this.testId = testId;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            new InsertTestDataInDB(getApplication()).new getTestSection(testId, new FetchImages.TestDataSuccess() {
                @Override
                public void onSuccess(boolean result, String data) {
                    // A false result passes null, which makes getSection request from the server
                    // when online or publish a failure when offline.
                    if (result) {
                        getSection(testId, data);
                    } else {
                        getSection(testId, null);
                    }
                }
            }).execute();
            super.onPostExecute(s);
        }
    }

    /**
     * Publishes a type 1 event: the section list and whether loading succeeded.
     */
    private void setObserver(boolean b, ArrayList<TestSectionBean> arrayList) {
        TestPlayerData data = new TestPlayerData();
        data.isSuccess = b;
        data.arrayList = arrayList;
        data.type = 1;
        testPlayerViewModel.setValue(data);
    }

    /**
     * Publishes a type 3 event with the question tallies from countQuestionsType and the time-over
     * flag passed through it.
     */
    private void setCountObserver(int total, int marked, int unattemptcount, int attemptcount, int skippedcount, boolean istimeover) {
        TestPlayerData data = new TestPlayerData();
        data.type = 3;
        data.totalCount = total;
        data.markedCount = marked;
        data.unattemptedCount = unattemptcount;
        data.skippedCount = skippedcount;
        data.isTimeOver = istimeover;
        data.attemptedCount = attemptcount;
        testPlayerViewModel.setValue(data);
    }

    /**
     * Publishes a type 4 event; result holds an error text on failure and is empty on success.
     */
    private void setSubmitObserver(boolean isSuccess, String result, String finaloptionid, String secondsperquestion) {
        TestPlayerData data = new TestPlayerData();
        data.type = 4;
        data.isSuccess = isSuccess;
        data.result = result;
        data.finaloptionid = finaloptionid;
        data.secondsperquestion = secondsperquestion;
        testPlayerViewModel.setValue(data);
    }

    /**
     * Same fields as setSubmitObserver but as type 11, letting the observer tell a save from a
     * submit.
     */
    private void setSaveTestDataObserver(boolean isSuccess, String result, String finaloptionid, String secondsperquestion) {
        TestPlayerData data = new TestPlayerData();
        data.type = 11;
        data.isSuccess = isSuccess;
        data.result = result;
        data.finaloptionid = finaloptionid;
        data.secondsperquestion = secondsperquestion;
        testPlayerViewModel.setValue(data);
    }

    /**
     * Tallies a test's stored questions on a background thread and publishes them from
     * onPostExecute on the main thread, as LiveData.setValue requires.
     */
    @SuppressLint("StaticFieldLeak")
    public class countQuestionsType extends AsyncTask<Void, Void, Void> {
        boolean isTimeOver;
        String testId;
        int total = 0, marked = 0, unattemptcount = 0, attemptcount = 0, skippedcount = 0;

        public countQuestionsType(boolean isTimeOver, String testId) {
            this.isTimeOver = isTimeOver;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MainDatabase database = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            ArrayList<Question> list = (ArrayList<Question>) database.questionListDao().fetchAllQuestions(testId);

            for (int i = 0; i < list.size(); i++) {
                Question question = list.get(i);
                total = total + 1;
                // Marking is counted separately from status, so one question can add to both
                // marked and a status count.
                if (question.isQuestionMarked == 1) {
                    marked = marked + 1;
                }

                // A status matching none of the three constants adds only to total. For example,
                // four questions with one marked and attempted, one skipped and two unattempted
                // give total 4, marked 1, attempted 1, skipped 1, unattempted 2.
                if (question.questionStatus == Online_ExamActivity.UNATTEMPT) {
                    unattemptcount = unattemptcount + 1;
                } else if (question.questionStatus == Online_ExamActivity.ATTEMPTED) {
                    attemptcount = attemptcount + 1;
                } else if (question.questionStatus == Online_ExamActivity.SKIPPED) {
                    skippedcount = skippedcount + 1;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setCountObserver(total, marked, unattemptcount, attemptcount, skippedcount, isTimeOver);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Encodes every stored answer of a test into two strings for submission; the encoding happens
     * only when online, and onPostExecute checks the connection again to choose between success
     * and a no-internet error.
     */
    public class submitTest extends AsyncTask<Void, Void, Void> {
        String testId;
        boolean isOnline;
        String finaloptionid = "";
        String secondsperquestion = "";

        public submitTest(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (Connection.getInstance(getApplication()).isOnline()) {
                String optionid = "";
                MainDatabase database = DatabaseManager.getInstance(getApplication()).getMainDatabase();
                ArrayList<Question> finalQuestionList1 = (ArrayList<Question>) database.questionListDao().fetchAllQuestions(testId);

                // First pass attaches options to each question; matrix items are loaded only for
                // column-1 options of type 3 questions, so all other options keep
                // matrixOptionItems null and are handled as plain options.
                for (int i = 0; i <= finalQuestionList1.size() - 1; i++) {
                    finalQuestionList1.get(i).Options = (ArrayList) database.optionItemDao().fetchAllOptionList(finalQuestionList1.get(i).getQuestionId(), testId);
                    if (finalQuestionList1.get(i).getQuestionType() == 3) {
                        for (int k = 0; k < finalQuestionList1.get(i).Options.size(); k++) {
                            if (finalQuestionList1.get(i).Options.get(k).getColumnNumber() == 1) {
                                finalQuestionList1.get(i).Options.get(k).matrixOptionItems = (ArrayList) database.matrixOptionItemDao().fetchAllMatrixOption(testId, finalQuestionList1.get(i).getQuestionId(), finalQuestionList1.get(i).Options.get(k).getOptId());
                            }
                        }
                    }
                }

                for (int i = 0; i < finalQuestionList1.size(); i++) {
                    int questionID = finalQuestionList1.get(i).getQuestionId();
                    optionid = "";

                    // Type 2 takes the text of the first stored option as its answer and assumes
                    // that option exists.
                    if (finalQuestionList1.get(i).getQuestionType() == 2) {
                        optionid = finalQuestionList1.get(i).Options.get(0).getOptionText();
                    } else {

                        for (int j = 0; j < finalQuestionList1.get(i).Options.size(); j++) {

                            // A plain option adds its ID and a comma when selected, for example
                            // options 5 and 8 give "5,8,".
                            if (finalQuestionList1.get(i).Options.get(j).matrixOptionItems == null || finalQuestionList1.get(i).Options.get(j).matrixOptionItems.size() == 0) {
                                if (finalQuestionList1.get(i).Options.get(j).getQuestionSelected() == 1) {
                                    optionid = optionid + finalQuestionList1.get(i).Options.get(j).getOptId() + ",";
                                }
                            } else {
                                // A selected matrix option adds its ID and its selected item IDs
                                // as "(3:11,12),", with the opening bracket and ID written only
                                // before the first selected item.
                                if (finalQuestionList1.get(i).Options.get(j).getQuestionSelected() == 1) {
                                    String matrixoptionid = "";

                                    for (int k = 0; k < finalQuestionList1.get(i).Options.get(j).matrixOptionItems.size(); k++) {
                                        if (finalQuestionList1.get(i).Options.get(j).matrixOptionItems.get(k).getIsOptionSelected() == 1) {
                                            if (matrixoptionid.equalsIgnoreCase("")) {
                                                matrixoptionid = matrixoptionid + "(" + finalQuestionList1.get(i).Options.get(j).getOptId() + ":";
                                            }
                                            matrixoptionid = matrixoptionid + finalQuestionList1.get(i).Options.get(j).matrixOptionItems.get(k).getMatrixOptionId() + ",";

                                        }

                                    }
                                    // Drops the comma left after the last item ID, turning
                                    // "(3:11,12," into "(3:11,12".
                                    if (!matrixoptionid.equalsIgnoreCase("")) {
                                        matrixoptionid = matrixoptionid.substring(0, matrixoptionid.length() - 1);
                                    }
                                    optionid = optionid + matrixoptionid + "),";
                                }

                            }
                        }

                    }

                    // Option text from a type 2 question may be null; this keeps the concatenation
                    // below from writing "null".
                    if (optionid == null) {
                        optionid = "";
                    }
                    // Only types 1 and 3 lose the trailing comma, so "5,8," becomes "5,8"; other
                    // non-type-2 answers keep it.
                    if (finalQuestionList1.get(i).getQuestionType() == 1 || finalQuestionList1.get(i).getQuestionType() == 3) {
                        if (optionid.length() > 0) {
                            optionid = optionid.substring(0, optionid.length() - 1);
                        }
                    }
                    // Each question appends "ID-answer;", for example question 17 gives "17-5,8;"
                    // and question 20 gives "20-(3:11,12);"; the second string appends
                    // "ID-timePerQuestion;" in the same order.
                    finaloptionid = finaloptionid + questionID + "-" + optionid + ";";
                    secondsperquestion = secondsperquestion + questionID + "-" + finalQuestionList1.get(i).getTimePerQuestion() + ";";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Success here publishes the built strings; offline publishes empty strings with the
            // no-internet message.
            if (Connection.getInstance(getApplication()).isOnline()) {
                setSubmitObserver(true, "", finaloptionid, secondsperquestion);
            } else {
                setSubmitObserver(false, getApplication().getString(R.string.no_internet_connection), "", "");
            }
        }
    }

    /**
     * Builds the same two strings as submitTest from the same database reads, but publishes them
     * as a type 11 save event instead of a type 4 submit.
     */
    public class saveMyTestData extends AsyncTask<Void, Void, Void> {
        String testId;
        boolean isOnline;
        String finaloptionid = "";
        String secondsperquestion = "";

        public saveMyTestData(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Nothing is built offline, leaving both strings empty.
            if (Connection.getInstance(getApplication()).isOnline()) {
                String optionid = "";
                MainDatabase database = DatabaseManager.getInstance(getApplication()).getMainDatabase();
                ArrayList<Question> finalQuestionList1 = (ArrayList<Question>) database.questionListDao().fetchAllQuestions(testId);

                // Options and matrix items are attached the same way as in submitTest, matrix
                // items only for column-1 options of type 3 questions.
                for (int i = 0; i <= finalQuestionList1.size() - 1; i++) {
                    finalQuestionList1.get(i).Options = (ArrayList) database.optionItemDao().fetchAllOptionList(finalQuestionList1.get(i).getQuestionId(), testId);
                    if (finalQuestionList1.get(i).getQuestionType() == 3) {
                        for (int k = 0; k < finalQuestionList1.get(i).Options.size(); k++) {
                            if (finalQuestionList1.get(i).Options.get(k).getColumnNumber() == 1) {
                                finalQuestionList1.get(i).Options.get(k).matrixOptionItems = (ArrayList) database.matrixOptionItemDao().fetchAllMatrixOption(testId, finalQuestionList1.get(i).getQuestionId(), finalQuestionList1.get(i).Options.get(k).getOptId());
                            }
                        }
                    }
                }

                for (int i = 0; i < finalQuestionList1.size(); i++) {
                    int questionID = finalQuestionList1.get(i).getQuestionId();
                    optionid = "";

                    // Type 2 answers are the first option's text, as in submitTest.
                    if (finalQuestionList1.get(i).getQuestionType() == 2) {
                        optionid = finalQuestionList1.get(i).Options.get(0).getOptionText();
                    } else {

                        for (int j = 0; j < finalQuestionList1.get(i).Options.size(); j++) {

                            // Plain and matrix options are encoded as "5,8," and "(3:11,12),"
                            // exactly as in submitTest.
                            if (finalQuestionList1.get(i).Options.get(j).matrixOptionItems == null || finalQuestionList1.get(i).Options.get(j).matrixOptionItems.size() == 0) {
                                if (finalQuestionList1.get(i).Options.get(j).getQuestionSelected() == 1) {
                                    optionid = optionid + finalQuestionList1.get(i).Options.get(j).getOptId() + ",";
                                }
                            } else {
                                if (finalQuestionList1.get(i).Options.get(j).getQuestionSelected() == 1) {
                                    String matrixoptionid = "";

                                    for (int k = 0; k < finalQuestionList1.get(i).Options.get(j).matrixOptionItems.size(); k++) {
                                        if (finalQuestionList1.get(i).Options.get(j).matrixOptionItems.get(k).getIsOptionSelected() == 1) {
                                            if (matrixoptionid.equalsIgnoreCase("")) {
                                                matrixoptionid = matrixoptionid + "(" + finalQuestionList1.get(i).Options.get(j).getOptId() + ":";
                                            }
                                            matrixoptionid = matrixoptionid + finalQuestionList1.get(i).Options.get(j).matrixOptionItems.get(k).getMatrixOptionId() + ",";

                                        }

                                    }
                                    if (!matrixoptionid.equalsIgnoreCase("")) {
                                        matrixoptionid = matrixoptionid.substring(0, matrixoptionid.length() - 1);
                                    }
                                    optionid = optionid + matrixoptionid + "),";
                                }

                            }
                        }

                    }

                    if (optionid == null) {
                        optionid = "";
                    }
                    // Trailing comma is trimmed for types 1 and 3 only, keeping the saved format
                    // identical to the submitted one.
                    if (finalQuestionList1.get(i).getQuestionType() == 1 || finalQuestionList1.get(i).getQuestionType() == 3) {
                        if (optionid.length() > 0) {
                            optionid = optionid.substring(0, optionid.length() - 1);
                        }
                    }
                    finaloptionid = finaloptionid + questionID + "-" + optionid + ";";
                    secondsperquestion = secondsperquestion + questionID + "-" + finalQuestionList1.get(i).getTimePerQuestion() + ";";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The connection is checked again after building, so this check alone decides which
            // event is sent.
            if (Connection.getInstance(getApplication()).isOnline()) {
                setSaveTestDataObserver(true, "", finaloptionid, secondsperquestion);
            } else {
                setSaveTestDataObserver(false, getApplication().getString(R.string.no_internet_connection), "", "");
            }
        }
    }

    /**
     * Starts one download per collected URL and publishes the sections once the callback count
     * reaches imageList's size. Its background step returns null, so the downloads are started
     * from onPostExecute on the main thread.
     */
    private class downloadImages extends AsyncTask<Void, Void, String> {
        private String testId;
        private ArrayList<TestSectionBean> arrayList;

        downloadImages(String testId, ArrayList<TestSectionBean> arrayList) {
            this.testId = testId;
            this.arrayList = arrayList;
        }

        /**
         * Resetting the counter here matters because the same field would otherwise carry counts
         * from an earlier load.
         */
        @Override
        protected void onPreExecute() {
            // The screen shows the wait dialog (type 20): the application has no window for one.
            totalDownloaded = 0;
            showHideProgress(true);
        }

        @Override
        protected String doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            // Duplicate URLs in imageList are each downloaded and counted, so the target count
            // matches the number of calls made.
            ImageDownLoader downLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
                @Override
                public void loadedComplete(String path) {
                    // The dialog is dismissed and the sections are published once every image has
                    // been reported, downloaded or failed.
                    totalDownloaded++;
                    if (totalDownloaded == imageList.size()) {
                        showHideProgress(false);
                        setObserver(true, arrayList);
                    }
                }
            }, true, "" + testId);
            // An exception from one downloadImage call is printed and the loop moves on to the
            // next URL.
            for (String imgUrl : imageList) {
                try {
                    downLoader.downloadImage(imgUrl, testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One event shape for every message: type 1 uses isSuccess and arrayList, type 3 the count
     * fields and isTimeOver, types 4 and 11 isSuccess, result, finaloptionid and
     * secondsperquestion, and types 20 and 21 only type.
     */
    public class TestPlayerData {
        public boolean isSuccess;
        public int type;
        public ArrayList<TestSectionBean> arrayList;
        public int totalCount, markedCount, unattemptedCount, skippedCount, attemptedCount;
        public boolean isTimeOver;
        public String result, finaloptionid, secondsperquestion;
    }
}
