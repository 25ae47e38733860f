/*
 * Supplies the booklet list for the study-material screen, reading the Room cache first and then
 * refreshing from the web API when online. Both sources publish through bookletList after booklets
 * of one exam group are dropped, while the cache stores the full server list. Search results go to
 * a separate LiveData, so the source list stays intact. getLocalBookletList must run before
 * onRefresh, because it sets the database handle that the save task uses.
 */
package com.studymaterial.ViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.studymaterial.Bean.Booklet_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class StudyMaterialFragmentViewModel extends ParentViewModel {


    /**
     * Set to null after a failed or unparsable fetch; filterData then returns without publishing.
     */
    public MutableLiveData<ArrayList<Booklet_bean>> bookletList = new MutableLiveData<>();
    private MainDatabase mainDatabase;
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Booklet_bean>> filterListLiveData = new MutableLiveData<>();

    /**
     * Exam group whose booklets are left out of every list published through bookletList.
     */
    private String EXAM_GROUP="528";


    /**
     * Works on the already group-filtered list, matching on BookletName with ParentViewModel's
     * filter. Results go only to filterListLiveData.
     */
    public void filterData(String s) {
        if(bookletList.getValue()==null)
            return;
        ArrayList<Booklet_bean> filterList = new ArrayList<>();

        for(Booklet_bean t: bookletList.getValue()) {
            if(filter(t.BookletName, s)) {
                filterList.add(t);
            }
        }

        filterListLiveData.setValue(filterList);
    }

    /**
     * Keeps books whose ExamGroupId differs from type, so the named group is removed, not
     * selected. For example, with type "528", books in groups 528 and 530 leave only the 530 one.
     */
    public ArrayList<Booklet_bean> getFilteredListByExamGroup(List<Booklet_bean> booklet_beans,String type){
        ArrayList<Booklet_bean> mainnewlist = new ArrayList<>();
       for(Booklet_bean book : booklet_beans)
       {
           if(!book.ExamGroupId.equals(type)){
               mainnewlist.add(book);
           }
       }
        return mainnewlist;
    }







    public MutableLiveData<ArrayList<Booklet_bean>> getLocalBookletList() {
        mainDatabase = DatabaseManager.getInstance(MainApplication.getInstance()).getMainDatabase();

        GetLocalData getLocalData = new GetLocalData();
        getLocalData.execute();


        return bookletList;
    }

    private void getEBookLetDetailForAndroid(String BookletVersion, boolean isrefresh) {
        RestApiController restApiController = RestApiController.getInstance(MainApplication.getInstance());

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());

        String url = "GetEBookLetDetailForAndroid";
        String PartnerId = "YOUR_PARTNER_ID";
        // If the studentId preference is absent, the text null is placed in the query.
        String StudentId = sharedPreferences.getString("studentId", null);
        restApiController.get("https://webapi.learnhub.example/api/" + url + "?PartnerId=" + PartnerId + "&StudentId=" + StudentId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                try {

                    // The version is recorded only for a non-empty response; both shown callers
                    // pass "NA".
                    if (response.length() > 0) {
                        saveBookletVersion(BookletVersion);
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Collection<Booklet_bean>>() {}.getType();
                    ArrayList<Booklet_bean> tempbooklet = gson.fromJson(response.toString(), listType);
                    // The cache receives the unfiltered list, so GetLocalData must filter by exam
                    // group again when it reads it back.
                    saveBookletInDB saveBookletInDB = new saveBookletInDB(tempbooklet);
                    saveBookletInDB.execute();

                    bookletList.setValue(getFilteredListByExamGroup(tempbooklet,EXAM_GROUP));

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure publishes null, the same as a network error.
                    bookletList.setValue(null);
                }

            }

            @Override
            public void onErrorResponse(String error) {
                bookletList.setValue(null);

            }

        }, isrefresh);
    }

    private void saveBookletVersion(String BookletVersion) {
        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).edit();
        editor.putString("bookletversion", BookletVersion);
        editor.apply();
    }

    private String getBookletVersion() {
        SharedPreferences sharedPreferences = MainApplication.getInstance().getSharedPreferences("StudyMaterialData", 0);
        String version = sharedPreferences.getString("bookletversion", "NA");
        return version;
    }


    /**
     * Forces a server fetch with the refresh flag on, skipping the cache read.
     */
    public void onRefresh() {
        getEBookLetDetailForAndroid("NA", true);
    }


    private class saveBookletInDB extends AsyncTask<Void, Void, Void> {

        ArrayList<Booklet_bean> bookletlist = new ArrayList<>();

        saveBookletInDB(ArrayList<Booklet_bean> list) {
            bookletlist.addAll(list);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The whole table is cleared before inserting, so booklets missing from the latest
            // response disappear from the cache.
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTable();
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletlist);
            return null;
        }
    }

    /**
     * Reads every cached booklet off the main thread, publishes them or the empty-cache state, and
     * then chains to the server fetch when online.
     */
    private class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {

        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            List<Booklet_bean> bookletList = mainDatabase.studyMaterialListDao().fetchAllList();


            return bookletList;
        }

        @Override
        protected void onPostExecute(List<Booklet_bean> bookletList) {

            // An empty cache raises the loader flag; offline it also publishes the empty list, which
            // hides the loader again. The else covers only the next statement, so the online check
            // below runs in both cases.
            if(bookletList.size() < 1) {
                shouldShowLoader.setValue(true);
                if (!Connection.getInstance(MainApplication.getInstance()).isOnline()) {
                    StudyMaterialFragmentViewModel.this.bookletList.setValue(new ArrayList<>());
                }
            }else
                StudyMaterialFragmentViewModel.this.bookletList.setValue(getFilteredListByExamGroup(bookletList,EXAM_GROUP));


                if (Connection.getInstance(MainApplication.getInstance()).isOnline()) {
                    // An empty cache passes true as the refresh flag, and cached rows pass false.
                    getEBookLetDetailForAndroid("NA", bookletList.size() > 0 ? false : true);
                }





        }
    }
}
