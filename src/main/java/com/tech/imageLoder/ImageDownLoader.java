package com.tech.imageLoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads images into the FileCache, one after another on a background thread, and tells the
 * listener on the main thread once per downloadImage call, in call order: the saved file's path,
 * or "NA" when the download failed. A file already in the cache is not downloaded again.
 *
 * With isTestFile the file is FileCache.getTestFile(url, id) (test and content images); otherwise
 * it is FileCache.getFilewithExtension(url, id).
 */
public class ImageDownLoader {

    private static final String FAILED = "NA";
    private static final int TIMEOUT = 30000;

    private final Context context;
    private final ImageLoadedComplete listener;
    private final boolean isTestFile;
    private final String testId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One worker at most, so downloads and their reports keep the order of the calls. */
    private final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public ImageDownLoader(Context context, ImageLoadedComplete listener) {
        this(context, listener, false, null);
    }

    /**
     * @param isTestFile true to keep the images as files of the test (or content) testId
     * @param testId     used when downloadImage is given no id
     */
    public ImageDownLoader(Context context, ImageLoadedComplete listener, boolean isTestFile, String testId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.isTestFile = isTestFile;
        this.testId = testId;
    }

    /**
     * Queues the download of url for id and returns at once; may be called from any thread.
     */
    public void downloadImage(final String url, final String id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String path = download(url, id);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.loadedComplete(path);
                        }
                    }
                });
            }
        });
    }

    /** Runs on the worker: the saved file's path, or FAILED. */
    private String download(String url, String id) {
        if (url == null || url.trim().isEmpty()) {
            return FAILED;
        }
        String address = url.trim();
        File file = targetFile(address, id);
        if (file.isFile() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        File partFile = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(CommonUtils.requestUrl(address)).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return FAILED;
            }
            try (InputStream is = connection.getInputStream();
                 OutputStream os = new FileOutputStream(partFile)) {
                Utils.CopyStream(is, os);
            }
            if (partFile.length() == 0 || !partFile.renameTo(file)) {
                return FAILED;
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return FAILED;
        } finally {
            if (partFile.exists()) {
                partFile.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private File targetFile(String url, String id) {
        if (isTestFile) {
            String owner = id == null || id.trim().isEmpty() ? testId : id;
            return new FileCache(context, owner).getTestFile(url, owner);
        }
        return new FileCache(context).getFilewithExtension(url, id);
    }
}
