/*
 * Binds forum thread rows from a list of Thread_list_Bean. notifyDataSet replaces the list and
 * redraws every row. Tapping a row starts ViewThreadsDetails with the thread id, this list's type
 * and the category HTML, using that activity's extra keys. Tapping like posts LikeForumPost for
 * the thread. The progress dialog is shown through ProgressDialogListener while the request runs,
 * and the row's counts are updated from the response.
 */
package com.forum.Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.forum.Activity.RecentActivityThreads;
import com.forum.Activity.ViewThreadsDetails;
import com.forum.Bean.Thread_list_Bean;
import com.forum.ViewModel.ForumViewModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows of a forum thread list: title, category, start of the text, author and age, likes and
 * replies. A row opens the thread (ViewThreadsDetails); its like counts a like of the thread, with
 * the tab's progress dialog shown meanwhile.
 */
public class ThreadListNewAdapter extends RecyclerView.Adapter<ThreadListNewAdapter.ViewHolder> {

    /** Shows or hides the progress dialog of the list's screen. */
    public interface ProgressDialogListener {
        /**
         * Called with true just before a like request, and with false in both of its callbacks.
         */
        void showProgress(boolean inProgress);
    }

    private final FragmentActivity activity;
    /**
     * Not final, because notifyDataSet swaps in a new list.
     */
    private ArrayList<Thread_list_Bean> threads;
    private final String addaStudentId;
    /**
     * Compared with RecentActivityThreads.RECENTACTIVITY_THREADS to pick the author line. It is
     * also passed on as THREAD_TYPE, so the opened thread is stored under the same type.
     */
    private final int threadType;
    private final ProgressDialogListener progressDialogListener;

    public ThreadListNewAdapter(FragmentActivity activity, ArrayList<Thread_list_Bean> threads, String addaStudentId, int threadType,
                                ProgressDialogListener progressDialogListener) {
        this.activity = activity;
        this.threads = threads;
        this.addaStudentId = addaStudentId;
        this.threadType = threadType;
        this.progressDialogListener = progressDialogListener;
    }

    /**
     * Shows this list. offset is where the newest page starts; the whole list is bound again, so
     * it needs no special handling.
     */
    public void notifyDataSet(ArrayList<Thread_list_Bean> threads, int offset) {
        // Keeps a reference to the caller's list, not a copy, so like updates change the caller's
        // objects.
        this.threads = threads;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thread_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's thread.
        final Thread_list_Bean thread = threads.get(position);
        holder.title.setText(thread.Title);
        holder.category.setText(Html.fromHtml(categoryText(thread)));
        holder.content.setText(thread.Content == null ? "" : Html.fromHtml(thread.Content));
        // Recent-activity lists show LastPostTimeAgo after "last activity". Other lists show the
        // thread's own age from DayAgo.
        holder.author.setText(threadType == RecentActivityThreads.RECENTACTIVITY_THREADS
                ? thread.FullName + " · last activity " + thread.LastPostTimeAgo
                : thread.FullName + " · " + thread.DayAgo);
        // Counts are not pluralised; for example, 3 gives "3 Reply".
        holder.reply.setText(thread.TotalPost + " Reply");
        holder.like.setText(thread.CountLike + " Like");
        // Like equal to 1 marks the thread as liked by this user: bold, blue text and the like
        // icon. Any other value gets normal black text and the unlike image.
        holder.like.setTypeface(null, thread.Like == 1 ? Typeface.BOLD : Typeface.NORMAL);
        holder.like.setTextColor(activity.getResources().getColor(thread.Like == 1 ? R.color.blue_light : R.color.black));
        holder.like.setCompoundDrawablesWithIntrinsicBounds(thread.Like == 1 ? R.drawable.like_icon : R.drawable.unlike_image, 0, 0, 0);
        // Listeners are set again on each bind because holders are reused for other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ViewThreadsDetails.class);
                intent.putExtra(ViewThreadsDetails.THREAD_ID, thread.ThreadId);
                intent.putExtra(ViewThreadsDetails.THREAD_TYPE, threadType);
                intent.putExtra(ViewThreadsDetails.CATEGORY_TEXT, categoryText(thread));
                activity.startActivity(intent);
            }
        });
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(thread);
            }
        });
    }

    /**
     * Both names are HTML-escaped before the bold tag is added, so markup inside them shows as
     * text. Example: "Maths & Science" and "Algebra" give "<b>Maths &amp; Science</b> / Algebra".
     * A null name becomes "null".
     */
    private static String categoryText(Thread_list_Bean thread) {
        return "<b>" + TextUtils.htmlEncode(String.valueOf(thread.CategoryName)) + "</b> / "
                + TextUtils.htmlEncode(String.valueOf(thread.SubCategoryName));
    }

    /**
     * Type 0 tells the server the like is for the thread, not a reply. When offline it returns
     * before the progress dialog is shown.
     */
    private void like(final Thread_list_Bean thread) {
        if (!Connection.getInstance(activity).isOnline()) {
            Toast toast = Toast.makeText(activity, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", addaStudentId);
        params.put("Id", thread.ThreadId);
        params.put("Type", 0);
        progressDialogListener.showProgress(true);
        RestApiController.getInstance(activity).postJson(ForumViewModel.FORUM_API + "LikeForumPost", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                progressDialogListener.showProgress(false);
                // The server's message is shown only when it refuses.
                if (!"1".equals(response.optString("Status"))) {
                    Toast.makeText(activity, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                // optInt falls back to the current value, so a missing field leaves that count
                // unchanged, refusal or not. The thread is updated in place, then every row is
                // rebound.
                thread.CountLike = response.optInt("CountLike", thread.CountLike);
                thread.Like = response.optInt("Like", thread.Like);
                notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(String error) {
                progressDialogListener.showProgress(false);
                Toast.makeText(activity, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return threads.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title, category, content, author, like, reply;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.thread_title);
            category = itemView.findViewById(R.id.thread_category);
            content = itemView.findViewById(R.id.thread_content);
            author = itemView.findViewById(R.id.thread_author);
            like = itemView.findViewById(R.id.thread_like);
            reply = itemView.findViewById(R.id.thread_reply);
        }
    }
}
