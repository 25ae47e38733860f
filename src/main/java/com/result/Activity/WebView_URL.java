/*
 * Hosts the result analysis screen: a toolbar titled with the test name and a tabbed pager whose
 * pages are chosen by three intent flags. TITLES and tabFragments are filled in the same order, so
 * one index both names a page and finds its fragment. The adapter keeps tabFragments pointing at
 * the fragments actually shown. When the Quick Stats tab is absent, a section-wise summary is
 * requested from a view model and, on success, handed to each answer key page.
 */
package com.result.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.SectionWise_bean;
import com.result.VideoCallback;
import com.result.ViewModel.WebViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WebView_URL extends ParentActivity {
    SectionsPagerAdapter mSectionsPagerAdapter;
    ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
    CustomViewPager mViewPager;
    String testName, studentId, testId;
    boolean ShowSummary, ShowTopicAnalysis, ShowQuestionAnalysis;

    private ArrayList<String> TITLES = new ArrayList<String>();

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.result_analysis);
        // Shared static value on AnswerKeysFragment. It is set on entry and again on back, so each
        // visit starts from the same value.
        AnswerKeysFragment.currentViewType = AnswerKeysFragment.ALLQUESTIONS;
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tab);
        ((MainApplication) getApplication()).setUpdateTimeOnServerListener(null);
        testName = getIntent().getStringExtra("testName");
        // Each flag defaults to true, so an intent without them shows all three tabs.
        ShowSummary = getIntent().getBooleanExtra("ShowSummary", true);
        ShowTopicAnalysis = getIntent().getBooleanExtra("ShowTopicAnalysis", true);
        ShowQuestionAnalysis = getIntent().getBooleanExtra("ShowQuestionAnalysis", true);

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        testId = getIntent().getStringExtra("testId");
        // Null when no student id has been stored; it is used as is for the summary request below.
        studentId = sharedpreferences.getString("studentId", null);



        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(myToolbar);
        ActionBar ab_other = getSupportActionBar();
        if (null != ab_other) {
            ab_other.setTitle(testName);
            ab_other.setDisplayHomeAsUpEnabled(true);
            ab_other.setHomeButtonEnabled(true);
            ab_other.setDisplayShowHomeEnabled(true);
            ab_other.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        mViewPager = (CustomViewPager) findViewById(R.id.resultanalysis_pager);
        // A title and its fragment are added together under each flag, e.g. ShowSummary false with
        // the others true puts Quick Stats at 0 and Ques/Ans at 1.
        tabFragments.clear();
        TITLES.clear();

        if (ShowSummary) {
            TITLES.add("Summary");
            tabFragments.add(new SummaryFragment());
        }

        if (ShowTopicAnalysis) {
            TITLES.add("Quick Stats");
            tabFragments.add(new SectionWiseFragment());
        }

        if (ShowQuestionAnalysis) {
            TITLES.add("Ques/Ans");
            tabFragments.add(new AnswerKeysFragment());

            new GetVideoListofTest(this, testId, new VideoCallback() {
                @Override
                public void setlist(List videoList) {

                }
            });
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(
                getSupportFragmentManager());

        // The limit equals the page count, so every page stays alive and the fragments held in
        // tabFragments are not destroyed while the user swipes.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabs.setViewPager(mViewPager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Selecting the answer key page asks it to show its dialog; selecting any other
                // page does nothing.
                if (tabFragments.get(arg0) != null) {
                    if (tabFragments.get(arg0) instanceof AnswerKeysFragment) {
                        ((AnswerKeysFragment) tabFragments.get(arg0)).showcustomDialog();
                    }
                }
            }
        });

        WebViewModel webViewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        Observer<WebViewModel.WebViewData> webViewDataObserver = new Observer<WebViewModel.WebViewData>() {
            @Override
            public void onChanged(@Nullable WebViewModel.WebViewData webViewData) {
                if (webViewData != null) {
                    // Codes: 20 opens and 21 closes the progress dialog, and 1 carries the JSON
                    // section list. The list is forwarded only when parsing succeeds and it has at
                    // least one entry; a parse error is caught and printed, leaving the pages as
                    // they were.
                    if (webViewData.type == 1) {
                        if (webViewData.isSuccess) {
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<Collection<SectionWise_bean>>() {
                                }.getType();
                                ArrayList<SectionWise_bean> beanslist = gson.fromJson(webViewData.data, type);
                                if (beanslist != null && beanslist.size() > 0) {
                                    setsectionList(beanslist);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (webViewData.type == 20) {
                        showProgressDialog(true);
                    } else if (webViewData.type == 21) {
                        closeProgressDialog();
                    }
                }
            }
        };

        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        webViewModel.getWebViewModel().observe(this, webViewDataObserver);

        // Section data is requested here only when the Quick Stats tab is hidden.
        if (!ShowTopicAnalysis) {
            webViewModel.getTestSectionWiseSummary(testId, studentId);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow goes through onBackPressed, so it also resets the answer key
            // view type.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages come straight from tabFragments by position and the count from TITLES, so the two
     * lists must stay the same length.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is not made by getItem, so the list is given the page in use.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }
    }

    /**
     * Starts a SetSectionList task on each answer key page in tabFragments with the parsed
     * sections and this test's id; other page types are skipped, and with no answer key tab
     * nothing runs.
     */
    public void setsectionList(
            ArrayList<SectionWise_bean> beanslist) {
        for (int i = 0; i < tabFragments.size(); i++) {
            if (tabFragments.get(i) != null) {
                if (tabFragments.get(i) instanceof AnswerKeysFragment) {
                    ((AnswerKeysFragment) tabFragments.get(i)).new SetSectionList(beanslist, testId).execute();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        AnswerKeysFragment.currentViewType = AnswerKeysFragment.ALLQUESTIONS;
        super.onBackPressed();
    }
}
