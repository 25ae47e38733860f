/*
 * Loads the study-material booklet list for a screen and keeps it current. getLocalBookletList
 * reads the Room table on a background task and publishes it. When the device is online it then
 * fetches the list from the server, replaces the table with the reply and publishes that list too.
 * Every event goes through the single bookletList LiveData as a StudyMaterialData whose type tells
 * observers what happened: 1 a loaded list, 2 a search result, 3 or 4 whether a booklet has
 * chapters stored, and 20 and 21 show and hide progress. getLocalBookletList must run before
 * anything else, since it assigns the LiveData and the database.
 */
package com.studymaterial.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.studymaterial.Bean.Booklet_bean;
import com.studymaterial.Bean.ChapterList;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class StudyMaterialViewModel extends AndroidViewModel {

    /**
     * Single channel for every event of this ViewModel; it is assigned only in
     * getLocalBookletList, so showHideProgress and setObserver would fail on null if called before
     * it.
     */
    private MutableLiveData<StudyMaterialViewModel.StudyMaterialData> bookletList;
    private MainDatabase mainDatabase;

    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Refreshes mainDatabase on each call but creates the LiveData and starts the local load only
     * once, so later calls return the same LiveData without reloading.
     */
    public MutableLiveData<StudyMaterialData> getLocalBookletList() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        if(bookletList == null) {
            bookletList = new MutableLiveData<>();
            GetLocalData getLocalData = new GetLocalData();
            getLocalData.execute();
        }
        return bookletList;
    }

    /**
     * Method to set progress show hide (type 20 shows, 21 hides)
     * */
    private void showHideProgress(boolean isShow) {
        StudyMaterialViewModel.StudyMaterialData studyMaterialData = new StudyMaterialViewModel.StudyMaterialData();
        studyMaterialData.type = isShow ? 20 : 21;
        bookletList.setValue(studyMaterialData);
    }

    /**
     * With isShow false the first event is a hide (21), so a background refresh never shows
     * progress. On success it clears progress, saves the version if the reply has rows, replaces
     * the table and publishes type 1. A parse failure is only printed, and a network error only
     * hides progress.
     */
    private void getEBookLetDetailForAndroid(final String bookletversion, final boolean isShow) {

        showHideProgress(isShow);

        RestApiController restApiController = RestApiController.getInstance(getApplication());

        String params = "?PartnerId=YOUR_PARTNER_ID" +
                "&StudentId=" + PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("studentId", null);

        restApiController.get("https://api.learnhub.example/api/GetEBookLetDetailForAndroid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {

                showHideProgress(false);

                try {
                    // An empty reply leaves the saved version untouched but still replaces the
                    // table with an empty list below.
                    if (jsonArray.length() > 0) {
                        saveBookletVersion(bookletversion);
                    }

                    Gson gson = new Gson();
                    // The TypeToken keeps the element type so Gson builds Booklet_bean objects
                    // rather than maps.
                    Type listType = new TypeToken<Collection<Booklet_bean>>() {
                    }.getType();

                    ArrayList<Booklet_bean> list = gson.fromJson(jsonArray.toString(), listType);
                    saveBookletInDB asynclibBeaverSaveProfileDetail = new saveBookletInDB(list);
                    asynclibBeaverSaveProfileDetail.execute();

                    setObserver(1, list, 0);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }

        }, isShow);
    }

    private void saveBookletVersion(String version) {
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).edit();
        editor.putString("bookletversion", version);
        editor.apply();
    }

    private String getBookletVersion() {
        return getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).getString("bookletversion", "NA");
    }

    /**
     * Passes "NA" as the version and always shows progress, unlike the automatic fetch after the
     * local load.
     */
    public void onRefresh() {
        getEBookLetDetailForAndroid("NA", true);
    }

    /**
     * An empty query republishes the whole list. Otherwise name and query are both lowercased
     * before matching, so "Physics" and "PHY" are compared as "physics" and "phy". Both cases
     * publish type 2, never type 1, so observers can tell a search from a load.
     */
    public void filterData(String searchBy, final ArrayList<Booklet_bean> bookletlist) {
        ArrayList<Booklet_bean> filterList = new ArrayList<>();
        if (searchBy.equalsIgnoreCase("")) {
            setObserver(2, bookletlist, 0);
        } else {
            for (int i = 0; i < bookletlist.size(); i++) {
                if (CommonUtils.checkSearchString(bookletlist.get(i).BookletName.toLowerCase(), searchBy.toLowerCase())) {
                    filterList.add(bookletlist.get(i));
                }
            }
            setObserver(2, filterList, 0);
        }
    }

    /**
     * Wraps list, type code and position in a fresh StudyMaterialData; setValue requires the main
     * thread.
     */
    private void setObserver(int type, ArrayList<Booklet_bean> bookletlist, int flag) {
        StudyMaterialData studyMaterialData = new StudyMaterialData();
        studyMaterialData.booklet_beans = bookletlist;
        studyMaterialData.type = type;
        studyMaterialData.position=flag;
        bookletList.setValue(studyMaterialData);
    }

    /**
     * Copies the list, then in the background deletes every stored booklet before inserting the
     * copy, so the table holds exactly the last server reply.
     */
    private class saveBookletInDB extends AsyncTask<Void, Void, Void> {
        ArrayList<Booklet_bean> bookletlist;

        saveBookletInDB(ArrayList<Booklet_bean> list) {
            bookletlist = new ArrayList<>();
            bookletlist.addAll(list);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTable();
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletlist);
            return null;
        }
    }

    /**
     * Reads every stored booklet off the main thread; onPostExecute then runs on the main thread,
     * where setValue is allowed.
     */
    private class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {
        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            return mainDatabase.studyMaterialListDao().fetchAllList();

        }

        @Override
        protected void onPostExecute(List<Booklet_bean> bookletlist) {
            setObserver(1, (ArrayList<Booklet_bean>) bookletlist, 0);
            // Shows progress for the server fetch only when nothing was stored locally; with
            // cached rows the fetch runs without it.
            if (Connection.getInstance(getApplication()).isOnline()) {
                getEBookLetDetailForAndroid("NA", bookletlist.size() <= 0);
            }
        }
    }

    /**
     * Event payload: type is the event code, booklet_beans is the list for types 1 and 2, and
     * position is the row index echoed back for types 3 and 4.
     */
    public class StudyMaterialData {
        public ArrayList<Booklet_bean> booklet_beans = new ArrayList<>();
        public int type;
        public int position;

    }



    /**
     * Started by the caller with a booklet's list position and id. It checks whether any chapters
     * for that booklet are stored, using "true" as the second DAO argument. It then publishes type
     * 3 if there are, 4 if not, with an empty list and the position so the screen knows which row
     * the result concerns.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {

        int position;
        String EBookletId;

        public getChapterList(int position, String EBookletId) {
            this.position = position;
            this.EBookletId = EBookletId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            return (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(EBookletId,"true");
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> chapterLists) {
            setObserver(chapterLists.size()>0 ? 3 : 4,new ArrayList<>(),position);
        }
    }

}
