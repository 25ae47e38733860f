/*
 * Supplies the result list screen through one LiveData: rows stored in the Room database are
 * posted first, then, when online, the server list replaces them and is written back to the
 * database. Each posted ResultViewData carries a type code (20/21 progress, 1 loaded list, 2
 * search result) and, for lists, the rows. getLocalResultList must run first, because it creates
 * the LiveData and fetches the database that the other methods use.
 */
package com.result.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.Result_db_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class ResultListViewModel extends AndroidViewModel {


    private MutableLiveData<ResultViewData> resultList;
    private MainDatabase mainDatabase;


    public ResultListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ResultViewData> getLocalResultList() {

        if (resultList == null) {
            resultList = new MutableLiveData<>();
        }

        // Each call re-reads the local rows and, when online, asks the server again.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        getLocalData();
        return resultList;
    }

    private void getLocalData() {
        fetchResultList fetchResultList = new fetchResultList();
        fetchResultList.execute();
    }


    public void getResultList(boolean isOpen) {
        // With isOpen false this posts type 21, so a silent refresh still sends a hide signal.
        showHideProgress(isOpen);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String partnerID = "?partnerId=PARTNER_ID_PLACEHOLDER";
        // A missing studentId preference puts the text "null" into the query.
        String studentdetails = "&studentid=" + PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("studentId", null);
        restApiController.get("http://api.exam-portal.example/api/" + "GetResultListForMobileApp" + partnerID + studentdetails, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {

                    // An empty array posts nothing further, so the list loaded from the database
                    // stays on screen.
                    if (response.length() > 0) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                // getString throws on the first element without a Message key and
                                // the empty catch ends the scan there, so normal result rows fall
                                // through to parsing; only a "No data found" element before any
                                // such row is detected.
                                if ((response.getJSONObject(i).getString("Message").equalsIgnoreCase("No data found"))) {
                                    Toast.makeText(getApplication(), "No Result List Found.", Toast.LENGTH_SHORT).show();
                                    setObserver(1, new ArrayList<Result_db_bean>());

                                    return;
                                }
                            }

                        } catch (Exception ex) {

                        }

                        Gson gson = new Gson();
                        // Gson builds an ArrayList for a Collection type, which lets the result be
                        // assigned to ArrayList.
                        Type type = new TypeToken<Collection<Result_db_bean>>() {
                        }.getType();
                        ArrayList<Result_db_bean> tempList = gson.fromJson(response.toString(), type);

                        // Server order is reversed for display and storage, e.g. A, B, C arrives
                        // and C, B, A is shown and saved.
                        Collections.reverse(tempList);

                        setObserver(1, tempList);

                        //Save into local //

                        saveResultInDB saveResultInDB = new saveResultInDB(tempList);
                        saveResultInDB.execute();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any parse failure shows an empty list rather than keeping the local one.
                    setObserver(1, new ArrayList<Result_db_bean>());
                }
            }

            @Override
            public void onErrorResponse(String message) {
                setObserver(1, new ArrayList<Result_db_bean>());
                showHideProgress(false);
            }
        }, isOpen);
    }

    private void showHideProgress(boolean isOpen) {
        ResultViewData resultViewData = new ResultViewData();
        resultViewData.type = isOpen ? 20 : 21;
        resultList.setValue(resultViewData);
    }

    private void setObserver(int type, ArrayList<Result_db_bean> tempList) {
        ResultViewData resultViewData = new ResultViewData();
        resultViewData.type = type;
        resultViewData.result_db_beans = tempList;
        resultList.setValue(resultViewData);
    }

    /**
     * Type 2 marks a search result; an empty search text restores the full list given by the
     * caller, otherwise rows whose name or id match are kept, comparing in lower case.
     */
    public void filterData(String searchText, ArrayList<Result_db_bean> resultViewData1) {
        searchText = searchText.toLowerCase();

        ArrayList<Result_db_bean> temp = new ArrayList<>();
        if (searchText.equalsIgnoreCase("")) {
            setObserver(2, resultViewData1);
        } else {
            for (int i = 0; i < resultViewData1.size(); i++) {

                if (CommonUtils.checkSearchString(resultViewData1.get(i).TestName.toLowerCase(), searchText) ||
                        CommonUtils.checkSearchString(resultViewData1.get(i).TestID.toLowerCase(), searchText)) {
                    temp.add(resultViewData1.get(i));
                }
            }

            setObserver(2, temp);

        }
    }

    public class ResultViewData {
        public ArrayList<Result_db_bean> result_db_beans = new ArrayList<>();
        public int type;
    }

    /**
     * Reads every stored row off the main thread, posts them as type 1, then refreshes from the
     * server when online, showing progress only if nothing was stored, e.g. 0 rows gives
     * getResultList(true) and 5 rows a silent refresh.
     */
    private class fetchResultList extends AsyncTask<Void, Void, List<Result_db_bean>> {

        @Override
        protected List<Result_db_bean> doInBackground(Void... voids) {
            return mainDatabase.resultListDao().fetchAllResultList();
        }

        @Override
        protected void onPostExecute(List<Result_db_bean> module) {

            setObserver(1, (ArrayList<Result_db_bean>) module);

            if (Connection.getInstance(getApplication()).isOnline()) {
                getResultList(module.size() == 0);
            }
        }
    }

    private class saveResultInDB extends AsyncTask<Void, Void, Void> {

        /**
         * A copy of the caller's list, so later additions or removals there do not alter what is
         * saved.
         */
        ArrayList<Result_db_bean> tempResultList = new ArrayList<>();

        saveResultInDB(ArrayList<Result_db_bean> tempList) {
            this.tempResultList.addAll(tempList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The table is emptied before inserting, so the stored list mirrors the latest server
            // response.
            mainDatabase.resultListDao().deleteResultListTable();
            mainDatabase.resultListDao().insertMultipleListRecord(tempResultList);
            return null;
        }
    }

    /**
     * A manual reload; unlike the automatic refresh, it always shows progress.
     */
    public void onRefresh() {
        getResultList(true);
    }

}
