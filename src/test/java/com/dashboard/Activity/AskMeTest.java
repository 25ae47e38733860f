/*
 * Robolectric tests for the AskMeActivity form. A valid query must reach the server's feedbacks
 * table with its subject, type and description, and the activity must finish. A missing subject,
 * an empty description, no network and a failed request must each show a toast and keep the
 * activity open. setUp writes the session for student 1001 straight through SessionManager.
 */
package com.dashboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AskMeTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Fills in the subject spinner and the description, then taps submit. As the second test
     * shows, spinner position 0 counts as no subject.
     */
    private static void ask(AskMeActivity askMe, int subject, String description) {
        ((Spinner) askMe.findViewById(R.id.subject)).setSelection(subject);
        ((EditText) askMe.findViewById(R.id.for_desc)).setText(description);
        askMe.findViewById(R.id.for_btnSubmit).performClick();
    }

    @Test
    public void askMeStoresTheQueryWithTheServer() throws Exception {
        AskMeActivity askMe = Robolectric.setupActivity(AskMeActivity.class);
        assertEquals("Ask Me", askMe.getSupportActionBar().getTitle());
        ask(askMe, 1, "How is the percentile of a mock test worked out?");
        // The activity finishes only after the request has completed, so the test waits on
        // isFinishing instead of checking it at once.
        TestSupport.waitFor(askMe::isFinishing);
        assertEquals("Thank you! Your query has been sent.", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.find("feedbacks", "StudentId", "1001");
        // Spinner position 1 is stored as the subject "Test Center".
        assertEquals("Test Center", stored.get("Subject").getAsString());
        assertEquals("Feedback", stored.get("Type").getAsString());
        assertEquals("How is the percentile of a mock test worked out?", stored.get("Description").getAsString());
    }

    @Test
    public void askMeChecksSubjectDescriptionConnectionAndServer() throws Exception {
        AskMeActivity askMe = Robolectric.setupActivity(AskMeActivity.class);
        ask(askMe, 0, "Something");
        assertEquals("Please select subject", ShadowToast.getTextOfLatestToast());
        ask(askMe, 2, "");
        assertEquals("Please Enter Description", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ask(askMe, 2, "Where are the e-books?");
        assertEquals("No Internet Connection ! Please Connect and try again", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With student 9999 the request fails and nothing is stored, as the checks below show.
        SessionManager.getInstance(app).createLoginSession("9999");
        ask(askMe, 2, "Where are the e-books?");
        // The reply comes asynchronously. The literal is compared first, so a null toast makes the
        // check false instead of throwing.
        TestSupport.waitFor(() -> "Something went wrong ! try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(askMe.isFinishing());
        // The table must be empty: none of the attempts that were rejected or failed in this test
        // stored a query.
        assertEquals(0, server.store.table("feedbacks").size());
    }
}
