/*
 * Checks the notification screen reached from the home screen's navigation drawer. It opens the
 * drawer item, reads the list's rows and their attachment markers, and opens one notification's
 * message screen. It then follows the attachment to a view intent for the file and checks that
 * going back restores the home title. A test server started for each test supplies the data, and
 * student 1001's login session is created directly.
 */
package com.notification.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Reads the text of the TextView with the given id inside a row or window.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerListsTheNotificationsAndARowOpensItsMessage() throws Exception {
        BottomNavigationActivity home = Robolectric.setupActivity(BottomNavigationActivity.class);
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.notification, 0);
        // Picking the drawer item swaps the toolbar title to the notifications title before the
        // list loads.
        assertEquals("Notifications", String.valueOf(home.getToolBar().getTitle()));
        // The list view and its adapter appear only after the notifications are fetched, so both
        // are polled for.
        TestSupport.waitFor(() -> home.findViewById(R.id.notification_list) != null
                && ((RecyclerView) home.findViewById(R.id.notification_list)).getAdapter() != null);
        RecyclerView list = home.findViewById(R.id.notification_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out the list is what creates its row holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Institute closed on 25 December", text(first, R.id.noticeText));
        assertEquals("Important Date", text(first, R.id.type_status));
        // A row with no attachment keeps its icon INVISIBLE, not GONE, while the second row's icon
        // is VISIBLE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.attach).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Upcoming Exam", text(second, R.id.type_status));
        assertEquals(View.VISIBLE, second.findViewById(R.id.attach).getVisibility());

        // Tapping the card starts MessageActiviy. The started intent is then taken from the shadow
        // and used to build that screen with the row's data.
        second.findViewById(R.id.notificationCardView).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        MessageActiviy message = Robolectric.buildActivity(MessageActiviy.class, open).setup().get();
        assertEquals("JEE Main session 1 dates announced", text(message.getWindow().getDecorView(), R.id.message_name));
        assertTrue(text(message.getWindow().getDecorView(), R.id.message_description).startsWith("Session 1 runs from 22 to 31 January."));
        // The attachment click starts an ACTION_VIEW intent whose data is the file's URI.
        message.findViewById(R.id.message_attachment).performClick();
        Intent file = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(Uri.parse("https://files.example/jee-main-schedule.pdf"), file.getData());

        // Back from the notifications screen sets the toolbar title back to the app name.
        home.onBackPressed();
        assertEquals(home.getString(R.string.app_name), String.valueOf(home.getToolBar().getTitle()));
    }
}
