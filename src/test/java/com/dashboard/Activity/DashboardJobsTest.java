/*
 * Robolectric tests for the dashboard cards of BottomNavigationActivity, opened at position -1.
 * The first test submits test 301 over HTTP before the screen opens. It then checks the result
 * card and checks that the e-book and test cards start their activities with the right extras. The
 * second test changes test 302 in the server's store so it has no end time, and checks the dialog
 * that tapping the first test row shows.
 */
package com.dashboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Activity.WebViewHtmlContentActivity;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.testcenter.Activity.TestCentreJobsTest;
import com.testcenter.Activity.TestInstruction_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /** The first row of a dashboard card, once the card has its rows. */
    private static View firstRow(BottomNavigationActivity home, int card) throws Exception {
        RecyclerView list = home.findViewById(card).findViewById(R.id.lvDataList);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestCentreJobsTest.layout(home);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void dashboardRowsOpenTheirContentAndTestAndAJustSubmittedTestShowsItsResult() throws Exception {
        // Submits before the activity is built, so the dashboard's first load already includes
        // this result. Reading every byte makes sure the request has finished.
        try (InputStream in = new URL(server.base() + "/api/SubmitTest?TestId=301&StudentId=1001&FinalOptionId=9001-2;&TimeTaken=60").openStream()) {
            in.readAllBytes();
        }
        BottomNavigationActivity home = HomeHostTest.home(-1);

        View result = firstRow(home, R.id.result_layout);
        assertEquals("Physics Chapter Test", ((TextView) result.findViewById(R.id.tv_test_name1)).getText().toString());
        // The correct and incorrect counts come from the server's record of the submission above.
        assertEquals("4", ((TextView) result.findViewById(R.id.correct_data)).getText().toString());
        assertEquals("20", ((TextView) result.findViewById(R.id.incorrect_data)).getText().toString());

        firstRow(home, R.id.ebooks_layout).performClick();
        // The e-book row starts its activity straight away, so no wait is needed. The test row
        // waits because it starts its activity only after more work.
        Intent content = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewHtmlContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(5012, content.getIntExtra("contentid", 0));

        firstRow(home, R.id.test_layout).findViewById(R.id.mainlayout).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent test = shadowOf(home).getNextStartedActivity();
        assertEquals(TestInstruction_Activity.class.getName(), test.getComponent().getClassName());
        assertEquals("301", test.getStringExtra("testId"));
    }

    @Test
    public void aNewTestWithAStartButNoEndSaysWhenItStarts() throws Exception {
        // The store's JSON object is changed in place before the dashboard is created, so the
        // first load sees the new values.
        server.store.find("tests", "TestID", "302").addProperty("CreatedDateTime", "2026-01-06T09:00:00");
        server.store.find("tests", "TestID", "302").add("ScheduleEndDateTime", com.google.gson.JsonNull.INSTANCE);
        BottomNavigationActivity home = HomeHostTest.home(-1);
        firstRow(home, R.id.test_layout).findViewById(R.id.mainlayout).performClick();
        // Waits on the message text, not just on any dialog, so an earlier dialog cannot satisfy
        // the check.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Test will start"));
        // The exact text matters, including the leading space and the two spaces before the time.
        assertEquals(" Test will start on 01-Mar-2099  10:00:00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
