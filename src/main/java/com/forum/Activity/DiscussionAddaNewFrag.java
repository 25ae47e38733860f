/*
 * Runs a forum screen with a three-page tabbed pager of thread lists, a category and sub category
 * filter dialog and a sort dialog, and passes the chosen filter or sort to the child thread
 * fragments. On creation it either uses a stored forum student id to show the pager and load
 * threads, or asks ForumViewModel to authenticate the student, finishing the activity when
 * offline. Two activity-scoped view models report back through LiveData events: ForumViewModel
 * sends authentication results, category and sub category lists and loading state, and
 * ThreadListViewModel events of type MY_THREADS rebuild the pager. Filter choices are kept in
 * fields, so a rebuilt dialog reopens on the earlier selections.
 */
package com.forum.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.forum.Adapter.CustomListViewAdapter;
import com.forum.Bean.Category_bean;
import com.forum.Bean.SubcategoryBean;
import com.forum.ViewModel.ForumViewModel;
import com.forum.ViewModel.ThreadListViewModel;
import com.google.android.material.tabs.TabLayout;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Host fragment for the forum pages; the filter and sort dialogs reach the child thread fragments
 * through getChildFragmentManager.
 */
public class DiscussionAddaNewFrag extends ParentFragment {

    /**
     * Both view models are fetched with the host activity as scope, so other fragments of the same
     * activity share them.
     */
    private ForumViewModel forumViewModel;
    private ThreadListViewModel threadListViewModel;


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Spinner categorySpinner;
    Spinner subcategorySpinner;

    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;


    /**
     * Categories without the placeholder: spinner index i maps to element i - 1, and index 0 is
     * the placeholder.
     */
    private ArrayList<Category_bean> category_been;
    /**
     * Three sort options whose isSelected flags are read when the sort dialog's Ok button is
     * pressed.
     */
    private CustomListViewAdapter.ListData[] filterList;

    /**
     * Category spinner index, placeholder included; 0 means no category chosen.
     */
    private int categoryPosition = 0;
    int subCategoryPosition = 0;

    ArrayList<SubcategoryBean> subCategoryBeen = new ArrayList<>();

    /**
     * Sub category id sent with every filter call; 0 means no sub category.
     */
    int subCategoryID = 0;

