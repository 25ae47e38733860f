/*
 * Shows the question-of-the-day screen as a tabbed pager of question fragments, all driven by one
 * QODViewModel. onCreate starts the view model's getLocalTabs task for today's date, and one
 * LiveData observer acts on each result by its numeric type. Type 1 rebuilds the tab list and
 * adapter, types 2 to 5 go to whichever QuestionListFragment is primary, and types 20 and 21 show
 * and close the progress dialog. The position field tracks the selected page and is passed to the
 * question, answer and submit calls, so all three refer to the same tab.
 */
package com.qod;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class QuestionOfTheDayActivity extends ParentActivity {
    private ViewPager qod_pager;
    private PagerSlidingTabStrip tabs;
    /**
     * Replaced, not edited, when type-1 data arrives; the adapter reads it on every getCount and
     * getPageTitle call, so it must hold the tabs the adapter was built for.
     */
    private ArrayList<TabList_db_bean> tabList_db_been;
    public Button btn_submit;
    /**
     * Index of the selected page; it stays 0 until onPageSelected fires, so a submit before any
     * swipe refers to the first tab.
     */
    private int position = 0;
    public Button btn_previous;
    private QODViewModel qodViewModel;
    Observer<QODViewModel.QODViewData> qodViewDataObserver;

    public static int QUESTIONTYPE_SUBJECTIVE = 2;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);

        setContentView(R.layout.question_list_fragment_parent);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);

        qod_pager = (ViewPager) findViewById(R.id.qod_pager);
        btn_previous = (Button) findViewById(R.id.btn_previous);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        ActionBar AB = getSupportActionBar();
        if (AB != null) {
            AB.setDisplayHomeAsUpEnabled(true);
            AB.setDisplayShowHomeEnabled(true);
            AB.setHomeButtonEnabled(true);

            AB.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        setTitle("QOD");

        final Calendar c = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String strDate = mdformat.format(c.getTime());

        strDate = mdformat.format(c.getTime());

        tabList_db_been = new ArrayList<>();
        qod_pager.setPageMargin(5);
        qod_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onPageSelected(int arg0) {
                // Updates the title, records the page, then asks for that page's questions; the
                // answer comes back through the observer as type 2 and goes to the current
                // fragment.
                setTitle("QOD | " + tabList_db_been.get(arg0).TabName);
                position = arg0;
                if (qodViewModel != null) {
                    qodViewModel.getQuestionData(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The list is still empty here, so the real limit is set in setAdaptorData once the tabs
        // have loaded.
        qod_pager.setOffscreenPageLimit(tabList_db_been.size());
        qodViewModel = ViewModelProviders.of(this).get(QODViewModel.class);
        qodViewDataObserver = new Observer<QODViewModel.QODViewData>() {
            @Override
            public void onChanged(QODViewModel.QODViewData QODViewData) {
                if (QODViewData != null) {
                    // Type 1 is the only branch that replaces the tab list and rebuilds the
                    // adapter; the other types act on the existing pages or the progress dialog.
                    if (QODViewData.type == 1) {
                        tabList_db_been = new ArrayList<>();
                        tabList_db_been.addAll(QODViewData.tabList_db_beans);
                        setAdaptorData();
                    } else if (QODViewData.type == 2) {
                        // The data goes to the adapter's primary fragment; if none is primary yet,
                        // or it is another class, the update is dropped.
                        MyPagerAdapter adapter = (MyPagerAdapter) qod_pager.getAdapter();
                        if (adapter != null && adapter.getCurrentFragment() != null && adapter.getCurrentFragment() instanceof QuestionListFragment) {
                            QuestionListFragment fragment = (QuestionListFragment) adapter.getCurrentFragment();
                            fragment.databasegetvalue(QODViewData);
                        }
                    } else if (QODViewData.type == 3 || QODViewData.type == 4 || QODViewData.type == 5) {
                        MyPagerAdapter adapter = (MyPagerAdapter) qod_pager.getAdapter();
                        if (adapter != null && adapter.getCurrentFragment() != null && adapter.getCurrentFragment() instanceof QuestionListFragment) {
                            QuestionListFragment fragment = (QuestionListFragment) adapter.getCurrentFragment();
                            fragment.showSumbmitDialog(QODViewData);
                        }
                    } else if ((QODViewData.type == 20)) {
                        showProgressDialog(true);
                    } else if ((QODViewData.type == 21)) {
                        closeProgressDialog();
                    }
                }
            }
        };
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        qodViewModel.getQODViewModel().observe(this, qodViewDataObserver);
        qodViewModel.new getLocalTabs(strDate).execute();

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iPreviouseQuestion = new Intent(QuestionOfTheDayActivity.this, PreviousQuestionFragment.class);
                startActivity(iPreviouseQuestion);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the selected page index with the session's student id and this device's
                // unique id; the view model resolves which questions and answers belong to that
                // page.
                qodViewModel.insertQODResponse(position, SessionManager.getInstance(QuestionOfTheDayActivity.this).getStudentId(), CommonUtils.getUniqueID(QuestionOfTheDayActivity.this));
            }
        });
    }

    /**
     * With zero tabs no adapter is attached and the strip is hidden, and with one tab the pager
     * shows without a strip. Setting the offscreen limit to the tab count keeps every page's
     * fragment alive; for example, 3 tabs give a limit of 3.
     */
    public void setAdaptorData() {
        if (tabList_db_been.size() > 0) {
            setTitle("QOD | " + tabList_db_been.get(0).TabName);
            MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
            qod_pager.setAdapter(adapter);
            tabs.setViewPager(qod_pager);
            qod_pager.setOffscreenPageLimit(tabList_db_been.size());
        }
        if (tabList_db_been.size() < 2)
            tabs.setVisibility(View.GONE);
    }

    public void onItemClick(int iPosition) {
        qod_pager.setCurrentItem(iPosition);
    }

    public void updateOptionValue(int qid, int answer) {
        // Runs the view model's update task for one question's chosen option, tagged with the
        // currently selected page.
        qodViewModel.new updateOptionValue(qid, position, answer).execute();
    }


    // plays around with the pager adapter and gives a listener callback when the
    // primary item changes (when you switch tabs, for example)
    public interface OnPrimaryItemChangedListener {
        /**
         * Receives the previous primary fragment, which is null the first time, and the new one.
         */
        public void onPrimaryItemChanged(Fragment oldFragment, Fragment newFragment);
    }

    /**
     * State adapter with one page per tab that remembers the primary fragment so the observer can
     * route data to it.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        FragmentManager fm;

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        private Fragment mCurrFragment;
        private OnPrimaryItemChangedListener mPrimaryItemListener = null;


        Fragment getCurrentFragment() {
            return mCurrFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this repeatedly; the identity check means the field changes, and any
            // listener fires, only when a different fragment becomes primary.
            if (mCurrFragment != object) {
                Fragment oldFragment = mCurrFragment;
                mCurrFragment = (Fragment) object;
                if (mPrimaryItemListener != null) {
                    mPrimaryItemListener.onPrimaryItemChanged(oldFragment, mCurrFragment);
                }
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Every page gets a fresh, empty fragment whatever its index; its questions arrive
            // later as type-2 data after the page is selected.
            return QuestionListFragment.newInstance();
        }


        @Override
        public int getCount() {
            return tabList_db_been.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Tab titles come straight from TabName, so the index must lie within the current
            // list.
            return tabList_db_been.get(position).TabName;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // After the state adapter's own handling, the fragment is also removed in a separate
            // transaction committed at once with commitNow.
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitNow();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; super is still called afterward.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
