/*
 * Fetches the section-wise summary of a test from the server and publishes the raw JSON text. A
 * background task parses the same text and replaces the test's cached type-1 section rows, storing
 * each section id with the test-id prefix. Each call emits progress show, then progress hide, then
 * one type-1 value that carries either the data or isSuccess false. getWebViewModel must be called
 * before getTestSectionWiseSummary, since every publish goes through webViewModel.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.SectionWise_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

public class WebViewModel extends AndroidViewModel {

    private MutableLiveData<WebViewData> webViewModel;

    public WebViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<WebViewData> getWebViewModel() {
        if (webViewModel == null)
            webViewModel = new MutableLiveData<>();
        return webViewModel;
    }

    public class WebViewData {
        public int type;
        public boolean isSuccess;
        public String data;
    }

    public void getTestSectionWiseSummary(final String testId, String studentId) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // One result object is built per call and filled by whichever callback runs, so it is
        // always type 1. The progress values use separate objects.
        final WebViewData webViewData = new WebViewData();
        webViewData.type = 1;
        String additionalUrl = "?PartnerId=YOUR_PARTNER_ID&TestID="
                + testId.trim() + "&StudentId=" + studentId;

        restApiController.get("https://api.results.example/api/GetTestSectionWiseSummary" + additionalUrl, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray result) {
                // The indicator is hidden before the result is set, so observers always see the
                // hide value first.
                showHideProgress(false);
                webViewData.isSuccess = true;

                // Storing starts before publishing and runs on a background thread, so observers
                // get the text without waiting for the database.
                new setSectionValues(result.toString(), testId).execute();
                webViewData.data = result.toString();
                webViewModel.setValue(webViewData);
            }

            @Override
            public void onErrorResponse(String result) {
                showHideProgress(false);
                webViewData.isSuccess = false;
                // On error, data stays null.
                webViewModel.setValue(webViewData);
            }

        });
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow) {
        WebViewData webViewData = new WebViewData();
        webViewData.type = (isShow) ? 20 : 21;
        webViewModel.setValue(webViewData);
    }

    private class setSectionValues extends AsyncTask<Void, Void, Void> {
        String result, testId;

        setSectionValues(String result, String testId) {
            this.result = result;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The handle is fetched here rather than held in a field, so this task needs no
            // earlier setup.
            MainDatabase mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            Gson gson = new Gson();
            Type resultType = new TypeToken<Collection<SectionWise_bean>>() {
            }.getType();
            // Deleting before the loop means this response fully replaces the test's cached type-1
            // rows.
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testId,1);
            ArrayList<SectionWise_bean> sectionWiseBeans = gson.fromJson(result, resultType);
            for (int i = 0; i < sectionWiseBeans.size(); i++) {
                // Each row has its own try, so a failed insert skips only that row and the loop
                // goes on.
                try {
                    SectionWise_bean sectionWise_bean = new SectionWise_bean();

                    // For test "T1" and section "5" the stored id becomes "T1####5", the form
                    // SubjectivePaperViewModel splits back into "5".
                    SectionWise_bean sectionWise_beanObj = sectionWiseBeans.get(i);
                    sectionWise_beanObj.testID = testId;
                    // Section ids are stored prefixed with the test id and "####"
                    sectionWise_beanObj.SectionId = testId + "" +
                            "####" + sectionWiseBeans.get(i).SectionId;
                    sectionWise_beanObj.type = 1;
                    mainDatabase.sectionWiseDao().insertMultipleRecord(sectionWise_beanObj);
                } catch (Exception ex) {
                }
            }
            return null;
        }
    }
}
