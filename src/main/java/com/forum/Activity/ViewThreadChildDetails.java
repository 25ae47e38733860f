/*
 * Shows one forum reply with the replies made to it, and lets the user post another reply under
 * it. onCreate reads the reply from the intent and the discussion student id from SessionManager,
 * fills the header views, and calls loadReplies only when online. Each load parses the server's
 * JSON array with Gson into a new ChildReplyAdapter. postReply sends the typed text with the
 * reply's ThreadID and ID. When the server accepts it, postReply clears the box, sets RESULT_OK
 * and loads again. repliedBy builds the author-and-date line for the header and for every row.
 */
package com.forum.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.forum.Bean.Thread_inner_list_Bean;
import com.forum.ViewModel.ForumViewModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A reply of a forum thread (extra "json": the Thread_inner_list_Bean) with the replies made to
 * it, where one more can be posted. Returns RESULT_OK once something was posted.
 */
public class ViewThreadChildDetails extends ParentActivity {

    /**
     * The reply being viewed, read once from the intent. Its ID is the PostId that the replies are
     * loaded for, and the ParentId of new posts. Its ThreadID ties new posts to the thread.
     */
    private Thread_inner_list_Bean reply;
    private String addaStudentId;
    private RecyclerView childReplyList;
    private EditText childReplyMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_thread_child_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.forum_replies);
        }
        // The starting intent must carry the "json" extra, because the lines below read the
        // reply's fields without a null check.
        reply = (Thread_inner_list_Bean) getIntent().getSerializableExtra("json");
        addaStudentId = SessionManager.getInstance(this).getDiscussionAddaStudentId();
        ((TextView) findViewById(R.id.parent_reply_text)).setText(Html.fromHtml(String.valueOf(reply.PostText)));
        ((TextView) findViewById(R.id.parent_reply_by)).setText(repliedBy(reply));
        childReplyList = findViewById(R.id.child_reply_list);
        childReplyList.setLayoutManager(new LinearLayoutManager(this));
        childReplyMessage = findViewById(R.id.child_reply_message);
        findViewById(R.id.child_send_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postReply();
            }
        });
        // If the screen opens offline, it only shows the toast. Replies are not fetched later by
        // themselves; the list loads again only after a successful post.
        if (isOnline()) {
            loadReplies();
        }
    }

    /**
     * Reports connectivity. When offline it also shows a long, centred toast, so callers just
     * return on false.
     */
    private boolean isOnline() {
        if (Connection.getInstance(this).isOnline()) {
            return true;
        }
        Toast toast = Toast.makeText(this, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return false;
    }

    /**
     * Static so the adapter rows can share it. CreatedDate is read as "yyyy-MM-dd'T'HH:mm:ss" and
     * rewritten as day, short month name, year, then 12-hour time with AM/PM, both in Locale.US.
     * If parsing throws, including on a null date, the exception is only printed and the text
     * stays "Replied By " plus the name.
     */
    private static String repliedBy(Thread_inner_list_Bean post) {
        String text = "Replied By " + post.FullName;
        try {
            text += " on " + new SimpleDateFormat("d MMM, yyyy 'at' hh:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(post.CreatedDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * The progress dialog closes in both callbacks. On success a new adapter replaces any earlier
     * one, so each reload rebuilds the whole list. On error the earlier list, if any, stays.
     */
    private void loadReplies() {
        showProgressDialog(true);
        RestApiController.getInstance(this).get(ForumViewModel.FORUM_API + "GetForumReplyDetails?PostId=" + reply.ID
                + "&UserId=" + addaStudentId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();
                childReplyList.setAdapter(new ChildReplyAdapter(Arrays.asList(
                        new Gson().fromJson(response.toString(), Thread_inner_list_Bean[].class))));
            }

            @Override
            public void onErrorResponse(String error) {
                closeProgressDialog();
                Toast.makeText(ViewThreadChildDetails.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * The empty check comes before the connectivity check, so blank or whitespace-only text never
     * reaches the network. No progress dialog is shown while posting.
     */
    private void postReply() {
        String text = childReplyMessage.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter your reply", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isOnline()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", addaStudentId);
        params.put("ThreadId", reply.ThreadID);
        // ParentId is the opened reply's ID, which makes the new post a child of that reply rather
        // than a top-level reply to the thread.
        params.put("ParentId", reply.ID);
        params.put("PostText", text);
        RestApiController.getInstance(this).postJson(this, ForumViewModel.FORUM_API + "PostForumReply", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                Toast.makeText(ViewThreadChildDetails.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                // The server's Message has already been shown whatever the Status. Only Status "1"
                // clears the box; any other status keeps the typed text for another try.
                if ("1".equals(response.optString("Status"))) {
                    childReplyMessage.setText("");
                    // ViewThreadsDetails reloads on its REQUEST_REPLY_DETAILS request whatever the
                    // result code.
                    setResult(RESULT_OK);
                    loadReplies();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Toast.makeText(ViewThreadChildDetails.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Rows of the replies to the reply. */
    private static class ChildReplyAdapter extends RecyclerView.Adapter<ChildReplyAdapter.ViewHolder> {

        private final List<Thread_inner_list_Bean> replies;

        ChildReplyAdapter(List<Thread_inner_list_Bean> replies) {
            // Copied into a growable ArrayList, because the list from loadReplies is
            // Arrays.asList, a fixed-size view of the parsed array.
            this.replies = new ArrayList<>(replies);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thread_child_reply_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // String.valueOf turns a null PostText into the text "null" before HTML parsing. The
            // header at the top of the screen does the same.
            holder.text.setText(Html.fromHtml(String.valueOf(replies.get(position).PostText)));
            holder.by.setText(repliedBy(replies.get(position)));
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView text, by;

            ViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.child_reply_text);
                by = itemView.findViewById(R.id.child_reply_by);
            }
        }
    }
}
