/*
 * Provides a screen's HTML content from the local database and a true/false signal for whether all
 * images of one content item have been downloaded. getHtmlViewModel and getImageViewModel must be
 * called first, because they set the database, preferences, cache folder and downloader that the
 * other methods use. getContentData fills imageList either from a cached JSON file or from a REST
 * response, and downLoadImage then starts the first download. Each loadedComplete callback
 * requests the next URL until the number of finished downloads equals the list size, and then it
 * posts true. A failed or unparsable REST response sets false instead.
 */
package com.studymaterial.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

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

public class WebViewHtmlViewModelNew extends AndroidViewModel implements ImageLoadedComplete {

    /**
     * Receives the HTML that GetContentDesc reads; the getter that creates it also sets
     * mainDatabase and mprePreferences, so call it before GetContentDesc or getContentData.
     */
    private MutableLiveData<String> htmlViewModel;
    private MutableLiveData<Boolean> imageDataViewModel;
    private MainDatabase mainDatabase;

    private SharedPreferences mprePreferences;

    private ImageDownLoader downLoader;

    /**
     * URLs in download order; both getContentDataImages and the REST callback append to it, and
     * loadedComplete compares its size with totalDownloaded.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Counts finished downloads across the chain; when it reaches imageList.size(), observers get
     * true.
     */
    private int totalDownloaded = 0;

    private int imageIndex = 0;
    /** The content whose images are being downloaded. */
    private int contentId;

    /**
     * Folder for the cached image-list files; stays null until getImageViewModel runs.
     */
    private File path;

    public WebViewHtmlViewModelNew(Application application) {
        super(application);
    }


    public MutableLiveData<String> getHtmlViewModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        mprePreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        if (htmlViewModel == null)
            htmlViewModel = new MutableLiveData<>();

        return htmlViewModel;
    }

    /**
     * Must run before getContentData, since it sets path and creates downLoader with this object
     * as its completion listener; each call replaces the downloader.
     */
    public MutableLiveData<Boolean> getImageViewModel() {
        path = CommonUtils.getContentImageFilePath(getApplication());

        if (imageDataViewModel == null)
            imageDataViewModel = new MutableLiveData<>();

        downLoader = new ImageDownLoader(getApplication(), this);

        return imageDataViewModel;
    }

    @Override
    public void loadedComplete(String filePath) {

        // Example with three URLs: the first download is started elsewhere; callback 1 makes total
        // 1 and index 1 and requests URL 1; callback 2 makes them 2 and 2 and requests URL 2;
        // callback 3 makes total 3, equal to the size, and posts true from any thread.
        ++totalDownloaded;

        if (totalDownloaded == imageList.size()) {

            imageDataViewModel.postValue(true);
        } else if (++imageIndex < imageList.size()) {
            // One image at a time: each finished download starts the next.
            downLoader.downloadImage(imageList.get(imageIndex), "" + contentId);
        }
    }

    /**
     * When online and the stored version matches (case ignored), the cached list is read and a
     * remote fetch happens only if that list is empty; otherwise, when online, it fetches. When
     * offline, it reads the cache and starts downloads. Because "NA" is the default stored
     * version, passing "NA" always fetches when online.
     */
    public void getContentData(String version, int id, int chapterId) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            // Reuse the cached image list when the stored version matches
            if (!version.equalsIgnoreCase("NA") && version.equalsIgnoreCase(getContentDataVersion(id))) {
                getContentDataImages(chapterId, id);
                if (imageList.size() < 1)
                    getImagesURLByContentID(id, chapterId);
            } else {
                getImagesURLByContentID(id, chapterId);
            }
        } else {
            getContentDataImages(chapterId, id);
            downLoadImage(id);

        }


    }

    /**
     * Requests the entry at imageIndex; loadedComplete requests the ones after it. Does nothing
     * when the list is empty.
     */
    void downLoadImage(int contentId) {

        this.contentId = contentId;
        if (imageList != null && imageList.size() > 0) {

            // Starts from the current imageIndex, which this method does not reset.
            downLoader.downloadImage(imageList.get(imageIndex), "" + contentId);
        }


    }

    private void getImagesURLByContentID(int content_id, int chapterId) {
        // The raw response is written to the cache file before parsing, so a later offline call
        // reads the same list.
        String requestUrl = "http://webapi.example/api/GetImageUrlByChapterId"
                + "?PartnerId=YOUR_PARTNER_ID&ChapterId=" + content_id;

        RestApiController.getInstance(getApplication()).get(requestUrl, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray jsonResult) {

                try {

                    saveContentDataImages(jsonResult.toString(), content_id, chapterId);

                    for (int i = 0; i < jsonResult.length(); i++) {

                        JSONObject object = jsonResult.optJSONObject(i);

                        if (object.getString("ImageUrl") != null) {
                            imageList.add(object.getString("ImageUrl"));
                        }
                    }

                    downLoadImage(content_id);


                } catch (Exception e) {

                    // Any exception while saving or parsing, including an entry that is not a JSON
                    // object, reports false to observers.
                    imageDataViewModel.setValue(false);

                    e.printStackTrace();
                }


            }

            @Override
            public void onErrorResponse(String errorMessage) {

                imageDataViewModel.setValue(false);

            }


        });

    }


    /**
     * Reads the stored HTML for one content id on a background thread and then sets htmlViewModel
     * on the main thread; needs mainDatabase and htmlViewModel from getHtmlViewModel.
     */
    public class GetContentDesc extends AsyncTask<Void, Void, String> {
        int contentId;

        public GetContentDesc(int contentId) {
            this.contentId = contentId;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return mainDatabase.contentDataDao().fetchContent(this.contentId);
        }

        @Override
        protected void onPostExecute(String fetchContent) {

            htmlViewModel.setValue(fetchContent);

        }

    }


    private String getContentDataImages(int chapterId, int contentID) {

        // Cache file name is chapter id, "imagelist", content id; for example, chapter 4 and
        // content 12 give "4imagelist12".
        String responseData = CommonUtils.readStringAsFile(path, chapterId + "imagelist" + contentID);

        try {
            JSONArray jsonArray = new JSONArray(responseData);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                if (object.getString("ImageUrl") != null) {
                    imageList.add(object.getString("ImageUrl"));
                }
            }
        } catch (Exception e) {
            // A missing or malformed file is only logged; URLs parsed before the error stay in
            // imageList.
            e.printStackTrace();
        }

        return responseData;
    }

    private void saveContentDataVersion(String value, int contentId) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("bookletcontentdetail" + contentId, value);
        editor.apply();
    }

    /**
     * Returns "NA" when no version was saved for this id.
     */
    private String getContentDataVersion(int contentId) {
        return mprePreferences.getString("bookletcontentdetail" + contentId, "NA");

    }

    private void saveContentDataImages(String value, int content_id, int chapterId) {
        CommonUtils.writeStringAsFile(path, value, chapterId + "imagelist" + content_id);
    }


}
