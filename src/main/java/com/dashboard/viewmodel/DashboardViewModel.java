/*
 * Loads the home dashboard's data and publishes each piece through its own LiveData for the
 * dashboard screen to observe. Question-of-the-day data is read from the database first and the
 * network second. GetLocalTabs reads what is stored for a date; when nothing is there, getQODTabs
 * fetches the tabs, stores them and chains into getQODQuestions. That method stores questions and
 * options and republishes them as read back from the database. Recent study material, recent tests
 * and the server-time check come straight from the server. Notifications replace the stored ones
 * when online and are read from the database otherwise. Context, database, API client and student
 * id are looked up from application-wide singletons on every call.
 */
package com.dashboard.viewmodel;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notification.Bean.Notification_db_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.qod.QODOptionBean;
import com.qod.QuestionList_db_bean;
import com.qod.TabList_db_bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Data of the home dashboard: today's question-of-the-day tabs and questions, the study material
 * and videos recently assigned, recent tests and results, the notifications (kept in the
 * database for offline use) and the live-event time check.
 */
public class DashboardViewModel extends ParentViewModel {

    private static final String API = "https://webapi.learnhub.example/api/";
    private static final String QOD_API = "http://api.qod.example/api/";
    /** The notificationType the dashboard's notification list is stored under. */
    public static final String NOTIFICATION_TYPE = "Notification";

    /**
     * Every write below uses setValue, which LiveData accepts only on the main thread; the getters
     * hand out these mutable objects themselves.
     */
    private final MutableLiveData<ArrayList<TabList_db_bean>> qodTabListLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<QuestionList_db_bean>> qodListLiveData = new MutableLiveData<>();
    private final MutableLiveData<RecentStudyAssignedModel> recentStudyListLiveData = new MutableLiveData<>();
    private final MutableLiveData<RecentTestSummaryModel> recentTestSummaryLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Notification_db_bean>> notificationListLiveData = new MutableLiveData<>();
    /** Answer of checkCurrentDateTime: true inside the event's window, false outside, null on failure. */
    public MutableLiveData<Boolean> isReadyforliveforstudy = new MutableLiveData<>();

    /** The recently assigned study material and videos. */
    public static class RecentStudyAssignedModel {
        /**
         * Gson fills these fields by name from the server's JSON object, so renaming one stops it
         * from being filled; a field absent from the response stays null.
         */
        public ArrayList<RecentlyStudyMaterialAssigned> recentlyStudyMaterialAssigneds;
        public ArrayList<RecentlyStudyMaterialAssigned> videoStudyMaterialAssigneds;
    }

    /** The tests recently assigned and the latest results. */
    public static class RecentTestSummaryModel {
        public ArrayList<TestPackageProductWiseBean> recentAssignTestList;
        public ArrayList<TestPackageProductWiseBean> recentlyResultsAssigned;
    }

    /**
     * The application instance, so this view model keeps no reference to an Activity that may be
     * destroyed.
     */
    private Context context() {
        return MainApplication.getInstance();
    }

    private RestApiController api() {
        return RestApiController.getInstance(context());
    }

    private MainDatabase database() {
        return DatabaseManager.getInstance(context()).getMainDatabase();
    }

    private String studentId() {
        return SessionManager.getInstance(context()).getStudentId();
    }

    public MutableLiveData<ArrayList<TabList_db_bean>> getQODTabListLiveData() {
        return qodTabListLiveData;
    }

    public MutableLiveData<ArrayList<QuestionList_db_bean>> getQODListLiveData() {
        return qodListLiveData;
    }

    public MutableLiveData<RecentStudyAssignedModel> getrecentStydyListLiveData() {
        return recentStudyListLiveData;
    }

    public MutableLiveData<RecentTestSummaryModel> getrecentTestSummaryLiveData() {
        return recentTestSummaryLiveData;
    }

    public MutableLiveData<ArrayList<Notification_db_bean>> getNotificationListLiveData() {
        return notificationListLiveData;
    }

    /**
     * Today's question-of-the-day tabs and questions ("dd-MMM-yyyy" date), from the database as
     * the question-of-the-day screen stored them; when today has none, from the server, stored the
     * same way. The tabs are posted before the questions.
     */
    public class GetLocalTabs extends AsyncTask<Void, Void, ArrayList<TabList_db_bean>> {
        private final String date;
        /**
         * Written on the background thread in doInBackground and read in onPostExecute; AsyncTask
         * makes the value written there visible to onPostExecute.
         */
        private ArrayList<QuestionList_db_bean> questions;

        public GetLocalTabs(String date) {
            this.date = date;
        }

