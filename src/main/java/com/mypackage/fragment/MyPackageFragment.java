/*
 * Hosts two MyPackageChildFragment tabs, "Paid" and "Free", in a ViewPager bound to a sliding tab
 * strip. It keeps references to both children so it can pass refreshes and searches on to them.
 * Its own MyPackageViewModel loads package data once; when a list arrives, each child that exists
 * is told to refresh its own data. Searches go only to the tab on screen.
 */
package com.mypackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseActivity;
import com.mypackage.model.MyPackageModel;
import com.mypackage.viewmodel.MyPackageViewModel;
import com.dashboard.Activity.BottomNavigationActivity;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MyPackageFragment extends ParentFragment<MyPackageViewModel> {

    private ViewPager mViewPager;
    /**
     * These are null until the pager creates the page. They are set both in getItem and in
     * instantiateItem.
     */
    private MyPackageChildFragment myPackageChildFragmentpaid;
    private MyPackageChildFragment myPackageChildFragmentfree;


    public static Fragment getInstance() {
        return new MyPackageFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_assignment_fragment, container, false);
        LinearLayout parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
        parent_layout.setBackgroundColor(getActivity().getResources().getColor(R.color.buy_package_bg));
        PagerSlidingTabStrip tabs = view.findViewById(R.id.tab);
        tabs.setVisibility(View.VISIBLE);
        // Initialize the ViewPager and set an adapter
        mViewPager = view.findViewById(R.id.assign_pager);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mViewPager.setLayoutParams(params);
        mViewPager.requestLayout();
        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), myPackageModels -> {
            hideProgressDialog();
            setListData(myPackageModels);
        });
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                showProgressDialog();
            }
        });

        // The fetch runs only while the view model holds no packages, so a recreated view does not
        // load them again.
        if (viewModel.packageIdsLiveData.getValue() == null
                || viewModel.packageIdsLiveData.getValue().size() < 1) {
            viewModel.fetchPackageData();
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));

        // Bind the tabs to the ViewPager
        tabs.setViewPager(mViewPager);


        // fragmentType 300 opens the "Free" tab (index 1) instead of "Paid"; without arguments
        // (getInstance sets none) the pager stays on "Paid".
        if (getArguments() != null && getArguments().getInt("fragmentType") == 300) {
            mViewPager.setCurrentItem(1);
        }
        return view;
    }


    @Override
    public void onResume() {
        // The host activity must be a BaseActivity and a BottomNavigationActivity for these casts.
        super.onResume();
        ((BaseActivity) getActivity()).setTitle(getString(R.string.title_my_courses));
        ((BottomNavigationActivity) getActivity()).showbackbutton(false);
    }


    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The array order fixes the page indexes, 0 for "Paid" and 1 for "Free", and its length is
         * the page count.
         */
        private final String[] TITLES = {"Paid", "Free"};


        ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each child reads "isFree" in its onCreateView. Positions other than 0 and 1 cannot
            // occur, because getCount returns 2.
            Bundle bundle = new Bundle();
            if (position == 0) {
                myPackageChildFragmentpaid = new MyPackageChildFragment();
                bundle.putBoolean("isFree", false);
                myPackageChildFragmentpaid.setArguments(bundle);
                return myPackageChildFragmentpaid;
            } else if (position == 1) {
                myPackageChildFragmentfree = new MyPackageChildFragment();
                bundle.putBoolean("isFree", true);
                myPackageChildFragmentfree.setArguments(bundle);
                return myPackageChildFragmentfree;
            }
            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can hand back a fragment restored from saved state without
            // calling getItem, so the references are also refreshed here.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                myPackageChildFragmentpaid = (MyPackageChildFragment) item;
            } else if (position == 1) {
                myPackageChildFragmentfree = (MyPackageChildFragment) item;
            }
            return item;
        }
    }

    /**
     * The list itself is not passed on; each child re-requests through its own view model using
     * its own isFree flag. A null list triggers nothing.
     */
    private void setListData(ArrayList<MyPackageModel> myPackageModels) {
        if (myPackageModels != null) {
            if (myPackageChildFragmentpaid != null) {
                myPackageChildFragmentpaid.refreshList();
            }
            if (myPackageChildFragmentfree != null) {
                myPackageChildFragmentfree.refreshList();
            }
        }

    }

    /**
     * Searches reach only the tab on screen. If that child has not been created yet, the call does
     * nothing.
     */
    public void filterData(String s, boolean b) {

        if (mViewPager.getCurrentItem() == 0) {
            if (myPackageChildFragmentpaid != null) {
                myPackageChildFragmentpaid.filterData(s, b);
            }
        } else if (mViewPager.getCurrentItem() == 1) {
            if (myPackageChildFragmentfree != null) {
                myPackageChildFragmentfree.filterData(s, b);
            }
        }
    }
}
