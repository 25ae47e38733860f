/*
 * Prepares answer-key data for a test and reports progress through one LiveData of small type
 * codes. getSectionImages checks connectivity, then asks the server for the test version and
 * compares its JSON text with the copy kept in the TestResultQuestions preferences. Only a changed
 * version triggers image URL lookups for every section, image downloads, and loading the first
 * section's questions from stored data or, when that fails, from the server. Any failure removes
 * the stored version so the next visit reloads everything. getAnswerKeyModel must be called before
 * getSectionImages, since every signal is posted through the LiveData it creates.
 */
package com.result.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.result.Bean.SectionWise_bean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.testcenter.Activity.Online_ExamActivity;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnswerKeyViewModel extends AndroidViewModel {

    /**
     * showHideProgress and setObserver call setValue on this directly, so it must exist before any
     * request starts.
     */
    private MutableLiveData<AnswerKeyData> answerKeyModel;
    /**
     * Image URLs gathered from every section lookup; it is never cleared, so each download pass
     * also covers URLs collected by earlier sections and earlier calls.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private int totalDownloaded = 0;

    public AnswerKeyViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AnswerKeyData> getAnswerKeyModel() {
        if (answerKeyModel == null) {
            answerKeyModel = new MutableLiveData<>();
        }
        return answerKeyModel;
    }

    public void getSectionImages(String testId, ArrayList<SectionWise_bean> sectionwisearrayList) {

        // Reset before each run so a flag left true by an earlier test does not force a reload;
        // only a changed version sets it again.
        Online_ExamActivity.isNew = false;
        if (Connection.getInstance(getApplication()).isOnline()) {
            getTestVersion1(testId, sectionwisearrayList);
        } else {
            // Offline, no version check is possible, so the observer is simply told the data is
            // ready.
            setObserver();
        }
    }

    private void getTestVersion1(String finalTestId, ArrayList<SectionWise_bean> sectionwisearrayList) {

        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // Type 20 is posted before the request and 21 as soon as any answer or error arrives.
        showHideProgress(true);

        //get shared prefrence//
        final SharedPreferences mprePreferences = getApplication().getSharedPreferences(("TestResultQuestions"), Context.MODE_PRIVATE);
        String partnerID = "http://api.exam-portal.example/api/" + "GetTestVersion?TestId=";
        restApiController.get(partnerID + finalTestId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                // A null response gets only the hide-progress signal; neither branch below runs.
                if (response != null) {

                    for (int i = 0; i < response.length(); i++) {

                        try {
                            // The whole array text, not the current element, is compared with the
                            // stored copy, which defaults to "NA" and so differs on a first visit;
                            // after the first mismatch the new text is saved, so later passes of
                            // the loop match it. An empty array skips the loop and leaves isNew
                            // false.
                            if (!response.toString().equalsIgnoreCase(getTestVersion(mprePreferences, finalTestId))) {

                                Online_ExamActivity.isNew = true;
                                saveTestVersion(response.toString(), mprePreferences, finalTestId);

                            }
                        } catch (Exception aEx) {
                            aEx.printStackTrace();
                            break;
                        }
                    }

                    if (Online_ExamActivity.isNew) {

                        //getFile list

                        for (int i = 0; i < sectionwisearrayList.size(); i++) {

                            // Sections without an id are skipped, and a failing split for one
                            // section is caught here so the remaining sections are still
                            // requested.
                            if (sectionwisearrayList.get(i).SectionId != null) {

                                try {
                                    // For an id like "Maths####7" the lookup uses "7"; ids without
                                    // "##" are sent as they are.
                                    if (sectionwisearrayList.get(i).SectionId.contains("##")) {
                                        getImagesURLBySectionID(sectionwisearrayList.get(i).SectionId.split("####")[1], i, sectionwisearrayList.size(), finalTestId);
                                    } else {

                                        getImagesURLBySectionID(sectionwisearrayList.get(i).SectionId, i, sectionwisearrayList.size(), finalTestId);
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // Only the first section's questions are loaded here, with index 0; its id
                        // is trimmed the same way as above.
                        String sectionId = sectionwisearrayList.get(0).SectionId;
                        getAllResultQuestions obj = null;
                        if (sectionId.contains("##")) {
                            sectionId = sectionId.split("####")[1];
                            obj = new getAllResultQuestions(finalTestId, sectionId, 0, sectionwisearrayList.size());
                        } else {
                            obj = new getAllResultQuestions(finalTestId, sectionId, 0, sectionwisearrayList.size());
                        }

                        obj.execute();

                    } else {
                        // Unchanged version: the data saved on an earlier visit is current, so
                        // nothing is downloaded.
                        setObserver();

                    }
                }
            }

            @Override
            public void onErrorResponse(String message) {
                showHideProgress(false);
                // The questions kept from an earlier visit are shown.
                setObserver();
            }
        });

    }

    private void showHideProgress(boolean isOpen) {
        AnswerKeyData answerKeyData = new AnswerKeyData();
        answerKeyData.type = isOpen ? 20 : 21;
        answerKeyModel.setValue(answerKeyData);
    }

    /**
     * Fetches the image URLs of one section, appends them to imageList and starts a download pass
     * whenever that list is non-empty.
     */
    private void getImagesURLBySectionID(String SectionId, final int index, final int totalQuestion, final String TestId) {

        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String strPost =
                "?PartnerId=PARTNER_ID_PLACEHOLDER"
                        + "&SectionId="
                        + SectionId;

        String partnerID = "http://api.exam-portal.example/api/" + "GetImageUrlBySectionId";
        restApiController.get(partnerID + strPost, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject object = response.getJSONObject(i);
                        // getString throws when ImgUrl is missing, which lands in the catch below
                        // and clears the stored version.
                        if (object.getString("ImgUrl") != null) {
                            imageList.add(object.getString("ImgUrl"));
                        }
                    }

                    if (imageList.size() > 0) {
                        getDownloadImage obj = new getDownloadImage(TestId);
                        obj.execute();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Removing the stored version makes the next version check compare against
                    // "NA", so the whole reload runs again.
                    clearTestVersion(TestId);
                }
            }

            @Override
            public void onErrorResponse(String message) {
                clearTestVersion(TestId);
            }
        });
    }

    /**
     * Stores the version text under "Version" plus the test id, e.g. "Version42" for test 42;
     * apply writes asynchronously.
     */
    private void saveTestVersion(String jsonString, SharedPreferences mprefrence, String testId) {
        SharedPreferences.Editor prefsEditor = mprefrence.edit();
        prefsEditor.putString("Version" + testId, jsonString);
        prefsEditor.apply();
    }

    private void clearTestVersion(String testId) {
        getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE).edit().remove("Version" + testId).apply();
    }

    private String getTestVersion(SharedPreferences mprefrence, String testId) {

        // NA is returned when no version has been stored for this test.
        String lastVersion = mprefrence.getString("Version" + testId, "NA");
        return lastVersion;
    }

    /**
     * Downloads the question analysis of one section for the current student and saves it before
     * signalling readiness; on any failure the version is cleared so the next visit retries, and
     * type 1 is still posted so the screen does not wait.
     */
    private void getQuestionAnalysis(final String testId, final String sectionId, final int index, final int totalQuestion) {

        showHideProgress(true);
        String strPost =
                "?PartnerId=PARTNER_ID_PLACEHOLDER"
                        + "&TestID="
                        + testId.trim()
                        + "&StudentId="
                        + SessionManager.getInstance(getApplication()).getStudentId()
                        + "&SectionId="
                        + sectionId;


        RestApiController.getInstance(getApplication()).get("http://api.exam-portal.example/api/" + "GetQuestionAnalysis" + strPost, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    showHideProgress(false);
                    InsertTestDataInDB obj = new InsertTestDataInDB(getApplication());
                    // The questions are shown once they have been written.
                    obj.new saveResultQuestions(testId, sectionId, response.toString()) {
                        @Override
                        protected void onPostExecute(Void aVoid) {
                            setObserver();
                        }
                    }.execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    clearTestVersion(testId);
                    setObserver();
                }
            }

            @Override
            public void onErrorResponse(String message) {
                showHideProgress(false);
                clearTestVersion(testId);
                setObserver();
            }
        });
    }

    /**
     * Posts type 1 alone; no question data travels in the LiveData value.
     */
    private void setObserver() {
        AnswerKeyData answerKeyData = new AnswerKeyData();
        answerKeyData.type = 1;
        answerKeyModel.setValue(answerKeyData);
    }

    /**
     * Its background step does nothing, so the downloads are started from onPostExecute on the
     * main thread.
     */
    private class getDownloadImage extends AsyncTask<Void, Void, Void> {

        private String testID;

        getDownloadImage(String TestID) {

            this.testID = TestID;
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When the device has gone offline meanwhile, no download is attempted and the saved
            // version stays in place.
            if (Connection.getInstance(getApplication()).isOnline()) {
                ImageDownLoader imageDownLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
                    @Override
                    public void loadedComplete(String URL) {

                        totalDownloaded++;
                    }
                }, true, testID);

                for (String imageURL : imageList) {
                    try {

                        imageDownLoader.downloadImage(imageURL, testID);

                    } catch (Exception aE) {
                        aE.printStackTrace();
                        // A failed download clears the version so the images are requested again
                        // on the next visit; the loop still tries the remaining URLs.
                        clearTestVersion(testID);

                    }
                }
            }

        }
    }

    /**
     * Like getDownloadImage, it does no background work and acts in onPostExecute, asking
     * InsertTestDataInDB for one section's questions with a server fallback.
     */
    public class getAllResultQuestions extends AsyncTask<Void, Void, Void> {

        private String testId;
        private String sectionId;
        int index;
        int sectionSize;

        getAllResultQuestions(String testid, String sectionId, int index, int size) {

            this.testId = testid;
            this.sectionId = sectionId;
            this.index = index;
            this.sectionSize = size;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (Connection.getInstance(getApplication()).isOnline()) {
                InsertTestDataInDB obj = new InsertTestDataInDB(getApplication());
                obj.new getTestQuestions(testId, sectionId, new FetchImages.TestDataSuccess() {
                    @Override
                    public void onSuccess(boolean isSucess, String message) {
                        // A reported failure triggers getQuestionAnalysis, which fetches and saves
                        // the section from the server; success means the data is ready.
                        if (!isSucess) {
                            getQuestionAnalysis(testId, sectionId, index, sectionSize);
                        } else {
                            setObserver();
                        }
                    }
                }).execute();
            } else {
                // Offline, no server fallback is possible, so type 1 is posted straight away.
                setObserver();
            }

            super.onPostExecute(aVoid);

        }
    }

    public class AnswerKeyData {
        public int type;   //20/21: show/hide progress, 1: data ready

    }

}