        @Override
        protected ArrayList<TabList_db_bean> doInBackground(Void... voids) {
            // Both queries run here, off the main thread, and their results are copied into
            // ArrayLists to match the LiveData types.
            ArrayList<TabList_db_bean> tabs = new ArrayList<>(database().tabListDao().fetchTabList(date));
            questions = localQuestions(date);
            return tabs;
        }

        @Override
        protected void onPostExecute(ArrayList<TabList_db_bean> tabs) {
            // There are three cases. With no stored tabs, everything comes from the server. With
            // stored tabs but no stored questions, the tabs are shown at once and only the
            // questions are fetched. With both stored, nothing goes to the network.
            if (tabs.isEmpty()) {
                getQODTabs(date);
            } else {
                qodTabListLiveData.setValue(tabs);
                if (questions.isEmpty()) {
                    getQODQuestions(tabs, date);
                } else {
                    qodListLiveData.setValue(questions);
                }
            }
        }
    }

    /**
     * Reads the date's questions, then attaches each one's stored options with one query per
     * question. A subjective question gets back the single blank option row that getQODQuestions
     * stores for it.
     */
    private ArrayList<QuestionList_db_bean> localQuestions(String date) {
        ArrayList<QuestionList_db_bean> questions = new ArrayList<>(database().qodQuestionDao().fetchQuestionList_db_beans(date));
        for (QuestionList_db_bean question : questions) {
            question.Options = new ArrayList<>(database().qodOptionDao().fetchAllOptionList(question.QuestionId));
        }
        return questions;
    }

