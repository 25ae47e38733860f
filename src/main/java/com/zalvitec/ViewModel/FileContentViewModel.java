/*
 * Downloads one remote file into a chosen directory on an AsyncTask and reports its progress
 * through a LiveData that is created on first request. Each download task keeps one
 * FileContentDataModel and posts it again at every stage: asyncType 1 when it starts, 2 with a
 * percentage while bytes arrive, and 3 with the file size when it ends. getFileContentViewModel
 * must be called before downloadFile, because the task's callbacks call setValue on that field.
 * All tasks started from one view model post to the same LiveData.
 */
package com.zalvitec.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvitec.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileContentViewModel extends AndroidViewModel {

    /**
     * Stays null until getFileContentViewModel creates it; every download task started here posts
     * to this one instance.
     */
    private MutableLiveData<FileContentDataModel> fileContentViewModel;

    public FileContentViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the LiveData on the first call and returns that same object on every later call, so
     * observers and tasks share it.
     */
    public MutableLiveData<FileContentDataModel> getFileContentViewModel() {
        if (fileContentViewModel == null) {
            fileContentViewModel = new MutableLiveData<>();
        }
        return fileContentViewModel;
    }

    /**
     * One instance per task is changed in place and posted again, so an observer gets the same
     * object each time and must read its fields when notified.
     */
    public class FileContentDataModel {
        public int asyncType;
        public long fileSize;
        public int progressValue;
    }

    /**
     * Each call starts a new, independent task; filePath is the remote path, and fileName is
     * resolved under direct.
     */
    public void downloadFile(final String filePath, final String fileName, final File direct) {
        new DownloadFileAsync(filePath,fileName, direct).execute();
    }

    private class DownloadFileAsync extends AsyncTask<String, String, String> {
        FileContentDataModel fileContentDataModel = new FileContentDataModel();
        String filePath;
        String fileName;
        File direct;
        /**
         * Holds the Content-Length, which can be -1, until onPostExecute copies it to the model;
         * the catch block below overwrites it.
         */
        long fileSize = 0L;
        DownloadFileAsync(String filePath, String fileName, File direct) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.direct = direct;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread, which setValue requires.
            super.onPreExecute();
            fileContentDataModel.asyncType = 1;
            fileContentViewModel.setValue(fileContentDataModel);
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // Only spaces are escaped, so "a b.pdf" becomes "a%20b.pdf"; other characters pass
                // through unchanged to CommonUtils.requestUrl.
                String urlstr = filePath.replaceAll(" ", "%20");
                URL url = new URL(CommonUtils.requestUrl(urlstr));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                // might be -1: server did not report the length
                long lenghtOfFile = urlConnection.getContentLength();
                fileSize = lenghtOfFile;
                // connect
                urlConnection.connect();
                // The canonical-path check rejects names such as "../x" that would land outside
                // direct. The separator is appended so that a sibling such as "/data/files2" does
                // not pass as a prefix of "/data/files".
                File filename = new File(direct.getAbsolutePath(), fileName);
                String basePath = direct.getCanonicalPath();
                if (!basePath.endsWith(File.separator)) {
                    basePath = basePath + File.separator;
                }
                if (!filename.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                // When the reported length is -1, no existing file counts as shorter, so the file
                // is kept at this step. The stream opened below does not append, so earlier
                // content is replaced in either case.
                if (filename.exists()) {
                    if (filename.length() < lenghtOfFile) {
                        filename.delete();
                    }
                }
                if (!filename.exists()) {
                    filename.createNewFile();
                }

                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(filename)) {
                    // The bytes come from url.openStream(), which opens a connection of its own,
                    // and are read into a 1 KB buffer; a read may fill less than the whole buffer.
                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // publishing the progress....
                        if (lenghtOfFile > 0) {
                            // The product is computed in long to avoid int overflow. Example: 512
                            // of 2048 bytes gives 51200 / 2048 = 25. No progress is sent when the
                            // length is 0 or -1.
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        }

                        // Only count bytes are written, so a final short read does not copy stale
                        // data from the end of the buffer.
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // No file reaches this size, so the caller reports a failed download as not
                // complete and deletes what was written.
                fileSize = Long.MAX_VALUE;
            }
            // The result is unused; onPostExecute reads the fileSize field instead.
            return null;
        }

        /**
         * Publishes the download progress
         */
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread and turns the percentage string back into an int.
            fileContentDataModel.asyncType = 2;
            fileContentDataModel.progressValue =  Integer.parseInt(progress[0]);
            fileContentViewModel.setValue(fileContentDataModel);
        }

        @Override
        protected void onPostExecute(String message) {
            // Posted after both success and failure; observers tell them apart by fileSize, which
            // is Long.MAX_VALUE after an exception.
            fileContentDataModel.asyncType = 3;
            fileContentDataModel.fileSize = fileSize;
            fileContentViewModel.setValue(fileContentDataModel);
        }
    }
}
