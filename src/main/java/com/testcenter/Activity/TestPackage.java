/*
 * Shows test packages in an ExpandableListView; each group's child tests load when the group is
 * clicked. TestPackageViewModel posts type-coded updates: 1 a full list kept as the filter source,
 * 2 a toggle after a local load, 3 children from the server, 4 a list shown without replacing the
 * source, 20/21 progress on and off. A click records groupPos and starts a load, and the later
 * type 2 or 3 reply expands or collapses that same group. displayedList is the list in the
 * adapter, and clicks and replies index into it, so it must match what is shown.
 */
package com.testcenter.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.testcenter.Adapter.PackagelistAdapter;
import com.testcenter.Bean.Testpackage_bean;
import com.testcenter.ViewModel.TestPackageViewModel;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class TestPackage extends ParentFragment {
    public ExpandableListView listView;
    private PackagelistAdapter packagelistAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Source for filterData; replaced on each type 1 update. At first the adapter and
     * displayedList share this empty list.
     */
    private List<Testpackage_bean> testPackageBeansList;
    /** The list the adapter currently shows, filtered or not. */
    private List<Testpackage_bean> displayedList;
    TextView noPackageTextView;
    private TestPackageViewModel testPackageViewModel;
    /**
     * Index in displayedList of the last clicked group; type 2 and 3 replies act on it, so a new
     * click before a reply arrives changes which group the reply targets.
     */
    private int groupPos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.testpackage, container, false);
        listView = view.findViewById(R.id.lvpackageList);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        testPackageBeansList = new ArrayList<>();
        displayedList = testPackageBeansList;
        noPackageTextView = view.findViewById(R.id.no_test_package_text_view);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Connectivity lookups need a context, so the refresh is ignored once detached.
                if (getActivity() == null) {
                    return;
                }
                if (Connection.getInstance(getActivity()).isOnline()) {
                    if (getParentFragment() instanceof TestCenter) {
                        ((TestCenter) getParentFragment()).setNoInternetStatus(true);
                    }
                    if (testPackageViewModel != null) {
                        testPackageViewModel.onRefresh();
                    }
                } else {
                    if (getParentFragment() instanceof TestCenter) {
                        ((TestCenter) getParentFragment()).setNoInternetStatus(false);
                    }
                    Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
                }
                // The spinner is stopped straight away whether or not a reload started.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        packagelistAdapter = new PackagelistAdapter(testPackageBeansList, getActivity(), true, new PackagelistAdapter.setProgressObserver() {
            @Override
            public void progressDialog(boolean isShow) {
                if (isShow) {
                    showProgressDialog(true);
                } else {
                    hideProgressDialog();
                }
            }
        });
        listView.setAdapter(packagelistAdapter);
        // Assumes any parent is a TestCenter and reuses its scroll listener for this list.
        if (getParentFragment() != null) {
            TestCenter testCenter = (TestCenter) getParentFragment();
            listView.setOnScrollListener(testCenter.scrollListener);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() { // when clicked on testpackagelist parent when clicking second time collapse parent
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so the list does not expand the group itself;
                // expansion waits for the type 2 or 3 reply in the observer.
                try {
                    // The empty check reads the source list, while the lookup below reads
                    // displayedList.
                    if (testPackageBeansList.size() == 0) {
                        Toast.makeText(getActivity(), "No Test for this package.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (getActivity() != null) {
                            groupPos = groupPosition;
                            final int packageId = displayedList.get(groupPosition).TestPackageId;
                            // Clears the group's children first so an earlier load is not shown or
                            // merged with the new one.
                            displayedList.get(groupPosition).childitems = new ArrayList<>();
                            // The cast holds because displayedList only ever holds ArrayList
                            // instances.
                            testPackageViewModel.new setTestList(groupPos, packageId, parent, (ArrayList<Testpackage_bean>) displayedList).execute();

                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });

        testPackageViewModel = ViewModelProviders.of(this).get(TestPackageViewModel.class);
        Observer<TestPackageViewModel.TestPackageData> observer = new Observer<TestPackageViewModel.TestPackageData>() {
            @Override
            public void onChanged(TestPackageViewModel.TestPackageData testPackageData) {
                if (testPackageData != null) {
                    if (testPackageData.type == 1) {//setData
                        // Keeps its own copy as the source for filterData.
                        // setData hands the same list to the adapter.
                        testPackageBeansList = new ArrayList<>();
                        testPackageBeansList.addAll(testPackageData.testPackageBeans);
                        setData(testPackageBeansList, true);
                    } else if (testPackageData.type == 2) {//expand
                        // A local load toggles the clicked group; a failed one only shows a toast.
                        if (testPackageData.isSuccess) {
                            if (listView.isGroupExpanded(groupPos)) {
                                listView.collapseGroup(groupPos);
                            } else {
                                listView.expandGroup(groupPos);
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Local Data Found for the Test", Toast.LENGTH_SHORT).show();
                        }
                    } else if (testPackageData.type == 3) {//onServerResponse
                        if (testPackageData.isSuccess) {
                            // Replaces the clicked group's children with the server result, then
                            // refreshes the adapter with displayedList.
                            displayedList.get(groupPos).childitems = new ArrayList<>();
                            displayedList.get(groupPos).childitems.addAll(testPackageData.tempList);
                            if (displayedList.get(groupPos).childitems.size() > 0) {
                                packagelistAdapter.setList(displayedList);
                                // With isLoaderShown the group is only ever opened, never closed;
                                // otherwise the click toggles it.
                                if (testPackageData.isLoaderShown) {
                                    if (!listView.isGroupExpanded(groupPos)) {
                                        listView.expandGroup(groupPos);
                                    }
                                } else {
                                    if (listView.isGroupExpanded(groupPos)) {
                                        listView.collapseGroup(groupPos);
                                    } else {
                                        listView.expandGroup(groupPos);
                                    }
                                }
                            } else {
                                Toast toast = Toast.makeText(TestPackage.this.getActivity(), "No Test List data for Test Package!", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Server Error. Try Again!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (testPackageData.type == 4) {
                        // Shows this list without replacing testPackageBeansList, so later filters
                        // still start from the full list, and with no offline toast.
                        ArrayList<Testpackage_bean> tempList = testPackageData.testPackageBeans;
                        setData(tempList, false);
                    }

                    // A separate if chain, but since type holds one value only one branch of the
                    // whole observer runs.
                    if (testPackageData.type == 20) {//start progress
                        showProgressDialog(true);
                    } else if (testPackageData.type == 21) {//hide progress
                        hideProgressDialog();
                    }
                }
            }
        };
        testPackageViewModel.getLocalTestPackageList().observe(getViewLifecycleOwner(), observer);
        return view;
    }

    /**
     * Valid only after onCreateView; always filters the unfiltered source, not the list on screen.
     */
    public void filterData(String query) {
        testPackageViewModel.filterData(query, (ArrayList<Testpackage_bean>) testPackageBeansList);
    }

    /**
     * Public reload hook, skipped before the view model exists or once detached.
     */
    public void onRefresh() {
        if (testPackageViewModel != null && getActivity() != null) {
            testPackageViewModel.onRefresh();
        }
    }

    /**
     * Null input is ignored. displayedList is set first so later clicks index the shown list: with
     * a filtered list of 2 packages, clicking group 1 reads displayedList.get(1), not the second
     * entry of the full list.
     */
    private void setData(List<Testpackage_bean> testPackageBeans, boolean isOfflineShow) {
        if (testPackageBeans != null) {
            displayedList = testPackageBeans;
            if (packagelistAdapter != null) {
                packagelistAdapter.setList(testPackageBeans);
            }
            noPackageTextView.setVisibility(testPackageBeans.size() == 0 ? View.VISIBLE : View.GONE);
            // Offline toast only for isOfflineShow; 0 packages gives the plain message, more gives
            // the last-synced one.
            if (getActivity() != null && !Connection.getInstance(getActivity()).isOnline()
                    && isOfflineShow) {
                Toast.makeText(getActivity(), testPackageBeans.size() == 0 ? "No Internet Connection!" : "No Internet Connection! Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Forwards to the adapter's onStop so it can end its own work.
     */
    public void onBackPressed() {
        if (packagelistAdapter != null) {
            packagelistAdapter.onStop();
        }
    }
}
