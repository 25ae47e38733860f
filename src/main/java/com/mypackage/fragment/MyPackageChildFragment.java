/*
 * Shows one tab's owned packages in an expandable list, free or paid depending on the "isFree"
 * argument. Each instance has its own MyPackageViewModel. onCreateView registers observers and
 * then asks that view model for the free-or-paid data and the package data. Lists from
 * packageIdsLiveData or filterListLiveData replace the adapter. MyPackageFragment calls
 * refreshList and filterData on the visible child.
 */
package com.mypackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.activity.BaseBottomNavigationActivity;
import com.mypackage.adapter.MyPackageExpandableListAdapter;
import com.mypackage.model.MyPackageModel;
import com.mypackage.viewmodel.MyPackageViewModel;
import com.dashboard.Util.MyPackageConstants;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class MyPackageChildFragment extends ParentFragment<MyPackageViewModel> {


    ExpandableListView testListRecyclerView;
    TextView txt_notest;
    /**
     * Stays false when no arguments are set, so such an instance behaves as the paid tab.
     */
    private boolean isfree;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mypackagefragment_expendable, container, false);
        testListRecyclerView = (ExpandableListView) view.findViewById(R.id.lvTestList);
        if (getArguments() != null) {
            isfree = getArguments().getBoolean("isFree");
        }

        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);

        // This observer also hides the progress dialog. The loader observer below only ever shows
        // it, so a list arriving is what hides it.
        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), myPackageModels -> {
            hideProgressDialog();
            setListData(myPackageModels);
        });

        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                showProgressDialog();
            }
        });
        txt_notest = (TextView) view.findViewById(R.id.txt_notest);
        // ViewModelProviders returns the same instance for the same owner, so all observers here
        // share one view model.
        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), myPackageModels -> {
            setListData(myPackageModels);
        });
        // This is a second observer on the same LiveData, so each emission runs setListData twice.
        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), myPackageModels -> {
            setListData(myPackageModels);
        });
        viewModel.fetchpackagefreeorPaid(isfree);
        viewModel.fetchPackageData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return view;
    }

    public void onBackPressed() {

    }

    /**
     * When b is true, the unfiltered list is shown again. Otherwise filtering is left to the view
     * model, and the list changes only if it emits on filterListLiveData.
     */
    public void filterData(String s, boolean b) {

        if (b) {
            setListData(viewModel.packageIdsLiveData.getValue());
        } else {
            viewModel.filterData(s);
        }
    }

    /**
     * Requests the data again with the same free/paid flag this tab was created with.
     */
    public void refreshList() {
        viewModel.fetchpackagefreeorPaid(isfree);
    }

    /**
     * A null or empty list hides the expandable list and shows the empty-state text. Tapping a
     * child row opens the product content page with the adapter's bundle. The host activity must
     * be a BaseBottomNavigationActivity for the casts here.
     */
    private void setListData(ArrayList<MyPackageModel> myPackageModels) {

        if (myPackageModels != null && myPackageModels.size() > 0) {
            txt_notest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            MyPackageExpandableListAdapter adapter = new MyPackageExpandableListAdapter(myPackageModels, getActivity(), (bundle, fragmentType) -> {
                ((BaseBottomNavigationActivity) getActivity()).getFragment(MyPackageConstants.MY_PRODUCT_CONTENT, MyPackageConstants.MY_COURSES, bundle);

            });
            testListRecyclerView.setAdapter(adapter);
            // A long press on a package opens its products page, with the bundle MyPackageListAdapter
            // builds for it.
            testListRecyclerView.setOnItemLongClickListener((parent, row, flatPosition, id) -> {
                // The listener receives a flat row index, which is turned into a packed position.
                // Returning false for child rows leaves their long presses unconsumed.
                long position = testListRecyclerView.getExpandableListPosition(flatPosition);
                if (ExpandableListView.getPackedPositionType(position) != ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                    return false;
                }
                // The group index matches the list index because the adapter was built from this
                // same list.
                MyPackageModel model = myPackageModels.get(ExpandableListView.getPackedPositionGroup(position));
                Bundle bundle = new Bundle();
                bundle.putString("title", model.getName());
                bundle.putString("package", model.getPackageID());
                bundle.putParcelableArrayList("product", model.getProductDetails());
                ((BaseBottomNavigationActivity) getActivity()).getFragment(MyPackageConstants.MY_PRODUCT, MyPackageConstants.MY_COURSES, bundle);
                return true;
            });
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);
        }
    }


    public void testListRefresh() {

    }


    public void getLocalTest(boolean isAll) {

    }


}
