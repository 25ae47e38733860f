/*
 * Shows a test's result summary by publishing cached summary rows first and then, whenever the
 * device is online, the server's response. One LiveData carries both, with type 1 for data and
 * 20/21 for progress. getLocalResultSummary reads the type-2 rows in the background, publishes
 * them as a JSON string and starts getResultSummaryData. The server response is published as raw
 * JSON text and is also parsed and stored by insertSummaryInDB, replacing the test's earlier rows.
 * getSummaryViewModel must be called before the task runs, and insertSummaryInDB relies on the
 * database handle set in getLocalResultSummary's background step.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.SectionWise_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class SummaryViewModel extends AndroidViewModel {

    private MutableLiveData<SummaryViewData> summaryViewModel;
    private MainDatabase mainDatabase;

    public SummaryViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SummaryViewData> getSummaryViewModel() {
        if (summaryViewModel == null)
            summaryViewModel = new MutableLiveData<>();
        return summaryViewModel;
    }

    /**
     * data is the JSON text of a section list from either source. isSuccess false with null data
     * marks a failed request.
     */
    public class SummaryViewData {
        public int type;
        public boolean isSuccess, isFromOnline;
        public String data;
    }

    public class getLocalResultSummary extends AsyncTask<Void, Void, List<SectionWise_bean>> {
        String testID, studentID;

        public getLocalResultSummary(String testID, String studentID) {
            this.testID = testID;
            this.studentID = studentID;
        }

        @Override
        protected List<SectionWise_bean> doInBackground(Void... voids) {
            // Setting the handle here is what lets insertSummaryInDB, started later from the
            // network callback, use mainDatabase.
            mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            return mainDatabase.sectionWiseDao().fetchAllList(testID, 2);
        }

        @Override
        protected void onPostExecute(List<SectionWise_bean> sectionData) {
            // Cached rows are published only when there are some, serialized back to JSON so
            // observers read both sources the same way. Both flags are set true for cached data
            // too.
            if (sectionData != null && sectionData.size() != 0)
                setObserver(true, true, new Gson().toJson(sectionData));

            if (Connection.getInstance(getApplication()).isOnline()) {
                // When online, the server is always queried, even if cached data was shown; the
                // loader shows only when nothing was cached.
                getResultSummaryData(testID, studentID, (sectionData == null || sectionData.isEmpty()));
            } else {
                // The message distinguishes an empty cache from a cache that is still on screen.
                Toast.makeText(getApplication(), (sectionData == null || sectionData.isEmpty()) ?
                        "No Internet Connection." :
                        "No Internet Connection. Showing last Synced Data.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getResultSummaryData(final String testID, String studentID, boolean isDataToBeSaved) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // When cached data is already shown this sends 21, so the progress indicator stays hidden
        // during the refresh.
        showHideProgress(isDataToBeSaved);
        String urlParams = "?PartnerId=YOUR_PARTNER_ID&TestID=" + testID + "&StudentId=" + studentID;
        restApiController.get("https://api.results.example/api/GetResultSummaryData" + urlParams, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray result) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    Type resultType = new TypeToken<Collection<SectionWise_bean>>() {
                    }.getType();
                    ArrayList<SectionWise_bean> sectionWiseBeans = gson.fromJson(result.toString(), resultType);
                    // Storing runs only if parsing succeeds. A parse failure skips it, but the raw
                    // result is still published below.
                    new insertSummaryInDB(sectionWiseBeans, testID).execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Published outside the try, so observers receive the response text even when
                // storing was skipped.
                setObserver(true, true, result.toString());
            }

            @Override
            public void onErrorResponse(String result) {
                showHideProgress(false);
                // A failed request publishes isSuccess false with null data, after the indicator
                // is hidden.
                setObserver(false, false, null);
            }
        }, isDataToBeSaved);
    }

    /**
     * Replaces all type-2 rows of one test with the parsed list. Unlike the type-1 section rows,
     * SectionId is stored without a prefix here.
     */
    private class insertSummaryInDB extends AsyncTask<Void, Void, Void> {
        List<SectionWise_bean> tempList;
        String testID;

        insertSummaryInDB(List<SectionWise_bean> tempList, String testID) {
            this.tempList = tempList;
            this.testID = testID;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting first keeps rows from an earlier fetch from mixing with the new ones.
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testID, 2);
            for (int i = 0; i < tempList.size(); i++) {
                SectionWise_bean sectionWise_bean = new SectionWise_bean();

                SectionWise_bean sectionWise_beanObj = tempList.get(i);
                sectionWise_beanObj.type = 2;
                sectionWise_beanObj.testID = testID;
                mainDatabase.sectionWiseDao().insertMultipleRecord(sectionWise_beanObj);
            }
            return null;
        }
    }

    private void setObserver(boolean isSuccess, boolean isFromOnline, String data) {
        SummaryViewData summaryViewData = new SummaryViewData();
        summaryViewData.isSuccess = isSuccess;
        summaryViewData.isFromOnline = isFromOnline;
        summaryViewData.type = 1;
        summaryViewData.data = data;

        summaryViewModel.setValue(summaryViewData);
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow) {
        SummaryViewData summaryViewData = new SummaryViewData();
        summaryViewData.type = (isShow) ? 20 : 21;
        summaryViewModel.setValue(summaryViewData);
    }
}
