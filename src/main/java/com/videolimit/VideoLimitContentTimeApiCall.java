package com.videolimit;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.videoplayer.model.VideoLimitModel;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The watch limits of videos. Before a video opens, its limit is read from the server (and kept
 * in the VideoLimitModel table, which stands in when the server can't be reached) and published on
 * the LiveData all screens share; after a playback the view and the time watched are reported,
 * and the server's new counts are kept.
 */
public class VideoLimitContentTimeApiCall {

    private static final String BASE_URL = "https://webapi.learnhub.example/api/";
    private static VideoLimitContentTimeApiCall instance;

    private final MutableLiveData<VideoLimitModel> videoLimitLiveData = new MutableLiveData<>();
    private RestApiController restApiController;
    private DatabaseManager databaseManager;

    private VideoLimitContentTimeApiCall() {
    }

    /** The one instance, using the controller and database given last. */
    public static VideoLimitContentTimeApiCall getInstance(RestApiController restApiController, DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new VideoLimitContentTimeApiCall();
        }
        instance.restApiController = restApiController;
        instance.databaseManager = databaseManager;
        return instance;
    }

    /** The limit read last; null when it could be neither read nor found stored. */
    public LiveData<VideoLimitModel> getvideoLimitLiveData() {
        return videoLimitLiveData;
    }

    public void getVideoLimitTime(int contentId, String studentId, int coaId) {
        getVideoLimitTime(contentId, studentId, coaId, null);
    }

    public void getVideoLimitTime(final int contentId, final String studentId, final int coaId, String userName) {
        String url = BASE_URL + "GetVideoLimitTime?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId
                + "&ContentId=" + contentId + "&CoaId=" + coaId
                + (userName != null ? "&UserName=" + Uri.encode(userName) : "");
        restApiController.getJSON(url, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                VideoLimitModel model = fromServer(response, contentId, coaId, studentId);
                databaseManager.getMainDatabase().getVideoLimitDao().insertVideoLimit(model);
                videoLimitLiveData.setValue(model);
            }

            @Override
            public void onErrorResponse(String error) {
                videoLimitLiveData.setValue(databaseManager.getMainDatabase().getVideoLimitDao().fetchVideoLimit(contentId));
            }
        });
    }

    /**
     * Reports one view of the model's video with the time watched (model.timeDuration, seconds).
     * A player opened without a limit has nothing to report against.
     */
    public void updateVideoLimitTime(final VideoLimitModel model, final String studentId) {
        if (model == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId", "YOUR_PARTNER_ID");
        params.put("StudentId", studentId);
        params.put("ContentId", model.contentID);
        params.put("CoaId", model.coaID);
        params.put("SessionId", model.sessionID);
        params.put("TimeDuration", model.timeDuration);
        restApiController.postJson(BASE_URL + "UpdateVideoLimitTime", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                databaseManager.getMainDatabase().getVideoLimitDao()
                        .insertVideoLimit(fromServer(response, (int) model.contentID, (int) model.coaID, studentId));
            }

            @Override
            public void onErrorResponse(String error) {
                System.out.println("VideoLimitContentTimeApiCall.updateVideoLimitTime: " + error);
            }
        });
    }

    private static VideoLimitModel fromServer(JSONObject response, int contentId, int coaId, String studentId) {
        VideoLimitModel model = new Gson().fromJson(response.toString(), VideoLimitModel.class);
        model.contentID = contentId;
        model.coaID = coaId;
        model.studentId = studentId;
        return model;
    }
}
