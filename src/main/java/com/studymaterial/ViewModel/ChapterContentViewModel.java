/*
 * Loads a chapter's content into one LiveData stream. It reads the Room cache first and then, when
 * online, fetches from the web API, whose rows replace the cached rows for that chapter. Every
 * emission is a fresh ChapterContentViewData whose type says what it carries: 1 for cached or
 * downloaded content, 2 for a filtered list, 3 for a chapter list, 4 for a single-content check,
 * and 20 or 21 to show or hide progress. getContentList must run first, because it sets both the
 * database handle and the LiveData that every other path writes to. A separate Boolean LiveData
 * reports whether the server's current time falls inside a given start/end window.
 */
package com.studymaterial.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.studymaterial.Bean.ChapterList;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterContentViewModel extends AndroidViewModel {
    /**
     * Created on the first getContentList call and reused after that. showHideProgress and
     * setObserver write to it without a null check, so it has to exist before either of them runs.
     */
    private MutableLiveData<ChapterContentViewData> contentList;
    /**
     * Assigned only in getContentList, and read on background threads by every AsyncTask below.
     */
    private MainDatabase mainDatabase;
    /**
     * Holds true when the server time is inside the window, and false when the time is outside it
     * or cannot be parsed. It is set to null when the time request itself fails.
     */
    public MutableLiveData<Boolean> isReadyforlive = new MutableLiveData<>();

    public ChapterContentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ChapterContentViewData> getContentList(int ChapterId) {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (contentList == null) {
            contentList = new MutableLiveData<ChapterContentViewData>();
        }
        // The network fetch is chained from this task's onPostExecute. The observer therefore
        // always sees the cached rows, possibly an empty list, before any server data.
        getLocalData getLocalData = new getLocalData(ChapterId, false);
        getLocalData.execute();


        return contentList;
    }

    private void getContentByChapterId(String chapterName, boolean disableChapter, int chapterid, boolean isrefresh) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());

        String url = "GetContentByChapterid";
        String StudentId = sharedPreferences.getString("studentId", null);
        // A refresh always shows progress, even when cached rows are already on screen.
        if (isrefresh)
            disableChapter = true;
        showHideProgress(disableChapter);
        // If the studentId preference is absent, string concatenation puts the literal text null
        // into the query.
        restApiController.get("https://webapi.learnhub.example/api/" + url + "?ChapterId=" + chapterid + "&StudentId=" + StudentId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                if (response.length() > 0) {
                    try {
                        // A first element reporting no data publishes an empty list and returns
                        // before the cache is touched, so the stored rows for the chapter survive.
                        // Normal rows have no Message key, so getString throws, the catch swallows
                        // it, and parsing continues below.
                        if (response.getJSONObject(0).getString("Message").equalsIgnoreCase("Data Not Available")) {

                            setObserver(1, new ArrayList<ChapterContent_Bean>(), new ArrayList<ChapterList>(), false, 0);
                            Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<ChapterContent_Bean>>() {
                }.getType();
                // The cast to ArrayList relies on Gson building an ArrayList when asked for a
                // Collection type.
                ArrayList<ChapterContent_Bean> tempchapterContent = (ArrayList<ChapterContent_Bean>) gson.fromJson(response.toString(), listType);
                // The UI is updated before the background save starts, so it never waits on the
                // database.
                setObserver(1, tempchapterContent, new ArrayList<ChapterList>(), false, 0);
                saveDataInDB data = new saveDataInDB(tempchapterContent, chapterid);
                data.execute();

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }


        }, disableChapter);
    }

    /**
     * Replaces the cached rows of one chapter: it deletes them by chapter id, then inserts the new
     * beans one at a time.
     */
    private class saveDataInDB extends AsyncTask<Void, Void, Void> {

        ArrayList<ChapterContent_Bean> arrayList = new ArrayList<>();
        int chapterid;

        saveDataInDB(ArrayList<ChapterContent_Bean> content, int chapterid) {
            // Copies the references into this task's own list, so a later resize of the caller's
            // list does not change what gets inserted.
            arrayList.addAll(content);
            this.chapterid = chapterid;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterContentDao().deleteContentListTable(chapterid + "");
            for (int i = 0; i < arrayList.size(); i++) {
                ChapterContent_Bean chapterList = new ChapterContent_Bean();
                chapterList = arrayList.get(i);
                // Each row is stamped with the requested id, so fetchAllContentList finds it under
                // that id whatever the server sent. For example, chapter 12 stores ChapterID 12,
                // queried as "12".
                chapterList.ChapterID = chapterid;
                mainDatabase.chapterContentDao().insertMultipleRecord(chapterList);
            }
            return null;
        }
    }

    /**
     * Reads the cached rows for one chapter off the main thread, publishes them as type 1, and
     * then starts the server fetch if the device is online.
     */
    public class getLocalData extends AsyncTask<Void, Void, List<ChapterContent_Bean>> {
        int chapterid;
        boolean isrefresh;

        public getLocalData(int chapterid, boolean isrefresh) {
            this.chapterid = chapterid;
            this.isrefresh = isrefresh;
        }

        @Override
        protected List<ChapterContent_Bean> doInBackground(Void... voids) {
            List<ChapterContent_Bean> contentList = mainDatabase.chapterContentDao().fetchAllContentList(chapterid + "");

            return contentList;
        }

        @Override
        protected void onPostExecute(List<ChapterContent_Bean> contentList) {
            setObserver(1, (ArrayList<ChapterContent_Bean>) contentList, new ArrayList<ChapterList>(), false, 0);
            if (Connection.getInstance(getApplication()).isOnline()) {
                // Progress is shown only when the cache came back empty (size 0 gives true) or on
                // a refresh. With cached rows present, the fetch runs without a loader.
                getContentByChapterId("", contentList.size() == 0, chapterid, isrefresh);
            }
        }
    }

    /**
     * Narrows the given list by title and publishes the result as type 2; the list passed in is
     * left unchanged. filter must be non-null.
     */
    public void filterData(String filter, ArrayList<ChapterContent_Bean> mainArraylist) {
        ArrayList<ChapterContent_Bean> filterArray = new ArrayList<>();
        // An empty filter republishes the full list, still as type 2, so the observer handles it
        // as a filter result.
        if (filter.equalsIgnoreCase("")) {
            setObserver(2, mainArraylist, new ArrayList<ChapterList>(), false, 0);

            return;
        }
        for (int i = 0; i < mainArraylist.size(); i++) {

            // Both sides are lower-cased, so matching ignores case.
            if (CommonUtils.checkSearchString(mainArraylist.get(i).ContentTitle.toLowerCase(), filter.toLowerCase())) {
                filterArray.add(mainArraylist.get(i));
            }
        }
        setObserver(2, filterArray, new ArrayList<ChapterList>(), false, 0);
    }

    /**
     * Publishes 20 to show progress and 21 to hide it. The emitted object carries only the type;
     * its lists stay null.
     */
    private void showHideProgress(boolean shouldshow) {
        ChapterContentViewData contentViewData = new ChapterContentViewData();
        contentViewData.type = shouldshow ? 20 : 21;
        contentList.setValue(contentViewData);
    }

    /**
     * Loads the chapter list of one booklet from Room and publishes it as type 3, with an empty
     * content list.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {

        String bookletId;

        public getChapterList(String examGroupId) {
            bookletId = examGroupId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            ArrayList<ChapterList> contentList = (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(bookletId, "true");

            return contentList;

        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> contentList) {
            setObserver(3, new ArrayList<ChapterContent_Bean>(), contentList, false, 0);

        }
    }

    /**
     * Checks whether stored content exists for one chapter/content pair and reports it as type 4.
     * The result carries the caller's list position, so the observer knows which item the answer
     * belongs to.
     */
    public class getContent extends AsyncTask<Void, Void, String> {

        int ChapterID;
        int ContentID;
        int position;

        public getContent(int position, int ChapterID, int ContentID) {
            this.position = position;
            this.ChapterID = ChapterID;
            this.ContentID = ContentID;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String content = null;
            try {
                // Before getContentList has run there is no LiveData, so the lookup is skipped and
                // the content counts as missing.
                if (contentList != null) {
                    ChapterContent_Bean chapterContent = mainDatabase.chapterContentDao().fetchContent(ChapterID + "", ContentID + "");
                    if (chapterContent != null) {
                        content = chapterContent.Content;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return content;
        }

        @Override
        protected void onPostExecute(String content) {
            // isSuccess is true only for non-null content that is not the text "null" in any
            // letter case.
            setObserver(4, new ArrayList<ChapterContent_Bean>(), new ArrayList<ChapterList>(), (content != null && (!content.equalsIgnoreCase("null"))), position);
        }
    }

    /**
     * Every call emits a new object, so an observer never sees an earlier emission change under
     * it.
     */
    private void setObserver(int type, ArrayList<ChapterContent_Bean> data, ArrayList<ChapterList> data1, boolean isSuccess, int position) {
        ChapterContentViewData contentViewData = new ChapterContentViewData();
        contentViewData.type = type;
        contentViewData.chapterContent_beans = data;
        contentViewData.chapterList = data1;
        contentViewData.position = position;
        contentViewData.isSuccess = isSuccess;
        contentList.setValue(contentViewData);
    }

    /**
     * Fields set per emission: chapterContent_beans for types 1 and 2, chapterList for type 3, and
     * isSuccess and position for type 4. Fields unused by a type keep empty lists or defaults.
     */
    public class ChapterContentViewData {

        public int type;
        public ArrayList<ChapterContent_Bean> chapterContent_beans;
        public ArrayList<ChapterList> chapterList;
        public boolean isSuccess;
        public int position;
    }

    /**
     * Uses one key per booklet in the StudyMaterialData file. For example, booklet 7 is stored
     * under bookletcontentversion7.
     */
    private void saveBookletContentVersion(String bookletContentVersion, int bookletId) {
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).edit();
        editor.putString("bookletcontentversion" + bookletId, bookletContentVersion);
        editor.apply();
    }

    private String getBookletContentVersion(int bookletId) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("StudyMaterialData", 0);
        // Returns "NA" when no version has been saved for the booklet; mode 0 above is the same as
        // MODE_PRIVATE.
        String version = sharedPreferences.getString("bookletcontentversion" + bookletId, "NA");
        return version;
    }

    /**
     * Asks the server for its current time instead of trusting the device clock. It compares that
     * time with the two bounds, inclusive at both ends, and posts the outcome to isReadyforlive.
     */
    public void checkCurrentDateTime(String startDate, String endDate) {
        String url = "GetCurrentDateTime";
        MainApplication.getInstance().getRestApiController().getJSON("https://webapi.learnhub.example/api/" + url, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                String fulldate = response.optString("dateTime");
                String currentDate = "";
                // A fractional-seconds part, as in HH:mm:ss.SSS, is cut at the first dot so the
                // text matches the pattern without milliseconds. The two bounds below get the same
                // treatment.
                if (fulldate.contains(".")) {
                    String[] splittime = fulldate.split("\\.");
                    currentDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), splittime[0]);
                } else {
                    currentDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), fulldate);
                }

                String combinedStartDate = "";
                if (startDate.contains(".")) {
                    String[] splittime = startDate.split("\\.");
                    combinedStartDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), splittime[0]);
                } else {
                    combinedStartDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), startDate);
                }

                String combinedEndDate = "";
                if (endDate.contains(".")) {
                    String[] splittime = endDate.split("\\.");
                    combinedEndDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), splittime[0]);
                } else {
                    combinedEndDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), endDate);
                }

                // getDate's result is read as epoch milliseconds. A value that does not parse
                // leaves the Calendar null.
                Calendar StartDate = Calendar.getInstance();
                try {
                    StartDate.setTimeInMillis(Long.parseLong(combinedStartDate));
                } catch (Exception ex) {
                    StartDate = null;
                }

                Calendar ENDDate = Calendar.getInstance();
                try {
                    ENDDate.setTimeInMillis(Long.parseLong(combinedEndDate));
                } catch (Exception ex) {
                    ENDDate = null;
                }

                Calendar currcalnder = Calendar.getInstance();
                try {
                    currcalnder.setTimeInMillis(Long.parseLong(currentDate));
                } catch (Exception ex) {
                    currcalnder = null;
                }

                // The zero fallbacks never decide the result, because the check below requires all
                // three calendars to be non-null.
                long curr = currcalnder != null ? currcalnder.getTimeInMillis() : 0;
                long start = StartDate != null ? StartDate.getTimeInMillis() : 0;
                long end = ENDDate != null ? ENDDate.getTimeInMillis() : 0;

                // A time that does not parse leaves the event closed.
                if (currcalnder != null && StartDate != null && ENDDate != null && curr >= start && curr <= end) {
                    isReadyforlive.setValue(true);
                } else {
                    isReadyforlive.setValue(false);
                }
            }


            @Override
            public void onErrorResponse(String error) {
                // Null is posted, rather than false, so the observer can tell a failed request
                // apart from a closed window.
                isReadyforlive.setValue(null);
            }

        });
    }
}
