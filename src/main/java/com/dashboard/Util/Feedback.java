/*
 * Posts a student's feedback or query as JSON through RestApiController and shows the server's
 * reply in a centred toast. The request is sent with the Context passed to sendFeedbacktoserver.
 * The toast uses the Context given to the constructor.
 */
package com.dashboard.Util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a student's feedback or query ("Ask me") to the institute: a type, a subject, a
 * description and eleven ratings (0 when not rated). The caller hears the progress through
 * OnSuccessSubmit: 2 when the request starts, 3 when it ends, then 1 once the server has taken it.
 */
public class Feedback {

    private static final String URL = "https://webapi.learnhub.example/api/InsertStudentFeedback";

    /** status 1 = submitted, 2 = request started, 3 = request finished. */
    public interface OnSuccessSubmit {
        void OnSuccessSubmit(String title, int status);
    }

    private final Context context;

    public Feedback(Context context) {
        this.context = context;
    }

    public void sendFeedbacktoserver(Context context, String studentId, String type, String description, String subject,
                                     int rating1, int rating2, int rating3, int rating4, int rating5, int rating6,
                                     int rating7, int rating8, int rating9, int rating10, int rating11,
                                     final OnSuccessSubmit onSuccessSubmit) {
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId", "YOUR_PARTNER_ID");
        params.put("StudentId", studentId);
        params.put("Type", type);
        params.put("Subject", subject);
        params.put("Description", description);
        // The ratings become keys Rating1 to Rating11 in argument order, so rating1 is sent as
        // Rating1 and rating11 as Rating11.
        int[] ratings = {rating1, rating2, rating3, rating4, rating5, rating6, rating7, rating8, rating9, rating10, rating11};
        for (int i = 0; i < ratings.length; i++) {
            params.put("Rating" + (i + 1), ratings[i]);
        }
        // Status 2 is reported before the request is handed to postJson, so it always comes before
        // the 3 from either callback.
        onSuccessSubmit.OnSuccessSubmit(type, 2);
        RestApiController.getInstance(context).postJson(URL, params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // Status 3 is reported first on every response, so a progress indicator closes
                // even when the server rejects the feedback.
                onSuccessSubmit.OnSuccessSubmit(type, 3);
                // The server's message is shown whatever Status is, so a rejection still shows its
                // text.
                show(response.optString("Message"));
                if ("1".equals(response.optString("Status"))) {
                    onSuccessSubmit.OnSuccessSubmit(type, 1);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request reports 3 but never 1, so the caller's submitted branch is not
                // reached.
                onSuccessSubmit.OnSuccessSubmit(type, 3);
                show("Something went wrong ! try again");
            }
        });
    }

    private void show(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
