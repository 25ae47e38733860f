/*
 * Registers a student's FCM registration id with the exam web API through RestApiController, and
 * records a confirmed registration in SessionManager so that register skips later calls.
 * insertStudentFCMRel sends a GET with both ids in the query string. It returns whatever the
 * response listener has stored by the time get returns, which is null if the listener has not run
 * yet. The static sessionManager is replaced on every register call and on every matching
 * response.
 */
package com.zalvitec.gcm;

import android.content.Context;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;

import java.util.Random;

import org.json.JSONArray;

public final class ServerUtilities  {
    private static final int MAX_ATTEMPTS = 5;
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    private static final Random random = new Random();
    private static SessionManager sessionManager;

    /**
     * Register this account/device pair within the server.
     */
    public static void register(final Context context, String studentId, String registrationId) {

        sessionManager = new SessionManager(context);
        // The delay is between 2000 and 2999 ms, for example 2000 + 437 = 2437 ms; it is used only
        // for a single sleep after an exception.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        try {

            // Once the server has confirmed the registration, the request is no longer sent.
            if (!sessionManager.getFcmStatus()) {

                insertStudentFCMRel(context, studentId, registrationId);
            }
        } catch (Exception e) {
            try {
                Thread.sleep(backoff);
            } catch (InterruptedException e1) {
                // Restores the interrupt flag so that code further up the call stack can still see
                // the interruption.
                Thread.currentThread().interrupt();
                return;
            }

        }

    }

    public static String insertStudentFCMRel(final Context context, final String studentId, final String registrationId) {

        // A one-element array lets the anonymous listener store a result that this method can
        // read, since captured locals must be effectively final.
        final String[] insertStudentFCMRelList = new String[1];
        RestApiController volleyApiAdapter = RestApiController.getInstance(context);
        // Both ids are concatenated into the query string without URL encoding.
        String URL = "?FCMAuthorizationKey=" + registrationId + "&StudentId=" + studentId;
        String url = "http://webapi.exam-service.example/api/StudentFCMAuthentication" + URL;
        volleyApiAdapter.get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                try {
                    for (int i = 0; i < response.length(); i++) {
                        // A row without "Message" throws, and the catch block then stores "Error".
                        // A single matching row is enough to set the FCM status, and every row
                        // overwrites the slot with the full response text.
                        if (response.getJSONObject(i).getString("Message").equalsIgnoreCase("successfully")) {
                            sessionManager = new SessionManager(context);
                            sessionManager.setFcmStatus(true);
                        }
                        insertStudentFCMRelList[0] = response.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    insertStudentFCMRelList[0] = "Error";
                }
            }

            @Override
            public void onErrorResponse(String error) {
                insertStudentFCMRelList[0] = error;
            }
        });
        return insertStudentFCMRelList[0];
    }


}
