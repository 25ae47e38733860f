/*
 * Hosts four package tabs in a ViewPager linked to a PagerSlidingTabStrip. The pages are child
 * fragments built on demand by the inner adapter: the first two get an "isFree" flag and the last
 * gets a "combo" position argument. A "fragmentType" argument of 300 or 301 opens the second tab
 * instead of the first. Each resume resets the title and hides the host's back button.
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
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseActivity;
import com.packagelist.PackageListActivity;
import com.mypackage.viewmodel.MyPackageViewModel;
import com.dashboard.Activity.BottomNavigationActivity;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

/**
 * A tab pager: "Buy Package" at position 0, "My Package" at position 1, then the free packages and
 * the combo packages.
 */
public class PackageFragment extends ParentFragment<MyPackageViewModel> {

    private ViewPager mViewPager;
    private MyPackageChildFragment myPackageChildFragmentfree;
    private BuyPackageFragment myPackageChildFragmentpaid;

    public static Fragment getInstance() {
        return new PackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.my_assignment_fragment, container, false);
        LinearLayout parent_layout = view.findViewById(R.id.parent_layout);
        parent_layout.setBackgroundColor(getActivity().getResources().getColor(R.color.buy_package_bg));

        PagerSlidingTabStrip tabs = view.findViewById(R.id.tab);
        tabs.setVisibility(View.VISIBLE);
        mViewPager = view.findViewById(R.id.assign_pager);


        // The pager's margins are cleared to zero, and requestLayout applies the change in the
        // next layout pass.
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        marginParams.setMargins(0, 0, 0, 0);
        mViewPager.setLayoutParams(marginParams);
        mViewPager.requestLayout();

        // The child fragment manager keeps the pages nested in this fragment, so they are torn
        // down along with it.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // Every page stays alive, so the combo page, which loads when it becomes visible, is
        // attached by then.
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount() - 1);

        // Attach the view pager to the tab strip
        tabs.setViewPager(mViewPager);
        Bundle extras = getArguments();

        // With no arguments (getInstance sets none), or with any other code, the pager stays on
        // tab 0.
        int FragmentType = 0;
        if (extras != null)
            FragmentType = extras.getInt("fragmentType");

        if (FragmentType == 300 || FragmentType == 301)
            mViewPager.setCurrentItem(1);

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setTitle(getString(R.string.title_packages));

        // The host must be a BottomNavigationActivity or this cast throws.
        BottomNavigationActivity bottom = (BottomNavigationActivity) getActivity();
        bottom.showbackbutton(false);

    }


    /**
     * Page count and titles both come from TITLES, so its four entries must match the indices
     * handled in getItem.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"Buy Package", "My Package", "Free Package", "Combo Package"};

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must lie between 0 and 3; any other value throws
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment and a fresh Bundle; the two fields keep only the
            // latest instances created for pages 0 and 1.
            Bundle b = new Bundle();

            if (position == 0) {
                myPackageChildFragmentpaid = new BuyPackageFragment();
                b.putBoolean("isFree", false);
                myPackageChildFragmentpaid.setArguments(b);
                return myPackageChildFragmentpaid;

            } else if (position == 1) {
                myPackageChildFragmentfree = new MyPackageChildFragment();
                b.putBoolean("isFree", true);
                myPackageChildFragmentfree.setArguments(b);
                return myPackageChildFragmentfree;
            } else if (position == 2) {
                return BuyFreePackageFragment.getInstance();
            } else if (position == 3) {
                // Page 3 uses PackageListActivity.newInstance, with "position" set to "combo" in
                // its arguments.
                Fragment combo = PackageListActivity.newInstance();
                b.putString("position", "combo");
                combo.setArguments(b);
                return combo;
            } else
                return null;

        }

        @Override
        public int getCount() {
            return TITLES.length;
        }


    }

}
