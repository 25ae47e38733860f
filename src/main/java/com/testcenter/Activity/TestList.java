/*
 * Shows a list of exam entries in a RecyclerView, driven by LiveData from TestListViewModel. The
 * observer switches on a type code: 1 stores a fresh source list and shows it with an offline
 * notice, 2 shows a list without touching the source or notice, and 20/21 show or hide the
 * progress dialog. Swipe-to-refresh checks connectivity, tells a parent TestCenter the result and
 * asks the view model to reload. The static fields are shared beyond one instance; creating the
 * view resets TestId and isRunning.
 */
package com.testcenter.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.testcenter.Adapter.PackagelistAdapter;
import com.testcenter.Adapter.TestListAdapter;
import com.testcenter.Bean.Eaxm_db_bean;
import com.testcenter.ViewModel.TestListViewModel;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestList extends ParentFragment {
    /**
     * Unfiltered source handed to filterData; replaced only on a type 1 update and empty until
     * then.
     */
    private List<Eaxm_db_bean> arrayList;
    private RecyclerView testListRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public static HashMap<String, Boolean> testStatus = new HashMap<>();
    private TextView txt_notest;
    /**
     * When non-null, getLocalTest deletes the test with this id; cleared on every onCreateView.
     */
    public static String TestId = null;
    public static boolean isTestSubmitted;
    public static boolean isRunning = false;

    private TestListAdapter adapter;
    private TestListViewModel testListViewModel;

    /**
     * Pushes the list to the adapter, then swaps the empty text and the list view by size; list
     * must be non-null. The getActivity check skips view and toast work once the fragment is
     * detached.
     */
    private void setAdapter(List<Eaxm_db_bean> list, boolean isOfflineShow) {
        if (adapter != null) {
            adapter.setList(list);
        }
        if (getActivity() != null) {
            txt_notest.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            testListRecyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            // The toast only appears offline and when isOfflineShow is set: e.g. 3 cached items
            // give the last-synced message, 0 items the try-again message.
            if (!Connection.getInstance(getActivity()).isOnline() && isOfflineShow) {
                Toast.makeText(getActivity(), list.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_list, container, false);
        arrayList = new ArrayList<>();
        testListRecyclerView = view.findViewById(R.id.lvTestList);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        txt_notest = view.findViewById(R.id.txt_notest);
        txt_notest.setVisibility(View.GONE);
        TestId = null;
        isRunning = false;
        // Starts empty; the callback routes the adapter's progress requests to the ParentFragment
        // dialog.
        adapter = new TestListAdapter(new ArrayList<>(), getActivity(), true, new PackagelistAdapter.setProgressObserver() {
            @Override
            public void progressDialog(boolean isShow) {
                if (isShow) {
                    showProgressDialog(true);
                } else {
                    hideProgressDialog();
                }
            }
        });
        testListRecyclerView.setHasFixedSize(true);
        testListRecyclerView.setAdapter(adapter);
        LinearLayoutManager mainLayoutManager = new LinearLayoutManager(getActivity());
        mainLayoutManager.setOrientation(RecyclerView.VERTICAL);
        testListRecyclerView.setLayoutManager(mainLayoutManager);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        // In both branches the swipe spinner is stopped straight away, online or not.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(getActivity()).isOnline()) {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(true);
                }
                testListRefresh();
            } else {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(false);
                }
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });

        testListViewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
        Observer<TestListViewModel.TestListData> observer = testListData -> {
            if (testListData != null) {
                if (testListData.type == 1) {
                    // A separate copy, so later filtering reads this list while the adapter gets
                    // the list from the update.
                    arrayList = new ArrayList<>();
                    arrayList.addAll(testListData.arrayList);
                    setAdapter(testListData.arrayList, true);
                } else if (testListData.type == 2) {
                    setAdapter(testListData.arrayList, false);
                } else if (testListData.type == 20) {
                    showProgressDialog(true);
                } else if (testListData.type == 21) {
                    hideProgressDialog();
                }
            }
        };
        // The observer is bound to the lifecycle of this fragment's view.
        testListViewModel.getLocalTestList().observe(getViewLifecycleOwner(), observer);
        return view;
    }


    public void filterData(String query) {
        // Valid only after onCreateView, since testListViewModel is null before it; the cast holds
        // because arrayList is only ever assigned ArrayList instances.
        testListViewModel.filterData(query, (ArrayList<Eaxm_db_bean>) arrayList);
    }

    public void testListRefresh() {
        if (testListViewModel != null) {
            testListViewModel.onRefresh();
        }
    }

    /**
     * Acts only when updateList is true, TestId is set and the view model exists: it starts
     * deleting that test, then asks for the list again.
     */
    public void getLocalTest(boolean updateList) {
        if (updateList) {
            if (TestId != null) {
                if (testListViewModel != null) {
                    testListViewModel.new deleteTest(TestId).execute();
                    testListViewModel.getTestList(true);
                }
            }
        }
    }

    /**
     * Forwards to the adapter's onStop so it can end its own work.
     */
    public void onBackPressed() {
        if (adapter != null) {
            adapter.onStop();
        }
    }
}
