/*
 * Hosts a test's result analysis as tabs. Three boolean intent extras, each defaulting to true,
 * choose which of the Summary, Quick Stats and Ques/Ans tabs appear. Tab titles and fragments are
 * built in two parallel lists that SectionsPagerAdapter reads by index, and a PagerSlidingTabStrip
 * is bound to the pager. A WebViewModel observer shows the progress dialog on type 20, closes it
 * on type 21, and parses section-wise JSON on a successful type-1 update.
 */
package com.result.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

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
import com.result.ViewModel.WebViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class SubjectivePaperResultActivity extends ParentActivity {

    CustomViewPager mViewPager;
    SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Parallel to TITLES: each enabled flag adds one title and one fragment at the same index, so
     * the two lists always have the same size.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    String studentId,testId;
    boolean ShowQuestionAnalysis,ShowTopicAnalysis,ShowSummary;

    //tab variable
    private ArrayList<String> TITLES = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_analysis);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip)findViewById(R.id.tab);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        String toolBarTitle = getIntent().getStringExtra("testName");
        ShowSummary = getIntent().getBooleanExtra("ShowSummary",true);
        ShowTopicAnalysis = getIntent().getBooleanExtra("ShowTopicAnalysis",true);
        ShowQuestionAnalysis = getIntent().getBooleanExtra("ShowQuestionAnalysis",true);

        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
        testId = getIntent().getStringExtra("testId");
        studentId = preferences.getString("studentId",null);

        if (ab != null) {
            ab.setTitle(toolBarTitle);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        // Build the tab list from the flags passed in the intent.
        mViewPager = (CustomViewPager) findViewById(R.id.resultanalysis_pager);
        tabFragments.clear();
        TITLES.clear();

        // With all three flags true, the tabs are Summary, Quick Stats and Ques/Ans at positions
        // 0, 1 and 2; with only ShowSummary false, Quick Stats moves to 0 and Ques/Ans to 1.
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
            tabFragments.add(new SubjectiveResultMainFragment());
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Keeps every tab's fragment alive off screen, for example a limit of 3 when all tabs are
        // shown; ViewPager raises a value below 1, as when no tab is enabled, to 1.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        WebViewModel viewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        Observer<WebViewModel.WebViewData> viewModelObserver = new Observer<WebViewModel.WebViewData>() {
            @Override
            public void onChanged(WebViewModel.WebViewData webViewData) {
                if (webViewData != null){
                    if (webViewData.type == 1) {
                        if (webViewData.isSuccess){
                            try {
                                Gson gson = new Gson();
                                // The TypeToken captures the generic collection type Gson needs to
                                // build a list of SectionWise_bean. Malformed JSON throws, is
                                // caught and printed below, and leaves the screen unchanged.
                                Type type = new TypeToken<Collection<SectionWise_bean>>(){}.getType();
                                ArrayList<SectionWise_bean> arrayList = gson.fromJson(webViewData.data,type);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }else if (webViewData.type == 20) {
                        showProgressDialog(true);
                    }else if (webViewData.type == 21) {
                        closeProgressDialog();
                    }
                }
            }
        };
        viewModel.getWebViewModel().observe(this, viewModelObserver);
        // When the Quick Stats tab is shown, SectionWiseFragment starts its own load; the activity
        // requests the section-wise summary only when that tab is absent.
        if (!ShowTopicAnalysis){
            viewModel.getTestSectionWiseSummary(testId,studentId);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow acts like back. There is no break, but the switch ends here and the
            // result still comes from the superclass.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public  class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment made in onCreate for this tab rather than creating a
            // new one.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows TITLES, which always matches tabFragments in size.
            return TITLES.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }
    }

}
