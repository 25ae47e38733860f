/*
 * Signs the student in to the forum and loads forum categories and sub-categories, showing stored
 * rows first and server rows after. Every result and every progress change goes out on one
 * LiveData as a fresh ForumViewData, and its type tells the observer which fields to read. The two
 * loaders are AsyncTasks: they read the Room database in the background, publish what they found,
 * and then, only when online, request the server's list. The server's list is written back to the
 * database on a background runnable and published without waiting for that write. The sign-in must
 * succeed first, because the loaders put the stored forum user id into their requests.
 */
package com.forum.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.forum.Bean.Category_bean;
import com.forum.Bean.SubcategoryBean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The forum's sign-in of the student, its categories and sub-categories. ForumViewData.type says
 * what arrived: 1 the sign-in result, 2 the stored categories (opens the filter dialog), 3 the
 * server's categories, 4 the stored sub-categories of a category, 5 the server's, 20/21 progress.
 * A request's 21 comes last, so a screen that starts observing later is handed only that.
 */
public class ForumViewModel extends AndroidViewModel {

    /** Host of the forum's web API. */
    public static final String FORUM_API = "http://forum.example/api/";

    /**
     * Every kind of update shares this single LiveData, so an observer sees only the latest value;
     * each publisher builds a new object instead of changing one already sent.
     */
    private final MutableLiveData<ForumViewData> forumViewData = new MutableLiveData<>();
    private final MainDatabase mainDatabase;

    public ForumViewModel(@NonNull Application application) {
        super(application);
        // Both loaders read and write through this database.
        mainDatabase = DatabaseManager.getInstance(application).getMainDatabase();
    }

    public MutableLiveData<ForumViewData> getForumViewModel() {
        return forumViewData;
    }

    /**
     * Signs the student in to the forum; on success the forum's id for the student is kept in the
     * session (SessionManager.getDiscussionAddaStudentId).
     */
    public void authenticateUserOnDiscussionAdda(String studentId) {
        // Progress is shown before the request and hidden in both callbacks after the result is
        // published, so 21 is always the final value of a sign-in.
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).get(FORUM_API + "AuthenticateForumUser?PartnerId=YOUR_PARTNER_ID&StudentId="
                + studentId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                JSONObject result = response.optJSONObject(0);
                // optString returns an empty string for a missing key, so success needs Status "1"
                // and a non-empty ForumUserID; the id is saved to the session only in that case.
                boolean success = result != null && "1".equals(result.optString("Status"))
                        && !result.optString("ForumUserID").isEmpty();
                if (success) {
                    SessionManager.getInstance(getApplication()).createLoginSessionforAdda(result.optString("ForumUserID"));
                }
                // A response with no first object gets a fixed message; otherwise the server's
                // Message is passed on, whether or not sign-in succeeded.
                publishAuthentication(success, result == null ? "Something went wrong ! try again" : result.optString("Message"));
                showHideProgress(false);
            }

