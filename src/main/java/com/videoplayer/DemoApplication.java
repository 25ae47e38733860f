/*
 * Builds each object the video player needs for downloads and for playback from the download cache
 * on first request, then reuses it. The getters are synchronized on the application, so concurrent
 * callers never build two of anything. The cache and the download manager share one database
 * provider. buildDataSourceFactory joins the cache with the HTTP factory for playback.
 */
package com.videoplayer;

import android.app.Application;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The application's side of the licensed-video player: one download manager (with its cache of
 * downloaded videos, which the player also reads from) and the helper that builds the download
 * notifications. Everything is made on first use.
 */
public class DemoApplication extends Application {

    /** The notification channel of the downloads. */
    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Folder under the app's files directory that holds the downloaded media.
     */
    private static final String DOWNLOAD_DIRECTORY = "downloads";

    private DatabaseProvider databaseProvider;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private DownloadNotificationHelper downloadNotificationHelper;
    private HttpDataSource.Factory httpDataSourceFactory;

    public synchronized HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // The user agent sent with every request is the app's package name.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(getPackageName());
        }
        return httpDataSourceFactory;
    }

    /** Reads downloaded parts from the download cache and the rest from the network. */
    public DataSource.Factory buildDataSourceFactory() {
        // A null write sink makes playback read from the cache without adding to it, so only the
        // download manager fills the cache.
        return new CacheDataSource.Factory()
                .setCache(getDownloadCache())
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(this, getHttpDataSourceFactory()))
                .setCacheWriteDataSinkFactory(null);
    }

    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            // The manager gets the same cache and HTTP factory that playback uses, so the player
            // reads back a finished download. Two threads run the downloads.
            downloadManager = new DownloadManager(this, getDatabaseProvider(), getDownloadCache(),
                    getHttpDataSourceFactory(), Executors.newFixedThreadPool(2));
        }
        return downloadManager;
    }

    public synchronized DownloadNotificationHelper getDownloadNotificationHelper() {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = new DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }

    /**
     * One provider backs both the cache's index and the download manager's records.
     */
    private synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        return databaseProvider;
    }

    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            // NoOpCacheEvictor never removes content, so downloads stay until they are removed.
            // SimpleCache allows one instance per folder in a process, and this single lazily set
            // field keeps it to one.
            downloadCache = new SimpleCache(new File(getFilesDir(), DOWNLOAD_DIRECTORY), new NoOpCacheEvictor(),
                    getDatabaseProvider());
        }
        return downloadCache;
    }
}
