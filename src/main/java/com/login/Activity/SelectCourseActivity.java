/*
 * Shows a grid of courses fetched through a view model and passes the chosen course's id on to the
 * registration screen. The view model's live data carries state codes: 20 and 21 show and hide the
 * progress bar, 1 delivers the course list and 2 reports a failure. The observer copies a
 * non-empty list into the activity's own list and rebuilds the adapter. The adapter is given this
 * activity as its FilterListItemSelected listener, and ItemSelected stores an index into that same
 * list, which the submit button reads.
 */
package com.login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.login.Bean.Courselist;
import com.login.ViewModel.SelectCourseViewModel;
import com.result.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.util.ArrayList;

public class SelectCourseActivity extends ParentActivity implements FilterListItemSelected {

    /**
     * Holds the courses shown in the grid; it is refilled only from a non-empty type 1 update and
     * read by index when submitting.
     */
    private ArrayList<Courselist> courselists;
    private ProgressBar mProgressBar;
    private RecyclerView course_list;
    private Button refresh_text;
    /**
     * Index of the selected course in courselists; -1 means nothing is chosen yet, and the submit
     * handler rejects that with a toast.
     */
    private int position= -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, so the layout can
        // draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_select_course);
        courselists = new ArrayList<>();

        FrameLayout header_logo = findViewById(R.id.header_logo);

        refresh_text = findViewById(R.id.refresh_text);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Full display height in pixels; with 1920 the header below is set to 640.
        int height = displaymetrics.heightPixels;

        // Header takes a third of the screen height
        header_logo.getLayoutParams().height = height / 3;

        course_list = findViewById(R.id.course_list);
        mProgressBar = findViewById(R.id.progress);

        // Observation is tied to this activity's lifecycle, and the first fetch starts right after
        // the observer is registered.
        final SelectCourseViewModel selectCourseViewModel = ViewModelProviders.of(this).get(SelectCourseViewModel.class);
        selectCourseViewModel.getCourseList().observe(this,courseDataModelObserver);
        selectCourseViewModel.getCourseListFromServer();

        refresh_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the fetch and hides the button; the observer shows it again if the retry
                // brings an empty list or an error.
                selectCourseViewModel.getCourseListFromServer();
                refresh_text.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.submit_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position==-1){
                    Toast.makeText(SelectCourseActivity.this, "Please select course.", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(SelectCourseActivity.this, RegisterActivity.class);
                    // The index from ItemSelected is used directly against courselists, so it must
                    // match the order of the list handed to the adapter.
                    intent.putExtra("courseid", courselists.get(position).Courseid);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, so leaving the
                    // registration screen does not return to it.
                    finish();
                }
            }
        });

    }


    /**
     * Reacts to each state the view model posts; a null update or any code other than 20, 21, 1
     * and 2 changes nothing.
     */
    Observer<SelectCourseViewModel.CourseDataModel> courseDataModelObserver = new Observer<SelectCourseViewModel.CourseDataModel>() {
        @Override
        public void onChanged(@Nullable SelectCourseViewModel.CourseDataModel selectTitleDataModel) {
            // This unbraced if guards the whole else-if chain below, so every branch is skipped on
            // null.
            if (selectTitleDataModel!=null)
            if(selectTitleDataModel.type==20){
                mProgressBar.setVisibility(View.VISIBLE);
            }
            else if(selectTitleDataModel.type==21){
                mProgressBar.setVisibility(View.GONE);
            }else if(selectTitleDataModel.type==1){
                if (selectTitleDataModel.course!=null && selectTitleDataModel.course.size()>0) {
                    // Clearing before addAll makes a successful refresh replace the list rather
                    // than append to it.
                    courselists.clear();
                    courselists.addAll(selectTitleDataModel.course);
                    setCourseData();
                    refresh_text.setVisibility(View.GONE);
                }else{
                    // A null or empty list keeps the previous courses on screen and offers the
                    // refresh button.
                    refresh_text.setVisibility(View.VISIBLE);
                    Toast.makeText(SelectCourseActivity.this, "No data found for Course.", Toast.LENGTH_SHORT).show();
                }
            }else if(selectTitleDataModel.type==2){
                refresh_text.setVisibility(View.VISIBLE);
                Toast.makeText(SelectCourseActivity.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Creates a fresh adapter over courselists on every successful load and sets its layout.
     */
    private void setCourseData() {
        CourseListAdapter courseListAdapter = new CourseListAdapter(SelectCourseActivity.this,courselists,this);
        course_list.setAdapter(courseListAdapter);

        course_list.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so it fits this declared type; with
        // vertical orientation and three columns, seven courses fill rows of 3, 3 and 1.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        course_list.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void ItemSelected(int position) {
        // Receives the chosen item's index through the listener handed to the adapter; each call
        // overwrites the previous choice.
        System.out.println("SelectCourseActivity.ItemSelected"+position);
        this.position=position;
    }
}
