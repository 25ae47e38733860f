/*
 * Builds one DashQodFragment page per tab, titled by the TabName values copied at construction,
 * and tells each page its index through the Pos argument.
 */
package com.dashboard.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qod.DashQodFragment;
import com.qod.TabList_db_bean;

import java.util.ArrayList;

public class DashQodPagerAdapter extends FragmentStatePagerAdapter {
private String[] tabsName;
private Fragment fragment = null;

	public DashQodPagerAdapter(FragmentManager fm, ArrayList<TabList_db_bean> arrayList) {
		super(fm);
		tabsName = new String[arrayList.size()];
		for (int i = 0; i < arrayList.size(); i++) {
			tabsName[i] = arrayList.get(i).TabName;
		}
	}

	@Override
	public Fragment getItem(int position) {
		// The loop stops at the index equal to position, so getItem(2) with three tabs returns a
		// new fragment with Pos 2; a position outside the tab range leaves the field as it was and
		// returns the last fragment made, or null before any.
		for (int i = 0; i < tabsName.length; i++) {
			if (i == position) {
				fragment = DashQodFragment.newInstance();
				Bundle bundle = new Bundle();
				bundle.putInt("Pos", i);
				fragment.setArguments(bundle);
				break;
			}
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return tabsName.length;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return tabsName[position];
	}
}
