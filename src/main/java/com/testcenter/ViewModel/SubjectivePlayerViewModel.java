/*
 * Drives a subjective paper screen from the local database and the web API, sending each result
 * through one LiveData as a SubjectivePlayerViewData whose type tells the screen what it carries.
 * getPlayerViewDataMutableLiveData must run first, because it sets the test id, the database and
 * the LiveData that every task and callback uses. GetSectionList fills the section list that
 * Prev/Next moves within. getTestQuestions fills the question list that UploadImage looks
 * positions up in and that setFontSize re-posts. A successful upload records the image's file row
 * and reloads the section, so the new image shows with its question.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.testcenter.Bean.TestSectionBean;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subjective paper: its sections (type 1) and each section's questions with their answer
 * images (type 2), the upload of an answer image (type 3 progress, type 4 done), the move between
 * sections by Prev/Next (type 6) and the submission (type 5).
 */
public class SubjectivePlayerViewModel extends AndroidViewModel {

    /**
     * Base of both endpoints this class calls; the endpoint name and its query are appended to it.
     */
    private static final String API = "https://webapi.exam-portal.example/api/";

    /**
     * Created once and kept across calls, so an observer keeps receiving every later post.
     */
    private MutableLiveData<SubjectivePlayerViewData> data;
    private MainDatabase mainDatabase;
    private String testId;
    private ArrayList<TestSectionBean> sections = new ArrayList<>();
    private ArrayList<Question> questions = new ArrayList<>();
    /**
     * Position in sections of the section shown; set by the screen and moved only by
     * onClickNextPrevButton.
     */
    private int sectionIndex;

    public SubjectivePlayerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before any task or upload, since testId and mainDatabase are read by all of
     * them and data by every post. Calling again with another test id replaces testId but keeps
     * the same LiveData.
     */
    public MutableLiveData<SubjectivePlayerViewData> getPlayerViewDataMutableLiveData(String testId) {
        this.testId = testId;
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (data == null) {
            data = new MutableLiveData<>();
        }
        return data;
    }

    public class GetSectionList extends AsyncTask<Void, Void, ArrayList<TestSectionBean>> {
        @Override
        protected ArrayList<TestSectionBean> doInBackground(Void... voids) {
            // Runs off the main thread; the copy gives onPostExecute an ArrayList whatever list
            // type the DAO returns.
            return new ArrayList<>(mainDatabase.testSectionDao().fetchAllSectionList(testId));
        }

        @Override
        protected void onPostExecute(ArrayList<TestSectionBean> list) {
            // Replaced before posting, so the Prev/Next bounds follow the list the screen now
            // shows; an empty list posts isSuccess false.
            sections = list;
            SubjectivePlayerViewData out = new SubjectivePlayerViewData();
            out.type = 1;
            out.isSuccess = !list.isEmpty();
            out.arrayList = list;
            data.setValue(out);
        }
    }

    public class getTestQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        private final String sectionId;

        public getTestQuestions(String sectionId) {
            this.sectionId = sectionId;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            // Sorted by questionIndex ascending, so a question's position in the list, which
            // UploadImage receives, follows the paper's numbering.
            ArrayList<Question> list = new ArrayList<>(mainDatabase.questionListDao().fetchQuestions(testId, sectionId));
            list.sort((a, b) -> Integer.compare(a.questionIndex, b.questionIndex));
            for (Question question : list) {
                // Each question carries its stored answer-image rows, so the screen can show them
                // without a second query.
                question.filePathList = new ArrayList<>(mainDatabase.filePathDao().fetchFilePathList(testId, question.getQuestionId()));
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Question> list) {
            // Kept for UploadImage's position lookup and for setFontSize.
            questions = list;
            SubjectivePlayerViewData out = new SubjectivePlayerViewData();
            out.type = 2;
            out.isSuccess = true;
            out.questions = list;
            data.setValue(out);
        }
    }

    /**
     * The section the screen starts on; Prev/Next count from it.
     */
    public void setSectionIndex(int index) {
        sectionIndex = index;
    }

    public void onClickNextPrevButton(boolean isPrev) {
        int next = sectionIndex + (isPrev ? -1 : 1);
        // Stays put at either end: with 3 sections and index 2, Next gives 3 and nothing is
        // posted; from 0, Prev gives -1. With no sections loaded every press is ignored.
        if (next < 0 || next >= sections.size()) {
            return;
        }
        sectionIndex = next;
        SubjectivePlayerViewData out = new SubjectivePlayerViewData();
        // Type 6 goes out first so the screen can switch section; the new section's questions
        // arrive later as type 2.
        out.type = 6;
        out.sectionIndex = next;
        data.setValue(out);
        new getTestQuestions(sections.get(next).getID()).execute();
    }

