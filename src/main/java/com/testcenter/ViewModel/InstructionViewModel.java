/*
 * Drives a test's instruction screen by loading instructions from a local store or the server,
 * syncing the time spent on the test, and restoring saved subjective answer files to disk. Every
 * result goes to one LiveData as an InstructionDataModel whose type field tells the observer what
 * happened: 1 for instructions, 2 for a time sync, 10 for the end of the subjective restore, and
 * 20 or 21 to show or hide progress. getInstructionViewModel has to run first, because it creates
 * the LiveData, the database handle and the downloader that the other methods use.
 * SyncSubjectivePaper fetches the list of answer files, stores the remaining time and queues the
 * downloads. Each download callback then records a file path row, and after the last one it posts
 * type 10.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.testcenter.Activity.Online_ExamActivity;
import com.tech.imageLoder.ImageDownLoader;
import com.testcenter.util.SynchTestResponseTimeBwTest;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstructionViewModel extends AndroidViewModel {

    /**
     * Created only once and then reused, so every method posts to the same observer.
     */
    private MutableLiveData<InstructionDataModel> instructionViewModel;
    private ImageDownLoader downLoader;
    /**
     * Index of the next bean in subjectivePaperBeans that a download callback refers to. It is
     * correct only while callbacks arrive in the order the downloads were queued.
     */
    private int totalDownloaded = 0;
    private MainDatabase mainDatabase;
    /**
     * Filled by SyncSubjectivePaper right after its downloads are queued, and read by
     * loadedComplete through totalDownloaded.
     */
    private ArrayList<SubjectivePaperBean> subjectivePaperBeans = new ArrayList<>();

    public InstructionViewModel(@NonNull Application application) {
        super(application);
    }

    public class InstructionDataModel {
        public boolean isSuccess;
        public int type;
        public String result;
    }

    public MutableLiveData<InstructionDataModel> getInstructionViewModel(String testId) {
        // The database handle is fetched on each call, so DownLoadImages and InsertFilePathInDB
        // find it set.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (instructionViewModel == null) {
            instructionViewModel = new MutableLiveData<InstructionDataModel>();
        }
        // The downloader is replaced on each call, and its callback keeps the testId of this call
        // for every row it records.
        downLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
            @Override
            public void loadedComplete(String filePath) {
                FilePathBean filePathBean = new FilePathBean();
                // With three beans, the callbacks use indexes 0, 1 and 2. After the third one
                // totalDownloaded is 3, which equals the size, so progress is hidden and type 10
                // is posted.
                filePathBean.setFileID(subjectivePaperBeans.get(totalDownloaded).Id);
                filePathBean.setTestId(testId);
                filePathBean.setQuestionId(subjectivePaperBeans.get(totalDownloaded).QuestionId);
                // keep only the file name from a backslash-separated path
                String[] file = subjectivePaperBeans.get(totalDownloaded).AnswerFile.split("\\\\");
                String filename = file[file.length - 1];
                // A path such as a\b\ans.jpg is stored as the subjective folder plus "/ans.jpg".
                filePathBean.setFilePath(CommonUtils.getSubjectivePaperFilePath(getApplication()) + "/" + filename);
                // The row is written on an AsyncTask, away from the calling thread.
                new InsertFilePathInDB(filePathBean).execute();
                totalDownloaded++;
                if (totalDownloaded == subjectivePaperBeans.size()) {
                    showHideProgress(false);
                    setSubjectiveObserver();
                }
            }
        }, true, "" + testId);
        return instructionViewModel;
    }

    public class SubjectivePaperBean {
        public int addedFrom;
        public int Id;
        public int QuestionId;
        public String AnswerFile;
        public String AnswerFileName;
        public long TimeElapsed;
    }


    /**
     * Type 10 is posted both when every file is restored and when there is nothing to restore, so
     * the screen can carry on in either case.
     */
    private void setSubjectiveObserver() {
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = 10;
        instructionViewModel.setValue(instructionDataModel);
    }

    /**
     * The locally stored instructions are tried first, and only a miss falls back to the network
     * request in getTestInstruction.
     */
    public void getLocalInstruction(String testId) {
        Online_ExamActivity.isNew = false;
        new InsertTestDataInDB(getApplication()).new getTestInstruction(new FetchImages.TestDataSuccess() {
            @Override
            public void onSuccess(boolean isSuccess, String str) {
                if (isSuccess) {
                    InstructionDataModel instructionDataModel = new InstructionDataModel();
                    instructionDataModel.type = 1;
                    instructionDataModel.isSuccess = true;
                    instructionDataModel.result = str;
                    instructionViewModel.setValue(instructionDataModel);
                } else {
                    getTestInstruction(testId);
                }
            }
        }, testId).execute();
    }

    public void getTestInstruction(String testId) {
        showHideProgress(true);
        RestApiController controller = RestApiController.getInstance(getApplication());
        // Both branches of the response fill this single model, which already has type 1.
        final InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = 1;
        // The testId is trimmed before it goes into the query, and the student id comes from the
        // session.
        String url = "https://webapi.exam-portal.example/api/GetTestInstruction" + "?PartnerId=" + "PARTNER_ID_PLACEHOLDER" + "&TestID=" + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        controller.get(url,new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                instructionDataModel.result = jsonArray.toString();
                instructionDataModel.isSuccess = true;
                // The result is posted before it is cached, so a later getLocalInstruction can
                // serve it without a request.
                instructionViewModel.setValue(instructionDataModel);
                new InsertTestDataInDB(getApplication()).new saveTestInstruction(jsonArray.toString(), testId).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                // On error, result stays null and only isSuccess tells the observer that the
                // request failed.
                instructionDataModel.isSuccess = false;
                instructionViewModel.setValue(instructionDataModel);
            }
        });
    }

    /**
     * Type 2 is posted only from the success callback, so a failed sync posts nothing.
     */
    public void syncTestResponseTime(String testId, String studentId, long timeSpentTestScreen) {
        SynchTestResponseTimeBwTest synchTestResponseTimeTest = new SynchTestResponseTimeBwTest();
        synchTestResponseTimeTest.synchTestResponseTimeBwTest(getApplication(), testId, studentId,
                new SynchTestResponseTimeBwTest.Getresponsefromserver() {
            @Override
            public void sucessresponse() {
                InstructionDataModel instructionDataModel = new InstructionDataModel();
                instructionDataModel.type = 2;
                instructionViewModel.setValue(instructionDataModel);
            }
        }, timeSpentTestScreen);
    }

    private void showHideProgress(boolean isShow) {
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        // A true argument posts type 20 and a false argument posts type 21.
        instructionDataModel.type = isShow ? 20 : 21;
        instructionViewModel.setValue(instructionDataModel);
    }

    public void SyncSubjectivePaper(final String testId, final long durationT) {
        RestApiController controller = RestApiController.getInstance(getApplication());
        showHideProgress(true);
        controller.get("https://webapi.exam-portal.example/api/GetSubjectiveFileSync" + "?StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&TestId=" + testId + "&PartnerId=" + "PARTNER_ID_PLACEHOLDER",
                new IResponseListener() {

                    @Override
                    public void onSuccessResponse(JSONArray jsonArray) {
                        // Looks for a "Data Not Available" message. An element without a Message
                        // key throws, the exception is swallowed, and the array is then parsed as
                        // answer beans.
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String Message = jsonObject.getString("Message");
                                if (Message.equalsIgnoreCase("Data Not Available")) {
                                    showHideProgress(false);
                                    setSubjectiveObserver();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        Type type = new TypeToken<List<SubjectivePaperBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Gson maps each JSON object onto a SubjectivePaperBean by field name.
                        ArrayList<SubjectivePaperBean> beans = gson.fromJson(jsonArray.toString(), type);
                        if (beans.size() > 0) {
                            // Only the first bean's TimeElapsed is used, multiplied by 1000. For
                            // example, a durationT of 3,600,000 and a TimeElapsed of 600 store
                            // 3,000,000.
                            saveTestTime(getApplication(), durationT - (beans.get(0).TimeElapsed * 1000), testId);
                        } else {
                            showHideProgress(false);
                            setSubjectiveObserver();
                            return;
                        }
                        // The downloads are queued before the beans are added to the shared list
                        // that their callbacks read.
                        new DownLoadImages(beans, testId).execute();
                        subjectivePaperBeans.addAll(beans);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        showHideProgress(false);
                        // A failed request ends the same way as an empty list: progress is hidden
                        // and type 10 is posted.
                        setSubjectiveObserver();
                    }
                });
    }

    /**
     * Stored under "TestTime" plus the testId in the "TestQuestions" preferences, and apply writes
     * it asynchronously.
     */
    private void saveTestTime(Context context, long timeSpentOnTest, String testId) {
        SharedPreferences prefs = context.getSharedPreferences(
                "TestQuestions", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("TestTime" + testId, timeSpentOnTest);
        edit.apply();
    }

    private class DownLoadImages extends AsyncTask<Void, Void, Void> {
        ArrayList<SubjectivePaperBean> subjectivePaperBeans;
        String testId;

        DownLoadImages(ArrayList<SubjectivePaperBean> subjectivePaperBeans, String testId) {
            this.subjectivePaperBeans = subjectivePaperBeans;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The old path rows for this test are cleared before downloading, so a repeated sync
            // does not pile up rows.
            mainDatabase.filePathDao().deleteFilePathTableByTestId(testId);
            for (int i = 0; i < subjectivePaperBeans.size(); i++) {
                try {
                    // downloadImage only queues; a failed download is reported as "NA" through
                    // loadedComplete, in call order, so the count still reaches the total.
                    downLoader.downloadImage(subjectivePaperBeans.get(i).AnswerFile, testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }
    }

    /**
     * Inserts one FilePathBean on a background thread, using the database handle set in
     * getInstructionViewModel.
     */
    private class InsertFilePathInDB extends AsyncTask<Void, Void, Void> {
        FilePathBean filePathBean;

        InsertFilePathInDB(FilePathBean filePathBean) {
            this.filePathBean = filePathBean;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.filePathDao().insertOnlySingleRecord(filePathBean);
            return null;
        }
    }
}
