/*
 * The constructor starts the request at once: a GET with the test id and the signed-in student's
 * id. On success the JSON array is parsed with Gson and rows with a zero Questionid are dropped.
 * SaveVideos then replaces the stored table off the main thread and hands the same list to the
 * callback on the main thread. On an error the callback gets an empty list at once, and the stored
 * table is not touched.
 */
package com.result.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.QuestionVideolist;
import com.result.VideoCallback;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the solution videos of a test's questions, keeps them in the QuestionVideolist table
 * (which the answer analysis reads per question) and hands the list to the callback; an error or
 * an empty answer gives an empty list.
 */
public class GetVideoListofTest {

    public GetVideoListofTest(final Context context, String testId, final VideoCallback callback) {
        RestApiController.getInstance(context).get("https://webapi.exam-portal.example/api/GetVideoListofTest?PartnerId=YOUR_PARTNER_ID&TestId="
                + testId + "&StudentId=" + SessionManager.getInstance(context).getStudentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                List<QuestionVideolist> list = new ArrayList<>();
                try {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // QuestionVideolist objects rather than maps.
                    List<QuestionVideolist> parsed = new Gson().fromJson(array.toString(), new TypeToken<List<QuestionVideolist>>() {
                    }.getType());
                    for (QuestionVideolist video : parsed) {
                        // Rows with Questionid 0 are skipped: videos for questions 5, 0 and 9 give
                        // a list of two.
                        if (video.Questionid != 0) {
                            list.add(video);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; whatever was added before it is still saved
                    // and passed on, so a failure on the first element gives an empty table and an
                    // empty list.
                    e.printStackTrace();
                }
                new SaveVideos(context, list, callback).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                callback.setlist(new ArrayList<QuestionVideolist>());
            }
        });
    }

    private static class SaveVideos extends AsyncTask<Void, Void, Void> {
        private final Context context;
        private final List<QuestionVideolist> list;
        private final VideoCallback callback;

        SaveVideos(Context context, List<QuestionVideolist> list, VideoCallback callback) {
            // The application context is kept, so the task holds no reference to the activity
            // while it runs.
            this.context = context.getApplicationContext();
            this.list = list;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting first means that after the insert the table holds only this fetch's list
            // and no rows from an earlier test.
            DatabaseManager.getInstance(context).getMainDatabase().questionVideoDao().deleteVideoTable();
            DatabaseManager.getInstance(context).getMainDatabase().questionVideoDao().insertMultipleListRecord(list);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the callback may touch views; it is called
            // only after both database steps have finished.
            callback.setlist(list);
        }
    }
}