    /** Re-shows the questions, so a new font size is taken. */
    public void setFontSize() {
        // Re-posts the cached list with no database read.
        SubjectivePlayerViewData out = new SubjectivePlayerViewData();
        out.type = 2;
        out.isSuccess = true;
        out.questions = questions;
        data.setValue(out);
    }

    /** Sends the image as the answer of the question at that position; the file is kept for the previews. */
    public void UploadImage(int questionPosition, final String imagePath, final String sectionId) {
        // An out-of-range position posts nothing at all.
        if (questionPosition < 0 || questionPosition >= questions.size()) {
            return;
        }
        final int questionId = questions.get(questionPosition).getQuestionId();
        final File file = new File(imagePath);
        Map<String, Object> params = new HashMap<>();
        try {
            // The whole file is read and sent as Base64 in the JSON body; if reading fails, a type
            // 4 with isSuccess false is posted and no request is made.
            params.put("FileData", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            post(4);
            return;
        }
        params.put("StudentId", SessionManager.getInstance(getApplication()).getStudentId());
        params.put("TestId", testId);
        params.put("QuestionId", questionId);
        params.put("SectionId", sectionId);
        params.put("FileName", file.getName());
        RestApiController.getInstance(getApplication()).postJson(API + "UploadSubjectiveAnswerFile", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject reply) {
                SubjectivePlayerViewData progress = new SubjectivePlayerViewData();
                progress.type = 3;
                // Progress is reported only once the server has replied, as the full size of the
                // file; totalLength is held at no less than 1, so an empty file reports 0 of 1.
                progress.totalUploaded = file.length();
                progress.totalLength = Math.max(1, file.length());
                data.setValue(progress);
                FilePathBean bean = new FilePathBean();
                // The server's Id for the stored file becomes the row's file id, and optInt gives
                // 0 when the reply has no Id; the preview screen's delete later matches rows by
                // this id.
                bean.setFileID(reply.optInt("Id"));
                bean.setTestId(testId);
                bean.setSectionId(sectionId);
                bean.setQuestionId(questionId);
                bean.setFilePath(imagePath);
                mainDatabase.filePathDao().insertOnlySingleRecord(bean);
                SubjectivePlayerViewData done = new SubjectivePlayerViewData();
                done.type = 4;
                done.isSuccess = true;
                data.setValue(done);
                // Reloading the section refills filePathList, so the new image appears under its
                // question.
                new getTestQuestions(sectionId).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request posts type 4 with isSuccess left false.
                post(4);
            }
        });
    }

    public void submitTest(final String testId, String studentId, String startDate, String endDate, long elapsedSec) {
        // The dates are URL-encoded because they may hold characters that do not belong in a
        // query; elapsedSec is sent as TimeTaken.
        RestApiController.getInstance(getApplication()).get(API + "SubmitSubjectiveTest?PartnerId=YOUR_PARTNER_ID&TestId=" + testId
                + "&StudentId=" + studentId + "&StartDate=" + Uri.encode(startDate) + "&EndDate=" + Uri.encode(endDate)
                + "&TimeTaken=" + elapsedSec, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                // Only the first element of the reply array is read; success needs its Status to
                // be the string 1.
                JSONObject reply = array.optJSONObject(0);
                SubjectivePlayerViewData out = new SubjectivePlayerViewData();
                out.type = 5;
                out.isSuccess = reply != null && "1".equals(reply.optString("Status"));
                out.result = reply == null ? "Server Error. Try Again!" : reply.optString("Message");
                if (out.isSuccess) {
                    // On success the test's question rows and answer-image rows are removed from
                    // the device.
                    mainDatabase.questionListDao().deleteTableByTestId(testId);
                    mainDatabase.filePathDao().deleteFilePathTableByTestId(testId);
                }
                data.setValue(out);
            }

            @Override
            public void onErrorResponse(String error) {
                // isSuccess stays false, so the screen handles a failed request like a refused
                // submission, with the generic message.
                SubjectivePlayerViewData out = new SubjectivePlayerViewData();
                out.type = 5;
                out.result = "Server Error. Try Again!";
                data.setValue(out);
            }
        });
    }

    /**
     * Posts a bare result of that type; every other field keeps its default, so isSuccess is
     * false.
     */
    private void post(int type) {
        SubjectivePlayerViewData out = new SubjectivePlayerViewData();
        out.type = type;
        data.setValue(out);
    }

    public class SubjectivePlayerViewData {
        public int type, sectionIndex;
        public boolean isSuccess;
        public ArrayList<TestSectionBean> arrayList = new ArrayList<>();
        public ArrayList<Question> questions = new ArrayList<>();
        /**
         * Only totalLength starts at 1, and UploadImage never sets it below 1, so it is never 0.
         */
        public long totalUploaded, totalLength = 1;
        public String result;
    }
}
