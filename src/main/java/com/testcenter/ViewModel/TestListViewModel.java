/*
 * Keeps the test list in a Room table and a LiveData, loading stored rows first and then
 * refreshing from the server when online. getLocalTestList must be called first, because it sets
 * the database handle and creates the LiveData that every later emission uses. The local load
 * marks already-downloaded tests in the static TestList.testStatus map, emits the rows, and then
 * asks the server. A server result replaces the table and is emitted. The emitted type tells
 * observers what arrived: 1 is a loaded list, 2 is a filter result, 20 shows progress and 21 hides
 * it.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.Eaxm_db_bean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestListViewModel extends AndroidViewModel {
    private MutableLiveData<TestListData> testList;
    private MainDatabase mainDatabase;

    public TestListViewModel(Application application) {
        super(application);
    }

    /**
     * The database handle is reassigned on each call, but the local load starts only on the first
     * call that creates the LiveData.
     */
    public MutableLiveData<TestListData> getLocalTestList() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (testList == null) {
            testList = new MutableLiveData<>();
            getLocalData();
        }
        return testList;
    }

    public void getLocalData() {
        FetchTestList fetchTestList = new FetchTestList();
        fetchTestList.execute();
    }

    /**
     * A missing studentId is concatenated as the text null. On success, an empty array only hides
     * the progress. A first object whose Message is No data found emits an empty list, and
     * otherwise the parsed list is stored and emitted. Parse failures and request errors emit an
     * empty list.
     */
    public void getTestList(boolean isLoaderneedToShow) {
        showHideProgress(isLoaderneedToShow);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        String studentId = sharedPreferences.getString("studentId", null);
        String url = "?partnerId=YOUR_PARTNER_ID&studentid=" + studentId;
        restApiController.get("http://webapi.exam-portal.example/api/GetTestListForMobileAppNew" + url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                ArrayList<Eaxm_db_bean> localTestList = null;
                showHideProgress(false);
                try {
                    if (jsonArray.length() > 0) {
                        try {
                            JSONObject json = jsonArray.getJSONObject(0);
                            if (json.has("Message") && json.getString("Message").equalsIgnoreCase("No data found")) {
                                setObserver(1, new ArrayList<>());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        Type eventType = new TypeToken<Collection<Eaxm_db_bean>>() {
                        }.getType();
                        localTestList = gson.fromJson(jsonArray.toString(), eventType);
                        saveTestListInDB saveTestListInDB = new saveTestListInDB(localTestList);
                        // The table is rewritten in the background while the parsed list is
                        // emitted at once, so observers do not wait for the database.
                        saveTestListInDB.execute();
                        setObserver(1, localTestList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(1, new ArrayList<>());
                }
            }

            @Override
            public void onErrorResponse(String message) {
                setObserver(1, new ArrayList<>());
                showHideProgress(false);
            }
        }, isLoaderneedToShow);
    }

    private void showHideProgress(boolean status) {
        TestListData testListData = new TestListData();
        testListData.type = status ? 20 : 21;
        testList.setValue(testListData);
    }

    public void onRefresh() {
        getTestList(true);
    }

    /**
     * Marks a test as downloaded only when its current version equals the version saved for it,
     * compared case-insensitively. Entries are never set to false, so a mark from a previous call
     * remains after a version change.
     */
    private void setTestVersion(ArrayList<Eaxm_db_bean> testList) {
        for (int i = 0; i < testList.size(); i++) {
            if (("" + testList.get(i).TestVersion).equalsIgnoreCase(getTestVersion("" + testList.get(i).TestID))) {
                TestList.testStatus.put((testList.get(i)).TestID + "", true);
            }
        }
    }

    private void setObserver(int type, List<Eaxm_db_bean> arrayList) {
        TestListData localData = new TestListData();
        localData.type = type;
        // The cast requires an ArrayList, which the server path and filterData supply; the
        // database path relies on the DAO returning one.
        localData.arrayList = (ArrayList<Eaxm_db_bean>) arrayList;
        testList.setValue(localData);
    }

    private String getTestVersion(String testId) {
        SharedPreferences mprePreferences = getApplication().getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        return mprePreferences.getString("Version" + testId, "NA");
    }

    /**
     * An empty constraint restores the full list, or emits nothing when that list is null.
     * Otherwise the name is lowercased before matching while the TestID is passed as is, and the
     * matches are emitted as type 2.
     */
    public void filterData(String constraint, ArrayList<Eaxm_db_bean> mainArrayList) {
        String charString = constraint;
        ArrayList<Eaxm_db_bean> filteredList = new ArrayList<>();
        if (charString.equalsIgnoreCase("")) {
            if (mainArrayList != null)
                setObserver(2, mainArrayList);
        } else {
            for (int i = 0; i < mainArrayList.size(); i++) {
                if (CommonUtils.checkSearchString(mainArrayList.get(i).TestName.toLowerCase(), charString.toLowerCase()) || CommonUtils.checkSearchString(mainArrayList.get(i).TestID, charString.toLowerCase())) {
                    filteredList.add(mainArrayList.get(i));
                }
            }
            setObserver(2, filteredList);
        }
    }

    public class deleteTest extends AsyncTask<Void, Void, Void> {
        private String testId;

        public deleteTest(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Removes one row by id in the background; nothing is emitted, so observers see the
            // change only on the next load.
            mainDatabase.daoAccess().deleteSingleTestListTable(testId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class saveTestListInDB extends AsyncTask<Void, Void, Void> {
        /**
         * Copies the given list at construction, so later changes to the caller's list do not
         * affect what gets saved.
         */
        private ArrayList<Eaxm_db_bean> tempArrayList = new ArrayList<>();

        saveTestListInDB(ArrayList<Eaxm_db_bean> arrayList) {
            tempArrayList.addAll(arrayList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting all rows before inserting makes the table hold exactly the latest server
            // list.
            mainDatabase.daoAccess().deleteTestListTable();
            mainDatabase.daoAccess().insertMultipleListRecord(tempArrayList);
            setTestVersion(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class FetchTestList extends AsyncTask<Void, Void, List<Eaxm_db_bean>> {

        @Override
        protected List<Eaxm_db_bean> doInBackground(Void... voids) {
            return mainDatabase.daoAccess().fetchAllTestList();
        }

        @Override
        protected void onPostExecute(List<Eaxm_db_bean> eaxmDbBeans) {
            super.onPostExecute(eaxmDbBeans);
            setTestVersion((ArrayList<Eaxm_db_bean>) eaxmDbBeans);
            setObserver(1, eaxmDbBeans);
            if (Connection.getInstance(getApplication()).isOnline()) {
                getTestList(eaxmDbBeans.size() == 0 ? true : false);
            }
        }
    }

    public class TestListData {
        public int type;
        public ArrayList<Eaxm_db_bean> arrayList;
    }
}
