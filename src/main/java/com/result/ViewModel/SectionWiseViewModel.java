/*
 * Loads the per-section result summary of one test for a student and publishes it through a single
 * LiveData, whose type field tells observers what each value means. getLocalSectionWiseData reads
 * the cached type-1 section rows on a background thread and publishes them first. Only when that
 * list is empty and the device is online does getTestSectionWiseSummary call the server; it
 * publishes the parsed rows and hands a second parse to setSectionValues, which replaces the
 * cached rows. getSectionWiseModel must be called before any task runs, because every publish goes
 * through sectionWiseModel.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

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

public class SectionWiseViewModel extends AndroidViewModel {

    /**
     * Created lazily by getSectionWiseModel. Every value published here, data or progress, is a
     * new SectionWiseData, so a value observers already hold is never changed later.
     */
    private MutableLiveData<SectionWiseData> sectionWiseModel;
    private MainDatabase mainDatabase;

    public SectionWiseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SectionWiseData> getSectionWiseModel() {
        if (sectionWiseModel == null)
            sectionWiseModel = new MutableLiveData<>();
        return sectionWiseModel;
    }

    /**
     * Value carried by the LiveData. With type 1, sectionWiseBeans holds the section list; types
     * 20 and 21 carry no list and only toggle progress.
     */
    public class SectionWiseData {
        public ArrayList<SectionWise_bean> sectionWiseBeans;
        public int type;
    }

    public class getLocalSectionWiseData extends AsyncTask<Void, Void, List<SectionWise_bean>> {
        String testId, studentId;

        public getLocalSectionWiseData(String testId, String studentId) {
            this.testId = testId;
            this.studentId = studentId;
            // The database handle goes into the outer field here because setSectionValues, started
            // later from the server callback, writes through that same field.
            mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        }

        @Override
        protected List<SectionWise_bean> doInBackground(Void... voids) {
            // Reads only rows stored with type 1, the kind setSectionValues writes for this test.
            // The student id plays no part in the local lookup.
            return mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
        }

        @Override
        protected void onPostExecute(List<SectionWise_bean> sectionData) {
            SectionWiseData sectionWiseData=new SectionWiseData();
            sectionWiseData.sectionWiseBeans= (ArrayList<SectionWise_bean>) sectionData;
            sectionWiseData.type=1;
            // The cached list is published even when it is empty, so observers always receive a
            // type-1 value before any server data.
            sectionWiseModel.setValue(sectionWiseData);
            // Fetch from the server only when nothing is stored locally
            if (Connection.getInstance(getApplication()).isOnline()) {
                if (sectionData.size() == 0) {
                    getTestSectionWiseSummary(testId, studentId);
                }
            }
        }
    }

    private void getTestSectionWiseSummary(final String testId, String studentId) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // The test id is trimmed of surrounding spaces before it goes into the query string; the
        // student id is appended as given.
        String additionalUrl = "?PartnerId=YOUR_PARTNER_ID&TestID="
                + testId.trim() + "&StudentId=" + studentId;

        restApiController.get("https://api.results.example/api/GetTestSectionWiseSummary" + additionalUrl, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                try {
                    showHideProgress(false);
                    Gson gson = new Gson();
                    Type resultType = new TypeToken<Collection<SectionWise_bean>>() {
                    }.getType();
                    // A parse error lands in the catch below, which only prints the trace. By then
                    // the progress indicator is already hidden, and no new type-1 value follows.
                    ArrayList<SectionWise_bean> sectionWiseBeans = gson.fromJson(result.toString(), resultType);
                    SectionWiseData sectionWiseData=new SectionWiseData();
                    sectionWiseData.sectionWiseBeans=sectionWiseBeans;
                    sectionWiseData.type=1;
                    sectionWiseModel.setValue(sectionWiseData);

                    // The response is parsed a second time for storage. isFromSQL false makes
                    // setSectionValues prefix each id: for test "T1" and section "5" the stored id
                    // is "T1####5".
                    new setSectionValues(gson.fromJson(result.toString(), resultType), testId, false).execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String result) {
                // On error only the indicator is hidden, and the empty cached list stays the last
                // data observers received.
                showHideProgress(false);
            }
        });
    }

    /**
     * Replaces all cached type-1 rows of one test with tempList on a background thread. With
     * isFromSQL true SectionId is kept as given; with false the test prefix is added.
     */
    private class setSectionValues extends AsyncTask<Void, Void, Void> {
        List<SectionWise_bean> tempList;
        String testId;
        boolean isFromSQL;

        setSectionValues(List<SectionWise_bean> tempList, String testId, boolean isFromSQL) {
            this.tempList = tempList;
            this.testId = testId;
            this.isFromSQL = isFromSQL;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting first keeps rows from an earlier fetch of the same test from staying beside
            // the new ones.
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testId, 1);
            for (int i = 0; i < tempList.size(); i++) {
                SectionWise_bean sectionWise_bean = new SectionWise_bean();

                SectionWise_bean sectionWise_beanObj = tempList.get(i);
                // These are a separate copy of the server response, so the objects already handed
                // to LiveData keep their original testID and SectionId.
                sectionWise_beanObj.testID = testId;
                // Server section ids are stored prefixed with the test id and "####"
                sectionWise_beanObj.SectionId = (isFromSQL) ? tempList.get(i).SectionId : (testId + "" +
                        "####" + tempList.get(i).SectionId);
                // Type 1 marks section-wise rows, kept apart from the type-2 summary rows that
                // SummaryViewModel writes through the same DAO.
                sectionWise_beanObj.type = 1;
                mainDatabase.sectionWiseDao().insertMultipleRecord(sectionWise_beanObj);
            }
            return null;
        }
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow) {
        SectionWiseData sectionWiseData=new SectionWiseData();
        sectionWiseData.type=(isShow)?20:21;
        sectionWiseModel.setValue(sectionWiseData);
    }
}
