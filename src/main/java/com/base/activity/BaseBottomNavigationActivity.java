/*
 * Adds a bottom navigation bar to the drawer screen. In onPostCreate it finds the bar, attaches
 * the listener and selects a starting tab from the intent's "position" extra. Selecting a tab
 * calls the listener, which asks the subclass to show the matching fragment through setFragment
 * and records the code in selectedposition. The codes 0, 1, 2, 4 and 6 are shared by the extra,
 * the listener and setFragment, so all three must stay in step.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.base.viewmodel.ParentViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.vvacademy.R;

public abstract class BaseBottomNavigationActivity<T extends ParentViewModel>extends BaseNavigationDrawerActivity<T> {

    protected BottomNavigationView bottomNavigationView;
    /**
     * Starts at 0 and afterwards holds the last code the listener passed to setFragment.
     */
    protected int selectedposition=0;

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        bottomNavigationView = findViewById(R.id.nav_bottom_view);
        // The listener has to be attached before the selection below, because setSelectedItemId
        // notifies it, and that is what makes the first fragment appear.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        // The "position" extra picks the starting tab: 0 home, 1 test center, 2 study center, 6 buy
        // package, 4 profile. Any other value, or a missing extra, falls back to home.
        if (getIntent().getIntExtra("position", 0) == 0) {

            // For example, position 6 selects the buy package tab, the listener calls
            // setFragment(6) and selectedposition becomes 6. Position 3 or 5 reaches the final
            // else and shows home via setFragment(0).
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);

        } else if (getIntent().getIntExtra("position", 0) == 1) {

            bottomNavigationView.setSelectedItemId(R.id.navigation_test_center);

        } else if (getIntent().getIntExtra("position", 0) == 2) {

            bottomNavigationView.setSelectedItemId(R.id.navigation_study_center);

        }
        else if (getIntent().getIntExtra("position", 0) == 6) {

            bottomNavigationView.setSelectedItemId(R.id.navigation_buy_package);

        }


        else if (getIntent().getIntExtra("position", 0) == 4) {

            bottomNavigationView.setSelectedItemId(R.id.navigation_myprofile);


        }  else
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    // Each tab passes the same code that "position" uses to setFragment and stores
                    // it in selectedposition. Returning true marks the item as selected.
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            setFragment(0);
                            selectedposition=0;
                            return true;
                        case R.id.navigation_test_center:
                            setFragment(1);
                            selectedposition=1;
                            return true;
                        case R.id.navigation_study_center:
                            setFragment(2);
                            selectedposition=2;
                            return true;
                        case R.id.navigation_buy_package:
                            setFragment(6);
                            selectedposition=6;
                            return true;

                        case R.id.navigation_myprofile:
                            setFragment(4);
                            selectedposition=4;
                            return true;


                    }
                    // An item id not listed here returns false, so the selection does not change
                    // and selectedposition keeps its old value.
                    return false;
                }
            };

    /**
     * Receives one of 0, 1, 2, 4 or 6 from the listener above.
     */
    public abstract void setFragment(int fragmentposition);

    /**
     * Not called from this class.
     */
    public abstract Fragment getFragment(String fragmentName, String header, Bundle args);


}
