/*
 * Shows a student's subjective-test answers for one test, section by section, from local data
 * first with the server as fallback. Everything goes through one LiveData whose type field
 * separates question lists (1), sections (2), test details (3) and progress (20/21).
 * getSubjectivePaperLiveData must run first, because it sets the test id, database handle and
 * image downloader that later steps read. getSection publishes the cached sections and starts
 * getResultQuestions for the first one, which publishes cached test details and then either the
 * cached questions or, when online with an empty cache, the result of getQuestionAnalysis. The
 * server path stores the raw response, publishes the parsed data and downloads answer images in
 * the background.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.SectionWise_bean;
import com.result.Bean.SubjectiveResultBean;
import com.result.Bean.SubjectiveTestBean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.tech.vvacademy.R;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectivePaperViewModel extends AndroidViewModel {

    /**
     * One LiveData instance per ViewModel, created on the first request; each publish builds a
     * fresh SubjectivePaperViewData.
     */
    private MutableLiveData<SubjectivePaperViewData> subjectivePaperLiveData;
    private ImageDownLoader imageDownLoader;
    private MainDatabase mainDatabase;
    /**
     * Set by getSubjectivePaperLiveData and read by getSection, getResultQuestions and
     * DownloadImages, none of which take the test id as a parameter.
     */
    private String testId;

    public SubjectivePaperViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SubjectivePaperViewData> getSubjectivePaperLiveData(String testId) {
        if (subjectivePaperLiveData == null)
            subjectivePaperLiveData = new MutableLiveData<>();
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        this.testId = testId;
        // A new downloader is built on every call, bound to the current test id. Its completion
        // callback is empty, so nothing is published when an image finishes.
        imageDownLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
            @Override
            public void loadedComplete(String result) {

            }
        }, true, testId + "");
        return subjectivePaperLiveData;
    }

    /**
     * Only the fields that match type are filled. Both lists start empty, so in type 3, 20 and 21
     * values they are empty rather than null.
     */
    public class SubjectivePaperViewData {

        public ArrayList<SubjectiveResultBean> questions = new ArrayList<>();
        public ArrayList<SectionWise_bean> sectionWise_beans = new ArrayList<>();
        /**
         * isImagesToBeShown is set only on type-1 values.
         */
        public int type;
        public boolean isImagesToBeShown;
        public SubjectiveTestBean subjectiveTestBean;
    }

    public class getSection extends AsyncTask<Void, Void, ArrayList<SectionWise_bean>> {

        @Override
        protected ArrayList<SectionWise_bean> doInBackground(Void... voids) {
            // Reads the type-1 section rows that the section-wise summary stores for this test.
            return (ArrayList<SectionWise_bean>) mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
        }

        @Override
        protected void onPostExecute(ArrayList<SectionWise_bean> sectionData) {
            // With no cached sections nothing is published and no question lookup starts.
            if (sectionData == null || sectionData.size() == 0) {

            } else {
                // Sections are published first, and only the first section's questions are loaded
                // here.
                setSectionObserver(sectionData);
                // Ids saved from the server carry a "testId####" prefix
                boolean isFromApi = sectionData.get(0).SectionId.contains("##");
                String sectionId = "";
                if (isFromApi) {
                    // For "T1####5" the split gives "T1" and "5", and index 1 is the bare id that
                    // is passed on to the question lookup.
                    sectionId = sectionData.get(0).SectionId.split("####")[1];
                } else {
                    sectionId = sectionData.get(0).SectionId;
                }
                // isDataToBeSaved is true here, so a server fetch for this section also publishes
                // the test details and downloads the answer images.
                new getResultQuestions(sectionId, true).execute();
            }
        }
    }

    /**
     * Loads one section's cached questions. isDataToBeSaved is passed on to the publish or server
     * step, where it decides whether test details are parsed and images are shown.
     */
    public class getResultQuestions extends AsyncTask<Void, Void, ArrayList<SubjectiveResultBean>> {
        String sectionId;
        private boolean isDataToBeSaved;

        public getResultQuestions(String sectionId, boolean isDataToBeSaved) {
            this.sectionId = sectionId;
            this.isDataToBeSaved = isDataToBeSaved;
        }

        @Override
        protected ArrayList<SubjectiveResultBean> doInBackground(Void... voids) {
            SubjectiveTestBean subjectiveTestBean = mainDatabase.subjtectiveTestDao().fetchSubjectiveTest(testId);
            if (subjectiveTestBean != null)
                setSubjectiveTestObserver(subjectiveTestBean,true);
            ArrayList<SubjectiveResultBean> subjectiveResultBeans = (ArrayList<SubjectiveResultBean>) mainDatabase.subjectivePaperDao().fetchQuestions(testId,
                    sectionId);
            if (subjectiveResultBeans.size() != 0) {
                ArrayList<FilePathBean> filePathBeans =
                        (ArrayList<FilePathBean>) mainDatabase.filePathDao().fetchFilePathBySection(testId,
                        sectionId);
                // File paths for the whole section are attached to the first question only; an
                // empty question list gets none.
                subjectiveResultBeans.get(0).filePathBeans = filePathBeans;
            }
            return subjectiveResultBeans;
        }

        @Override
        protected void onPostExecute(final ArrayList<SubjectiveResultBean> sectionData) {
            // The Handler is created in onPostExecute on the main thread, so the runnable also
            // runs there, 200 ms later, and can use setValue.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Online with no cached questions is the only case that calls the server.
                    // Offline with none shows a toast and publishes nothing.
                    if (Connection.getInstance(getApplication()).isOnline()) {
                        if (sectionData.size() != 0)
                            getQuestion(sectionData, isDataToBeSaved);
                        else
                            getQuestionAnalysis(testId, sectionId, isDataToBeSaved);

                    } else {
                        if (sectionData.size() != 0)
                            getQuestion(sectionData, isDataToBeSaved);
                        else {
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_data_locally), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 200);

        }
    }


    private void getQuestionAnalysis(final String testId, final String sectionId, final boolean isDataToBeSaved) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // The student id comes from the saved session, not from a parameter.
        String additionalUrl = "?PartnerId=YOUR_PARTNER_ID&TestID="
                + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId()
                + "&SectionId=" + sectionId;

        restApiController.getJSON("https://api.results.example/api/GetSubjectiveTypeQuestionAnalysisData" + additionalUrl, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                showHideProgress(false);
                try {
                    InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
                    // The raw response is handed to InsertTestDataInDB for saving in the
                    // background before any parsing here, so a later parse failure does not stop
                    // that save.
                    insertTestDataInDB.new SaveSubjectiveResultQuestions(testId, sectionId, result.toString(),
                            isDataToBeSaved)
                            .execute();
                    JSONArray jsonArray = result.getJSONArray("lstSubjectiveQuestion");
                    Type resultType = new TypeToken<List<SubjectiveResultBean>>() {
                    }.getType();
                    // lstSubjectiveQuestion holds the questions. A missing key throws and ends in
                    // the catch, which shows the no-local-data message.
                    ArrayList<SubjectiveResultBean> subjectiveResultBeans = new Gson().fromJson(jsonArray.toString(), resultType);
                    if (isDataToBeSaved) {
                        JSONObject jsonObject = result.getJSONObject("objSubjectiveTest");
                        Type type = new TypeToken<SubjectiveTestBean>() {
                        }.getType();
                        SubjectiveTestBean subjectiveTestBean = new Gson().fromJson(jsonObject.toString(), type);
                        // false selects setValue, because this callback publishes directly rather
                        // than from a background thread.
                        setSubjectiveTestObserver(subjectiveTestBean,false);

                        ArrayList<FilePathBean> filePathBeans = new ArrayList<>();
                        JSONArray institutes = result.getJSONArray("lstSubjectiveAnswer");
                        // Each answer entry yields two paths, AnswerFile with id 1 and
                        // ReviewedFile with id 2, so three answers give six FilePathBeans in that
                        // order.
                        for (int i = 0; i < institutes.length(); i++) {
                            JSONObject jsonObjectInstitute = institutes.getJSONObject(i);
                            filePathBeans.add(getFilePathBean(jsonObjectInstitute.getString("AnswerFile"), 1));
                            filePathBeans.add(getFilePathBean(jsonObjectInstitute.getString("ReviewedFile"), 2));
                        }
                        // Images download in the background while the questions are published
                        // right away.
                        new DownloadImages(filePathBeans).execute();

                        // An empty lstSubjectiveQuestion carries no file paths, and the empty
                        // list is still published, without images.
                        if (subjectiveResultBeans.size() != 0)
                            subjectiveResultBeans.get(0).filePathBeans.addAll(filePathBeans);
                    }

                    // Images are flagged for display only when paths were gathered and there is a
                    // first question to carry them.
                    setQuestionObserver(subjectiveResultBeans, isDataToBeSaved && subjectiveResultBeans.size() != 0);
                } catch (Exception ex) {

                    ex.printStackTrace();
                    // Any JSON or parse failure ends here, with the progress indicator already
                    // hidden.
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_data_locally), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(String result) {
                // On error only the indicator is hidden; no question value or message follows.
                showHideProgress(false);
            }
        });
    }

    /**
     * fileID 1 marks an AnswerFile path and 2 a ReviewedFile path, as getQuestionAnalysis assigns
     * them.
     */
    private FilePathBean getFilePathBean(String filePath, int fileID) {
        FilePathBean filePathBean = new FilePathBean();
        filePathBean.setFilePath(filePath);
        filePathBean.setFileID(fileID);
        return filePathBean;
    }

    private class DownloadImages extends AsyncTask<Void, Void, Void> {
        ArrayList<FilePathBean> filePathBeans;

        DownloadImages(ArrayList<FilePathBean> filePathBeans) {
            this.filePathBeans = filePathBeans;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each download has its own try, so one failed image does not stop the rest. Every
            // image is requested with the current testId field.
            for (int i = 0; i < filePathBeans.size(); i++) {
                try {
                    imageDownLoader.downloadImage(filePathBeans.get(i).getFilePath(), testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    private void getQuestion(ArrayList<SubjectiveResultBean> questionModels, boolean isDataToBeSaved) {
        // Cached and downloaded questions go through the same publish, so observers handle both
        // alike.
        setQuestionObserver(questionModels, isDataToBeSaved);
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow) {
        SubjectivePaperViewData subjectiveView = new SubjectivePaperViewData();
        subjectiveView.type = (isShow) ? 20 : 21;
        subjectivePaperLiveData.setValue(subjectiveView);
    }

    /**
     * Type 3 carries test-level details. isFromUI true selects postValue, which is needed when the
     * caller runs off the main thread, as getResultQuestions' background step does; LiveData
     * allows setValue only on the main thread.
     */
    private void setSubjectiveTestObserver(SubjectiveTestBean subjectiveTestBean, boolean isFromUI) {
        SubjectivePaperViewData subjectiveView = new SubjectivePaperViewData();
        subjectiveView.subjectiveTestBean = subjectiveTestBean;
        subjectiveView.type = 3;
        if (!isFromUI)
            subjectivePaperLiveData.setValue(subjectiveView);
        else
            subjectivePaperLiveData.postValue(subjectiveView);
    }

    /**
     * Type 2 carries the section list. It is called from onPostExecute on the main thread, so
     * setValue is used.
     */
    private void setSectionObserver(ArrayList<SectionWise_bean> sectionWise_beans) {
        SubjectivePaperViewData subjectiveView = new SubjectivePaperViewData();
        subjectiveView.type = 2;
        subjectiveView.sectionWise_beans = sectionWise_beans;
        subjectivePaperLiveData.setValue(subjectiveView);
    }

    /**
     * Type 1 carries the question list. isImagesToBeShown copies isDataToBeSaved exactly as the
     * caller passes it.
     */
    private void setQuestionObserver(ArrayList<SubjectiveResultBean> subjectiveResultBeans,
                                     boolean isDataToBeSaved) {
        SubjectivePaperViewData subjectiveView = new SubjectivePaperViewData();
        subjectiveView.type = 1;
        subjectiveView.questions = subjectiveResultBeans;
        subjectiveView.isImagesToBeShown = isDataToBeSaved;
        subjectivePaperLiveData.setValue(subjectiveView);
    }
}
