/*
 * Loads one thread, with its replies in the same response, from GetForumThreadDetails and shows
 * them through ViewThreadDetailsAdapter. Each successful load is also written to the Room tables,
 * keyed by the thread type and thread id. showStored reads that copy back when the device is
 * offline or the request fails. Posting a reply, liking and reporting abuse all go through send,
 * which adds UserId and, on any server answer, runs loadDetails again. Coming back from a reply's
 * own replies also reloads the thread.
 */
package com.forum.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.forum.Adapter.ViewThreadDetailsAdapter;
import com.forum.Bean.ThreadListDetailBean;
import com.forum.Bean.Thread_inner_list_Bean;
import com.forum.ViewModel.ForumViewModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One forum thread with its replies (ViewThreadDetailsAdapter): post a reply, like the thread or a
 * reply, report a reply's abuse, open a reply's own replies (ViewThreadChildDetails). The thread is
 * kept in the database and shown from there when offline.
 */
public class ViewThreadsDetails extends ParentActivity implements ViewThreadDetailsAdapter.onAdapterClick {

    /** Extras: the thread's id, the list (thread type) it was opened from, its category as HTML. */
    public static final String THREAD_ID = "ThreadId";
    public static final String THREAD_TYPE = "threadType";
    public static final String CATEGORY_TEXT = "categoryText";
    /** Request of ViewThreadChildDetails, started by the adapter. */
    public static final int REQUEST_REPLY_DETAILS = 2;

