/*
 * Hosts three tabs in a ViewPager under a sliding tab strip: TestPackage, TestList and Results,
 * all child fragments of this one. The adapter records each tab's fragment whenever it is created
 * or restored. Those references carry the search query to the visible tab, attach a scroll
 * listener, and reload the test list after a submit. A banner shows when the device is offline at
 * creation and can be toggled later through setNoInternetStatus. On resume the pager jumps to the
 * Results tab while Results.isFetchTestResult is set.
 */
package com.testcenter.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.result.Activity.Results;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

public class TestCenter extends Fragment {

    public static final String TAG = TestCenter.class.getSimpleName();
    private ViewPager mViewPager;
    /**
     * Each stays null until the adapter first creates or restores that tab, and is replaced when
     * the tab is rebuilt.
     */
    private Fragment testList, testpackage, result;
    private TextView nointernet;

    public static TestCenter newInstance() {
        TestCenter fragment = new TestCenter();
        return fragment;
    }

    public static TestCenter newInstance(Bundle bundle) {
        TestCenter fragment = newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_center, container, false);
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.test_pager);
        // The child fragment manager keeps the tab fragments tied to this fragment's lifecycle.
        mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));

        // The submit flag is reset each time the view is created, so state left from an earlier
        // visit does not force a reload. Results clears its own flag once it has reloaded, so that
        // onResume can still open it after a submit.
        TestList.isTestSubmitted = false;
        nointernet = (TextView) rootView.findViewById(R.id.noInternet);
        // Connectivity is checked only here; later changes reach the banner through
        // setNoInternetStatus.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            nointernet.setVisibility(View.VISIBLE);
        }

        tabsStrip.setViewPager(mViewPager);
        tabsStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Tab 0 gets scrollListener on its list each time it is selected, once its
                // fragment exists.
                if (pos == 0) {
                    if (testpackage != null) {
                        ((TestPackage) testpackage).listView.setOnScrollListener(scrollListener);
                    }
                } else if (pos == 1) {
                    // Tab 1 reloads its local tests only when a submit was flagged, and it clears
                    // the flag so that one submit causes one reload.
                    if (TestList.isTestSubmitted) {
                        if (testList != null) {
                            ((TestList) testList).getLocalTest(true);
                        }
                        TestList.isTestSubmitted = false;
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (testList != null) {
            ((TestList) testList).onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index 2 is the Results tab in TITLES order.
        if (Results.isFetchTestResult)
            mViewPager.setCurrentItem(2);
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * The order here fixes the tab indices used by getItem, instantiateItem, filterData and
         * the page listener, and its length is the page count.
         */
        final private String TITLES[] = {"Test Pack", "Test List", "Results"};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            if (i == 0) {
                testpackage = new TestPackage();
                return testpackage;
            } else if (i == 1) {
                testList = new TestList();
                return testList;
            } else if (i == 2) {
                result = Results.newInstance();
                return result;
            }

            // Unreachable while getCount returns 3.
            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can restore a fragment from saved state without calling
            // getItem, so the references are refreshed here as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                testpackage = fragment;
            } else if (position == 1) {
                testList = fragment;
            } else if (position == 2) {
                result = fragment;
            }
            return fragment;
        }
    }


    /**
     * Only the current tab filters; its fragment must already exist, since a null reference would
     * throw on the call.
     */
    public void filterData(String query) {
        if (mViewPager.getCurrentItem() == 0)
            ((TestPackage) testpackage).filterData(query);

        if (mViewPager.getCurrentItem() == 1) {
            ((TestList) testList).filterData(query);
        }
        if (mViewPager.getCurrentItem() == 2)
            ((Results) result).filterData(query);
    }

    /**
     * Both callbacks do nothing.
     */
    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Needs onCreateView to have run, because the banner view is looked up there.
     */
    public void setNoInternetStatus(boolean isOnline) {
        if (isOnline)
            nointernet.setVisibility(View.GONE);
        else nointernet.setVisibility(View.VISIBLE);
    }
}
