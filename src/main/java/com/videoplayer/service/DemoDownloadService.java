/*
 * Runs downloads as a foreground service, taking the DownloadManager and notification helper from
 * the application object. While downloads run, the service shows a progress notification built
 * from the current download list. A listener added to the manager posts a separate notification
 * when a download completes or fails. On API 21 and later a PlatformScheduler is supplied so the
 * library can schedule work; older devices get none.
 */
package com.videoplayer.service;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.Nullable;

import com.videoplayer.DemoApplication;
import com.google.android.exoplayer2.mylib.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

/**
 * A service for downloading media.
 */
public class DemoDownloadService extends DownloadService {

  private static final int JOB_ID = 1;
  /**
   * Terminal-state notifications start at the next ID so they never replace the progress
   * notification.
   */
  private static final int FOREGROUND_NOTIFICATION_ID = 1;

  public DemoDownloadService() {
    super(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        "download_channel",
        /* channelNameResourceId= */ R.string.exo_download_notification_channel_name,
        /* channelDescriptionResourceId= */ 0);
  }

  @Override
  protected DownloadManager getDownloadManager() {
    DemoApplication application = (DemoApplication) getApplication();
    DownloadManager downloadManager = application.getDownloadManager();

    DownloadNotificationHelper downloadNotificationHelper =
        application.getDownloadNotificationHelper();

    // The listener must be on the manager before downloads change state, or their completion and
    // failure would post nothing.
    downloadManager.addListener(
        new TerminalStateNotificationHelper(
            /* context= */ this,
            downloadNotificationHelper,
            /* firstNotificationId= */ FOREGROUND_NOTIFICATION_ID + 1));

    return downloadManager;
  }

  @Override
  protected PlatformScheduler getScheduler() {
    // PlatformScheduler is built on JobScheduler, which the platform offers from API 21, so older
    // versions get null.
    if (Util.SDK_INT >= 21) {
      return new PlatformScheduler(this, JOB_ID);
    } else {
      // Scheduling not supported on this device.
      return null;
    }
  }

  @Override
  protected Notification getForegroundNotification(List<Download> downloads) {
    // No content intent or message is passed, so the notification shows only the icon and download
    // progress.
    return ((DemoApplication) getApplication())
        .getDownloadNotificationHelper()
        .buildProgressNotification(this, R.drawable.ic_download, null, null, downloads);
  }

  private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

    private final DownloadNotificationHelper notificationHelper;
    private final Context context;

    /**
     * Post-incremented per notification, giving IDs 2, 3, 4 and so on, so each finished download
     * keeps its own notification.
     */
    private int nextNotificationId;

    public TerminalStateNotificationHelper(
        Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
      // Keeping the application context avoids holding the service instance as the context.
      this.context = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
      Notification notification;
      // The request's custom data bytes are decoded as UTF-8 and shown as the notification
      // message.
      if (download.state == Download.STATE_COMPLETED) {
        notification =
            notificationHelper.buildDownloadCompletedNotification(
                context,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                Util.fromUtf8Bytes(download.request.data));
      } else if (download.state == Download.STATE_FAILED) {
        notification =
            notificationHelper.buildDownloadFailedNotification(
                context,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                Util.fromUtf8Bytes(download.request.data));
      } else {
        // Other states post nothing and leave the next ID unused.
        return;
      }
      NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
  }
}