    private RecyclerView threadDetailsList;
    private EditText replyMessage;
    private int threadId;
    /**
     * Forms the stored header's key together with threadId. store and showStored both use it, so a
     * thread opened from another list type is stored as a separate row.
     */
    private int threadType;
    private String categoryText;
    private String addaStudentId;
    private MainDatabase mainDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_threads_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.forum_thread);
        }
        threadId = getIntent().getIntExtra(THREAD_ID, 0);
        threadType = getIntent().getIntExtra(THREAD_TYPE, 0);
        // String.valueOf turns a missing extra into the text "null" rather than null, and that
        // text is passed to the adapter unchanged.
        categoryText = String.valueOf(getIntent().getStringExtra(CATEGORY_TEXT));
        addaStudentId = SessionManager.getInstance(this).getDiscussionAddaStudentId();
        mainDatabase = DatabaseManager.getInstance(this).getMainDatabase();

        threadDetailsList = findViewById(R.id.thread_details_list);
        threadDetailsList.setLayoutManager(new LinearLayoutManager(this));
        replyMessage = findViewById(R.id.reply_message);
        findViewById(R.id.send_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postReply();
            }
        });
        // Runs on every open. It picks the network or the stored copy by itself.
        loadDetails();
    }

    /** Puts the cursor in the reply box (the thread's "post reply"). */
    public void getEditTextFocus() {
        replyMessage.requestFocus();
        // getSystemService can return null, hence the check before asking for the keyboard with
        // SHOW_IMPLICIT.
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(replyMessage, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Offline goes straight to the stored copy without a progress dialog. Online, the dialog
     * closes in both callbacks, and a network error also falls back to the stored copy.
     */
    private void loadDetails() {
        if (!Connection.getInstance(this).isOnline()) {
            showStored();
            return;
        }
        showProgressDialog(true);
        RestApiController.getInstance(this).get(ForumViewModel.FORUM_API + "GetForumThreadDetails?ThreadId=" + threadId
                + "&UserId=" + addaStudentId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();
                // An empty array is taken to mean the thread is gone. The screen closes instead of
                // showing stored data.
                if (response.length() == 0) {
                    Toast.makeText(ViewThreadsDetails.this, "This thread is no longer available", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Only the first element is used. Its lstPostReply carries the replies from the
                // same response, which store and show both rely on.
                ThreadListDetailBean header = new Gson().fromJson(response.optJSONObject(0).toString(), ThreadListDetailBean.class);
                store(header);
                show(header);
            }

            @Override
            public void onErrorResponse(String error) {
                closeProgressDialog();
                showStored();
            }
        }, false);
    }

    private void show(ThreadListDetailBean header) {
        threadDetailsList.setAdapter(new ViewThreadDetailsAdapter(this, header.lstPostReply, header, addaStudentId, categoryText, this));
    }

    private void store(ThreadListDetailBean header) {
        // THREADTYPE is set before the insert so that showStored can find the row by the same
        // (threadType, threadId) pair. Header rows are deleted by type and id, but reply rows by
        // thread id alone, and each delete comes before its insert.
        header.THREADTYPE = threadType;
        mainDatabase.threadDetailsDao().deleteThreadDetail(threadType, threadId);
        mainDatabase.threadDetailsDao().insertOnlySingleRecord(header);
        mainDatabase.threadInnerDetailsDao().deleteThreadDetailsByID(threadId);
        mainDatabase.threadInnerDetailsDao().insertMultipleListRecord(header.lstPostReply);
    }

    /** The thread as last stored; replies are stored with detailType 0. */
    private void showStored() {
        ThreadListDetailBean header = mainDatabase.threadDetailsDao().fetchThreadDetails(threadType, threadId);
        // The toast wording depends on whether a stored header exists. Without one nothing is
        // shown, and the list keeps what it had, which is empty on a first open.
        Toast toast = Toast.makeText(this, header != null ? "No Internet Connection ! Showing last synced data"
                : "No Internet Connection ! try again ", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        if (header != null) {
            // A header read from the database has an empty reply list, so the replies come from
            // their own table. They are copied into an ArrayList because the field is declared as
            // one.
            header.lstPostReply = new ArrayList<>(mainDatabase.threadInnerDetailsDao().fetchThreadDetailsList(threadId, 0));
            show(header);
        }
    }

    /**
     * No connectivity check here, because send makes it after the empty check.
     */
    private void postReply() {
        String text = replyMessage.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter your reply", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ThreadId", threadId);
        // ParentId 0 makes this a top-level reply to the thread, unlike ViewThreadChildDetails,
        // which sends the opened reply's ID.
        params.put("ParentId", 0);
        params.put("PostText", text);
        send("PostForumReply", params, true);
    }

    /** requestCode 1 reports abuse, 2 likes; type 0 is the thread, 1 a reply. */
    @Override
    public void onClick(int requestCode, int currentid, int Type) {
        Map<String, Object> params = new HashMap<>();
        params.put("Id", currentid);
        params.put("Type", Type);
        // Example: liking the reply with id 42 sends LikeForumPost with Id 42 and Type 1, with a
        // toast only if the server refuses. Any requestCode other than 1 is treated as a like.
        send(requestCode == 1 ? "ReportForumAbuse" : "LikeForumPost", params, requestCode == 1);
    }

    /** Posts to the forum as this student, then shows the thread again; the message is shown when asked or on refusal. */
    private void send(final String endpoint, Map<String, Object> params, final boolean showMessage) {
        // Returns before touching params, so UserId is added to the caller's map only when online.
        if (!Connection.getInstance(this).isOnline()) {
            Toast toast = Toast.makeText(this, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        params.put("UserId", addaStudentId);
        RestApiController.getInstance(this).postJson(this, ForumViewModel.FORUM_API + endpoint, params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // "1" is the only Status treated as success.
                boolean done = "1".equals(response.optString("Status"));
                if (showMessage || !done) {
                    Toast.makeText(ViewThreadsDetails.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                if (done && endpoint.equals("PostForumReply")) {
                    replyMessage.setText("");
                }
                // Reloads after every server answer, even a refusal, so the shown counts follow
                // the server. A network error triggers no reload.
                loadDetails();
            }

            @Override
            public void onErrorResponse(String error) {
                Toast.makeText(ViewThreadsDetails.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so reply counts refresh after visiting a reply's own
        // replies.
        if (requestCode == REQUEST_REPLY_DETAILS) {
            loadDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