    /**
     * MY_THREADS selects which thread list events rebuild the pager and is passed as the isFor
     * argument of thread requests.
     */
    public static int MY_THREADS = 3;
    public static int MY_THREADS_LOCAL = 4;
    public static int RESPONDED_TYPE_THREAD = 1;
    public static int NOT_RESPONDED_TYPE_THREAD = 2;
    /**
     * Used as the request code for AddThread, and compared with the result code in
     * onActivityResult.
     */
    public static int REQUESTCODE_FINISH = 23;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.discussion_adda_new, container, false);
        // The option order sets the index k used by the sort dialog: 0 is "Activity", 1 "Like", 2
        // "Comment".
        String[] filterData = {"Recent Activity", "Most Liked", "Most Comment"};
        CustomListViewAdapter.ListData data;
        filterList = new CustomListViewAdapter.ListData[3];
        // Every option starts unselected, so with no selection the sort dialog changes nothing.
        for (int i = 0; i < filterData.length; i++) {
            data = new CustomListViewAdapter.ListData(false, filterData[i]);
            filterList[i] = data;
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        if (viewPager != null) {
            viewPager.setPageMargin(5);
        }

        // The add button opens AddThread for a result, and onActivityResult reloads the thread
        // list when it returns.
        rootView.findViewById(R.id.fab).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AddThread.class);
            startActivityForResult(intent, REQUESTCODE_FINISH);
        });

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);



        // Inflated once with no parent and reused by setupTabIcons as the custom view of each tab.
        tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);


        forumViewModel = ViewModelProviders.of(getActivity()).get(ForumViewModel.class);
        // The observer is bound to this fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        forumViewModel.getForumViewModel().observe(getViewLifecycleOwner(), forumsEvent -> {
            if (forumsEvent != null) {

                // 1: authentication, 2: categories for the filter dialog, 3: category list,
                // 4/5: sub categories, 20/21: loading started/finished
                if (forumsEvent.type == 1) {
                    if (forumsEvent.isSuccess) {

                        // A successful login loads this user's threads with the id read back from
                        // SessionManager.
                        getThreadListData(SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId(), MY_THREADS);

                    } else {
                        // A failed login hides the add button, so no thread can be started.
                        rootView.findViewById(R.id.fab).setVisibility(View.GONE);
                        Toast.makeText(getActivity(), forumsEvent.message, Toast.LENGTH_SHORT).show();
                    }
                } else if (forumsEvent.type == 2) {
                    // A type 2 event builds a new filter dialog each time, so every filter request
                    // opens a fresh dialog.
                    category_been = new ArrayList<>();
                    category_been.addAll(forumsEvent.category_beans);
                    setFilterDialog();

                    if (!Connection.getInstance(getActivity()).isOnline()) {
                        Toast.makeText(getActivity(), category_been.size() != 0
                                ? "No Internet Connection ! Showing last synced data"
                                : "No Internet Connection! Try Again.", Toast.LENGTH_SHORT).show();
                    }

                }
                else if (forumsEvent.type == 3)
                {
                    // A type 3 event only refills the category spinner of the dialog already
                    // shown, which setFilterDialog assigned to categorySpinner.
                    category_been = new ArrayList<>();
                    category_been.addAll(forumsEvent.category_beans);
                    setCategoryData();
                }
            else if (forumsEvent.type == 4
                        || forumsEvent.type == 5) {


                    // The new sub category list replaces the old one before the spinner is
                    // refilled, keeping index i - 1 aligned with the spinner.
                    subCategoryBeen = new ArrayList<>();
                    subCategoryBeen.addAll(forumsEvent.subcategoryBeans);
                    setSubCategorySpinnerData();

                    if (!Connection.getInstance(getActivity()).isOnline()) {
                        // The message is chosen by the size of the sub category list.
                        Toast.makeText(getActivity(), subCategoryBeen.size() != 0
                                ? "No Internet Connection ! Showing last synced data"
                                : "No Internet Connection! Try Again.", Toast.LENGTH_SHORT).show();
                    }

                    // The selection listener is added only on a touch, so the selections set up by
                    // setAdapter and setSelection before the user touches the spinner do not reach
                    // it. Each touch replaces the previous listener.
                    subcategorySpinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    if (i != 0) {
                                        // Same offset as the category spinner. Choosing the
                                        // placeholder resets subCategoryID to 0.
                                        subCategoryID = subCategoryBeen.get(i - 1).SubCategoryId;
                                    } else {
                                        subCategoryID = 0;
                                    }

                                    subCategoryPosition = i;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            // Returning false leaves the touch to the spinner, so its dropdown
                            // still opens.
                            return false;
                        }
                    });
                } else if (forumsEvent.type == 20) {
                    showProgressDialog(true);
                } else if (forumsEvent.type == 21) {
                    hideProgressDialog();
                }
            }
        });


        threadListViewModel = ViewModelProviders.of(getActivity()).get(ThreadListViewModel.class);
        // Only MY_THREADS events rebuild the pager; any exception while rebuilding is printed and
        // dropped.
        threadListViewModel.getThreadListViewModel().observe(getViewLifecycleOwner(), threadsEvent -> {
            try {
                if (threadsEvent != null) {
                    if (threadsEvent.type == MY_THREADS) {
                        System.out.println("MyThreads.onChanged");
                        setData();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        SessionManager sessionManager = SessionManager.getInstance(getActivity());
        String discussionAddaStudentID = sessionManager.getDiscussionAddaStudentId();
        String studentId = sessionManager.getStudentId();
        // With a stored id the pager is shown at once and the threads are fetched; without one the
        // student must be authenticated first, and the result arrives as a type 1 event.
        if (discussionAddaStudentID != null) {
            setData();
            getThreadListData(discussionAddaStudentID, MY_THREADS);
        } else {
            if (Connection.getInstance(getActivity()).isOnline()) {
                forumViewModel.authenticateUserOnDiscussionAdda(studentId);
            } else {
                Toast toast = Toast.makeText(getActivity(),
                        "No Internet Connection ! try again",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Offline with no stored id, the host activity is closed after the toast.
                getActivity().finish();
            }
        }

        // Selecting a tab moves the pager, and swiping the pager redraws the icons, so tabs and
        // pages stay in step in both directions.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                setupTabIcons(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setupTabIcons(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return rootView;
    }



    /**
     * Runs the view model's getThreadList task; the result comes back through the
     * ThreadListViewModel observer.
     */
    public void getThreadListData(String discussionAddaStudentID, int isFor) {
        threadListViewModel.new getThreadList(isFor, discussionAddaStudentID).execute();
    }

    /**
     * Passes the limit and page count through to getRecentThreads with its boolean flag set to
     * true.
     */
    public void getMoreThreadListData(String discussionAddaStudentID, int limit, int pageCount, int isFor) {
        threadListViewModel.getRecentThreads(discussionAddaStudentID, limit, pageCount, true, isFor);
    }


    /**
     * getItemPosition returns POSITION_NONE, so the pager treats every page as gone when the
     * adapter changes and rebuilds all pages.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are read when the adapter is built; their order matches the tab positions used by
         * setupTabIcons.
         */
        private final String[] TITLES = {getString(R.string.my_threads), getString(R.string.responded), getString(R.string.not_responded)};

        private ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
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
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    private void setData() {
        // A new adapter is set on each call, so each MY_THREADS event rebuilds the pages.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // setupWithViewPager recreates the tabs from the page titles, which drops their custom
        // views, so the icons are applied again here with the first tab marked.
        setupTabIcons(0);
    }

    private void setFilterDialog() {
        // A one-element array lets the anonymous listeners write the chosen id. It starts from the
        // restored category position each time the dialog is rebuilt, or 0 when none is chosen.
        final int[] categoryId = {categoryPosition > 0 && categoryPosition <= category_been.size()
                ? category_been.get(categoryPosition - 1).CategoryId : 0};
        AlertDialog.Builder categoryDialog = new AlertDialog.Builder(getActivity());
        // The spinner fields are pointed at this dialog's new views, so later type 3, 4 and 5
        // events update the dialog now shown.
        final View inflater = getLayoutInflater().inflate(R.layout.dialog_spinner_view, null);
        categoryDialog.setView(inflater);
        categorySpinner = inflater.findViewById(R.id.category_spinner);
        subcategorySpinner = inflater.findViewById(R.id.sub_category_spinner);

        // Not cancelable, so only the three buttons close the dialog.
        categoryDialog.setCancelable(false);
        // With an empty category list the spinners are left without adapters.
        if (category_been.size() > 0) {
            setCategoryData();
        }


        // Same touch-first pattern as the sub category spinner: the setSelection(categoryPosition)
        // in setCategoryData happens before this listener exists, so it does not reset the sub
        // category fields.
        categorySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        categoryPosition = i;
                        // A new category resets the sub category position and id, so the next sub
                        // category list opens on its placeholder.
                        subCategoryPosition = 0;
                        subCategoryID = 0;
                        // The placeholder disables the sub category spinner. Any other item
                        // requests that category's sub categories, which return as a type 4 or 5
                        // event and re-enable the spinner through setSubCategorySpinnerData.
                        if (i == 0) {
                            categoryId[0] = 0;
                            subcategorySpinner.setSelection(0);
                            subcategorySpinner.setEnabled(false);
                        } else {
                            // Example: spinner index 1 gives the id of category_been.get(0).
                            categoryId[0] = category_been.get(i - 1).CategoryId;
                            forumViewModel.new getSubCategoryData(categoryId[0]).execute();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });
                return false;
            }
        });

        categoryDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Applies the chosen category together with the sub category id that the sub
                // category listener last stored.
                setFilteredData(categoryId[0]);
            }
        });

        categoryDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        categoryDialog.setNeutralButton("Clear Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetting both positions makes the next dialog open on the placeholders.
                categoryPosition = 0;
                subCategoryPosition = 0;
                setFilteredData(0);
            }
        });
        categoryDialog.show();

    }


    /**
     * Each branch gives the selected tab its selected drawable and the other two their plain ones,
     * and positions other than 0 to 2 change nothing. requireNonNull throws if the three tabs do
     * not exist yet.
     */
    private void setupTabIcons(int position) {
        if (position == 0) {
            tabOne.setText(getString(R.string.my_threads));
            tabOne.setAlpha(1f);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m1_selected, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabOne);

            tabTwo.setText(getString(R.string.responded));
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m2, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabTwo);

            tabThree.setText(getString(R.string.not_responded));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m3, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabThree);
        }

        if (position == 1) {

            tabOne.setText(getString(R.string.my_threads));
            tabOne.setAlpha(1f);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m1, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabOne);

            tabTwo.setText(getString(R.string.responded));
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m2_selected, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabTwo);

            tabThree.setText(getString(R.string.not_responded));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m3, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabThree);
        }

        if (position == 2) {


            tabOne.setText(getString(R.string.my_threads));
            tabOne.setAlpha(1f);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m1, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabOne);

            tabTwo.setText(getString(R.string.responded));
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m2, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabTwo);

            tabThree.setText(getString(R.string.not_responded));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m3_selected, 0, 0);
            Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabThree);
        }
    }

    public void showFilterByDialogBox() {
        // Only starts the category fetch; the dialog opens when the type 2 event arrives.
        forumViewModel.new GetCategoryData().execute();
    }

    private void setCategoryData() {
        try {
            int i;
            // One extra slot holds the placeholder. Example: categories A and B give ["--SELECT
            // CATEGORY--", "A", "B"].
            String[] categoryName = new String[category_been.size() + 1];

            for (i = 0; i < category_been.size();) {
                if (i == 0) {
                    categoryName[i] = "--SELECT CATEGORY--";
                }
                categoryName[i + 1] = category_been.get(i).CategoryName;
                i++;

            }

            ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, categoryName);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(dataAdapter);
            // Restores the stored category position, then rebuilds the sub category spinner from
            // the current sub category list.
            categorySpinner.setSelection(categoryPosition);
            setSubCategorySpinnerData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSubCategorySpinnerData() {
        try {
            int i;
            String[] categoryName;

            categoryName = new String[subCategoryBeen.size() + 1];

            // An empty list gives a spinner holding only the placeholder.
            if (subCategoryBeen.size() != 0) {
                for (i = 0; i < subCategoryBeen.size();) {
                    if (i == 0) {
                        categoryName[i] = "--SELECT SUBCATEGORY--";
                    }
                    categoryName[i + 1] = subCategoryBeen.get(i).SubCategoryName;
                    i++;

                }

            } else {
                categoryName[0] = "--SELECT SUBCATEGORY--";
            }

            // Enabled on every call, which undoes the disabling done when the category placeholder
            // was chosen.
            subcategorySpinner.setEnabled(true);
            ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, categoryName);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subcategorySpinner.setAdapter(dataAdapter);
            // Restores the stored sub category position, which is 0 after a category change.
            subcategorySpinner.setSelection(subCategoryPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the category id and current subCategoryID to the child fragments at indexes 0 to 3 of
     * the child fragment manager, each cast to the expected type. An exception from a missing
     * index or a different type is printed and stops the remaining calls.
     */
    public void setFilteredData(int categoryId) {
        try {

            RecentThreads recentThreads = (RecentThreads) getChildFragmentManager().getFragments().get(0);
            if (recentThreads != null) {
                recentThreads.filterData(categoryId, subCategoryID);
            }

            AllThreads allThreads = (AllThreads) getChildFragmentManager().getFragments().get(1);
            if (allThreads != null) {
                allThreads.filterData(categoryId, subCategoryID);
            }

            MyThreads myThreads = (MyThreads) getChildFragmentManager().getFragments().get(2);
            if (myThreads != null) {
                myThreads.filterData(categoryId, subCategoryID);
            }

            RecentActivityThreads recentActivityThreads = (RecentActivityThreads) getChildFragmentManager().getFragments().get(3);
            if (recentActivityThreads != null) {
                recentActivityThreads.filterData(categoryId, subCategoryID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the three sort options in a list dialog, and on Ok sends the chosen sort key to each
     * child thread fragment.
     */
    public void showSortByDialogBox() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View inflater = this.getLayoutInflater().inflate(R.layout.dialog_list_view, null);

        builder.setView(inflater);
        ListView listView = inflater.findViewById(R.id.dialog_list_view);

        // The adapter receives the same filterList array that the Ok handler reads back.
        CustomListViewAdapter adapter = new CustomListViewAdapter(getActivity(), filterList, 0);
        listView.setAdapter(adapter);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // k ends as the last selected index, or -1 when none is selected, in which case no
                // setData call is made. Example: option 1 selected gives "Like".
                int k = -1;
                for (int i = 0; i < filterList.length; i++) {
                    if (filterList[i].isSelected)
                        k = i;
                }

                try {
                // Same index-to-fragment order as setFilteredData; an exception stops the
                // remaining calls.
                RecentThreads recentThreads = (RecentThreads) getChildFragmentManager().getFragments().get(0);
                if (recentThreads != null) {
                    if (k == 0) recentThreads.setData("Activity");
                    if (k == 1) recentThreads.setData("Like");
                    if (k == 2) recentThreads.setData("Comment");
                }

                AllThreads allThreads = (AllThreads) getChildFragmentManager().getFragments().get(1);
                if (allThreads != null) {
                    if (k == 0) allThreads.setData("Activity");
                    if (k == 1) allThreads.setData("Like");
                    if (k == 2) allThreads.setData("Comment");
                }

                MyThreads myThreads = (MyThreads) getChildFragmentManager().getFragments().get(2);
                if (myThreads != null) {
                    if (k == 0) myThreads.setData("Activity");
                    if (k == 1) myThreads.setData("Like");
                    if (k == 2) myThreads.setData("Comment");
                }

                RecentActivityThreads recentActivityThreads = (RecentActivityThreads) getChildFragmentManager().getFragments().get(3);
                if (recentActivityThreads != null) {
                    if (k == 0) recentActivityThreads.setData("Activity");
                    if (k == 1) recentActivityThreads.setData("Like");
                    if (k == 2) recentActivityThreads.setData("Comment");
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code, not the request code, then reloads the first 100 of this user's
        // threads from page 0.
        if (resultCode == REQUESTCODE_FINISH) {
            threadListViewModel.getRecentThreads(SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId(), 100, 0, true, MY_THREADS);
        }

    }
}
