/*
 * Loads the booklet list for one exam group, publishing the rows cached in the Room database first
 * and then, when online, the server's list. Every result reaches the screen through the single
 * bookletList LiveData as a fresh StudyMaterialData whose type says what changed.
 * getLocalBookletList must run first: it sets mainDatabase and creates bookletList, which
 * showHideProgress, setObserver and all the tasks use. A server response is published at once and
 * then written to the database in the background, where the booklets of other exam groups are
 * kept.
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

/**
 * Booklet list for one exam group. StudyMaterialData.type is 1 for the list, 2 for a filtered
 * list, 3/4 when the booklet at position has or lacks chapters, and 20/21 for progress.
 */
public class StudyMaterialExamGroupViewModel extends AndroidViewModel {


    /**
     * Null until the first getLocalBookletList call, so setObserver and showHideProgress depend on
     * that call having happened.
     */
    private MutableLiveData<StudyMaterialData> bookletList;
    /**
     * Read by the AsyncTasks on their background threads.
     */
    private MainDatabase mainDatabase;


    public StudyMaterialExamGroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the first call creates the LiveData and loads. Later calls, even with another
     * examgroupid, return the same LiveData without reloading.
     */
    public MutableLiveData<StudyMaterialExamGroupViewModel.StudyMaterialData> getLocalBookletList(String examgroupid) {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        if (bookletList == null) {
            bookletList = new MutableLiveData<>();
            // Starts the chain GetLocalData, then getEBookLetDetailForAndroid when online, then
            // SaveBookletInDB after a successful response.
            GetLocalData getLocalData = new GetLocalData(examgroupid);
            getLocalData.execute();
        }

        return bookletList;
    }


    /**
     * Only type is set, so booklet_beans keeps its default empty list and a progress event never
     * carries null.
     */
    private void showHideProgress(boolean shouldshow) {
        StudyMaterialData studyMaterialData = new StudyMaterialData();
        studyMaterialData.type = shouldshow ? 20 : 21;
        bookletList.setValue(studyMaterialData);
    }

    /**
     * BookletVersion is saved only when the server returns at least one booklet. isrefresh shows
     * progress and is passed on to the REST controller.
     */
    private void getEBookLetDetailForAndroid(String BookletVersion, boolean isrefresh, String examgroupid) {
        // Progress shown here is hidden again on both success and error.
        showHideProgress(isrefresh);
        RestApiController restApiController = RestApiController.getInstance(getApplication());

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());

        String url = "GetEBookLetDetailForAndroid";
        String PartnerId = "YOUR_PARTNER_ID";
        String StudentId = sharedPreferences.getString("studentId", null);
        restApiController.get("https://webapi.learnhub.example/api/" + url + "?PartnerId=" + PartnerId + "&StudentId=" + StudentId + "&ExamGroupId=" + examgroupid, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);

