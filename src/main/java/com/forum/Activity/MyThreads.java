/*
 * Shows the student's own threads in a scrolling list; the rows come from the parent
 * DiscussionAddaNew fragment, not from this class. onCreateView builds the list and asks the
 * parent for the first batch, and setAdapterData takes whatever list is then handed in. setData
 * re-sorts that held list and filterData narrows it before each is pushed to the adapter.
 * Scrolling near the end works out pageNo and asks the parent for the next page. pageNo is state
 * shared across these methods: onResume sets it to 0, page requests send it, and every adapter
 * refresh multiplies it by MAXCOUNT.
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

public class MyThreads extends ParentFragment {

private SessionManager session;
private ThreadListNewAdapter threadListAdapter;
private TextView tread_type, no_data_text;
private String studentID;
private EndlessRecyclerViewScrollListener scrollListener;
/**
 * Holds the full list last given to setAdapterData. Sorting reorders it in place, while filtering
 * builds a separate list and leaves this one whole.
 */
private ArrayList<Thread_list_Bean> threadlist_been;
/**
 * Passed to both the parent and the adapter so that each can tell which list this fragment shows.
 */
public static int MY_THREADS = 3;

/**
 * Page size. It is the threshold for asking for more rows and the multiplier for the offset given
 * to the adapter.
 */
public int MAXCOUNT = 30;
public int pageNo = 0;

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.thread_list, container, false);

    session = SessionManager.getInstance(getActivity());
    studentID = session.getDiscussionAddaStudentId();

    RecyclerView thread_list = view.findViewById(R.id.thread_list);
    tread_type = view.findViewById(R.id.tread_type);
    no_data_text = view.findViewById(R.id.no_data_text);
    tread_type.setText("My Threads");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    thread_list.setLayoutManager(linearLayoutManager);
    threadlist_been = new ArrayList<>();

    scrollListener = new EndlessRecyclerViewScrollListener((linearLayoutManager)) {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // The page number comes from the rows already held. With integer division, 30 rows
            // give 30/30+1 = 2, 45 rows also give 2, and 60 give 3.
            pageNo = ((totalItemsCount / MAXCOUNT) + 1);
            loadNextDataFromApi(pageNo);
        }
    };
    // Adds the scroll listener to RecyclerView
    thread_list.addOnScrollListener(scrollListener);
    // The adapter starts on the empty list. Its progress callbacks map onto ParentFragment's
    // dialog methods.
    threadListAdapter = new ThreadListNewAdapter(getActivity(), threadlist_been, studentID, MY_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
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
    // getParentFragment is null when this fragment is not nested, and then nothing is requested. A
    // parent of any other type makes the cast throw ClassCastException.
    DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
    if (discussionAddaNew != null) {
        discussionAddaNew.getThreadListData(studentID, MY_THREADS);
    }
}

public void loadNextDataFromApi(int offset) {
    // More rows are requested only once the list holds at least MAXCOUNT items, so a list of
    // fewer than 30 asks for nothing. The page sent is the field pageNo, not the offset argument.
    if (threadlist_been.size() >= MAXCOUNT) {
        DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
        if (discussionAddaNew != null) {
            discussionAddaNew.getMoreThreadListData(studentID, MAXCOUNT, pageNo, MY_THREADS);
        }
    }
}

public void setData(String sortWith) {
    if (threadListAdapter != null) {
        Collections.sort(threadlist_been, new sortData(sortWith));
        // The second argument is pageNo times 30: 0 right after onResume, and 60 once scrolling
        // has set pageNo to 2.
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

public void setAdapterData(ArrayList<Thread_list_Bean> threadList) {
    // A fresh list is filled so that later sorting never reorders the caller's list, though both
    // lists share the same bean objects.
    threadlist_been = new ArrayList<>();
    threadlist_been.addAll(threadList);
    no_data_text.setVisibility(threadlist_been.size() == 0 ? View.VISIBLE : View.GONE);

    // When offline, the toast text depends on whether the given list is empty: either there is
    // nothing to show, or these are the last synced rows.
    if (!Connection.getInstance(getActivity()).isOnline()) {
        Toast.makeText(getActivity(), threadlist_been.size() == 0 ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();
    }
    if (threadListAdapter != null) {
        threadListAdapter.notifyDataSet(threadlist_been, pageNo * MAXCOUNT);
    }
}

@Override
public void onResume() {
    super.onResume();
    // Each return to the foreground sets the page back to 0, so refreshes get an offset of 0 until
    // scrolling sets pageNo again.
    pageNo = 0;
}

// Compare object
// Orders newest, most liked or most posted first
private class sortData implements Comparator<Thread_list_Bean> {
    String sortWith;

    private sortData(String sortWith) {
        this.sortWith = sortWith;
    }

    /**
     * "Activity" (any letter case) sorts by CreatedDate, "Like" by like count, and any other value
     * by post count, each largest first. For example, likes of 2 in o1 and 5 in o2 give 3, which
     * is positive, so o1 goes after o2.
     */
    public int compare(Thread_list_Bean o1, Thread_list_Bean o2) {
        if (sortWith.equalsIgnoreCase("Activity")) {

            // Swapping the two dates makes the plain Long.compare below put the newest first. For
            // example, o1 at 10:00 and o2 at 11:00 give a positive result, so o2 leads.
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
        // Reached only when date parsing throws. The two threads then compare as equal.
        return 0;
    }
}

public void filterData(int CategoryId, int SubCategoryId) {

    if (threadListAdapter != null) {
        ArrayList<Thread_list_Bean> temp = new ArrayList<>();
        // Both ids nonzero keeps threads that match both; a category alone keeps that whole
        // category; a category of 0 keeps everything, whatever the subcategory.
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
        // Only the adapter gets the narrowed list, so a later setData sorts and shows the full
        // list again.
        threadListAdapter.notifyDataSet(temp, pageNo * MAXCOUNT);
    }
}
}
