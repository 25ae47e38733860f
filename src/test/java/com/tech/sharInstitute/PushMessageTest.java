/*
 * Feeds messages straight into MyFirebaseMessagingService, built anew for each test, and reads the
 * posted notifications back through the NotificationManager shadow. data builds a data message
 * carrying message and collapsekey fields, receive delivers a message after a short pause, and
 * tapped returns the intent saved in a notification's content PendingIntent. The first test
 * follows a tap into BottomNavigationActivity. The second covers how collapse keys choose the
 * notification and tab, a notification-only payload, and how tokens reach the server.
 */
package com.tech.sharInstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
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
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private StandInServer server;
    private Application app;
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private static RemoteMessage data(String message, String collapseKey) {
        return new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("message", message).addData("collapsekey", collapseKey).build();
    }

    /** Each notification's tap gets its request code from the clock's millisecond. */
    private void receive(RemoteMessage message) throws InterruptedException {
        // Two milliseconds guarantees the clock has moved on, so consecutive messages get distinct
        // request codes.
        Thread.sleep(2);
        service.onMessageReceived(message);
    }

    private Intent tapped(int id) {
        // Looks the notification up by its id and takes the intent its content PendingIntent would
        // send.
        Notification notification = shadowOf(notifications).getNotification(id);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushedMessageShowsANotificationThatOpensItsTab() throws Exception {
        receive(data("Mock test 2 is open now", "2"));
        // Collapse key 2 becomes notification id 2, on channel 75, and its tap opens tab position
        // 1.
        Notification notification = shadowOf(notifications).getNotification(2);
        assertEquals("Mock test 2 is open now", shadowOf(notification).getContentText());
        assertEquals("75", notification.getChannelId());
        Intent tap = tapped(2);
        assertEquals(1, tap.getIntExtra("position", -1));
        assertTrue(tap.getBooleanExtra("isFromNotif", false));

        // Launched with the tap intent, the home screen selects the test center tab and shows the
        // pushed text in a dialog.
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class, tap).setup().get();
        assertEquals(R.id.navigation_test_center, ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).getSelectedItemId());
        // the pushed text, shown to the student
        AlertDialog shown = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance).findFirst().get();
        assertTrue(shown.isShowing());
        assertEquals("Mock test 2 is open now", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void keysPayloadsAndTokens() throws Exception {
        // Key 5 opens tab position 2, key 9 is posted under id 4 with no position extra, and the
        // three messages leave two notifications.
        receive(data("New study material", "5"));
        assertEquals(2, tapped(5).getIntExtra("position", -1));
        receive(data("Hello", "9"));
        assertFalse(tapped(4).hasExtra("position"));
        receive(data("No key", "x"));
        assertEquals(2, shadowOf(notifications).size());

        // A notification payload, as Firebase hands it over in a Bundle.
        Bundle bundle = new Bundle();
        // RemoteMessage reads a notification's title and body from the gcm.n. keys of the bundle,
        // as Firebase delivers them.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Results");
        bundle.putString("gcm.n.body", "Your result is out");
        receive(new RemoteMessage(bundle));
        // The body becomes the content text, posted under id 4.
        assertEquals("Your result is out", shadowOf(shadowOf(notifications).getNotification(4)).getContentText());

        // The first token sets the FCM status flag; the second replaces student 1001's stored
        // token rather than adding a row, and no row appears for student 1002.
        service.onNewToken("token-1");
        TestSupport.waitFor(() -> SessionManager.getInstance(app).getFcmStatus());
        service.onNewToken("token-2");
        TestSupport.waitFor(() -> "token-2".equals(server.store.find("fcm_tokens", "StudentId", "1001").get("Token").getAsString()));
        assertNull(server.store.find("fcm_tokens", "StudentId", "1002"));
    }
}
