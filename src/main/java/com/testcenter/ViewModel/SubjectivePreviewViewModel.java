/*
 * Lists and deletes the answer images stored for one question of a subjective paper, posting each
 * result through one LiveData as a SubjectivePreviewData. getMutableLiveData must run first,
 * because it sets the test id, the question id and the database that the list task and the delete
 * read. A delete asks the server first. Only when the server succeeds are the image files and the
 * row on the device removed, and type 2 is then posted so the pager can reload.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

/**
 * The answer images of one question of a subjective paper, for the preview pager: lists them
 * (type 1) and deletes one on the server and on the device (type 2).
 */
public class SubjectivePreviewViewModel extends AndroidViewModel {

    private MutableLiveData<SubjectivePreviewData> data;
    private MainDatabase mainDatabase;
    private String testId;
    private int questionId;

    public SubjectivePreviewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calling again switches the ids but keeps the same LiveData and its observers.
     */
    public MutableLiveData<SubjectivePreviewData> getMutableLiveData(String testId, int questionId) {
        this.testId = testId;
        this.questionId = questionId;
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (data == null) {
            data = new MutableLiveData<>();
        }
        return data;
    }

    public class GetFilePathList extends AsyncTask<Void, Void, ArrayList<FilePathBean>> {
        private final int startPosition;

        /**
         * startPosition is the page the pager should open on.
         */
        public GetFilePathList(int startPosition) {
            this.startPosition = startPosition;
        }

        @Override
        protected ArrayList<FilePathBean> doInBackground(Void... voids) {
            return new ArrayList<>(mainDatabase.filePathDao().fetchFilePathList(testId, questionId));
        }

        @Override
        protected void onPostExecute(ArrayList<FilePathBean> list) {
            SubjectivePreviewData out = new SubjectivePreviewData();
            out.type = 1;
            out.filePathBeans = list;
            // Clamped into the list: start 5 with 3 images gives min(5, 2) = 2, and an empty list
            // gives max(0, -1) = 0.
            out.viewPagerPosition = Math.max(0, Math.min(startPosition, list.size() - 1));
            data.setValue(out);
        }
    }

    public void DeletePreviewFromServer(final int fileId) {
        // Type 20 is posted before the request and type 21 once any reply arrives, success or
        // failure.
        post(20);
        RestApiController.getInstance(getApplication()).get("https://webapi.exam-portal.example/api/DeleteSubjectiveAnswerFile?PartnerId=YOUR_PARTNER_ID&StudentId="
                + SessionManager.getInstance(getApplication()).getStudentId() + "&TestId=" + testId + "&FileId=" + fileId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                post(21);
                // Every stored row of this question with the deleted file id has its image file
                // removed before the row goes; a row without a path is skipped.
                for (FilePathBean bean : mainDatabase.filePathDao().fetchFilePathList(testId, questionId)) {
                    if (bean.getFileID() == fileId && bean.getFilePath() != null) {
                        new File(bean.getFilePath()).delete();
                    }
                }
                mainDatabase.filePathDao().deleteSingleFilePathTable(testId, questionId, fileId);
                post(2);
            }

            @Override
            public void onErrorResponse(String error) {
                // On failure nothing on the device changes and no type 2 follows.
                post(21);
            }
        });
    }

    /**
     * Only type is set; the list stays empty and the position 0.
     */
    private void post(int type) {
        SubjectivePreviewData out = new SubjectivePreviewData();
        out.type = type;
        data.setValue(out);
    }

    public class SubjectivePreviewData {
        public int type, viewPagerPosition;
        public ArrayList<FilePathBean> filePathBeans = new ArrayList<>();
    }
}
