package com.testcenter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;

/**
 * Keeps the time a student has spent on a test the same on the device and on the server, so a
 * test left on one visit (or device) goes on with the time it had: before the start it reads
 * the server's elapsed seconds into the remaining time (prefs TestQuestions TestTime&lt;testId&gt;),
 * and while the test runs it sends the elapsed seconds.
 */
public class SynchTestResponseTimeBwTest {

    private static final String URL = "https://webapi.exam-portal.example/api/SynchTestResponseTime";

    /** Told when the sync is over; the test starts with or without the server's answer. */
    public interface Getresponsefromserver {
        void sucessresponse();
    }

    /**
     * Before a start: the test's remaining time becomes durationMs less the server's elapsed
     * time, when the server has one; the callback comes in every case.
     */
    public void synchTestResponseTimeBwTest(final Context context, String studentId, final String testId,
                                            final Getresponsefromserver callback, final long durationMs) {
        RestApiController.getInstance(context).get(URL + "?StudentId=" + studentId + "&TestId=" + testId
                + "&PartnerId=YOUR_PARTNER_ID", new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                long elapsed = array.length() > 0 ? array.optJSONObject(0).optLong("TimeElapsed") : 0;
                if (elapsed > 0 && durationMs > 0) {
                    prefs(context).edit().putLong("TestTime" + testId, Math.max(0, durationMs - elapsed * 1000)).apply();
                }
                callback.sucessresponse();
            }

            @Override
            public void onErrorResponse(String error) {
                callback.sucessresponse();
            }
        });
    }

    /** Sends the seconds spent on a test so far. */
    public void synchTestResponseTimeBwTest(Context context, String studentId, String testId, String unused,
                                            String elapsedSec, String unused2) {
        RestApiController.getInstance(context).get(URL + "?StudentId=" + studentId + "&TestId=" + testId
                + "&TimeTaken=" + elapsedSec + "&PartnerId=YOUR_PARTNER_ID", new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /** Sends the seconds spent on a running objective test: its duration less the time left. */
    public void synchMiddleDataToserver(Context context, String testId) {
        long left = prefs(context).getLong("TestTime" + testId, -1);
        String minutes = PreferenceManager.getDefaultSharedPreferences(context).getString("TotalDuration", "");
        try {
            if (left >= 0) {
                long elapsed = Integer.parseInt(minutes) * 60L - left / 1000;
                synchTestResponseTimeBwTest(context, SessionManager.getInstance(context).getStudentId(), testId,
                        "", "" + Math.max(0, elapsed), "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
    }
}