    private void getQODTabs(String date) {
        api().get(QOD_API + "GetListOfQODTabsByStudentID?PartnerId=YOUR_PARTNER_ID&StudentID=" + studentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<TabList_db_bean> tabs = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<TabList_db_bean>>() {
                }.getType());
                // The stored tabs are cleared before the new ones are inserted. Each new tab is
                // stamped with the requested date, so fetchTabList(date) finds it on the next
                // load.
                database().tabListDao().deleteTabList();
                for (TabList_db_bean tab : tabs) {
                    tab.currentDate = date;
                }
                database().tabListDao().insertMultipleListRecord(tabs);
                // An empty tab list is still posted, so observers learn there are no tabs;
                // questions are requested only when there is at least one tab.
                qodTabListLiveData.setValue(tabs);
                if (!tabs.isEmpty()) {
                    getQODQuestions(tabs, date);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On failure observers get an empty list, just as for a day with no tabs.
                qodTabListLiveData.setValue(new ArrayList<>());
            }
        });
    }

    private void getQODQuestions(ArrayList<TabList_db_bean> tabs, String date) {
        // Joins the tab ids with commas and no trailing separator: tabs with QuestionOfDayId 7 and
        // 9 give "7,9", and a single tab gives just its id.
        StringBuilder tabIds = new StringBuilder();
        for (TabList_db_bean tab : tabs) {
            tabIds.append(tabIds.length() == 0 ? "" : ",").append(tab.QuestionOfDayId);
        }
        api().get(QOD_API + "GetGetQODQuestionClass?PartnerId=YOUR_PARTNER_ID&TabID=" + tabIds + "&StudentId=" + studentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<QuestionList_db_bean> questions = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<QuestionList_db_bean>>() {
                }.getType());
                MainDatabase database = database();
                // Only this date's questions are replaced; questions stored for other dates stay.
                database.qodQuestionDao().deleteQuestionCurrentDate(date);
                for (QuestionList_db_bean question : questions) {
                    question.date = date;
                }
                database.qodQuestionDao().insertMultipleListRecord(questions);
                for (QuestionList_db_bean question : questions) {
                    // A question's old options are removed before its new ones are inserted, so
                    // fetching again does not duplicate them.
                    database.qodOptionDao().deleteOptionTableByQUestionID(question.QuestionId);
                    if (question.QuestionType == 2) {
                        // A subjective question keeps one empty option row.
                        QODOptionBean option = new QODOptionBean();
                        option.questionId = question.QuestionId;
                        database.qodOptionDao().insertMultipleRecord(option);
                    } else {
                        // Each option is stored under its question's id. The option whose OptId,
                        // as text, equals AnswerId is then marked with updateOption(1, ...): OptId
                        // 12 matches AnswerId "12".
                        for (QODOptionBean option : question.Options) {
                            option.questionId = question.QuestionId;
                            database.qodOptionDao().insertMultipleRecord(option);
                            if (String.valueOf(option.OptId).equals(question.AnswerId)) {
                                database.qodOptionDao().updateOption(1, option.OptId);
                            }
                        }
                    }
                }
                // The posted list is read back from the database, not taken from the response, so
                // observers see the same options, blank row included, that a later offline load
                // would give.
                qodListLiveData.setValue(localQuestions(date));
            }

            @Override
            public void onErrorResponse(String error) {
                // On failure the tabs may already have been posted while the questions arrive as
                // an empty list.
                qodListLiveData.setValue(new ArrayList<>());
            }
        });
    }

    /** The study material and videos recently assigned to the student; null when they can't be had. */
    public void getRecentstudyAndVideoList() {
        api().getJSON(API + "GetRecentlyAssignedStudyMaterial?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId(), new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // Gson maps the whole response object onto RecentStudyAssignedModel; observers
                // also receive null from the error branch and have to handle it.
                recentStudyListLiveData.setValue(new Gson().fromJson(response.toString(), RecentStudyAssignedModel.class));
            }

            @Override
            public void onErrorResponse(String error) {
                recentStudyListLiveData.setValue(null);
            }
        });
    }

    /** The tests recently assigned to the student and the latest results; null when they can't be had. */
    public void getRecentTestSummary() {
        api().getJSON(API + "GetRecentTestSummary?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId(), new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // Gson maps the whole response onto RecentTestSummaryModel; as with study
                // material, observers receive null on error.
                recentTestSummaryLiveData.setValue(new Gson().fromJson(response.toString(), RecentTestSummaryModel.class));
            }

            @Override
            public void onErrorResponse(String error) {
                recentTestSummaryLiveData.setValue(null);
            }
        });
    }

    /**
     * The student's notifications. Online they come from the server and replace the stored ones;
     * offline, or when the server can't be reached, the stored ones are shown.
     */
    public void getAllNotification() {
        // Offline, the server is not tried at all and the stored list is posted at once.
        if (!Connection.getInstance(context()).isOnline()) {
            notificationListLiveData.setValue(storedNotifications());
            return;
        }
        api().get(API + "GetStudentNotificationList?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<Notification_db_bean> notifications = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<Notification_db_bean>>() {
                }.getType());
                // Every fetched notification is tagged with NOTIFICATION_TYPE before storing,
                // because both the delete and storedNotifications select rows by that type; rows
                // stored under other types are left alone.
                for (Notification_db_bean notification : notifications) {
                    notification.notificationType = NOTIFICATION_TYPE;
                }
                database().notificationListDao().deleteNotificationListTable(NOTIFICATION_TYPE);
                database().notificationListDao().insertMultipleListRecord(notifications);
                notificationListLiveData.setValue(notifications);
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request falls back to the last list stored under NOTIFICATION_TYPE.
                notificationListLiveData.setValue(storedNotifications());
            }
        });
    }

    private ArrayList<Notification_db_bean> storedNotifications() {
        List<Notification_db_bean> stored = database().notificationListDao().fetchAllNotificationList(NOTIFICATION_TYPE);
        // Copied into an ArrayList because the LiveData holds ArrayList rather than List.
        return new ArrayList<>(stored);
    }

    /**
     * Asks the server for its time and answers on isReadyforliveforstudy whether it lies within
     * startDate..endDate (both included). type tells the card that asked: 2 study material, 3
     * videos; both read the one answer.
     */
    public void checkCurrentDateTime(String startDate, String endDate, int type) {
        api().getJSON(API + "GetCurrentDateTime", new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                long now = time(response.optString("dateTime"));
                // An unparsable server time gives null rather than false, so observers can tell a
                // failed check from a time outside the window.
                if (now < 0) {
                    isReadyforliveforstudy.setValue(null);
                    return;
                }
                long start = time(startDate);
                long end = time(endDate);
                // An unparsable start or end gives false. Both bounds are inclusive: a server time
                // equal to endDate, to the second, counts as inside.
                isReadyforliveforstudy.setValue(start >= 0 && end >= 0 && now >= start && now <= end);
            }

            @Override
            public void onErrorResponse(String error) {
                isReadyforliveforstudy.setValue(null);
            }
        });
    }

    /** "yyyy-MM-dd'T'HH:mm:ss", fractional seconds ignored, as epoch milliseconds; -1 if it doesn't parse. */
    private static long time(String dateTime) {
        // A missing value, for example when optString found no dateTime, is reported as -1 like
        // any other unparsable one.
        if (dateTime == null) {
            return -1;
        }
        try {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            // Everything from the first dot on is dropped, so a seconds part written as 45.123
            // parses like 45, and an empty string fails with -1. The pattern has no zone, so the
            // device's default time zone applies equally to the server time and to both bounds.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(dateTime.split("\\.")[0].trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
