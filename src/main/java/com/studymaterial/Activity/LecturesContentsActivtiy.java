/*
 * Shows one chapter's lecture content in a single-page ViewPager whose only page is a
 * LectureFragment built from contentList. onCreate reads the "chaptername" and "chapterid" extras
 * and installs an adapter over an empty list. It then observes ChapterContentViewModel's live data
 * for that chapter. Each type 1 update rebuilds contentList from the beans and sets a fresh
 * adapter so the page is created again; types 20 and 21 show and close the progress dialog.
 */
package com.studymaterial.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.studymaterial.Bean.ChapterContent_Bean;
import com.studymaterial.ViewModel.ChapterContentViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

public class LecturesContentsActivtiy extends ParentActivity implements  ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * Replaced rather than cleared on each type 1 update; the adapter reads it only when it builds
     * its page.
     */
    public List<ChapterContent_Bean> contentList;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.my_assignment_fragment);



        ActionBar actionbar = getSupportActionBar();
        if(actionbar !=null){
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setElevation(0);
            actionbar.setTitle(getIntent().getStringExtra("chaptername"));
            actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
            actionbar.setHomeAsUpIndicator(R.drawable.ic_action_back);

        }

        contentList = new ArrayList<>();

        mViewPager = findViewById(R.id.assign_pager);
        // The page-change callbacks registered here have empty bodies.
        mViewPager.addOnPageChangeListener(this);

        // Is -1 when the extra is missing, and that value is still passed to getContentList.
        int chapterID = getIntent().getIntExtra("chapterid",-1);
        // Installed before any data arrives, so the pager already has its one page built over the
        // empty list.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        ChapterContentViewModel model = ViewModelProviders.of(this).get(ChapterContentViewModel.class);


        Observer<ChapterContentViewModel.ChapterContentViewData> observer = new Observer<ChapterContentViewModel.ChapterContentViewData>() {
            @Override
            public void onChanged(ChapterContentViewModel.ChapterContentViewData assignmentData) {

                if(assignmentData != null) {

                    if(assignmentData.type==1) {
                        contentList = new ArrayList<>();
                        // As in BookletChaptercontent, a live class or recording is kept only when
                        // it is for Android and EventshowIn is not 1.
                        for (ChapterContent_Bean bean : assignmentData.chapterContent_beans) {
                            // For example, a plain lesson with both live flags false is always
                            // kept, while a recording with IsForAndroid false, or with EventshowIn
                            // 1, is dropped.
                            if ((!bean.IsLiveEvent && !bean.IsplayliveRecord) || (bean.EventshowIn != 1 && bean.IsForAndroid)) {
                                contentList.add(bean);
                            }
                        }
                        // A new adapter makes the pager build its page again from the new
                        // contentList, since the existing page was created from the old one.
                        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                    }
                    if(assignmentData.type == 20){
                        showProgressDialog(true);
                    }else if(assignmentData.type == 21){
                        closeProgressDialog();
                    }
                }
            }
        };

        model.getContentList(chapterID).observe(this,observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case android.R.id.home:
                finish();
                break;



        }



        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {


        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
               // Only position 0 exists because getCount returns 1. The fragment gets its own copy
               // of the list, so later changes to contentList do not reach it.
               return new LectureFragment().getInstance(new ArrayList<>(contentList));
            }
            return null;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
