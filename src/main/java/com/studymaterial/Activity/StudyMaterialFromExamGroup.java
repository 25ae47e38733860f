/*
 * Lists the booklets of one exam group in a RecyclerView with pull-to-refresh; the group's title
 * comes from the "name" extra and its id from "examgroupid". The StudyMaterialExamGroupViewModel's
 * live data for that group drives the screen through type codes. Type 1 loads the stored list, 2
 * replaces the shown list, 3 opens a booklet's chapter list, 4 reports that no offline data
 * exists, and 20/21 show and close the progress dialog. Tapping a booklet opens BookletChapterList
 * directly when online; offline, it starts the view model's getChapterList task for that booklet
 * instead.
 */
package com.studymaterial.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.studymaterial.Adapter.BookletListAdapter;
import com.studymaterial.Bean.Booklet_bean;
import com.studymaterial.ViewModel.StudyMaterialExamGroupViewModel;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

//class extends ParentActivity
public class StudyMaterialFromExamGroup extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {


    public static final String TAG = StudyMaterialFromExamGroup.class.getSimpleName();
    RecyclerView bookletRecyclerView;
    BookletListAdapter bookletAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noDataTextView;
    /**
     * Holds the list from the last type 1 update; filterData searches this list, not one delivered
     * by type 2.
     */
    private List<Booklet_bean> bookletlist;
    private StudyMaterialExamGroupViewModel studyMaterialViewModel;
    /**
     * Mirrors, in the same order, the list the adapter last received from a type 1 or 2 update.
     * Positions from taps and from type 3 index into it.
     */
    private List<Booklet_bean> tempList;
    private String examgroupid;


    public static StudyMaterialFromExamGroup newInstance() {
        return new StudyMaterialFromExamGroup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_studymaterial);


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        examgroupid = getIntent().getStringExtra("examgroupid");


        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);


        bookletRecyclerView = findViewById(R.id.booklet_listview);
        swipeRefreshLayout = findViewById(R.id.booklet_refresh_layout);
        noDataTextView = findViewById(R.id.no_booklet_text_view);

        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);


        // Starts with an empty list until the first type 1 update arrives.
        bookletAdapter = new BookletListAdapter(new ArrayList<>(), this, this);

        bookletRecyclerView.setHasFixedSize(true);

        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookletRecyclerView.setLayoutManager(recyclerLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        studyMaterialViewModel = ViewModelProviders.of(this).get(StudyMaterialExamGroupViewModel.class);

        Observer<StudyMaterialExamGroupViewModel.StudyMaterialData> observer = new Observer<StudyMaterialExamGroupViewModel.StudyMaterialData>() {

            @Override
            public void onChanged(StudyMaterialExamGroupViewModel.StudyMaterialData studyMaterialData) {

                if (studyMaterialData != null) {

                    if (studyMaterialData.type == 1) { //data fetched from database LIVE DATA Observer

                        //booklet fetch from database y orne ke liye
                        //jo data apan data base ke andar save krke rkhe the
                        bookletlist = new ArrayList<>();
                        tempList = new ArrayList<>();
                        // Each list gets its own copy of the beans, so later changes to one list
                        // do not alter the other.
                        tempList.addAll(studyMaterialData.booklet_beans);
                        bookletlist.addAll(studyMaterialData.booklet_beans);
                        setAdapter(bookletlist, true);

                    } else if (studyMaterialData.type == 2) {    //on Refresh Booklet List

                        tempList = new ArrayList<>();
                        tempList.addAll(studyMaterialData.booklet_beans);
                        // Passing false leaves out the offline toast for this list.
                        setAdapter(studyMaterialData.booklet_beans, false);
                    } else if (studyMaterialData.type == 3) {

                        // Opens the chapter list for the position carried in the update, looked up
                        // in tempList.
                        openChapterListActivity(studyMaterialData.position);

                    } else if (studyMaterialData.type == 4) {

                        Toast.makeText(StudyMaterialFromExamGroup.this,"No Offline Data Available!",Toast.LENGTH_SHORT).show();

                    }

                    if (studyMaterialData.type == 20) {
                        showProgressDialog(true);
                    } else if (studyMaterialData.type == 21) {
                        closeProgressDialog();

                    }


                }
            }
        };


        studyMaterialViewModel.getLocalBookletList(examgroupid).observe(this,observer);


    }


    public void filterData(String text) {
        studyMaterialViewModel.filterData(text, (ArrayList<Booklet_bean>) bookletlist);
    }

    private void setAdapter(List<Booklet_bean> list, boolean isOfflineMsg) {

        if (bookletAdapter != null) {
            bookletAdapter.setList(list);
        }

        // An empty list shows the no-data text in place of the list.
        noDataTextView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);


        // The offline toast depends on the list. With 3 stored booklets it says last synced data
        // is shown; with none it asks the user to try again.
        if (!Connection.getInstance(this).isOnline() && isOfflineMsg) {
            Toast.makeText(this, list.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onRefresh() {
        if (Connection.getInstance(this).isOnline()) {
            if (studyMaterialViewModel != null) {

                studyMaterialViewModel.onRefresh(examgroupid);

            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The swipe spinner is stopped right away in both branches, before any refresh result
        // arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void ItemSelected(int position) {
        // Any exception here, such as one from a position outside tempList, is printed and the tap
        // is ignored.
        try {


            if (Connection.getInstance(this).isOnline()) {

                openChapterListActivity(position);

            } else {




                // Offline, the booklet's EBookletId is handed to the view model's getChapterList
                // task, started with execute, instead of opening the screen here.
                studyMaterialViewModel.new getChapterList(position, tempList.get(position).EBookletId).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openChapterListActivity(int position) {
        Intent chapterlistIntent = new Intent(StudyMaterialFromExamGroup.this, BookletChapterList.class);
        // Reads from tempList, which matches the order the adapter shows, so position must be an
        // adapter position.
        chapterlistIntent.putExtra("bookletId", tempList.get(position).EBookletId);
        chapterlistIntent.putExtra("bookletName", tempList.get(position).BookletName);
        chapterlistIntent.putExtra("bookletdescp", tempList.get(position).BookletDescription);
        chapterlistIntent.putExtra("position", position);
        startActivity(chapterlistIntent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow finishes the activity, and every item still goes on to the parent
        // handler.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;


        }
        return super.onOptionsItemSelected(item);
    }

}
