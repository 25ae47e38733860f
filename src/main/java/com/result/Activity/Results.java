/*
 * The view model's local-result LiveData drives the screen. Each emission carries a type code: 1
 * replaces the list kept for searching and shows it, 2 shows a list without replacing the kept
 * one, and 20 and 21 show and hide the progress dialog. filterData hands the query and the kept
 * list to the view model. A refresh, by swipe or in onResume after isFetchTestResult is set,
 * reports connectivity to the parent TestCenter and asks the view model to reload only when
 * online.
 */
package com.result.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.result.Adapter.ResultAdapter;
import com.result.Bean.Result_db_bean;
import com.result.ViewModel.ResultListViewModel;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.testcenter.Activity.TestCenter;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

/**
 * The third tab of the test centre: the student's results, from the database first and then from
 * the server (ResultListViewModel), with search, pull to refresh and a reload after a submit.
 */
public class Results extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener {

    /** Set when a test has just been submitted: the test centre opens this tab and it reloads. */
    public static boolean isFetchTestResult;

    /**
     * The last full list from a type-1 emission, which filterData searches in; before the first
     * such emission a search has nothing to look in.
     */
    private ArrayList<Result_db_bean> results = new ArrayList<>();
    private ResultAdapter adapter;
    private ResultListViewModel resultListViewModel;
    private RecyclerView resultList;
    private TextView noResult;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static Results newInstance() {
        return new Results();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_list, container, false);
        resultList = view.findViewById(R.id.lvTestList);
        noResult = view.findViewById(R.id.txt_notest);
        noResult.setText(R.string.no_data_found);
        noResult.setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts empty, and rows reach it only through setList.
        adapter = new ResultAdapter(new ArrayList<>(), getActivity(), this);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultList.setAdapter(adapter);

        // Scoped to this fragment, so the view model outlives a configuration change but not the
        // fragment.
        resultListViewModel = ViewModelProviders.of(this).get(ResultListViewModel.class);
        // Tied to the view lifecycle, so a destroyed view gets no updates and a new view
        // subscribes again; a null emission is ignored.
        resultListViewModel.getLocalResultList().observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            if (data.type == 1) {
                // A copy is kept, so later changes to the emitted list do not alter the search
                // base.
                results = new ArrayList<>(data.result_db_beans);
                setList(data.result_db_beans);
            } else if (data.type == 2) {
                setList(data.result_db_beans);
            } else if (data.type == 20) {
                showProgressDialog(true);
            } else if (data.type == 21) {
                hideProgressDialog();
            }
        });
        // Opening the tab loads the list anew, so a submit just made is taken care of here.
        isFetchTestResult = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFetchTestResult) {
            // The flag is cleared before refreshing, so the reload runs once per submit rather
            // than on every resume.
            isFetchTestResult = false;
            onRefresh();
        }
    }

    private void setList(ArrayList<Result_db_bean> list) {
        adapter.setList(list);
        // An empty list shows the no-data text in place of the list.
        noResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        resultList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void filterData(String query) {
        // The view model is null until onCreateView has run, and a search made before then is
        // dropped.
        if (resultListViewModel != null) {
            resultListViewModel.filterData(query, results);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown through the type 20 and 21
        // dialog instead.
        swipeRefreshLayout.setRefreshing(false);
        boolean online = Connection.getInstance(getActivity()).isOnline();
        // The parent test centre gets the connectivity state whether or not the reload goes ahead.
        if (getParentFragment() instanceof TestCenter) {
            ((TestCenter) getParentFragment()).setNoInternetStatus(online);
        }
        if (online) {
            resultListViewModel.onRefresh();
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
