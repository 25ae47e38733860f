/*
 * Shows a four-page forum thread browser with custom tab views, a button that opens AddThread, and
 * category filter and sort dialogs. onCreateView wires two activity-scoped ViewModels, and their
 * LiveData observers dispatch on a numeric type. Forum updates build the pager, open the filter
 * dialog, fill its spinners and toggle a progress dialog. Thread list updates push lists into the
 * page at a fixed index. The pager is built only once the session already holds a discussion id or
 * a type 1 success arrives. Until then the filter, sort and list code that indexes
 * pagerAdapter.mFragmentList has nothing to reach.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.forum.Adapter.CustomListViewAdapter;
import com.forum.Bean.Category_bean;
import com.forum.Bean.SubcategoryBean;
import com.forum.ViewModel.ForumViewModel;
import com.forum.ViewModel.ThreadListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAddaNew extends ParentFragment
{
  /**
   * Serves as the request code when AddThread is started, and onActivityResult compares the
   * returned resultCode against it, so AddThread must finish with this value as its result code.
   */
  public static int REQUESTCODE_FINISH = 23;
  
  /**
   * Built once in onCreateView with nothing selected and reused by every sort dialog, so the last
   * choice stays marked. The Ok handler reads each entry's isSelected flag.
   */
  private CustomListViewAdapter.ListData[] filterList1;
  
  private ViewPager viewPager;
  
  private TabLayout tabLayout;
  
  /**
   * The four custom tab views are inflated once and reattached by setupTabIcons each time the
   * highlighted tab changes.
   */
  private TextView tabOne;
  
  private TextView tabTwo;
  
  private TextView tabThree;
  
  private TextView tabFour;

  private Spinner categorySpinner;

  private Spinner subcategorySpinner;

  /**
   * Spinner index of the chosen category, where 0 is the placeholder, so the list item is
   * category_been.get(categoryPosition - 1). It is kept across dialogs so a reopened dialog shows
   * the previous choice.
   */
  private int categoryPosition = 0;

  /**
   * Spinner index of the chosen subcategory, with the same placeholder offset. It is reset to 0
   * whenever the category changes or the filter is cleared.
   */
  private int subCategoryPosition = 0;

  /**
   * Starts empty, so before any subcategories load the subcategory spinner shows only its
   * placeholder.
   */
  private ArrayList<SubcategoryBean> subCategoryBeen = new ArrayList<>();

  /**
   * Null until the first type 2 or 3 forum update. Each update replaces the list instead of adding
   * to it.
   */
  private ArrayList<Category_bean> category_been;
  private ThreadListViewModel threadListViewModel;
  private ForumViewModel forumViewModel;
  /**
   * Null until setData runs setupViewPager, and replaced with a new adapter and new page fragments
   * each time setData runs.
   */
  private ViewPagerAdapter pagerAdapter;
  /**
   * ID of the chosen subcategory, 0 when none is chosen. setFilteredData reads it from here
   * instead of taking it as a parameter.
   */
  private int subCategoryID = 0;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.discussion_adda_new, container, false);
    
    // The order matters: the sort dialog maps index 0, 1 and 2 to the keys "Activity", "Like" and
    // "Comment".
    String[] title = new String[]{"Recent Activity", "Most Liked", "Most Comment"};
    
    filterList1 = new CustomListViewAdapter.ListData[title.length];
    
    for(int i = 0; i<title.length; i++)
    {
      CustomListViewAdapter.ListData listData = new CustomListViewAdapter.ListData(false, title[i]);
      
      filterList1[i] = listData;
    }
    
    viewPager = (ViewPager) v.findViewById(R.id.viewpager);
    
    if(viewPager != null)
    {
      viewPager.setPageMargin(5);
    }
    
    // A limit of 4 with four pages keeps every page instantiated while swiping, so index-based
    // updates always reach a live page fragment.
    viewPager.setOffscreenPageLimit(4);
    
    final FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);

    fab.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Intent addThread = new Intent(getActivity(), AddThread.class);
        
        // Started from the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(addThread, REQUESTCODE_FINISH);
      }
    });
    
    tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
    
    // Inflated without a parent because TabLayout adopts them later through setCustomView.
    tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
    tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
    tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
    tabFour = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);

    // Both ViewModels are scoped to the host activity and observed with this fragment's view
    // lifecycle owner, so their data is shared with other fragments of that activity.
    forumViewModel = ViewModelProviders.of(getActivity()).get(ForumViewModel.class);

    Observer<ForumViewModel.ForumViewData> observerForum = new Observer<ForumViewModel.ForumViewData>() {
      @Override
      public void onChanged(ForumViewModel.ForumViewData data) {

        if(data  == null)
        {
          return;
        }
        // Type 1 success builds the pager. A failure hides the add button and shows the message
        // from the update.
        if (data.type == 1)
        {
          if (data.isSuccess)
          {
            setData();
          }
          else
          {
            try {
              fab.setVisibility(View.GONE);
              Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        else if (data.type == 2) {

          // Type 2 takes a fresh category list and opens a new filter dialog each time it arrives.
          category_been = new ArrayList<>();

          category_been.addAll(data.category_beans);

          setFilterDialog();

          if(!Connection.getInstance(getActivity()).isOnline())
          {
            // When offline, the text depends on whether cached categories came back: a non-empty
            // list gets "Showing last synced data", an empty one gets "Try Again".
            Toast.makeText(getActivity(), category_been.size() != 0 ? "No Internet Connection ! Showing last synced data" : "No Internet Connection! Try Again." , Toast.LENGTH_SHORT).show();
          }
        }
        else if (data.type == 3) {

          // Type 3 only rebinds the category spinner, so it relies on a filter dialog having set
          // categorySpinner first.
          category_been = new ArrayList<>();

          category_been.addAll(data.category_beans);

          setCategoryData();
        }
        else if (data.type == 4 || data.type == 5) {

          // Types 4 and 5 replace the subcategory list and rebind the subcategory spinner, which
          // also re-enables it.
          subCategoryBeen = new ArrayList<>();

          subCategoryBeen.addAll(data.subcategoryBeans);

          setSubCategorySpinnerData();

          if(!Connection.getInstance(getActivity()).isOnline())
          {
            Toast.makeText(getActivity(), subCategoryBeen.size() != 0 ? "No Internet Connection ! Showing last synced data" : "No Internet Connection! Try Again." , Toast.LENGTH_SHORT).show();
          }

          // The selection listener is attached only once the user touches the spinner. A Spinner
          // reports a selection after setAdapter and setSelection, and this keeps those
          // programmatic selections from overwriting subCategoryID. Returning false lets the touch
          // still open the dropdown.
          subcategorySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

              subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {

                  if (position != 0) {
                    // Position 0 is the subcategory placeholder, so position 2 maps to
                    // subCategoryBeen.get(1). Picking the placeholder resets subCategoryID to 0.
                    subCategoryID = subCategoryBeen.get(position - 1).SubCategoryId;
                  } else {
                    subCategoryID = 0;
                  }

                  subCategoryPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
              });
              return false;
            }
          });
        }
        else if(data.type == 20){
          // Types 20 and 21 show and hide the progress dialog inherited from ParentFragment.
          showProgressDialog();
        }
        else if(data.type == 21){
          hideProgressDialog();
        }
      }
    };

    // Observing with the view's lifecycle owner removes this observer when the view is destroyed.
    // A recreated view registers a new one, and LiveData redelivers the latest value to it.
    forumViewModel.getForumViewModel().observe(getViewLifecycleOwner(), observerForum);

    threadListViewModel = ViewModelProviders.of(getActivity()).get(ThreadListViewModel.class);

    Observer<ThreadListViewModel.ThreadListViewData> threadlistObserver = new Observer<ThreadListViewModel.ThreadListViewData>() {
      @Override
      public void onChanged(ThreadListViewModel.ThreadListViewData data) {

        if(data  == null)
        {
          return;
        }

        try {
          // Each type constant is checked on its own, so one update fills at most the page whose
          // constant matches.
          if (data.type == RecentThreads.RECENT_THREADS) {
            // Pages in the order setupViewPager adds them: 0 recent, 1 all, 2 mine, 3 recent
            // activity. Before the pager is built this throws, and the catch below only logs it.
            RecentThreads recentThreads = (RecentThreads) pagerAdapter.mFragmentList.get(0);
            if (recentThreads != null)
              recentThreads.setAdapterData(data.thread_list_beans);
          }
          if (data.type == AllThreads.All_THREADS) {
            AllThreads allThreads = (AllThreads) pagerAdapter.mFragmentList.get(1);
            if (allThreads != null)
              allThreads.setAdapterData(data.thread_list_beans);
          }
          if (data.type == DiscussionAddaNewFrag.MY_THREADS) {
            MyThreads myThreads = (MyThreads) pagerAdapter.mFragmentList.get(2);
            if (myThreads != null)
              myThreads.setAdapterData(data.thread_list_beans);
          }
          if (data.type == RecentActivityThreads.RECENTACTIVITY_THREADS) {
            RecentActivityThreads recentActivityThreads = (RecentActivityThreads) pagerAdapter.mFragmentList.get(3);
            if (recentActivityThreads != null)
              recentActivityThreads.setAdapterData(data.thread_list_beans);
          }
        }catch (Exception ex){
          ex.printStackTrace();
        }

      }
    };

    threadListViewModel.getThreadListViewModel().observe(getViewLifecycleOwner(), threadlistObserver);

    SessionManager sessionManager = SessionManager.getInstance(getActivity());

    String studentid = sessionManager.getStudentId();

    // A stored discussion id lets the pager be built at once. Otherwise the user must be
    // authenticated online, and the type 1 reply then calls setData.
    String adda_id = sessionManager.getDiscussionAddaStudentId();
    if(adda_id != null){
      setData();
    }
    else {

      if(Connection.getInstance(getActivity()).isOnline()) {
        forumViewModel.authenticateUserOnDiscussionAdda(studentid);
      }
      else {

        Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! try again", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // With no stored id and no connection there is nothing to show, so the host activity is
        // closed.
        getActivity().finish();
      }
    }

    // Both tab taps and page swipes go through setupTabIcons, so the highlighted icon follows
    // either way of changing page.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
    {
      @Override
      public void onTabSelected(TabLayout.Tab tab)
      {
        viewPager.setCurrentItem(tab.getPosition());
        
        setupTabIcons(tab.getPosition());
      }
      
      @Override
      public void onTabUnselected(TabLayout.Tab tab)
      {
      
      }
      
      @Override
      public void onTabReselected(TabLayout.Tab tab)
      {
      
      }
    });
    
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override
      public void onPageScrolled(int i, float v, int i1)
      {
      
      }
      
      @Override
      public void onPageSelected(int i)
      {
        setupTabIcons(i);
      }
      
      @Override
      public void onPageScrollStateChanged(int i)
      {
      
      }
    });
    
    return v;
  }

  /**
   * Starts the ViewModel's getThreadList inner task at once. Note the argument order: sortBy comes
   * first, then student_id.
   */
  public void getThreadListData(String student_id, int sortBy){
      threadListViewModel.new getThreadList(sortBy,student_id).execute();
  }

  /**
   * Asks the ViewModel for one more page of a tab's threads. The boolean true marks this call as a
   * request for more threads.
   */
  public void getMoreThreadListData(String student_id, int pageSize, int pageNo, int threadType)
  {
      threadListViewModel.getRecentThreads(student_id, pageSize, pageNo, true, threadType);
  }
  
  /**
   * setupWithViewPager recreates the tabs from the adapter, so setupTabIcons must run after it,
   * because it expects getTabAt(0) to getTabAt(3) to exist.
   */
  private void setData()
  {
      setupViewPager(viewPager);

      if (tabLayout != null)
      {
          tabLayout.setupWithViewPager(viewPager);
      }

      setupTabIcons(0);
  }

  /**
   * Builds a new dialog on every call and points categorySpinner and subcategorySpinner at its
   * views, so later type 3, 4 and 5 updates act on the latest dialog. With setCancelable(false) it
   * closes only through its three buttons.
   */
  private void setFilterDialog(){

    // A one-element array lets the anonymous listeners below update the chosen category ID, since
    // they can only capture final locals. It starts at the category the dialog shows again.
    final int[] categoryID = {categoryPosition > 0 && categoryPosition <= category_been.size() ? category_been.get(categoryPosition - 1).CategoryId : 0};

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater layoutInflater = getLayoutInflater();

    View view = layoutInflater.inflate(R.layout.dialog_spinner_view, null);

    builder.setView(view);

    categorySpinner = (Spinner) view.findViewById(R.id.category_spinner);

    subcategorySpinner = (Spinner) view.findViewById(R.id.sub_category_spinner);

    builder.setCancelable(false);

    // With an empty category list the spinners are left unbound. setCategoryData also binds the
    // subcategory spinner.
    if (category_been.size() > 0) {
      setCategoryData();
    }

    // Uses the same touch-gated listener as the subcategory spinner, so restoring categoryPosition
    // through setSelection does not fire a category change.
    categorySpinner.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            categoryPosition = position;

            // Changing the category drops any subcategory choice, because subcategories belong to
            // a single category.
            subCategoryPosition = 0;

            subCategoryID = 0;

            // Picking the placeholder clears the category and disables the subcategory spinner, so
            // Ok then filters with category 0 and subcategory 0.
            if (position == 0) {
              categoryID[0] = 0;
              subcategorySpinner.setSelection(0);
              subcategorySpinner.setEnabled(false);
            } else {

              categoryID[0] = category_been.get(position - 1).CategoryId;

              // Loads the subcategories of the chosen category through a forum ViewModel task.
              forumViewModel.new getSubCategoryData(categoryID[0]).execute();
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

          }
        });

        return false;
      }
    });

    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        // Sends the category held in the shared array. setFilteredData adds the subcategory from
        // the field.
        setFilteredData(categoryID[0]);
      }
    });

    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });

    builder.setNeutralButton("Clear Filter", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {

        // Resets every selection field so the next dialog opens on the placeholders, then sends
        // category 0, with subCategoryID also 0, to every page.
        categoryPosition = 0;
        subCategoryPosition = 0;
        subCategoryID = 0;

        setFilteredData(0);
      }
    });

    builder.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    
    // The check is on resultCode, not requestCode, so only a result equal to REQUESTCODE_FINISH
    // refreshes the pages.
    if(resultCode == REQUESTCODE_FINISH)
    {
      if(viewPager != null){

        // Because getItemPosition returns POSITION_NONE, this makes the pager remove and
        // re-instantiate every page, which rebuilds their views.
        viewPager.getAdapter().notifyDataSetChanged();
      }
    }
  }
  
  /**
   * Marks the tab at position 0 to 3 with its selected drawable and gives the other three their
   * plain drawables. Any other position changes nothing. For example, position 2 gives tabThree
   * m3_selected and tabOne, tabTwo and tabFour m1, m2 and m4. Every branch reattaches all four
   * custom views, so the tab layout must already hold four tabs.
   */
  private void setupTabIcons(int position)
  {
    if(position == 0)
    {
      tabOne.setText(getString(R.string.recent_threads));
      tabOne.setAlpha(1);
      tabOne.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m1_selected,0,0);
      tabLayout.getTabAt(0).setCustomView(tabOne);

      tabTwo.setText(getString(R.string.all_threads));
      tabTwo.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m2 ,0,0);
      tabLayout.getTabAt(1).setCustomView(tabTwo);

      tabThree.setText(getString(R.string.my_threads));
      tabThree.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m3,0,0);
      tabLayout.getTabAt(2).setCustomView(tabThree);

      tabFour.setText(getString(R.string.recent_activity));
      tabFour.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m4,0,0);
      tabLayout.getTabAt(3).setCustomView(tabFour);
    }
    
    if(position == 1)
    {
      tabOne.setText(getString(R.string.recent_threads));
      tabOne.setAlpha(1);
      tabOne.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m1,0,0);
      tabLayout.getTabAt(0).setCustomView(tabOne);

      tabTwo.setText(getString(R.string.all_threads));
      tabTwo.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m2_selected,0,0);
      tabLayout.getTabAt(1).setCustomView(tabTwo);

      tabThree.setText(getString(R.string.my_threads));
      tabThree.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m3,0,0);
      tabLayout.getTabAt(2).setCustomView(tabThree);

      tabFour.setText(getString(R.string.recent_activity));
      tabFour.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m4,0,0);
      tabLayout.getTabAt(3).setCustomView(tabFour);
    }
    
    if(position == 2)
    {
      tabOne.setText(getString(R.string.recent_threads));
      tabOne.setAlpha(1);
      tabOne.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m1,0,0);
      tabLayout.getTabAt(0).setCustomView(tabOne);

      tabTwo.setText(getString(R.string.all_threads));
      tabTwo.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m2 ,0,0);
      tabLayout.getTabAt(1).setCustomView(tabTwo);

      tabThree.setText(getString(R.string.my_threads));
      tabThree.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m3_selected,0,0);
      tabLayout.getTabAt(2).setCustomView(tabThree);

      tabFour.setText(getString(R.string.recent_activity));
      tabFour.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m4,0,0);
      tabLayout.getTabAt(3).setCustomView(tabFour);
    }
    
    if(position == 3)
    {
      tabOne.setText(getString(R.string.recent_threads));
      tabOne.setAlpha(1);
      tabOne.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m1,0,0);
      tabLayout.getTabAt(0).setCustomView(tabOne);

      tabTwo.setText(getString(R.string.all_threads));
      tabTwo.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m2 ,0,0);
      tabLayout.getTabAt(1).setCustomView(tabTwo);

      tabThree.setText(getString(R.string.my_threads));
      tabThree.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m3,0,0);
      tabLayout.getTabAt(2).setCustomView(tabThree);

      tabFour.setText(getString(R.string.recent_activity));
      tabFour.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.m4_selected,0,0);
      tabLayout.getTabAt(3).setCustomView(tabFour);
    }
  }
  
  private void setupViewPager(ViewPager viewPager)
  {
    // Uses the child fragment manager because the pages are nested inside this fragment.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    pagerAdapter = adapter;
    
    // setFilteredData, showSortByDialogBox and the thread list observer all rely on this order:
    // recent, all, mine, recent activity.
    adapter.addFrag(new RecentThreads(), "Recent Threads");

    adapter.addFrag(new AllThreads(), "All Threads");
    
    adapter.addFrag(new MyThreads(), "My Threads");
    
    adapter.addFrag(new RecentActivityThreads(), "Recent Activity");
    
    viewPager.setAdapter(adapter);
  }
  
  public void showFilterByDialogBox()
  {
    // Only starts the forum ViewModel's category task. The dialog itself is opened by
    // setFilterDialog when a type 2 update arrives.
    forumViewModel.new GetCategoryData().execute();
  }

  private void setCategoryData()
  {
      try
      {
          // The array is one longer than the list so the placeholder can sit at index 0. For
          // example, categories A and B give "--SELECT CATEGORY--", "A", "B", and spinner position
          // 2 means category_been.get(1).
          String[] categoryArray = new String[category_been.size()+1];

          for(int i=0;i<category_been.size();i++)
          {
              if(i == 0){
                  categoryArray[0] ="--SELECT CATEGORY--";
              }
              categoryArray[i+1] = category_been.get(i).CategoryName;
          }

          ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                  android.R.layout.simple_spinner_dropdown_item, categoryArray);
          adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          categorySpinner.setAdapter(adapter);
          // Restores the previous choice. The touch-gated listener keeps this from firing a new
          // subcategory load.
          categorySpinner.setSelection(categoryPosition);

          // Rebinds the subcategory spinner from the stored list and position, so a reopened
          // dialog shows both earlier choices.
          setSubCategorySpinnerData();

      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }
  }

  public void setSubCategorySpinnerData()
  {
      try
      {
          // Index 0 always holds the placeholder, whichever branch runs. An empty list yields a
          // spinner with only the placeholder.
          String[] subCategoryArray = new String[subCategoryBeen.size() + 1];

          if (subCategoryBeen.size() != 0) {
              for (int i = 0; i < subCategoryBeen.size(); i++) {
                  if (i == 0) {
                      subCategoryArray[0] = "--SELECT SUBCATEGORY--";
                  }
                  subCategoryArray[i + 1] = subCategoryBeen.get(i).SubCategoryName;
              }
          }
          else {
              subCategoryArray[0] = "--SELECT SUBCATEGORY--";
          }

          // Enabled on every rebind, which undoes the disabling done when the placeholder category
          // was picked.
          subcategorySpinner.setEnabled(true);
          ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                  android.R.layout.simple_spinner_dropdown_item, subCategoryArray);
          adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          subcategorySpinner.setAdapter(adapter);
          subcategorySpinner.setSelection(subCategoryPosition);

      }
      catch(Exception ex){
          ex.printStackTrace();
      }
  }

  private class ViewPagerAdapter extends FragmentPagerAdapter
  {
    /**
     * The outer fragment reads this list directly by index to reach each page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    private final List<String> mFragmentTitleList = new ArrayList<>();

    private ViewPagerAdapter(FragmentManager fm)
    {
      super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
      return mFragmentList.get(position);
    }

    @Override
    public int getCount()
    {
      return mFragmentList.size();
    }

    private void addFrag(Fragment fragment, String title)
    {
      mFragmentList.add(fragment);

      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
      return mFragmentTitleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      // On re-creation the fragment manager may return a fragment it already holds for this
      // position instead of the one added by addFrag. Writing it back keeps mFragmentList pointing
      // at the page actually shown.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      mFragmentList.set(position, fragment);
      return fragment;
    }

    @Override
    public int getItemPosition(Object object)
    {
      // Reports every page as changed, so notifyDataSetChanged rebuilds all pages instead of
      // keeping them in place.
      return POSITION_NONE;
    }
  }

    /**
     * Sends the same category and subcategory to all four pages. The Clear Filter button sends 0
     * for both.
     */
    public void setFilteredData(int categoryID)
    {
        try {

            // Pages in setupViewPager's order. The subcategory comes from the field set by the
            // subcategory spinner, not from a parameter.
            RecentThreads recentThreads = (RecentThreads) pagerAdapter.mFragmentList.get(0);
            if (recentThreads != null)
                recentThreads.filterData(categoryID, subCategoryID);

            AllThreads allThreads = (AllThreads) pagerAdapter.mFragmentList.get(1);
            if (allThreads != null)
                allThreads.filterData(categoryID, subCategoryID);

            MyThreads myThreads = (MyThreads) pagerAdapter.mFragmentList.get(2);
            if (myThreads != null)
                myThreads.filterData(categoryID, subCategoryID);

            RecentActivityThreads recentActivityThreads = (RecentActivityThreads) pagerAdapter.mFragmentList.get(3);
            if (recentActivityThreads != null)
                recentActivityThreads.filterData(categoryID, subCategoryID);

        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call. Because it reuses filterList1, the option chosen last time
     * is still marked.
     */
    public void showSortByDialogBox()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        LayoutInflater layoutInflater = getLayoutInflater();
        
        View v = layoutInflater.inflate(R.layout.dialog_list_view, null);
        
        builder.setView(v);
        
        ListView listView = (ListView) v.findViewById(R.id.dialog_list_view);
        
        listView.setAdapter(new CustomListViewAdapter(getActivity(), filterList1, 0));
        
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int i)
            {

                // Keeps the last selected entry, and -1 when none is selected, in which case no
                // page is changed. For example, flags false, true, false give checkedTab 1, so
                // every page gets "Like".
                int checkedTab = -1;
                
                for(int j = 0; j<filterList1.length; j++)
                {
                    if(filterList1[j].isSelected)
                    {
                        checkedTab = j;
                    }
                }

                // Each page gets the same sort key, so all four tabs share one sort order.
                RecentThreads recentThreads = (RecentThreads) pagerAdapter.mFragmentList.get(0);
                if(recentThreads != null)
                {
                    if(checkedTab == 0)
                    {
                        recentThreads.setData("Activity");
                    }
                    
                    if(checkedTab == 1)
                    {
                        recentThreads.setData("Like");
                    }
                    
                    if(checkedTab == 2)
                    {
                        recentThreads.setData("Comment");
                    }
                }

                AllThreads allThreads = (AllThreads) pagerAdapter.mFragmentList.get(1);
                if(allThreads != null)
                {
                    if(checkedTab == 0)
                    {
                        allThreads.setData("Activity");
                    }
                    
                    if(checkedTab == 1)
                    {
                        allThreads.setData("Like");
                    }
                    
                    if(checkedTab == 2)
                    {
                        allThreads.setData("Comment");
                    }
                }

                MyThreads myThreads = (MyThreads) pagerAdapter.mFragmentList.get(2);
                if(myThreads != null)
                {
                    if(checkedTab == 0)
                    {
                        myThreads.setData("Activity");
                    }
                    
                    if(checkedTab == 1)
                    {
                        myThreads.setData("Like");
                    }
                    
                    if(checkedTab == 2)
                    {
                        myThreads.setData("Comment");
                    }
                }

                RecentActivityThreads recentActivityThreads = (RecentActivityThreads) pagerAdapter.mFragmentList.get(3);
                if(recentActivityThreads != null)
                {
                    if(checkedTab == 0)
                    {
                        recentActivityThreads.setData("Activity");
                    }
                    
                    if(checkedTab == 1)
                    {
                        recentActivityThreads.setData("Like");
                    }
                    
                    if(checkedTab == 2)
                    {
                        recentActivityThreads.setData("Comment");
                    }
                }
            }
        });
        
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });
        
        builder.show();
    }
}
