/*
 * Shows the list of threads with recent activity; the parent DiscussionAddaNew fragment supplies
 * the rows. onCreateView wires the RecyclerView, the endless-scroll listener and the adapter, then
 * asks the parent for the first batch. The parent's data arrives through setAdapterData, and
 * setData and filterData rework that held list for display. The field pageNo links scrolling, page
 * requests and the offset given to the adapter; onResume clears it to 0. onDestroyView detaches
 * the scroll listener that onCreateView attached.
 */
package com.forum.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.forum.Adapter.ThreadListNewAdapter;
import com.forum.Bean.Thread_list_Bean;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.EndlessRecyclerViewScrollListener;
import com.zalvitec.util.CommonUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class RecentActivityThreads extends ParentFragment {
private ThreadListNewAdapter threadListAdapter;
private String studentID;
/**
 * Holds the full list from setAdapterData. setData sorts it in place, and filterData copies
 * matching rows out of it without changing it.
 */
private ArrayList<Thread_list_Bean> threadlist_been;
private EndlessRecyclerViewScrollListener scrollListener;
private TextView no_data_text;
/**
 * Identifies this list both in parent requests and to the adapter.
 */
public static int RECENTACTIVITY_THREADS = 4;

public int MAXCOUNT = 30;
public int pageNo = 0;
/**
 * Kept as a field so that onDestroyView can reach the same view that got the scroll listener.
 */
private RecyclerView thread_list;

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.thread_list, container, false);
    studentID = SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId();
    thread_list = view.findViewById(R.id.thread_list);
    TextView tread_type = view.findViewById(R.id.tread_type);
    no_data_text = view.findViewById(R.id.no_data_text);

    tread_type.setText(getString(R.string.recent_activity));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    thread_list.setLayoutManager(linearLayoutManager);
    threadlist_been = new ArrayList<>();

    scrollListener = new EndlessRecyclerViewScrollListener((linearLayoutManager)) {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // The next page is derived from the rows held: 30 give 2, 59 still give 2, and 90 give
            // 4.
            pageNo = ((totalItemsCount / MAXCOUNT) + 1);
            loadNextDataFromApi(pageNo);
        }
    };
    // Adds the scroll listener to RecyclerView
    thread_list.addOnScrollListener(scrollListener);
    // Built on the initially empty list. The callback turns the adapter's progress flag into
    // showing or hiding ParentFragment's dialog.
    threadListAdapter = new ThreadListNewAdapter(getActivity(), threadlist_been, studentID, RECENTACTIVITY_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
        @Override
        public void showProgress(boolean isShowProgress) {
            if (isShowProgress) {
                showProgressDialog(true);
            } else {
                hideProgressDialog();
            }
        }
    });
    thread_list.setAdapter(threadListAdapter);

    fetchListData();
    return view;
}

private void fetchListData() {
    // With no parent fragment, the initial load is skipped. A parent that is not a
    // DiscussionAddaNew makes this cast throw.
    DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
    if (discussionAddaNew != null) {
        discussionAddaNew.getThreadListData(studentID, RECENTACTIVITY_THREADS);
    }
}

public void loadNextDataFromApi(int offset) {
    // Another page is asked for only when at least MAXCOUNT rows are held, so fewer than 30
    // requests nothing. The field pageNo is sent, not the offset argument.
    if (threadlist_been.size() >= MAXCOUNT) {
        // The same null check applies here, so a fragment without a parent never pages.
        DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
        if (discussionAddaNew != null) {
            discussionAddaNew.getMoreThreadListData(studentID, MAXCOUNT, pageNo, RECENTACTIVITY_THREADS);
        }
    }
}

public void setAdapterData(ArrayList<Thread_list_Bean> threadList) {
    // Copying into a new list keeps sorting from reordering the caller's list, though both lists
    // hold the same bean objects.
    threadlist_been = new ArrayList<>();
    threadlist_been.addAll(threadList);
    // An empty list shows the no-data text, and any rows hide it.
    no_data_text.setVisibility(threadlist_been.size() == 0 ? View.VISIBLE : View.GONE);

    // When offline, the toast says either to try again or that the rows are the last synced ones,
    // depending on whether the list is empty.
    if (!Connection.getInstance(getActivity()).isOnline()) {
        Toast.makeText(getActivity(), threadlist_been.size() == 0 ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();
    }
    if (threadListAdapter != null) {
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Removes the listener added in onCreateView from that view's RecyclerView, because a new view
    // and listener are made each time the view is created.
    thread_list.removeOnScrollListener(scrollListener);
}

public void setData(String sortWith) {
    if (threadListAdapter != null) {
        Collections.sort(threadlist_been, new sortData(sortWith));
        // The offset passed is pageNo * 30, for example 90 at page 3, or 0 after onResume.
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

@Override
public void onResume() {
    super.onResume();
    // Coming back to the foreground restarts the page count, so until the next load-more,
    // refreshes pass an offset of 0.
    pageNo = 0;
}

public void filterData(int CategoryId, int SubCategoryId) {

    if (threadListAdapter != null) {
        ArrayList<Thread_list_Bean> temp = new ArrayList<>();
        // A category of 0 keeps every thread whatever the subcategory. A nonzero category with
        // subcategory 0 keeps that whole category. Two nonzero ids must both match.
        if (CategoryId != 0 && SubCategoryId != 0) {
            for (int i = 0; i < threadlist_been.size(); i++) {
                if (threadlist_been.get(i).CategoryId == CategoryId && threadlist_been.get(i).SubCategoryId == SubCategoryId) {
                    temp.add(threadlist_been.get(i));
                }
            }
        } else if (CategoryId != 0 && SubCategoryId == 0) {
            for (int i = 0; i < threadlist_been.size(); i++) {
                if (threadlist_been.get(i).CategoryId == CategoryId) {
                    temp.add(threadlist_been.get(i));
                }
            }
        } else if (CategoryId == 0) {
            temp.addAll(threadlist_been);
        }
        // Only the adapter receives the narrowed rows, so the held list stays complete for later
        // sorting or filtering.
        threadListAdapter.notifyDataSet(temp, pageNo * MAXCOUNT);
    }
}

// Compare object
// Orders newest, most liked or most posted first
private class sortData implements Comparator<Thread_list_Bean> {
    String sortWith;

    private sortData(String sortWith) {
        this.sortWith = sortWith;
    }

    /**
     * Any sort key other than "Activity" or "Like", in any letter case, falls through to post
     * count, largest first. For example, o1 with 4 posts and o2 with 9 give 5, so o2 comes first.
     */
    public int compare(Thread_list_Bean o1, Thread_list_Bean o2) {
        if (sortWith.equalsIgnoreCase("Activity")) {

            // The dates are crossed so that Long.compare yields the newest first. For example, if
            // o2 is the later thread, timeOne holds its time and the result is positive.
            String o1String = o2.CreatedDate;
            String o2String = o1.CreatedDate;

            // A new format object is made on every comparison; it parses text such as
            // yyyy-MM-dd'T'HH:mm:ss.SSS in the US locale.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

            try {
                // A missing or unparsable date counts as the oldest, so such threads sort last.
                long timeOne = CommonUtils.parseTime(format, o1String);
                long timeTwo = CommonUtils.parseTime(format, o2String);

                return Long.compare(timeOne, timeTwo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sortWith.equalsIgnoreCase("Like")) {
            return o2.CountLike - o1.CountLike;
        } else {
            return o2.TotalPost - o1.TotalPost;
        }
        // Reached only after date parsing throws. The pair is then treated as equal, so the sort
        // leaves their order alone.
        return 0;
    }
}
}
