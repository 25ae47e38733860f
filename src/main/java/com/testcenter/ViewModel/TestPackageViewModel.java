/*
 * Shows the student's test packages by publishing the locally cached list first and then, when the
 * device is online, replacing it with the server's list, which is also written back to the Room
 * cache. Every result and every loader toggle goes through the single testPackageList LiveData as
 * a new TestPackageData, whose type field says which path produced it. getLocalTestPackageList
 * must run before onRefresh, filterData or setTestList, because it creates that LiveData and sets
 * mainDatabase. setTestList expands one package into its tests from the local database and asks
 * the server only when online and nothing was found locally.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.testcenter.Bean.Eaxm_db_bean;
import com.testcenter.Bean.TestPackageBean;
import com.testcenter.Bean.Testpackage_bean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestPackageViewModel extends AndroidViewModel {

    /**
     * Created lazily by getLocalTestPackageList and never replaced, so observers of the first
     * returned instance keep receiving every later result.
     */
    private MutableLiveData<TestPackageData> testPackageList;
    private MainDatabase mainDatabase;

    public TestPackageViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts a fresh local load, even when the LiveData already exists.
     */
    public MutableLiveData<TestPackageData> getLocalTestPackageList() {
        if (testPackageList == null) {
            testPackageList = new MutableLiveData<>();
        }

        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        // The database read runs off the main thread, while onPostExecute runs on it, where
        // setValue is allowed.
        new getLocalData().execute();
        return testPackageList;
    }

    /**
     * getLocalData passes true only when the cache is empty, so the loader appears only when there
     * is nothing on screen yet.
     */
    private void getListOfTestPackageForAndroid(final boolean isLoaderShown) {
        showHideProgress(isLoaderShown);

        RestApiController controller = RestApiController.getInstance(getApplication());
        String param = "?StudentId="
                + PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("studentId", null)
                + "&PartnerId=YOUR_PARTNER_ID";
        controller.get("http://api.exam-service.example/api/GetListOfTestPackageForAndroid" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                showHideProgress(false);
                try {
                    // The server reports an empty result as an array whose first object carries
                    // Message "No data found". That case publishes a failed, empty type 1 and
                    // empties the cache.
                    JSONObject object = array.getJSONObject(0);
                    if (object.has("Message") &&
                            object.getString("Message").equalsIgnoreCase("No data found")) {
                        setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                        // saveTestPackage deletes the table before inserting, so saving an empty
                        // list clears every cached package.
                        new saveTestPackage(new ArrayList<Testpackage_bean>()).execute();
                        return;
                    }
                } catch (Exception e) {
                    // An unreadable first element still falls through to the full parse below
                    try {
                        // The cache is cleared and a failure is published before the full parse
                        // below runs. A successful parse then sends a later type 1 success that
                        // observers receive after the failure.
                        new saveTestPackage(new ArrayList<Testpackage_bean>()).execute();
                        setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                        return;
                    }
                }
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<Testpackage_bean>>() {
                    }.getType();
                    // The whole array is read as package beans. It is published before the cache
                    // write starts, so the screen does not wait for the database.
                    ArrayList<Testpackage_bean> temp = gson.fromJson(array.toString(), type);
                    setObserver(1, true, temp, new ArrayList<>(), false);
                    new saveTestPackage(temp).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
            }
        }, isLoaderShown);
    }

    /**
     * Only type is set, so isSuccess, isLoaderShown and both lists keep their defaults in a
     * progress message.
     */
    private void showHideProgress(boolean isLoaderShown) {
        TestPackageData data = new TestPackageData();
        // 20 shows the loader, 21 hides it
        data.type = isLoaderShown ? 20 : 21;
        testPackageList.setValue(data);
    }

    /**
     * Fetches the tests of one package from the server. They are published as type 3 in tempList,
     * with isLoaderShown passed through to observers.
     */
    private void getTestPackageData(final int groupPos, final boolean isLoaderShown, int testPackageId) {
        showHideProgress(isLoaderShown);

        RestApiController controller = RestApiController.getInstance(getApplication());
        String param = "?StudentId="
                + PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("studentId", null)
                + "&PartnerId=YOUR_PARTNER_ID&TestPackageId=" + testPackageId;
        controller.get("http://api.exam-service.example/api/GetTestNamedetailbyTestpackageIdForAndroid" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<TestPackageBean>>() {
                    }.getType();
                    ArrayList<TestPackageBean> temp = gson.fromJson(array.toString(), type);
                    setObserver(3, true, new ArrayList<>(), temp, isLoaderShown);
                    // setObserver has already copied the elements with addAll, so clearing temp
                    // leaves the published data intact.
                    temp.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(3, false, new ArrayList<>(), new ArrayList<>(), false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(3, false, new ArrayList<>(), new ArrayList<>(), false);
            }
        }, isLoaderShown);
    }

    /**
     * An empty query republishes mList unchanged as type 4. Otherwise the package name and the
     * query are both lowercased before CommonUtils.checkSearchString compares them, so "Maths" and
     * "mat" are compared as "maths" and "mat".
     */
    public void filterData(String text, ArrayList<Testpackage_bean> mList) {
        ArrayList<Testpackage_bean> temp = new ArrayList<>();

        if (text.equalsIgnoreCase("")) {
            setObserver(4, true, mList, new ArrayList<>(), false);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (CommonUtils.checkSearchString(mList.get(i).PackageName.toLowerCase(), text.toLowerCase())) {
                    temp.add(mList.get(i));
                }
            }
            setObserver(4, true, temp, new ArrayList<>(), false);
        }
    }

    /**
     * Skips the cache and always shows the loader while the server list is reloaded.
     */
    public void onRefresh() {
        getListOfTestPackageForAndroid(true);
    }

    /**
     * Packages and per-package tests travel in separate lists of a new TestPackageData, so one
     * message can carry either kind. setValue must be called on the main thread.
     */
    private void setObserver(int type, boolean isSuccess, ArrayList<Testpackage_bean> tempList,
                             ArrayList<TestPackageBean> list, boolean isLoaderShown) {
        TestPackageData data = new TestPackageData();
        data.type = type;
        data.isSuccess = isSuccess;
        data.testPackageBeans.addAll(tempList);
        data.isLoaderShown = isLoaderShown;

        data.tempList.addAll(list);
        testPackageList.setValue(data);
    }

    /**
     * Resolves the tests for the package at groupPosition in testPackageBeansList. Results are
     * added to that package's childitems, so the caller's list is modified in place.
     */
    public class setTestList extends AsyncTask<Void, Void, Void> {
        int groupPosition;
        int packageid;
        ExpandableListView parent;
        ArrayList<Testpackage_bean> testPackageBeansList;

        public setTestList(int groupPosition, int packageid, ExpandableListView parent, ArrayList<Testpackage_bean> testPackageBeansList) {
            this.groupPosition = groupPosition;
            this.packageid = packageid;
            this.parent = parent;
            this.testPackageBeansList = testPackageBeansList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // TestList holds comma-separated test IDs, and each one is trimmed before lookup. For
            // example, "12, 15" is looked up as "12" and "15".
            String[] str = testPackageBeansList.get(groupPosition).TestList.split(",");
            for (String s : str) {

                // IDs with no row in the local test table produce no child entry.
                Eaxm_db_bean bean = mainDatabase.daoAccess().fetchSingleTestList(s.trim());
                TestPackageBean testPackageBean = null;
                if (bean != null) {
                    testPackageBean = new TestPackageBean();
                    testPackageBean.TestId = bean.TestID;
                    testPackageBean.TestName = bean.TestName;
                    testPackageBean.Duration = bean.TestDurationMinutes;
                    testPackageBean.MaximumMarks = bean.MaximumMarks;
                    testPackageBean.TotalQuestion = bean.TotalQuestion;
                    testPackageBean.SelectedSlotId = bean.SelectedSlotId;
                    testPackageBean.AllotedSetId = bean.AllotedSetId;
                    testPackageBean.ScheduleStartDateTime = bean.ScheduleStartDateTime;
                    testPackageBean.ScheduleEndDateTime = bean.ScheduleEndDateTime;
                    testPackageBean.ScheduleTypeId = bean.ScheduleTypeId;
                    testPackageBean.CreatedDateTime = bean.CreatedDateTime;
                    testPackageBean.TestVersion = bean.TestVersion;
                }
                if (testPackageBean != null)
                    testPackageBeansList.get(groupPosition).childitems.add(testPackageBean);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // When online and no child tests were found locally, the server is asked and the
            // answer arrives as type 3. Otherwise the local children are published as type 2.
            if (Connection.getInstance(getApplication()).isOnline()) {
                if (testPackageBeansList.get(groupPosition).childitems == null ||
                        testPackageBeansList.get(groupPosition).childitems.size() == 0)
                    getTestPackageData(groupPosition, true, packageid);
                else
                    setObserver(2, true, new ArrayList<>(),
                            testPackageBeansList.get(groupPosition).childitems, false);
            } else {
                // When offline, type 2 is always sent, and isSuccess is false exactly when no
                // child test was found.
                if (testPackageBeansList.get(groupPosition).childitems == null ||
                        testPackageBeansList.get(groupPosition).childitems.size() == 0) {
                    setObserver(2, false, new ArrayList<>(),
                            testPackageBeansList.get(groupPosition).childitems, false);
                } else {
                    setObserver(2, true, new ArrayList<>(),
                            testPackageBeansList.get(groupPosition).childitems, false);
                }
            }
        }
    }

    /**
     * One message on testPackageList. type is 1 for package lists, 2 for locally resolved tests, 3
     * for server tests, 4 for filter results, and 20 or 21 for the loader.
     */
    public class TestPackageData {
        public int type = 0;
        public boolean isSuccess = false, isLoaderShown = false;
        public ArrayList<Testpackage_bean> testPackageBeans = new ArrayList<>();
        public ArrayList<TestPackageBean> tempList = new ArrayList<>();
    }

    private class getLocalData extends AsyncTask<Void, Void, ArrayList<Testpackage_bean>> {
        @Override
        protected ArrayList<Testpackage_bean> doInBackground(Void... params) {
            return (ArrayList<Testpackage_bean>) mainDatabase.testPackageDao().fetchTestPackageList();
        }

        @Override
        protected void onPostExecute(ArrayList<Testpackage_bean> list) {
            // The cached list is shown at once, and the server list, if fetched, replaces it with
            // a later type 1.
            setObserver(1, true, list, new ArrayList<>(), false);
            if (Connection.getInstance(getApplication()).isOnline())
                getListOfTestPackageForAndroid(list.size() == 0);
        }
    }

    /**
     * Replaces the whole cached package table with tempList in the background. The delete comes
     * first, so the table holds only the newest list.
     */
    private class saveTestPackage extends AsyncTask<Void, Void, Void> {
        ArrayList<Testpackage_bean> tempList = new ArrayList<>();

        saveTestPackage(ArrayList<Testpackage_bean> mList) {
            tempList = mList;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mainDatabase.testPackageDao().deleteTestPackageTable();
            mainDatabase.testPackageDao().insertMultipleListRecord(tempList);
            return null;
        }
    }

}
