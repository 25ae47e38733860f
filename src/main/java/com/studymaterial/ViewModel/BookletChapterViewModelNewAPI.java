/*
 * Loads a booklet's chapter list filtered by product, first from the local database and then, when
 * online, from a remote GET call that also sends the product id. Unlike the booklet-only view
 * model, the parsed server list is posted to the screen straight away while a background task
 * replaces the stored rows for that booklet and product. All updates go through the one
 * chapterList LiveData as a ChapterListViewData tagged with a type code: 1 chapters, 2 search
 * result, 3 booklets, 4 content check, or a loader toggle. getLocalChapterList must be called
 * first, since it sets mainDatabase and creates the LiveData.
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
import com.studymaterial.Bean.Booklet_bean;
import com.studymaterial.Bean.ChapterContent_Bean;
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
import org.json.JSONObject;

public class BookletChapterViewModelNewAPI extends AndroidViewModel {

    /**
     * Created on the first getLocalChapterList call and reused, so every caller observes the same
     * stream.
     */
    private MutableLiveData<ChapterListViewData> chapterList;
    /**
     * Assigned in getLocalChapterList and read by the AsyncTask classes, which therefore must not
     * start before that call.
     */
    private MainDatabase mainDatabase;

    public BookletChapterViewModelNewAPI(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the LiveData immediately. getLocalData fills it from the cache for this booklet and
     * product pair, then may refresh from the network. isrefresh is always false here.
     */
    public MutableLiveData<ChapterListViewData> getLocalChapterList(final String bookletid, int productid) {

        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        if (chapterList == null) {
            chapterList = new MutableLiveData<>();
        }
        new getLocalData(bookletid, false, productid).execute();
        return chapterList;
    }

    /**
     * Runs the remote fetch only when online. An empty product-filtered cache shows the loader; a
     * non-empty one refreshes quietly.
     */
    private void getChapterList(List<Booklet_bean> bookletlist, String bookletid, int lsize, boolean isrefresh, int productid) {
        if (Connection.getInstance(getApplication()).isOnline())
            getChapterDetailAsPerEbookletForAndroid("", lsize == 0, bookletid, isrefresh, productid);
    }

    /**
     * The query adds ProductID to the student and booklet ids, for example product 3 appends
     * "&ProductID=3". isrefresh forces the loader on, and the flag also goes to the REST
     * controller.
     */
    private void getChapterDetailAsPerEbookletForAndroid(final String version, boolean isLoaderNeeded, final String bookletId, boolean isrefresh, int productid) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String studentId = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("studentId", null);
        StringBuilder url = new StringBuilder("?PartnerId=YOUR_PARTNER_ID&StudentId=");
        url.append(studentId);
        url.append("&EbookletId=");
        url.append(bookletId);
        url.append("&ProductID=");
        url.append(productid);
        if(isrefresh) isLoaderNeeded = true;
        showHideProgress(isLoaderNeeded);
        restApiController.get("http://api.studyhub.example/api/GetChapterDetailAsPerEbookletPerProductID" + url.toString(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                // Any non-empty reply stores the version before the no-data check runs.
                if (response.length() > 0) {
                    saveBookletChapterVersion(version, bookletId);
                }
                try {
                    // A first element whose Message reads "Data Not Available" posts an empty type
                    // 1 list with a toast and stops. A missing Message throws into the catch,
                    // which only logs, and parsing continues.
                    if (response.length() > 0) {
                        JSONObject jsonObject = response.getJSONObject(0);
                        if (jsonObject.getString("Message").equalsIgnoreCase("Data Not Available")) {
                            setObserver(1, new ArrayList<ChapterList>(), new ArrayList<>(), false, 0);
                            Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Type listType4 = new TypeToken<Collection<ChapterList>>() {
                }.getType();
                // The list is handed to saveDataInDB, which copies it, and is also posted
                // directly. The screen therefore updates without waiting for the database write.
                // An empty array posts an empty list and clears the stored rows for this booklet
                // and product.
                ArrayList<ChapterList> chapterArraylist = gson.fromJson(response.toString(), listType4);
                new saveDataInDB(chapterArraylist, bookletId, productid).execute();
                setObserver(1, chapterArraylist, new ArrayList<>(), false, 0);
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                // Errors only hide the loader; the cached chapters stay on screen.
                showHideProgress(false);
            }
        }, isLoaderNeeded);
    }

    /**
     * Carries only a type and empty lists, so the observer must rely on type to tell loader
     * changes from data.
     */
    private void showHideProgress(final boolean isTostart) {
        ChapterListViewData viewData = new ChapterListViewData();
        // 20 starts the loader, 21 stops it
        viewData.type = isTostart ? 20 : 21;
        chapterList.setValue(viewData);
    }

    /**
     * Payload of each update. chapterLists matters for types 1 and 2, bookletlist for 3, and
     * isSuccess with position for 4.
     */
    public class ChapterListViewData {
        public ArrayList<ChapterList> chapterLists = new ArrayList<>();
        public int type;
        public ArrayList<Booklet_bean> bookletlist = new ArrayList<>();
        public boolean isSuccess;
        public int position;
    }

    /**
     * The version is keyed by booklet only, not product, so all products of one booklet share a
     * single stored value.
     */
    private void saveBookletChapterVersion(String version, String bookletId) {
        SharedPreferences pref = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("bookletchapterversion" + bookletId, version);
        editor.apply();
    }

    /**
     * Returns "NA" when no version has been stored for the booklet.
     */
    private String getBookletChapterVersion(String bookletId) {
        return getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).getString("bookletchapterversion" + bookletId, "NA");
    }

    /**
     * Filters the list the caller passes and posts type 2. Empty text reposts it whole. Matching
     * lowercases both sides and keeps the source order.
     */
    public void filterData(final String textToSearch, final ArrayList<ChapterList> myLogList) {
        ArrayList<ChapterList> filterdbookletList = new ArrayList<>();
        if (textToSearch.equalsIgnoreCase("")) {

            setObserver(2, myLogList, new ArrayList<>(), false, 0);
        } else {
            for (int i = 0; i < myLogList.size(); i++) {

                boolean isValid = CommonUtils.checkSearchString(myLogList.get(i).ChapterName.toLowerCase(), textToSearch.toLowerCase());

                if (isValid) {
                    filterdbookletList.add(myLogList.get(i));
                }
            }
            setObserver(2, filterdbookletList, new ArrayList<>(), false, 0);
        }
    }

    /**
     * Deletes the rows for this booklet and product, then inserts the new ones. Other products of
     * the same booklet keep their rows. It posts nothing when it finishes, because the list was
     * already posted.
     */
    private class saveDataInDB extends AsyncTask<Void, Void, Void> {
        ArrayList<ChapterList> arrayList = new ArrayList<>();
        String bookletId;
        int productid;

        saveDataInDB(ArrayList<ChapterList> chapterLists, String bookletId, int productid) {
            arrayList.addAll(chapterLists);
            this.bookletId = bookletId;
            this.productid = productid;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterListDao().deleteChapterListTableAsperProduct(bookletId, productid);
            for (int i = 0; i < arrayList.size(); i++) {
                ChapterList chapterList = arrayList.get(i);
                // Both tags are set so that fetchAllChapterListAsPerProduct and the product-scoped
                // delete find these rows again.
                chapterList.bookletId = bookletId;
                chapterList.productid = productid;
                mainDatabase.chapterListDao().insertMultipleRecord(chapterList);
            }
            return null;
        }
    }

    /**
     * The single publisher for all update types. setValue needs the main thread.
     */
    private void setObserver(int observertype, ArrayList<ChapterList> chapterListArrayList, ArrayList<Booklet_bean> bookletArrayList, boolean isSuccess, int position) {
        ChapterListViewData viewData = new ChapterListViewData();
        viewData.chapterLists = chapterListArrayList;
        viewData.type = observertype;
        viewData.bookletlist = bookletArrayList;
        viewData.isSuccess = isSuccess;
        viewData.position = position;
        chapterList.setValue(viewData);
    }

    /**
     * Reads every stored booklet in the background and posts type 3. The caller must execute it.
     */
    public class getBookletList extends AsyncTask<Void, Void, ArrayList<Booklet_bean>> {

        @Override
        protected ArrayList<Booklet_bean> doInBackground(Void... voids) {
            return (ArrayList<Booklet_bean>) mainDatabase.studyMaterialListDao().fetchAllList();
        }

        @Override
        protected void onPostExecute(ArrayList<Booklet_bean> bookletlist) {
            setObserver(3, new ArrayList<>(), bookletlist, false, 0);
        }
    }

    /**
     * Posts type 4, with isSuccess true when at least one content row exists for the chapter id
     * (passed as text) and with the caller's position echoed back.
     */
    public class getChapterContentList extends AsyncTask<Void, Void, ArrayList<ChapterContent_Bean>> {
        int position;
        int ChapterID = 0;

        public getChapterContentList(int chapterID, int position) {
            this.ChapterID = chapterID;
            this.position = position;
        }

        @Override
        protected ArrayList<ChapterContent_Bean> doInBackground(Void... voids) {
            return (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(ChapterID + "");
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterContent_Bean> InformationArrayList) {
            setObserver(4, new ArrayList<>(), new ArrayList<>(), InformationArrayList.size() != 0, position);
        }
    }

    /**
     * Fetches cached chapters for the booklet and product, together with all booklets, in the
     * background. It posts the chapters as type 1, then passes their count to getChapterList so an
     * empty cache shows the loader.
     */
    public class getLocalData extends AsyncTask<Void, Void, List<ChapterList>> {
        List<Booklet_bean> bookletlist;
        String bookletid;
        int productid;
        boolean isrefresh;

        public getLocalData(String bookletid, boolean isrefresh, int productid) {
            this.bookletid = bookletid;
            this.isrefresh = isrefresh;
            this.productid = productid;
        }

        @Override
        protected List<ChapterList> doInBackground(Void... voids) {
            List<ChapterList> chapterLists = mainDatabase.chapterListDao().fetchAllChapterListAsPerProduct(bookletid, productid);
            bookletlist = mainDatabase.studyMaterialListDao().fetchAllList();
            return chapterLists;
        }

        @Override
        protected void onPostExecute(List<ChapterList> chapterLists) {
            setObserver(1, (ArrayList<ChapterList>) chapterLists, new ArrayList<>(), false, 0);
            getChapterList(bookletlist, bookletid, chapterLists.size(), isrefresh, productid);
        }
    }
}
