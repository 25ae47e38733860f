/*
 * Fragment that shows the "All Threads" list of forum threads. It asks its parent
 * DiscussionAddaNew fragment for the list with type id 2 when the view is created, and again when
 * scrolling nears the end. Lists passed in through setAdapterData replace the held copy; setData
 * reorders that copy in place, and filterData shows a subset of it through the same adapter.
 * Paging is shared state: onLoadMore derives pageNo from the item count, loadNextDataFromApi sends
 * it, every adapter refresh passes pageNo*MAXCOUNT, and onResume sets it back to 0.
 */
package com.forum.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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

public class AllThreads extends ParentFragment {

    private RecyclerView thread_list;
    private ThreadListNewAdapter threadListAdapter;
    private ArrayList<Thread_list_Bean> threadlist_been;
    private String studentID;
    private TextView tread_type , no_data_text;
    private SessionManager session;
    private boolean isLoaderforAllthreads = true;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Page size sent with each more-data request, and also the minimum list size before more is
     * requested.
     */
    public int MAXCOUNT = 30;
    public int pageNo = 0;
    /**
     * Type id passed both to the adapter and to every list request made to the parent fragment.
     */
    public static int All_THREADS = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.thread_list, container, false) ;
        session = SessionManager.getInstance(getActivity()) ;
        // The student id from the session goes into every list request this fragment makes.
        studentID = session.getDiscussionAddaStudentId() ;
        thread_list = (RecyclerView) view.findViewById(R.id.thread_list);
        tread_type = (TextView) view.findViewById(R.id.tread_type) ;
        no_data_text = (TextView) view.findViewById(R.id.no_data_text) ;
        tread_type.setText("All Threads");

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        thread_list.setLayoutManager(linearLayoutManager);
        threadlist_been = new ArrayList<>() ;
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page number comes from how many items are loaded, e.g. 30 items give page 2, 45
                // items also give 2, and 60 give 3.
                pageNo = (totalItemsCount / MAXCOUNT) + 1;
                loadNextDataFromApi(pageNo);
            }
        };
        thread_list.addOnScrollListener(scrollListener); //set on scroll listener


        // The adapter reports progress through this callback, which shows or hides the fragment's
        // progress dialog.
        threadListAdapter = new ThreadListNewAdapter(getActivity(), threadlist_been ,studentID , All_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
            @Override
            public void showProgress(boolean inprogress) {
                if(inprogress)
                    showProgressDialog(true);
                else
                    hideProgressDialog();
            }
        });
        thread_list.setAdapter(threadListAdapter);

        /** get Thread list **/
        fetchListData();


        return view ;
    }

    private  void fetchListData(){
            /** request the thread list for this tab (id = 2) **/
            DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew)getParentFragment() ;
            // Nothing is requested when the fragment has no parent fragment.
            if(discussionAddaNew != null){
                discussionAddaNew.getThreadListData(studentID , All_THREADS);
            }
    }

    public void loadNextDataFromApi(int pagnum){
        // More is requested only when the list already holds at least MAXCOUNT items, so with
        // fewer than 30 no further page is asked for.
        if(threadlist_been.size() >= MAXCOUNT) {
            DiscussionAddaNew discussionAddaNew = (DiscussionAddaNew) getParentFragment();
            if (discussionAddaNew != null) {
                // Sends the field pageNo, which onLoadMore has just set, along with MAXCOUNT as
                // the page size.
                discussionAddaNew.getMoreThreadListData(studentID, MAXCOUNT, pageNo , All_THREADS);
            }
        }
    }
    /*************************************************
     * Method setAdapterData() is used to set the data to the adapter
     ***************************************************/
    public void setAdapterData(ArrayList<Thread_list_Bean> responseList) {

        // Each call replaces the held list with a copy of responseList, so later sorting and
        // filtering work on exactly this content.
        this.threadlist_been = new ArrayList<>();
        this.threadlist_been.addAll(responseList);

        // The empty-list message shows only when the received list has no items.
        no_data_text.setVisibility(threadlist_been.size() == 0 ? View.VISIBLE : View.GONE);
        // When offline, the toast text depends on whether any earlier data came back.
        if(!Connection.getInstance(getActivity()).isOnline())
            Toast.makeText(getActivity(), (threadlist_been.size() == 0)
                    ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();

        if (threadListAdapter != null) {
            // The second argument is the product pageNo*MAXCOUNT, e.g. 60 when pageNo is 2.
            threadListAdapter.notifyDataSet(threadlist_been, pageNo*MAXCOUNT);
        }
    }
   /*************************************************
    * Method setData() is used to sort the data according to Type
    ***************************************************/
    public void setData(String sortType) {
                    if (threadListAdapter != null) {
                        // Sorts the full held list in place and shows all of it, so any filter
                        // applied earlier by filterData is no longer shown.
                        Collections.sort(threadlist_been , new sortData(sortType));
                        threadListAdapter.notifyDataSet(threadlist_been , pageNo*MAXCOUNT);
                    }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts paging over, so refreshes pass 0 until onLoadMore sets a new page.
        pageNo = 0 ;
    }

    /************************************************
     * Method filterData() is used to get the Filtered data according to the CategoryId/SubCategoryId
     ************************************************/
    public void filterData(int categoryId, int subCategoryId) {

        if (threadListAdapter != null) {
            ArrayList<Thread_list_Bean> filteredList = new ArrayList<>();
            System.out.println("Size == " + threadlist_been.size()) ;

            /** if categoryId is 0 every thread is shown **/
            if(categoryId != 0 && subCategoryId != 0) {
                for (int index = 0; index < threadlist_been.size(); index++) {
                    if (threadlist_been.get(index).CategoryId == categoryId && threadlist_been.get(index).SubCategoryId == subCategoryId) {
                        filteredList.add(threadlist_been.get(index));
                        System.out.println("Category ID === " + threadlist_been.get(index).Content) ;
                    }
                }
            }
           else if(categoryId != 0 && subCategoryId == 0) {
                for (int index = 0; index < threadlist_been.size(); index++) {
                    if (threadlist_been.get(index).CategoryId == categoryId) {
                        filteredList.add(threadlist_been.get(index));
                    }
                    System.out.println("SUB Category ID === " + threadlist_been.get(index).Content) ;
                }
            }
            else if(categoryId == 0) {
                filteredList.addAll(threadlist_been);
            }

            // Only the adapter gets the filtered list; threadlist_been stays whole, so a later
            // filter or sort starts again from all threads.
            threadListAdapter.notifyDataSet(filteredList , pageNo*MAXCOUNT);
        }
    }

    /************************************************
     * class sortData to comparable the lists on basis of type
     ************************************************/
    private class sortData implements Comparator<Thread_list_Bean> {
        String sort_type;
        private sortData(String sorType) {
            sort_type = sorType ;
        }

        @Override
        public int compare(Thread_list_Bean o1, Thread_list_Bean o2) {

            if(sort_type.equalsIgnoreCase("Activity")){
                // The dates are read from o2 then o1, so a newer o2 gives a positive result and
                // places newer threads first.
                String createDate1 = o2.CreatedDate ;
                String createDate2 = o1.CreatedDate ;

                // The pattern expects milliseconds, and a new formatter is built for every
                // comparison.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                long Nearest = 0;
                try {
                    // A missing or unparsable date counts as the oldest, so that thread sorts last.
                    long firstTime = CommonUtils.parseTime(format, createDate1);
                    long lastTime = CommonUtils.parseTime(format, createDate2);

                    /** newest date first; equal dates compare as equal **/
                    Nearest = (firstTime > lastTime) ?  1
                            : (firstTime < lastTime) ? -1 : 0 ;
                } catch (Exception exp) {
                    // After an exception Nearest stays 0, so that pair counts as equal.
                    exp.printStackTrace();
                }
               return (int)Nearest ;
            }
            else if(sort_type.equalsIgnoreCase("Like")){
                // For example, CountLike 3 for o1 and 5 for o2 returns 2, so o1 sorts after o2.
                return  (o2.CountLike - o1.CountLike) ;
            }
            else {
                // Post totals use the same reversed subtraction, so threads with more posts come
                // first.
                return (o2.TotalPost - o1.TotalPost);
            }
       }
    }
}