                try {

                    // The version is saved before parsing, so a non-empty response that Gson then
                    // fails on still records BookletVersion.
                    if (response.length() > 0) {
                        saveBookletVersion(BookletVersion);
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Collection<Booklet_bean>>() {
                    }.getType();
                    ArrayList<Booklet_bean> tempbooklet = (ArrayList<Booklet_bean>) gson.fromJson(response.toString(), listType);
                    SaveBookletInDB saveBookletInDB = new SaveBookletInDB(tempbooklet, examgroupid);
                    saveBookletInDB.execute();


                    // Published unfiltered, before the database write has finished.
                    setObserver(1, tempbooklet, 0);

                } catch (Exception e) {
                    // After a parse failure nothing is published or stored, and progress has
                    // already been hidden.
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);

            }

        }, isrefresh);
    }


    /**
     * One "bookletversion" key serves every exam group. StudyMaterialFragmentViewModel writes the
     * same file and key.
     */
    private void saveBookletVersion(String BookletVersion) {
        // apply writes the file in the background and does not report failure.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).edit();
        editor.putString("bookletversion", BookletVersion);
        editor.apply();
    }

    private String getBookletVersion() {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("StudyMaterialData", 0);
        String version = sharedPreferences.getString("bookletversion", "NA");
        return version;
    }


    /**
     * Always passes "NA" as the version and shows progress.
     */
    public void onRefresh(String examgroupid) {
        getEBookLetDetailForAndroid("NA", true, examgroupid);
    }


    /**
     * Copies the list when constructed, so the write does not depend on later changes to the
     * caller's list.
     */
    private class SaveBookletInDB extends AsyncTask<Void, Void, Void> {

        ArrayList<Booklet_bean> bookletlist = new ArrayList<>();
        String examgroupid;

        SaveBookletInDB(ArrayList<Booklet_bean> list, String examgroupid) {
            bookletlist.addAll(list);
            this.examgroupid = examgroupid;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only this exam group's booklets are replaced: the other groups' are stored again.
            List<Booklet_bean> otherGroups = new ArrayList<>();
            // The order matters: other groups' rows are read before the table is cleared,
            // otherwise the delete would lose them.
            for (Booklet_bean booklet : mainDatabase.studyMaterialListDao().fetchAllList()) {
                // A booklet with a null ExamGroupId counts as another group's and is kept.
                if (!examgroupid.equals(booklet.ExamGroupId)) {
                    otherGroups.add(booklet);
                }
            }
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTable();
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(otherGroups);
            // Inserted last, after the other groups' rows are back in the table.
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletlist);
            return null;
        }
    }

    private class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {
        String examgroupid;

        public GetLocalData(String examgroupid) {
            this.examgroupid = examgroupid;
        }

        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            // Only rows for the exam group given to the constructor are read, unlike fetchAllList.
            List<Booklet_bean> bookletList = mainDatabase.studyMaterialListDao().fetchAllListfromexam(examgroupid);


            return bookletList;
        }

        @Override
        protected void onPostExecute(List<Booklet_bean> bookletList) {
            // Published before the network check, so cached booklets show even when offline.
            setObserver(1, (ArrayList<Booklet_bean>) bookletList, 0);
            // Offline, the cached list is the only result and no progress event is sent.
            if (Connection.getInstance(getApplication()).isOnline()) {
                // An empty cache shows progress during the fetch.
                getEBookLetDetailForAndroid("NA", bookletList.size() > 0 ? false : true, examgroupid);
            }
        }
    }

    /**
     * Case-insensitive match on BookletName. An empty filter republishes the full list as type 2.
     */
    public void filterData(String filter, ArrayList<Booklet_bean> mainArraylist) {
        ArrayList<Booklet_bean> filterArray = new ArrayList<>();
        if (filter.equalsIgnoreCase("")) {
            // The caller's own list object is published, not a copy.
            setObserver(2, mainArraylist, 0);
            return;
        }
        for (int i = 0; i < mainArraylist.size(); i++) {


            // Matches keep the order they have in mainArraylist.
            if (CommonUtils.checkSearchString(mainArraylist.get(i).BookletName.toLowerCase(), filter.toLowerCase())) {
                filterArray.add(mainArraylist.get(i));
            }
        }
        setObserver(2, filterArray, 0);
    }

    /**
     * Reports only whether the booklet has chapters flagged "true": type 3 if any, 4 if none. The
     * chapters themselves are not sent.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {

        String EBookletId;
        int position;

        /**
         * position is echoed back so the observer knows which booklet row the answer belongs to.
         */
        public getChapterList(int position, String EBookletId) {
            this.position = position;
            this.EBookletId = EBookletId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            // For example, a booklet with two chapters flagged "true" yields type 3, and one with
            // none yields type 4.
            ArrayList<ChapterList> contentList = (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(EBookletId, "true");

            return contentList;

        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> contentList) {
            // booklet_beans is an empty list here, so observers must read types 3 and 4 as
            // answers, not as list updates.
            setObserver(contentList.size() > 0 ? 3 : 4, new ArrayList<Booklet_bean>(), position);

        }
    }

    /**
     * Uses setValue, so it must run on the main thread, as onPostExecute does.
     */
    private void setObserver(int type, ArrayList<Booklet_bean> data, int position) {
        StudyMaterialData studyMaterialData = new StudyMaterialData();
        studyMaterialData.booklet_beans = data;
        studyMaterialData.type = type;
        studyMaterialData.position = position;
        bookletList.setValue(studyMaterialData);
    }

    /**
     * Each update is a new object, so observers never see an earlier event change.
     */
    public class StudyMaterialData {
        public int position;
        public int type;
        public ArrayList<Booklet_bean> booklet_beans = new ArrayList<>();
    }
}
