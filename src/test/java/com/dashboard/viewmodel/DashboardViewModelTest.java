/*
 * Checks DashboardViewModel's loads against the StandInServer and the Room database: recent study
 * and video cards, notifications that are also stored locally, the live-class time-window check,
 * and question-of-the-day tabs read from the database or fetched. Each test gets reset singletons,
 * a started server, a login session for student 1001 and a new view model, and the server is
 * stopped afterwards. Most loads finish asynchronously, so each check calls a load method and then
 * waits with TestSupport.waitFor until the matching LiveData holds the value it reads.
 */
package com.dashboard.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.notification.Bean.Notification_db_bean;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.qod.QODOptionBean;
import com.qod.QuestionList_db_bean;
import com.qod.TabList_db_bean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {

    private StandInServer server;
    private Application app;
    private DashboardViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        viewModel = new DashboardViewModel();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Keeps the items' order, so comparing with List.of also checks the order of the cards.
     */
    private static List<String> titles(List<RecentlyStudyMaterialAssigned> items) {
        List<String> titles = new ArrayList<>();
        items.forEach(item -> titles.add(item.ContentTitle));
        return titles;
    }

    @Test
    public void cardsAreFilledFromTheServerForTheStudentsCourse() throws Exception {
        viewModel.getRecentstudyAndVideoList();
        // The LiveData starts without a value, so a non-null value marks the end of the load.
        TestSupport.waitFor(() -> viewModel.getrecentStydyListLiveData().getValue() != null);
        DashboardViewModel.RecentStudyAssignedModel study = viewModel.getrecentStydyListLiveData().getValue();
        assertEquals(List.of("Graphs of motion", "Newton's laws", "Formula sheet (image)", "Kinematics notes (PDF)", "Equations of motion"),
                titles(study.recentlyStudyMaterialAssigneds));
        assertEquals(List.of("Live: revision (time to be announced)", "Live: web-only seminar", "Live: kinematics class",
                "Live: doubt session", "Circular motion (licensed)"), titles(study.videoStudyMaterialAssigneds));
        // Index 2 is the kinematics class, expected to be a live event for Android with a start
        // time set.
        RecentlyStudyMaterialAssigned live = study.videoStudyMaterialAssigneds.get(2);
        assertTrue(live.IsLiveEvent && live.IsForAndroid && live.StartDateTime != null);

        viewModel.getAllNotification();
        TestSupport.waitFor(() -> viewModel.getNotificationListLiveData().getValue() != null);
        ArrayList<Notification_db_bean> notifications = viewModel.getNotificationListLiveData().getValue();
        assertEquals(3, notifications.size());
        assertEquals("Institute closed on 25 December", notifications.get(0).Name);
        assertEquals(7, notifications.get(1).NotificationTypeID);
        // The same notifications are expected in the database, read back by
        // DashboardViewModel.NOTIFICATION_TYPE.
        List<Notification_db_bean> stored = DatabaseManager.getInstance(app).getMainDatabase().notificationListDao()
                .fetchAllNotificationList(DashboardViewModel.NOTIFICATION_TYPE);
        assertEquals("jee-main-schedule.pdf", stored.get(1).FileName);
    }

    @Test
    public void offlineOrFailingServerFallsBackOrReportsNothing() throws Exception {
        // The first, online fetch fills the database, so the offline view model below has stored
        // rows to fall back on.
        viewModel.getAllNotification();
        TestSupport.waitFor(() -> viewModel.getNotificationListLiveData().getValue() != null);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device reports itself offline to code that checks
        // connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashboardViewModel offline = new DashboardViewModel();
        offline.getAllNotification();
        // Read with no wait, so the offline fallback is expected to publish the 3 stored
        // notifications during the call itself.
        assertEquals(3, offline.getNotificationListLiveData().getValue().size());

        // A student the server doesn't know gets empty cards.
        SessionManager.getInstance(app).createLoginSession("9999");
        DashboardViewModel failing = new DashboardViewModel();
        // Both LiveData start non-null so the wait below can pass only once the failing loads
        // overwrite them with null; left empty, they would already be null and the wait would pass
        // at once.
        failing.getrecentStydyListLiveData().setValue(new DashboardViewModel.RecentStudyAssignedModel());
        failing.getrecentTestSummaryLiveData().setValue(new DashboardViewModel.RecentTestSummaryModel());
        failing.getRecentstudyAndVideoList();
        failing.getRecentTestSummary();
        TestSupport.waitFor(() -> failing.getrecentStydyListLiveData().getValue() == null
                && failing.getrecentTestSummaryLiveData().getValue() == null);
    }

    private static String at(long millis) {
        // SimpleDateFormat uses the JVM's default time zone here and adds no zone suffix or
        // milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * Returns the value the view model publishes after one checkCurrentDateTime call, which can be
     * TRUE, FALSE or null.
     */
    private Boolean ready(String start, String end) throws Exception {
        viewModel.isReadyforliveforstudy.setValue(false);
        // After these two calls the value is null; observeForever delivers the current value at
        // once, which is why the flag is cleared again after registering.
        viewModel.isReadyforliveforstudy.setValue(null);
        final boolean[] answered = {false};
        viewModel.isReadyforliveforstudy.observeForever(value -> answered[0] = true);
        answered[0] = false;
        viewModel.checkCurrentDateTime(start, end, 2);
        // Waits for any delivery, null included, so a null answer can be told apart from no
        // answer.
        TestSupport.waitFor(() -> answered[0]);
        return viewModel.isReadyforliveforstudy.getValue();
    }

    @Test
    public void liveClassOpensOnlyInsideItsWindowByTheServersClock() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from 10 minutes before now to 10 minutes after (600_000 ms); the start
        // carries a ".000" fraction, which must also be accepted.
        assertEquals(Boolean.TRUE, ready(at(now - 600_000) + ".000", at(now + 600_000)));
        // A fixed window the test expects to be closed.
        assertEquals(Boolean.FALSE, ready("2030-01-10T17:00:00", "2030-01-10T18:00:00"));
        // This window ran from 2 hours ago (7_200_000 ms) to 1 hour ago (3_600_000 ms), so it has
        // already ended.
        assertEquals(Boolean.FALSE, ready(at(now - 7_200_000), at(now - 3_600_000)));
        // An unparseable start is expected to give FALSE rather than null or an exception.
        assertEquals(Boolean.FALSE, ready("not a date", at(now + 600_000)));
        // With the server stopped, the same open window gives null, so the answer depends on a
        // reply from the server.
        server.stop();
        assertNull(ready(at(now - 600_000), at(now + 600_000)));
    }

    private MainDatabase database() {
        return DatabaseManager.getInstance(app).getMainDatabase();
    }

    @Test
    public void questionOfTheDayComesFromTheDatabaseElseTheServer() throws Exception {
        // Rows are stored under this dd-MMM-yyyy string in the default locale, so the inserts
        // below must use exactly the same text to be found.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        // GetLocalTabs is an inner class, created through the view model whose LiveData it fills.
        viewModel.new GetLocalTabs(today).execute();
        // Nothing stored: today's tabs come from the stand-in, then their questions (stored for today too).
        TestSupport.waitFor(() -> viewModel.getQODTabListLiveData().getValue() != null
                && !viewModel.getQODTabListLiveData().getValue().isEmpty()
                && viewModel.getQODListLiveData().getValue() != null);
        // These three tables are cleared so the rows inserted below are the only ones for today.
        database().tabListDao().deleteTabList();
        database().qodQuestionDao().deleteQuestionList_db_beanTable();
        database().qodOptionDao().deleteOptionTable();

        MainDatabase database = database();
        TabList_db_bean tab = new TabList_db_bean();
        tab.TabName = "Physics";
        tab.QuestionOfDayId = 7;
        tab.currentDate = today;
        database.tabListDao().insertOnlySingleRecord(tab);
        QuestionList_db_bean question = new QuestionList_db_bean();
        question.QuestionId = 70;
        question.date = today;
        database.qodQuestionDao().insertOnlySingleRecord(question);
        QODOptionBean option = new QODOptionBean();
        option.questionId = 70;
        // The option is tied to question 70 through questionId, the same id as the question
        // inserted above.
        option.OptId = 701;
        database.qodOptionDao().insertMultipleRecord(option);

        // A new view model, so LiveData values left from the first pass cannot satisfy the wait.
        DashboardViewModel local = new DashboardViewModel();
        local.new GetLocalTabs(today).execute();
        TestSupport.waitFor(() -> local.getQODListLiveData().getValue() != null);
        assertEquals("Physics", local.getQODTabListLiveData().getValue().get(0).TabName);
        // The stored option 701 is expected to come back attached to its question.
        assertEquals(701, local.getQODListLiveData().getValue().get(0).Options.get(0).OptId);
        assertFalse(local.getQODListLiveData().getValue().isEmpty());
    }
}
