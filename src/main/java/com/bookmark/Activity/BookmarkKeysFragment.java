/*
 * Shows one bookmarked-question card inside a pager with a single page, plus a toolbar, a bookmark
 * checkbox, next and previous buttons and a preview button. onCreate reads the test name and the
 * starting question index from the launching intent, wires each control and then installs the
 * pager adapter. The adapter creates one BookmarkAnalysisCardFragment and keeps it in
 * testResultObjects. Every control forwards to that field, and while it is still null the control
 * does nothing or undoes the user's action.
 */
package com.bookmark.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.result.Bean.SectionWise_bean;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CustomViewPager;

import java.util.ArrayList;

public class BookmarkKeysFragment extends ParentActivity {
    public static final String TAG = BookmarkKeysFragment.class.getSimpleName();
    public TextView nodata;
    public CustomViewPager pager;
    public String testId;
    /**
     * The card shown by the pager. The adapter sets it and every button reads it, so it stays null
     * until the pager has instantiated its page.
     */
    public BookmarkAnalysisCardFragment testResultObjects;
    public CheckBox markquestion;
    public ArrayList<SectionWise_bean> arrayList;
    AlertDialog levelDialog;
    final String[] items = new String[]{"English", "Hindi"};
    /**
     * Static, so it is shared across instances; onCreate resets it to false each time this screen
     * is created.
     */
    public static boolean isCountDownStarted = false;
    public ImageView answer_status;
    RelativeLayout relativeLayout;
    View buttonLayout;
    TextView bookmark_date, btnNext, btnPrev, status_text;

    /**
     * The question the card should open on, read from the intent's "questionindex" extra,
     * defaulting to 0.
     */
    int questionindex;

    public static BookmarkKeysFragment newInstance() {
        BookmarkKeysFragment sectionDetailsFragment = new BookmarkKeysFragment();
        return sectionDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.sectionwise_summary1);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("testname"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        questionindex = getIntent().getIntExtra("questionindex", 0);
        nodata = findViewById(R.id.nodata);
        buttonLayout = findViewById(R.id.button);
        relativeLayout = findViewById(R.id.relative_top);
        relativeLayout.setVisibility(View.VISIBLE);
        markquestion = findViewById(R.id.markquestion);
        pager = findViewById(R.id.pager);
        answer_status = findViewById(R.id.answer_status);
        bookmark_date = findViewById(R.id.bookmark);
        status_text = findViewById(R.id.status_text);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);

        View preview = findViewById(R.id.btn_priview);

        isCountDownStarted = false;
        markquestion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A checkbox toggles itself before its click listener runs, so val is the state
                // the user just chose.
                boolean val = markquestion.isChecked();

                if (testResultObjects != null) {
                    testResultObjects.setMarkQuestion(val);
                } else {
                    // With no card yet, the toggle is undone so the box does not stay checked with
                    // no question behind it.
                    markquestion.setChecked(false);
                    Toast.makeText(BookmarkKeysFragment.this, "No Questions to Bookmark!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        markquestion.setOnCheckedChangeListener(null);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (testResultObjects != null) {
                    // Next passes false and Previous passes true; moving between questions is
                    // delegated to the card.
                    testResultObjects.setNextPreviousButton(false);
                }
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (testResultObjects != null) {
                    testResultObjects.setNextPreviousButton(true);
                }
            }
        });

        preview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (testResultObjects != null) {
                    testResultObjects.popUpQuestion();
                }

            }
        });


        // Single-choice language picker over items with nothing preselected (-1); its handler
        // dismisses the dialog without reading the chosen index.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Language");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                levelDialog.dismiss();
            }
        });

        levelDialog = builder.create();

        setsectionList();

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {


        // The toolbar's up arrow closes this screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home){

            BookmarkKeysFragment.this.finish();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches a new adapter built on the activity's fragment manager; a repeated call replaces
     * the adapter, while getItem still reuses any card already held in testResultObjects.
     */
    public void setsectionList() {

        MyPagerAdapter pAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pAdapter);
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Creates the card only once, with first argument "0" and the starting question index;
            // later calls return the same instance.
            if (testResultObjects == null)
                testResultObjects = BookmarkAnalysisCardFragment.newInstance("0", questionindex);
            return testResultObjects;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The state adapter may hand back a fragment kept from saved state instead of calling
            // getItem, so the field is refreshed here to point at the card actually shown.
            Object item = super.instantiateItem(container, position);
            testResultObjects = (BookmarkAnalysisCardFragment) item;
            return item;
        }

        @Override
        public int getCount() {

            // Exactly one page; all question navigation goes through the card via
            // setNextPreviousButton.
            return 1;
        }

        @Override
        public void destroyItem(View collection, int position, Object o) {
        }

        /**
         * Does not call super, so the pager never removes the single card from the fragment
         * manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }


    }


}
