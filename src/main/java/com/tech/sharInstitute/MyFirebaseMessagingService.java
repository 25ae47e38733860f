/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is registered for the signed-in
 * student, and each incoming message becomes a system notification that opens
 * BottomNavigationActivity. For a data payload, the collapsekey value picks the notification id
 * and the tab to open, while a notification payload is always shown under id 4. sendNotification
 * builds the notification and attaches a PendingIntent carrying the message text. It makes sure
 * the channel exists on Android 8.0 and later, then posts the notification.
 */
package com.tech.sharInstitute;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dashboard.Activity.BottomNavigationActivity;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.gcm.ServerUtilities;
import com.zalvitec.prefrence.SessionManager;
import com.tech.vvacademy.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Skip registration when the token is empty. A new token replaces the one registered
        // before, so it is sent even when an earlier one was.
        if (!TextUtils.isEmpty(token)) {
            // The stored FCM status is set to false before the token goes to
            // ServerUtilities.register, together with the student id from SessionManager.
            SessionManager.getInstance(getApplicationContext()).setFcmStatus(false);
            ServerUtilities.register(MainApplication.getInstance(),
                    SessionManager.getInstance(getApplicationContext()).getStudentId(), token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "data: " + remoteMessage.getData());
        Log.d(TAG, "nOTI: " + remoteMessage.getNotification());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            try {

                String message = remoteMessage.getData().get("message");
                // collapsekey must be an integer string; a missing or non-numeric value throws, is
                // caught, and no data notification is shown. Keys 1, 2, 3 and 5 keep their own id,
                // while any other number, e.g. 7, is shown as 4.
                int collapseKey = Integer.parseInt(remoteMessage.getData().get("collapsekey"));
                switch (collapseKey) {
                    case 1:
                        sendNotification(message, 1);
                        break;
                    case 2:
                        sendNotification(message, 2);
                        break;
                    case 3:
                        sendNotification(message, 3);
                        break;
                    case 5:
                        sendNotification(message, 5);
                        break;

                    default:
                        sendNotification(message, 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            scheduleJob();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A message that carries both payloads posts a second notification under id 4, using
            // the notification's own text.
            try {
                String message = remoteMessage.getNotification().getBody();
                sendNotification(message, 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(String messageBody, int collapsekey) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Using the key as the notification id means a newer message with the same key replaces
        // the one still shown; two messages with key 2 leave one notification.
        int notificationId = collapsekey;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(messageBody);

        // The builder and the channel created below use this same id, and on Android 8.0 and later
        // a notification only shows on a channel that exists.
        String channelId = "75";
        Notification mNotification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setStyle(bigTextStyle)
                .build();

        Intent notificationIntent = null;

        // The position extra picks the tab: keys 1 and 3 open 0, key 2 opens 1, key 5 opens 2, and
        // id 4 sends no position extra.
        switch (collapsekey) {
            case 1:
                notificationIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notificationIntent.putExtra("position", 0);
                break;
            case 2:
                notificationIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notificationIntent.putExtra("position", 1);
                break;
            case 3:
                notificationIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notificationIntent.putExtra("position", 0);
                break;
            case 5:
                notificationIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notificationIntent.putExtra("position", 2);
                break;

            default:
                notificationIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
        }

        notificationIntent.putExtra("isFromNotif", true);
        notificationIntent.putExtra("messageText", messageBody);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A time-based request code gives each PendingIntent its own slot, so a later notification
        // does not reuse the extras of an earlier one still shown.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the notification when tapped. The default sound and vibration apply
        // where notification defaults are honoured, while on 8.0 and later the channel settings
        // govern them.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.contentIntent = pendingIntent;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;

        // Creating a channel that already exists leaves the existing one in place, so repeating
        // this on every message does not change its importance.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = "Channel human for Helios";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        mNotificationManager.notify(notificationId, mNotification);
    }

}