            @Override
            public void onErrorResponse(String error) {
                publishAuthentication(false, "Something went wrong ! try again");
                showHideProgress(false);
            }
        }, false);
    }

    private void publishAuthentication(boolean success, String message) {
        ForumViewData data = new ForumViewData();
        data.type = 1;
        data.isSuccess = success;
        data.message = message;
        forumViewData.setValue(data);
    }

    /**
     * 20 means show progress and 21 means hide it; such values carry no lists.
     */
    private void showHideProgress(boolean show) {
        ForumViewData data = new ForumViewData();
        data.type = show ? 20 : 21;
        forumViewData.setValue(data);
    }

    private void publishCategories(int type, List<Category_bean> categories) {
        ForumViewData data = new ForumViewData();
        data.type = type;
        // The list is copied, so later changes to the caller's list do not reach an observer; a
        // null list would throw here.
        data.category_beans = new ArrayList<>(categories);
        forumViewData.setValue(data);
    }

    private void publishSubCategories(int type, List<SubcategoryBean> subcategories) {
        ForumViewData data = new ForumViewData();
        data.type = type;
        data.subcategoryBeans = new ArrayList<>(subcategories);
        forumViewData.setValue(data);
    }

    /**
     * This is the forum user id saved by authenticateUserOnDiscussionAdda, and it is sent as
     * UserId in both list requests.
     */
    private String addaStudentId() {
        return SessionManager.getInstance(getApplication()).getDiscussionAddaStudentId();
    }

    /** Publishes the stored categories (type 2), then, online, the server's (type 3) and stores them. */
    public class GetCategoryData extends AsyncTask<Void, Void, List<Category_bean>> {

        @Override
        protected List<Category_bean> doInBackground(Void... voids) {
            // This runs off the main thread, as database reads must.
            return mainDatabase.categoryListDao().fetchCategoryList();
        }

        @Override
        protected void onPostExecute(List<Category_bean> categories) {
            // Stored rows are published before the network is checked, so an offline user still
            // gets the dialog data.
            publishCategories(2, categories);
            // When offline, progress is hidden and no request is made; the stored list stays the
            // last data published.
            if (!Connection.getInstance(getApplication()).isOnline()) {
                showHideProgress(false);
                return;
            }
            showHideProgress(true);
            RestApiController.getInstance(getApplication()).get(FORUM_API + "GetForumCategory?UserId=" + addaStudentId(), new IResponseListener() {
                @Override
                public void onSuccessResponse(JSONArray response) {
                    // The response array is mapped straight onto Category_bean fields by Gson;
                    // Arrays.asList gives a fixed-size list backed by that array.
                    final List<Category_bean> fresh = Arrays.asList(new Gson().fromJson(response.toString(), Category_bean[].class));
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Deleting and then inserting inside one runnable replaces the whole
                            // stored table with the server's list.
                            mainDatabase.categoryListDao().deleteCategoryList();
                            mainDatabase.categoryListDao().insertMultipleListRecord(fresh);
                        }
                    });
                    publishCategories(3, fresh);
                    showHideProgress(false);
                }

                @Override
                public void onErrorResponse(String error) {
                    // On error only the progress is hidden, so the observer keeps the stored
                    // categories already published as type 2.
                    showHideProgress(false);
                }
            }, false);
        }
    }

    /** Publishes a category's stored sub-categories (type 4), then, online, the server's (type 5). */
    public class getSubCategoryData extends AsyncTask<Void, Void, List<SubcategoryBean>> {

        private final int categoryId;

        public getSubCategoryData(int categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        protected List<SubcategoryBean> doInBackground(Void... voids) {
            // Only the rows of the chosen category are read.
            return mainDatabase.subCategoryListDao().fetchSubCategoryList(categoryId);
        }

        @Override
        protected void onPostExecute(List<SubcategoryBean> subcategories) {
            publishSubCategories(4, subcategories);
            if (!Connection.getInstance(getApplication()).isOnline()) {
                showHideProgress(false);
                return;
            }
            showHideProgress(true);
            RestApiController.getInstance(getApplication()).get(FORUM_API + "GetForumSubCategory?CategoryId=" + categoryId
                    + "&UserId=" + addaStudentId(), new IResponseListener() {
                @Override
                public void onSuccessResponse(JSONArray response) {
                    final List<SubcategoryBean> fresh = Arrays.asList(new Gson().fromJson(response.toString(), SubcategoryBean[].class));
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only this category's stored sub-categories are replaced; other
                            // categories' rows stay.
                            mainDatabase.subCategoryListDao().deleteSingleSubCategory(categoryId);
                            mainDatabase.subCategoryListDao().insertMultipleListRecord(fresh);
                        }
                    });
                    publishSubCategories(5, fresh);
                    showHideProgress(false);
                }

                @Override
                public void onErrorResponse(String error) {
                    showHideProgress(false);
                }
            }, false);
        }
    }

    /** What the forum view model publishes; type as in the class comment. */
    public static class ForumViewData {
        /**
         * Selects which other fields are meaningful, using the codes listed in the class comment.
         */
        public int type;
        /**
         * This is read only for type 1.
         */
        public boolean isSuccess;
        public String message;
        /**
         * The lists start empty, so types that carry no list still give an observer a non-null
         * list.
         */
        public ArrayList<Category_bean> category_beans = new ArrayList<>();
        public ArrayList<SubcategoryBean> subcategoryBeans = new ArrayList<>();
    }
}
