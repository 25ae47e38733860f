/*
 * Loads one content item of a chapter for display in a web view, together with the images it
 * refers to. getContentData uses connectivity and the version saved in SharedPreferences to choose
 * between fetching the description and image URLs from the server or reusing the URL list saved as
 * a file. Fetched descriptions are written to the Room chapter content table. Once a description
 * is published, images are downloaded in batches of 30, each batch started by the last callback of
 * the one before. Results reach the screen through one LiveData of WebViewHtmlData, so
 * getHtmlViewModel, which also sets the database, preferences and file path, must be called first.
 */
package com.studymaterial.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.studymaterial.Bean.ChapterContent_Bean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewHtmlViewModel extends AndroidViewModel {

    private MainDatabase mainDatabase;
    private MutableLiveData<WebViewHtmlViewModel.WebViewHtmlData> htmlViewModel;
    private ImageDownLoader downLoader;

    private SharedPreferences mprePreferences;
    /**
     * Image URLs for the current content; both the file reader and the server reply append to it,
     * and nothing in this class clears it.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * totalDownloaded counts successful downloads, imageIndex counts downloads started, and
     * imageIndex1 counts downloads finished or failed to start; a batch is complete when the last
     * two are equal.
     */
    private int totalDownloaded = 0, imageIndex = 0, imageIndex1 = 0;
    /** Set once the description has been published, so late image URLs start the downloads. */
    private boolean contentReady;
    /**
     * Directory holding the saved image URL lists, set in getHtmlViewModel.
     */
    private File path;


    public WebViewHtmlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Initialises database, preferences and path on every call but creates the LiveData only once.
     */
    public MutableLiveData<WebViewHtmlViewModel.WebViewHtmlData> getHtmlViewModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        mprePreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        path = CommonUtils.getContentImageFilePath(getApplication());

        if (htmlViewModel == null)
            htmlViewModel = new MutableLiveData<>();

        return htmlViewModel;
    }

    /**
     * Online, a version of "NA" or one that differs from the saved version refetches both URLs and
     * description. A matching version reuses the saved URL list, fetching URLs only if the file
     * gave none, and fetches the description only when the caller's content is null, blank or the
     * text "null". Offline, only the saved URL list is read and nothing is published here.
     */
    public void getContentData(String bookletcontentdetail, final int contentId, String content, final int chapterID) {
        if (Connection.getInstance(getApplication()).isOnline()) {

            if (bookletcontentdetail.equalsIgnoreCase("NA") ||
                    !bookletcontentdetail.equalsIgnoreCase(getContentDataVersion(contentId))) {

                getImagesURLByContentID(contentId, chapterID, content);
                getContentDescription(bookletcontentdetail, contentId, chapterID);
            } else {
                getContentDataImages(chapterID, contentId);
                if (imageList.size() < 1) {
                    getImagesURLByContentID(contentId, chapterID, content);
                }
                // Content that is missing locally forces a description fetch even when the version
                // matches.
                if (content == null || content.trim().equalsIgnoreCase("null") || content.trim().equalsIgnoreCase("")) {
                    getContentDescription(bookletcontentdetail, contentId, chapterID);
                }
            }
        } else {
            getContentDataImages(chapterID, contentId);
        }

    }

    /**
     * The download callback is registered before the description request, so downLoader exists by
     * the time downloadFirstBatch or a late URL reply uses it.
     */
    private void getContentDescription(final String version, final int contentId, final int chapterID) {

        downLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
            @Override
            public void loadedComplete(String filePath) {
                if (filePath != null && !filePath.equalsIgnoreCase("NA")) {
                    // Callbacks with a null or "NA" path count as finished but not as downloaded,
                    // so type 4 is published only when every image succeeded.
                    totalDownloaded++;
                }
                imageIndex1++;

                // once the current batch is done, start the next batch of up to 30 images
                if (imageIndex == imageIndex1) {
                    // With 70 URLs the first batch ends at imageIndex 30. When the 30th callback
                    // arrives this loop starts 30 to 59 and breaks at 60, and the next pass starts
                    // 60 to 69 and stops at the end of the list.
                    for (int i = imageIndex; i < imageList.size(); i++) {
                        try {
                            downLoader.downloadImage(imageList.get(imageIndex), contentId + "");
                        } catch (Exception ex) {
                            // no callback will come for this image, so count it as finished
                            imageIndex1++;
                            ex.printStackTrace();
                        }
                        imageIndex++;
                        if (imageIndex % 30 == 0) {
                            break;
                        }

                    }
                }
                if (totalDownloaded == imageList.size()) {
                    // Type 4 carries the last file path and tells the screen the images are on
                    // disk.
                    setObserver(4, true, filePath, null);
                }
            }
        }, true, contentId + "");

        showHideProgress(true);

        RestApiController restApiController = RestApiController.getInstance(getApplication());

        // One-element array so the anonymous listener can assign the description text.
        final String[] content = {null};
        String params = "?ContentId=" + contentId;

        restApiController.get("https://api.learnhub.example/api/GetContentDescriptionAsPerContentId" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);

                try {
                    // Each row's Content is written to the database in its own background task;
                    // content[0] ends with the last row's text, which is the one published.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        content[0] = jsonObject.getString("Content");
                        updateContent updateContent = new updateContent(content[0], contentId, chapterID);
                        updateContent.execute();
                    }

                    // The version is saved only when every row parsed, so a failure keeps the old
                    // version and the next call refetches.
                    saveContentDataVersion(version, contentId);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (content[0] == null || content[0].equalsIgnoreCase("null") || content[0].trim().equalsIgnoreCase("")) {
                    // Type 2 reports that the server had no text for this content; no downloads
                    // start.
                    setObserver(2, false, content[0], null);

                } else {
                    // Starts the first batch from whatever URLs imageList holds at this moment; if
                    // the URLs arrive later, their reply starts it.
                    contentReady = true;
                    downloadFirstBatch(contentId);

                    if (jsonArray != null) {
                        // Type 3 carries the description text for display.
                        setObserver(3, true, content[0], null);
                    }
                }

            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }

        });


    }

    /**
     * Starts the first batch of up to 30 image downloads; each batch's last reply starts the next.
     */
    private void downloadFirstBatch(int contentId) {
        // imageIndex restarts at 0, so 12 URLs start all 12 and leave imageIndex at 12, while 45
        // URLs stop after 30.
        imageIndex = 0;
        for (int i = imageIndex; i < imageList.size(); i++) {
            try {
                downLoader.downloadImage(imageList.get(imageIndex), contentId + "");
            } catch (Exception ex) {
                // no callback will come for this image, so count it as finished
                imageIndex1++;
                System.out.println("1234 Exception = " + ex);
            }
            imageIndex++;
            if (imageIndex == 30) {
                break;
            }
        }
    }

    private void showHideProgress(boolean isShow) {
        WebViewHtmlViewModel.WebViewHtmlData webViewHtmlData = new WebViewHtmlViewModel.WebViewHtmlData();
        // 20 shows the progress, 21 hides it
        webViewHtmlData.type = isShow ? 20 : 21;
        htmlViewModel.setValue(webViewHtmlData);
    }

    /**
     * Asks the server for the image URLs of the given content id, sent as the ChapterId parameter.
     * The raw reply is saved to a file before parsing so the offline path can read it later.
     */
    private void getImagesURLByContentID(final int contentId, final int chapterID, final String content) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());

        String params = "?PartnerId=YOUR_PARTNER_ID" +
                "&ChapterId=" + contentId;

        restApiController.get("https://api.learnhub.example/api/GetImageUrlByChapterId" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    saveContentDataImages(jsonArray.toString(), contentId, chapterID);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.getString("ImageUrl") != null)
                            imageList.add(jsonObject.getString("ImageUrl"));
                    }
                    // Starts downloads only if the description has already been published and no
                    // batch has started; otherwise the description reply starts them.
                    if (contentReady && downLoader != null && imageIndex == 0) {
                        downloadFirstBatch(contentId);
                    }

                } catch (Exception ex) {
                    // On a parse failure the caller's own content is published as type 3 so the
                    // screen still has text to show.
                    setObserver(3, true, content, null);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }


        });
    }

    /**
     * Reads the URL list written by saveContentDataImages. A missing or malformed file is only
     * printed, leaving imageList as it was, and the raw text is returned.
     */
    private String getContentDataImages(int chapterID, int contentId) {
        String data = com.zalvitec.util.CommonUtils.readStringAsFile(path, chapterID + "imagelist" + contentId);
        try {
            JSONArray jsonarray = new JSONArray(data);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject.getString("ImageUrl") != null)
                    imageList.add(jsonObject.getString("ImageUrl"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Keys are per content id: contentId 15 gives "bookletcontentdetail15". An unsaved id reads as
     * "NA", which getContentData treats as needing a fetch.
     */
    private void saveContentDataVersion(String version, int contentId) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("bookletcontentdetail" + contentId, version);
        editor.apply();
    }

    private String getContentDataVersion(int contentId) {
        return mprePreferences.getString("bookletcontentdetail" + contentId, "NA");
    }

    /**
     * The file name joins chapter and content ids: chapter 4 and content 15 give "4imagelist15".
     */
    private void saveContentDataImages(String jsonArray, int contentId, int chapterID) {
        com.zalvitec.util.CommonUtils.writeStringAsFile(path, jsonArray, chapterID + "imagelist" + contentId);
    }

    /**
     * Builds a fresh WebViewHtmlData for every event; setValue requires the main thread.
     */
    private void setObserver(int type, boolean success, String content, ArrayList<ChapterContent_Bean> contentChapterList) {
        WebViewHtmlData webViewHtmlData = new WebViewHtmlData();
        webViewHtmlData.type = type;
        webViewHtmlData.isSuccess = success;
        webViewHtmlData.content = content;
        webViewHtmlData.contentChapterList = contentChapterList;
        htmlViewModel.setValue(webViewHtmlData);

    }

    //==============================================================================================
    //===========================    data and task classes started      ============================
    //==============================================================================================

    public class WebViewHtmlData {
        /**
         * Event codes: 1 content list, 2 no description, 3 description ready, 4 images downloaded,
         * 20 and 21 progress.
         */
        public int type;
        public boolean isSuccess;
        public String content;
        public ArrayList<ChapterContent_Bean> contentChapterList;
    }

    /**
     * Writes one description into the chapter content table off the main thread, passing both ids
     * as strings.
     */
    private class updateContent extends AsyncTask<Void, Void, Void> {

        String content;
        int contentId;
        int chapterID;

        updateContent(String content, int contentId, int chapterID) {
            this.content = content;
            this.contentId = contentId;
            this.chapterID = chapterID;
        }


        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterContentDao().updateContent(content, contentId + "", chapterID + "");
            return null;
        }
    }

    /**
     * Started by the caller. In the background it loads every content row of the chapter and the
     * Content text of the requested row, then publishes both as type 1. content stays null when
     * the chapter list is null or the row is missing.
     */
    public class getContentList extends AsyncTask<Void, Void, ArrayList<ChapterContent_Bean>> {
        int chapterid, contentId;
        String content;

        public getContentList(int chapterid, int contentId) {
            this.chapterid = chapterid;
            this.contentId = contentId;
        }

        @Override
        protected ArrayList<ChapterContent_Bean> doInBackground(Void... voids) {

            ArrayList<ChapterContent_Bean> chapterContentDaoList = (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(chapterid + "");

            if (chapterContentDaoList != null) {
                ChapterContent_Bean contentlist = mainDatabase.chapterContentDao().fetchContent(chapterid + "", contentId + "");

                if (contentlist != null) {
                    content = contentlist.Content;
                }
            }
            return chapterContentDaoList;

        }

        @Override
        protected void onPostExecute(ArrayList<ChapterContent_Bean> chapterContentDaoList) {
            setObserver(1, true, content, chapterContentDaoList);
        }
    }


}
