/*
 * Shows the user's bookmarked questions as a vertical list, reading them from the app's local
 * database through a DAO when the screen is created. Tapping a row starts BookmarkKeysFragment
 * with that row's test name and list position as extras. A null or empty result shows a no-data
 * message instead of the list. The action bar's Home/Up button closes the screen.
 */
package com.bookmark.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bookmark.Bean.QuestionAnswerBean;
import com.result.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.ArrayList;

public class BookmarkActivity extends ParentActivity {
    public static final String TAG = BookmarkActivity.class.getSimpleName();


    public static BookmarkActivity newInstance() {
        return new BookmarkActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);
        // The progress indicator is hidden at once because the list is filled synchronously inside
        // onCreate, and nothing here shows it again.
        ProgressBar mProgressCircular = findViewById(com.payu.upisdk.R.id.progress_circular);
        mProgressCircular.setVisibility(View.GONE);

        RecyclerView mRecyclerView = findViewById(R.id.videoList);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it. The null check covers the case where no action bar is set.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.bookmark);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // A custom back icon replaces the default Up arrow. A press on it reaches
            // onOptionsItemSelected with the id android.R.id.home.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        }
        LinearLayoutManager mLayoutManager;
        BookmarkListAdapter itemVideoListAdapter;
        ArrayList<QuestionAnswerBean> questionAnswerBeanList;

        TextView noDatatextview = findViewById(R.id.no_data);

        // Bookmarks are read once, in onCreate, so the list does not refresh when the user returns
        // to this screen.
        questionAnswerBeanList = (ArrayList<QuestionAnswerBean>) DatabaseManager.getInstance(getApplication())
                .getMainDatabase()
                .bookmarkListDao()
                .fetchAllBookmarkList(1);
        // A null or empty result shows the no-data text, and the list gets no adapter.
        if (questionAnswerBeanList != null && questionAnswerBeanList.size() > 0) {
            // Kept in a final variable so the click listener below can read it.
            final ArrayList<QuestionAnswerBean> finalQuestionAnswerBeanList = questionAnswerBeanList;

            itemVideoListAdapter = new BookmarkListAdapter(questionAnswerBeanList,
                    new FilterListItemSelected() {
                        @Override
                        public void ItemSelected(int poistion) {
                            // The extras carry the tapped position. With three bookmarks, a tap on
                            // the second row sends questionindex 1 along with that bean's
                            // testName. The started screen must read them under these exact keys.
                            Intent i = new Intent(BookmarkActivity.this, BookmarkKeysFragment.class);
                            i.putExtra("testname", finalQuestionAnswerBeanList.get(poistion).testName);
                            i.putExtra("questionindex", poistion);
                            startActivity(i);
                        }
                    });
            // setHasFixedSize tells RecyclerView that changes to the items do not change the size
            // of the view itself, so it can skip remeasuring itself.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(itemVideoListAdapter);
            // RecyclerView draws nothing until it has both an adapter and a layout manager, so
            // setting the adapter first is harmless.
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

        } else {
            noDatatextview.setText(R.string.no_data_found);
            noDatatextview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here; Home/Up closes this screen.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home/Up finishes the screen, but the event is still passed on to super.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
