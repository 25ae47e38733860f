/*
 * Full-screen screen with a transparent background that pages through a question's image files and
 * lets the user delete the shown one. SubjectivePreviewViewModel sends messages through LiveData:
 * type 1 carries the file list and the page to show, type 2 marks that a deletion happened, and
 * types 20 and 21 show and close the progress dialog. Each new list is copied into PreviewAdapter,
 * which rebuilds every page. Closing by cancel, by back or through an emptied list reports
 * IMAGE_PREVIEW as the result code only when a deletion was seen.
 */
package com.testcenter.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.tech.vvacademy.R;
import com.testcenter.ViewModel.SubjectivePreviewViewModel;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.Bean.FilePathBean;

import java.util.ArrayList;

public class PreviewFragmentDialog extends ParentActivity {

    private ViewPager mPager;
    private PageIndicator mIndicator;
    PreviewAdapter mAdapter;

    public ArrayList<FilePathBean> getFilePathBeans() {
        return filePathBeans;
    }

    public void setFilePathBeans(ArrayList<FilePathBean> filePathBeans) {
        this.filePathBeans = filePathBeans;
    }

    /**
     * Becomes true on the first type 2 message and stays true; it decides whether closing reports
     * IMAGE_PREVIEW.
     */
    private boolean isPreviewDeleted = false;
    /**
     * Holds the list reference from the latest type 1 message; the pager reads PreviewAdapter's
     * own copy instead.
     */
    private ArrayList<FilePathBean> filePathBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.aa_preview_dialog_fragment);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions, and color 0
            // makes its background transparent.
            window.setLayout(-1, -1);
            window.setGravity(Gravity.CENTER);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        final String testId = getIntent().getStringExtra("testId");
        final int questionId = getIntent().getIntExtra("questionId", 0);
        mPager = (ViewPager) findViewById(R.id.preview_pager);
        // The pager does not save or restore its state with the parent hierarchy; its pages come
        // from the view model's list each time.
        mPager.setSaveFromParentEnabled(false);
        mIndicator = (CirclePageIndicator) findViewById(R.id.preview_indicator);
        ((CirclePageIndicator) mIndicator).setSnap(true);
        // The adapter starts empty, so no page shows until the first type 1 message arrives.
        mAdapter = new PreviewAdapter(getSupportFragmentManager(), new ArrayList<FilePathBean>());
        mPager.setAdapter(mAdapter);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPreviewDeleted) setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
                finish();
            }
        });
        final SubjectivePreviewViewModel subjectivePreviewViewModel = ViewModelProviders.of(this)
                .get(SubjectivePreviewViewModel.class);
        Observer observer = new Observer<SubjectivePreviewViewModel.SubjectivePreviewData>() {
            @Override
            public void onChanged(final SubjectivePreviewViewModel.SubjectivePreviewData subjectivePreviewData) {
                if (subjectivePreviewData != null) {
                    if (subjectivePreviewData.type == 2) {
                        isPreviewDeleted = true;
                    } else if (subjectivePreviewData.type == 1) {
                        setFilePathBeans(subjectivePreviewData.filePathBeans);
                        if (filePathBeans.size() == 0) {
                            if (isPreviewDeleted) setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
                            finish();
                        }
                        // After 100 ms on this thread's looper, the adapter gets a copy of the
                        // list, the indicator is rebound so it counts the new pages, and only then
                        // is the requested page selected, since it must exist in the new count.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyData(filePathBeans);
                                mIndicator.setViewPager(mPager);
                                mPager.setCurrentItem(subjectivePreviewData.viewPagerPosition);
                            }
                        }, 100);
                    } else if (subjectivePreviewData.type == 20) {
                        showProgressDialog(true);
                    } else if ((subjectivePreviewData.type == 21)) {
                        closeProgressDialog();
                    }
                }
            }
        };
        // The observer is attached before the list load starts, and the test and question ids from
        // the intent choose the data.
        subjectivePreviewViewModel.getMutableLiveData(testId, questionId).observe(this, observer);
        // The "position" extra, 0 when absent, is handed to the list load.
        subjectivePreviewViewModel.new GetFilePathList(getIntent().getIntExtra("position", 0)).execute();
        findViewById(R.id.delete_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager index is looked up in the adapter's copy, which always matches the
                // pages shown, so the index points at the shown file.
                int current = mPager.getCurrentItem();
                // With no pages, getCurrentItem is 0 and the copy's size is 0, so the check sends
                // nothing.
                if (subjectivePreviewViewModel != null && current < mAdapter.filePathBeans.size())
                    subjectivePreviewViewModel.
                            DeletePreviewFromServer(mAdapter.filePathBeans.get(current).getFileID());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like cancel: IMAGE_PREVIEW is set only after a deletion, and otherwise the
        // default result stays.
        if (isPreviewDeleted) setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
        super.onBackPressed();
    }

    public class PreviewAdapter extends FragmentStatePagerAdapter {

        private ArrayList<FilePathBean> filePathBeans;

        private PreviewAdapter(FragmentManager fm, ArrayList<FilePathBean> filePathBeans) {
            super(fm);
            this.filePathBeans = filePathBeans;
        }

        /**
         * Replaces the list with a fresh copy, so later changes to the caller's list do not alter
         * the pages until the next call; the null check passes whenever the constructor got a
         * list.
         */
        private void notifyData(ArrayList<FilePathBean> filePathBeans) {
            if (this.filePathBeans != null) {
                this.filePathBeans = new ArrayList<>();
                this.filePathBeans.addAll(filePathBeans);
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment getItem(int position) {
            PreviewChildFragment fragmentDialog = new PreviewChildFragment();
            Bundle args = new Bundle();
            args.putString("data", this.filePathBeans.get(position).getFilePath());
            args.putInt("fileId", this.filePathBeans.get(position).getFileID());
            fragmentDialog.setArguments(args);
            return fragmentDialog;
        }

        @Override
        public int getCount() {
            return this.filePathBeans.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is POSITION_NONE: every page is treated as gone, so notifyDataSetChanged destroys
            // and recreates all pages through getItem, and a deleted file's page cannot stay
            // visible.
            return -2;
        }
    }
}
