package com.zalvitec.Activity;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.videoplayer.DemoApplication;
import com.videoplayer.handlers.UpdateTimeOnServerListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

/**
 * The application: one request queue, the session and the database for every screen. It is also
 * the DemoApplication that the video download service needs.
 */
public class MainApplication extends DemoApplication {

    /** Setting: a base such as http://127.0.0.1:8080 that every request goes to, path and query kept. */
    public static final String API_BASE_PROPERTY = "app.api.base";

    private static MainApplication mInstance;
    private RequestQueue requestQueue;
    private UpdateTimeOnServerListener updateTimeOnServerListener;
    /** The photo the profile screen has cropped, kept until it is uploaded. */
    public Bitmap cropped;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static MainApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            final String base = System.getProperty(API_BASE_PROPERTY);
            requestQueue = base == null ? Volley.newRequestQueue(getApplicationContext())
                    : Volley.newRequestQueue(getApplicationContext(),
                    new HurlStack(CommonUtils::requestUrl));
        }
        return requestQueue;
    }

    public RestApiController getRestApiController() {
        return RestApiController.getInstance(this);
    }

    public SessionManager getSessionManager() {
        return SessionManager.getInstance(this);
    }

    public MainDatabase getMainDatabase() {
        return DatabaseManager.getInstance(this).getMainDatabase();
    }

    public void setUpdateTimeOnServerListener(UpdateTimeOnServerListener listener) {
        updateTimeOnServerListener = listener;
    }

    public UpdateTimeOnServerListener getUpdateTimeOnServerListener() {
        return updateTimeOnServerListener;
    }
}
