/*
 * Wraps each subclass layout in a shared drawer layout. setContentView inflates the base layout
 * and places the subclass layout in its content frame. It also sets sticky immersive mode with the
 * system navigation bar hidden, then wires the drawer, its toggle and a header showing the
 * student's name, email and photo from SessionManager. Drawer menu clicks are mapped to ModuleType
 * values and passed to the subclass's displayView, after which the drawer closes. onPostCreate
 * runs after BaseActivity's toolbar setup and swaps the home indicator for a drawer icon.
 * setContentView must run before toggleDrawer or isDrawerOpen, since it is what assigns drawer.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.base.viewmodel.ParentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.dashboard.Util.MyPackageConstants;
import com.tech.customImageView.RoundedImageView;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.SessionManager;

import java.util.HashMap;

public abstract class BaseNavigationDrawerActivity<T extends ParentViewModel>extends BaseActivity<T> implements NavigationView.OnNavigationItemSelectedListener{

    private DrawerLayout drawer;
    private NavigationView navigationView;

    private RoundedImageView studentImageView;
    private TextView studentNameTextView;
    private TextView studentEmailTextView;
    private String studentID;
    /**
     * The given layout does not become the activity root. It is added as a child of
     * base_main_container inside activity_base_navigation.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_navigation);

        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.base_main_container);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Adding the subclass layout before setUpNavigationDrawer lets getToolBar, called there,
        // find a toolbar that sits inside that layout.
        contentFrameLayout.addView(getLayoutInflater().inflate(layoutResID, null));

        setUpNavigationDrawer();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Runs after BaseActivity.onPostCreate, so this icon replaces the ic_action_back
            // indicator set there.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer_new);
        }
    }

    public abstract void displayView(MyPackageConstants.ModuleType moduleType);

    /**
     * Opens the start drawer when it is closed and closes it when it is open. drawer is null until
     * setContentView has run.
     */
    public void toggleDrawer() {
        if (!drawer.isDrawerOpen(GravityCompat.START))
            drawer.openDrawer(GravityCompat.START);
        else
            drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Despite its name this has a side effect. When the drawer is open it closes it and returns
     * true; otherwise it returns false and does nothing, so the caller learns whether a close
     * happened.
     */
    public boolean isDrawerOpen() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else
            return false;
    }

    private void setUpNavigationDrawer() {

        drawer = findViewById(com.payumoney.core.R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, getToolBar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.base_nav_drawer_view);

        // A null tint list keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        // The name, email and image views all come from the first header view of the drawer.
        View headerLayout = navigationView.getHeaderView(0);
        studentNameTextView = headerLayout.findViewById(R.id.student_name_text_view);
        studentEmailTextView = headerLayout.findViewById(R.id.student_email_text_view);
        studentImageView = headerLayout.findViewById(com.payu.upisdk.R.id.imageView);

        navigationView.setNavigationItemSelectedListener(this);

        SessionManager sessionManager = SessionManager.getInstance(this);
        HashMap<String, String> user = sessionManager.getUserDetail();
        studentID = user.get("studentID");
        // An empty stored email leaves the email field blank.
        if (!sessionManager.getStudentEmail().equalsIgnoreCase(""))
            studentEmailTextView.setText(sessionManager.getStudentEmail());
        else
            studentEmailTextView.setText("");
        studentNameTextView.setText(sessionManager.getStudentName());
        // A non-empty stored image is loaded and cropped to a circle, with profile_av shown while
        // loading and on error. With no image, profile_av itself is shown circle-cropped.
        if (!sessionManager.getStudentImage().equalsIgnoreCase(""))
            Glide.with(this)
                    .load(sessionManager.getStudentImage())
                    .placeholder(R.drawable.profile_av)
                    .error(R.drawable.profile_av)
                    .circleCrop()
                    .into(studentImageView);
        else
            Glide.with(this).load(R.drawable.profile_av).circleCrop().into(studentImageView);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each menu id maps to one ModuleType. An id with no branch here calls nothing, but the
        // drawer still closes and true is still returned.
        if (id == R.id.qod) {
            displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY);
        } else if (id == R.id.test_center) {
            displayView(MyPackageConstants.ModuleType.TEST_CENTER);
        } else if (id == R.id.my_course) {
            displayView(MyPackageConstants.ModuleType.STUDY_MATERIAL);
        } else if (id == R.id.results) {
            displayView(MyPackageConstants.ModuleType.RESULT);
        }  else if (id == R.id.notification) {
            displayView(MyPackageConstants.ModuleType.NOTIFICATION);
        } else if (id == R.id.bookmark) {
            displayView(MyPackageConstants.ModuleType.BOOKMARK);
        } else if (id == R.id.online_videos) {
            displayView(MyPackageConstants.ModuleType.ONLINEVIDEOS);
        }

        else if (id == R.id.buy_courses){
            displayView(MyPackageConstants.ModuleType.MYCOURSE);
        } else if (id == R.id.buy_package){
            displayView(MyPackageConstants.ModuleType.BUYPACKAGE);

        }
        else if (id == R.id.profile) {
            displayView(MyPackageConstants.ModuleType.PROFILE);

        } else if (id == R.id.shareapp) {
            displayView(MyPackageConstants.ModuleType.SHAREAPP);

        } else if (id == R.id.logout) {
            displayView(MyPackageConstants.ModuleType.LOGOUT);
        }

        DrawerLayout drawer = findViewById(com.payumoney.core.R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the clicked item as selected in the navigation view.
        return true;
    }

}
