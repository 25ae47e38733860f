/*
 * Screen, built on ParentActivity, that shows past questions of the day as a list that grows by
 * one page at a time. It observes the view model's LiveData, starts a cached-then-server load of
 * page 0, and asks for the next page when the list cannot scroll any further. Pages are merged
 * into the static prevQuesList, which the adapter reads directly, and the observer also opens or
 * closes the progress dialog.
 */
package com.qod;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class PreviousQuestionFragment extends ParentActivity {

    /**
     * Static, so it is shared beyond this screen, and it is reset to an empty list on every
     * onCreate.
     */
    public static ArrayList<QuestionList_db_bean> prevQuesList;
    PreviousQuestionAdapterNew adapter;
    /**
     * Last page requested by this screen. It is passed to the view model, which stores it in its
     * own pageNo.
     */
    private int pageNo = 0;
    private PreviousQODViewModel previousQODViewModel;
    private boolean isAPIConsuming, isOnCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_previous_question);
        Toolbar mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Previous Questions");
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        RecyclerView recyclerView = findViewById(R.id.lvprevious_QuestionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is reset before the observer is registered, so stale questions from an earlier
        // visit are not merged in.
        prevQuesList = new ArrayList<>();
        previousQODViewModel = ViewModelProviders.of(this).get(PreviousQODViewModel.class);

        final Observer<PreviousQODViewModel.PreviousQODViewData> observer = new Observer<PreviousQODViewModel.PreviousQODViewData>() {
            @Override
            public void onChanged(PreviousQODViewModel.PreviousQODViewData data) {
                if (data != null) {
                    if (data.type == 1) {
                        // Page 0 replaces the list and later pages are appended to it. A page comes
                        // twice (cached, then from the server), so its cached copy is dropped first.
                        // This pageNo is separate from the view model's pageNo.
                        if (pageNo == 0) {
                            // A new list object is created here, and the adapter keeps the old one
                            // until setAdaptorData hands it the new list.
                            prevQuesList = new ArrayList<>();
                        } else if (!data.questionList_db_beans.isEmpty()) {
                            int page = data.questionList_db_beans.get(0).pageNo;
                            // The list is walked backwards so that removing an item does not shift
                            // the indexes still to be checked.
                            for (int i = prevQuesList.size() - 1; i >= 0; i--) {
                                if (prevQuesList.get(i).pageNo == page) {
                                    prevQuesList.remove(i);
                                }
                            }
                        }
                        prevQuesList.addAll(data.questionList_db_beans);

                        // When the merged list is empty the adapter is not updated and the no-test
                        // message is shown.
                        if (prevQuesList.size() > 0) {
                            findViewById(R.id.txt_notest).setVisibility(View.GONE);
                            setAdaptorData();
                        } else {
                            findViewById(R.id.txt_notest).setVisibility(View.VISIBLE);
                        }
                    } else if (data.type == 20) {
                        showProgressDialog(true);
                    } else if (data.type == 21) {
                        closeProgressDialog();
                    }
                }
            }
        };
        // The observer is registered before the first task runs, so the task's events are
        // received, and it is tied to this screen's lifecycle.
        previousQODViewModel.getPreviousQODViewModel().observe(this, observer);
        // Page 0 is loaded in API mode, so the cached copy is posted first and the server copy
        // follows.
        previousQODViewModel.new getPreviousQuestionList(true, pageNo, true).execute();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggered when the list can no longer scroll down. The next page is requested only
                // once every page so far has come back full (15 questions each), so a page is
                // asked for once and a short page ends the list.
                if (!recyclerView.canScrollVertically(1)) {
                    // For example, at pageNo 0 a list of 15 loads page 1, while a list of 12
                    // stops.
                    if (isAPIConsuming || prevQuesList.size() < 15 * (pageNo + 1)) {
                        return;
                    }
                    pageNo++;
                    previousQODViewModel.new getPreviousQuestionList(true, pageNo, true).execute();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //Set our custom adapter as the RecyclerView's adapter.
        adapter = new PreviousQuestionAdapterNew(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
    }

    public void setAdaptorData() {
        if (adapter != null) {
            // The same static list object is passed, so the adapter sees every later change to it.
            adapter.setAdapter(prevQuesList);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
