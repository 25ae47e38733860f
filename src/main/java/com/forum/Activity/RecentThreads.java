/*
 * Lists recent threads; the parent DiscussionAddaNew fragment loads the rows. onCreateView sets up
 * the RecyclerView, the scroll listener and the adapter and asks the parent for the first batch.
 * Data then comes in through setAdapterData, and setData and filterData reorder or narrow the held
 * copy before handing it to the adapter. pageNo is computed on scroll, sent with page requests and
 * used for the adapter's offset, and onResume puts it back to 0. The scroll listener is attached
 * when the view is built and detached in onDestroyView.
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

public class RecentThreads extends ParentFragment {

private String studentID;
private ThreadListNewAdapter threadListAdapter;
/**
 * Holds the complete list as last delivered. Sorting changes it in place, while filtering only
 * reads from it.
 */
private ArrayList<Thread_list_Bean> threadlist_been;
private EndlessRecyclerViewScrollListener scrollListener;
private TextView no_data_text;
/**
 * Package-visible page counter, shared by scrolling, requests, adapter offsets and onResume.
 */
int pageNo = 0;
public int MAXCOUNT = 30;
/**
 * Tag sent to the parent and the adapter to mark which thread list this is.
 */
public static int RECENT_THREADS = 1;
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

    tread_type.setText(getString(R.string.recent_threads));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    thread_list.setLayoutManager(linearLayoutManager);
    threadlist_been = new ArrayList<>();

    scrollListener = new EndlessRecyclerViewScrollListener((linearLayoutManager)) {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // Derived from the rows held, using integer division: 30 rows give 2, 40 give 2, and
            // 60 give 3.
            pageNo = ((totalItemsCount / MAXCOUNT) + 1);
            loadNextDataFromApi(pageNo);
        }
    };
    // Adds the scroll listener to RecyclerView
    thread_list.addOnScrollListener(scrollListener);
    // Starts on the empty list. The adapter's progress flag drives ParentFragment's show and hide
    // dialog calls.
    threadListAdapter = new ThreadListNewAdapter(getActivity(), threadlist_been, studentID, RECENT_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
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
    // A missing parent fragment means no first load. Any parent type other than DiscussionAddaNew
    // throws ClassCastException here.
    DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
    if (discussionAddaNew != null) {
        discussionAddaNew.getThreadListData(studentID, RECENT_THREADS);
    }
}

public void loadNextDataFromApi(int offset) {
    // More rows are fetched only when the list already holds MAXCOUNT rows, so fewer than 30 rows
    // never trigger a request. The field pageNo is sent, not the offset argument.
    if (threadlist_been.size() >= MAXCOUNT) {
        // Uses the same parent lookup, so a fragment without a parent never loads more.
        DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
        if (discussionAddaNew != null) {
            discussionAddaNew.getMoreThreadListData(studentID, MAXCOUNT, pageNo, RECENT_THREADS);
        }
    }
}

public void setAdapterData(ArrayList<Thread_list_Bean> threadList) {
    // Writes a line to standard output on every delivery.
    System.out.println("RecentThreads.setAdapterData.onChanged");
    // The copy keeps setData's in-place sort from touching the caller's list; the bean objects
    // themselves are shared.
    threadlist_been = new ArrayList<>();
    threadlist_been.addAll(threadList);
    no_data_text.setVisibility(threadlist_been.size() == 0 ? View.VISIBLE : View.GONE);

    // The offline toast changes with the list size: with zero rows it asks to try again, and
    // otherwise it says the rows are from the last sync.
    if (!Connection.getInstance(getActivity()).isOnline()) {
        Toast.makeText(getActivity(), threadlist_been.size() == 0 ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();
    }
    if (threadListAdapter != null) {
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

public void setData(String sortWith) {
    if (threadListAdapter != null) {
        Collections.sort(threadlist_been, new sortData(sortWith));
        // The adapter offset is pageNo * 30: 0 after onResume, and 60 when pageNo is 2.
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Detaches the listener from the RecyclerView it was added to, because each new view gets its
    // own listener.
    thread_list.removeOnScrollListener(scrollListener);
}

@Override
public void onResume() {
    super.onResume();
    // Resuming zeroes the page, so refreshes pass an offset of 0 until scrolling sets pageNo
    // again.
    pageNo = 0;
}

public void filterData(int CategoryId, int SubCategoryId) {

    if (threadListAdapter != null) {
        ArrayList<Thread_list_Bean> temp = new ArrayList<>();
        // With CategoryId 0, every thread is kept and SubCategoryId is ignored. A nonzero category
        // alone keeps the category, and two nonzero ids must both match.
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
        // The narrowed list goes only to the adapter. threadlist_been stays full, so a later
        // setData shows all rows again, sorted.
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
     * "Activity" sorts newest CreatedDate first and "Like" sorts by likes, largest first. Anything
     * else sorts by TotalPost, largest first. For example, o1 with 7 likes and o2 with 3 give -4,
     * so o1 stays ahead.
     */
    public int compare(Thread_list_Bean o1, Thread_list_Bean o2) {
        if (sortWith.equalsIgnoreCase("Activity")) {

            // Reading o2's date into the first slot reverses Long.compare, so the later date sorts
            // first. For example, o1 at 09:00 and o2 at 12:00 give a positive result.
            String o1String = o2.CreatedDate;
            String o2String = o1.CreatedDate;

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

            try {
                // A missing or unparsable date counts as the oldest, so that thread sorts last.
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
        // Only reached when parsing throws. The two threads then count as equal.
        return 0;
    }
}
}
