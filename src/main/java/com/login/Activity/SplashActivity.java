/*
 * Waits two seconds on the splash screen, asks the view model which permissions are still missing
 * and requests them if any, then routes to the next screen from stored session state. The view
 * model's live data carries the missing-permission list. An empty list goes straight to doLogin,
 * while a non-empty one is kept in listPermissionsNeeded so the permission result can re-check
 * each entry. If any permission remains denied, a dialog offers a retry, which runs the same check
 * again, or an exit.
 */
package com.login.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.login.ViewModel.SplashViewModel;
import com.dashboard.Activity.BottomNavigationActivity;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends ParentActivity implements Animation.AnimationListener {

    private SplashViewModel splashViewModel;

    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart
     * from others.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Permissions asked for in the latest request; replaced by each non-empty list from the view
     * model.
     */
    List<String> listPermissionsNeeded = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

        splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);

        Observer<SplashViewModel.SplashDataModel> observer = new Observer<SplashViewModel.SplashDataModel>() {
            @Override
            public void onChanged(@Nullable SplashViewModel.SplashDataModel splashDataModel) {
                if (splashDataModel!=null){
                    if (splashDataModel.permissionList.size()==0){
                        doLogin();
                    }else {
                        listPermissionsNeeded = splashDataModel.permissionList;
                        // toArray with a sized array gives the String[] that requestPermissions
                        // needs; the answer arrives in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(SplashActivity.this,splashDataModel.permissionList.toArray(new String[splashDataModel.permissionList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }
                }
            }
        };
        splashViewModel.getSplashDataModel().observe(this,observer);

        // The Handler is created on the main thread, so checkPermission runs there after 2000 ms
        // and the splash layout stays up at least that long before any routing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashViewModel.checkPermission();
            }
        }, 2000);
    }

    /**
     * Routes by session state: a pending OTP step wins even over a logged-in session, then a
     * non-blank student id with the logged-in flag opens the dashboard, and anything else opens
     * the main screen. Each branch finishes this activity, so pressing back does not return to the
     * splash.
     */
    private void doLogin(){
        String StudentId = SessionManager.getInstance(SplashActivity.this).getStudentId();
        if (SessionManager.getInstance(SplashActivity.this).isOtpPage()){
            try {
                Intent i = new Intent(SplashActivity.this, Verification_code.class);
                startActivity(i);
                finish();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }else if(StudentId!=null && !StudentId.trim().equalsIgnoreCase("") && SessionManager.getInstance(SplashActivity.this).isLoggedIn()){
            try {
                Intent i = new Intent(SplashActivity.this, BottomNavigationActivity.class);
                // The dashboard receives -1 as its position extra, the same value the verification
                // screen sends after a successful login.
                i.putExtra("position",-1);
                startActivity(i);
                finish();
            }
            catch (Exception e){
                e.printStackTrace();
            }


        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:{
                // Stops at the first permission that is still not granted
                int i;
                for (i=0;i< listPermissionsNeeded.size();i++){
                    // Reads the current permission state rather than grantResults, so the outcome
                    // covers every permission in the stored list.
                    if (ContextCompat.checkSelfPermission(this, listPermissionsNeeded.get(i)) != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                }
                // i reaches the list size only when the loop never broke, meaning every permission
                // is granted; with three needed and the second denied, i stops at 1 and the dialog
                // shows.
                if (i==listPermissionsNeeded.size()) {
                    doLogin();
                }else{
                    show();
                    Toast.makeText(SplashActivity.this, "Some Permission is Denied! Restart App Again.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The retry button calls checkPermission again so the observer can issue a fresh request; the
     * exit button finishes the activity.
     */
    private void show(){
        new AlertDialog.Builder(SplashActivity.this)
                .setTitle("Permission Denied!")
                .setMessage( "Some of the permission were denied")
                .setPositiveButton("Try Again?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        splashViewModel.checkPermission();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setIcon(R.drawable.alert)
                .show();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Ending an animation routes the same way as the permission path; nothing in this class
        // starts an animation, so this runs only if an animation is given this activity as its
        // listener elsewhere.
        doLogin();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
