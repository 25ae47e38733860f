/*
 * Lets a user confirm registration with a one-time code, typed in or delivered by a local
 * broadcast with action otp, and then opens the dashboard. The student id comes from the default
 * shared preferences and is sent with the code to a verification endpoint. A Status of 1 in the
 * JSON array response stores the login in SessionManager and clears the OTP-pending flag. A
 * 60-second countdown keeps the resend link dimmed and inactive; when it ends the link becomes
 * clickable, and a successful resend restarts the countdown. The receiver is registered in
 * onResume and removed in onPause, so codes arrive only while the screen is in front.
 */
package com.login.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dashboard.Activity.BottomNavigationActivity;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class Verification_code extends ParentActivity implements View.OnClickListener {
    /**
     * Student id read in onCreate and placed in both request URLs.
     */
    String studentID;
    private TextView otp_timer;
    private TextView resend_otp;

    /**
     * Student id returned by the server, used to create the login session.
     */
    String reciveStudentID;
    EditText etOtp;
    String status;
    String Message;
    Button submit;
    String otpUser;
    String ReceiveValuefromserver;
    SessionManager session;

    JSONArray jArray = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.verification_code);
        etOtp = (EditText) findViewById(R.id.etOtp);
        resend_otp = (TextView) findViewById(R.id.resend_otp);
        otp_timer = (TextView) findViewById(R.id.otp_timer);

        studentID = PreferenceManager.getDefaultSharedPreferences(Verification_code.this).getString("studentId", null);
        session = SessionManager.getInstance(getApplicationContext());
        submit = (Button) findViewById(R.id.otpSubmit);

        // Leaving this screen clears the session through logoutUser before closing it.
        findViewById(R.id.back_to_login).setOnClickListener(view -> {
            SessionManager.getInstance(Verification_code.this).logoutUser();
            finish();
        });
        submit.setOnClickListener(this);
        // The timer text starts at 01:00 and the resend link starts dimmed; the countdown itself
        // starts in onResume.
        otp_timer.setText("01:00");
        otp_timer.setVisibility(View.VISIBLE);
        resend_otp.setAlpha(0.5f);
    }

    // Fills in the code received by SMS and verifies it right away
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onResume admits only the otp action, so broadcasts received
            // here pass this check.
            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                etOtp.setText(message);
                // Verification runs at once with the broadcast's message as the code, without a
                // tap on submit.
                downloadOTP();
            }
        }
    };

    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
        // isShowing becomes true on the first tick and is never reset, so later resumes do not
        // restart the countdown; the resend handler starts it directly instead.
        if (null != countDownTimer && !isShowing) {
            countDownTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private boolean isShowing = false;
    /**
     * Counts 60000 ms in 1000 ms steps; onTick shows the remaining whole seconds, so 45500 ms
     * remaining prints 00:45.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            otp_timer.setText(String.format("00:%02d", millisUntilFinished / 1000));
            isShowing = true;
        }

        @Override
        public void onFinish() {
            otp_timer.setVisibility(View.INVISIBLE);
            resend_otp.setAlpha(1.0f);
            // resend_otp gets this activity as its click listener only when the countdown
            // finishes, so earlier taps do nothing.
            resend_otp.setOnClickListener(Verification_code.this);
        }
    };

    @Override
    protected void onDestroy() {
        if (null != countDownTimer) {
            // Cancelling stops pending ticks from touching the views of a destroyed activity;
            // setting the field to null makes the resume and resend checks skip it.
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.otpSubmit:
                otpUser = etOtp.getText().toString();
                if (etOtp.toString().isEmpty() || etOtp.getText().length() == 0 || etOtp.equals("") || etOtp == null) {
                    Toast.makeText(this, "Please Enter valid Code", Toast.LENGTH_SHORT).show();
                } else {
                    downloadOTP();
                }

                break;
            case R.id.resend_otp:
                // A resend is attempted only when the connection helper reports online; otherwise
                // a centred toast explains why.
                if (Connection.getInstance(Verification_code.this).isOnline()) {
                    resentVerifyOTP();
                } else {
                    Toast toast = Toast.makeText(this, "No Internet Connection ! try again later", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Sends the student id and the entered code, URL-encoded by Uri.encode, as query parameters;
     * the progress dialog stays up until either callback closes it.
     */
    private void downloadOTP() {
        showProgressDialog(true);
        RestApiController restApiController = RestApiController.getInstance(Verification_code.this);
        String StudentId = "?StudentId=" + studentID;
        String CODE = "&CODE=" + Uri.encode(etOtp.getText().toString());
        String PartnerID = "&PartnerID=YOUR_PARTNER_ID";
        IResponseListener listener = new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();

                {
                    try {

                        // Each object in the array is handled in turn; a Status of 1 logs in and
                        // leaves, and any other status just shows the server's Message.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject json = response.getJSONObject(i);
                            status = json.getString("Status");
                            Message = json.getString("Message");
                            reciveStudentID = json.getString("StudentID");

                            if (status.equalsIgnoreCase("1")) {

// If user is able to authenticate their account with Successfull response from server
                                session.createLoginSession(reciveStudentID);

                                // UserID is stored as both the student name and the user name,
                                // next to the password from the same object.
                                SessionManager.getInstance(Verification_code.this.getApplication()).setStudentName(json.getString("UserID"));
                                SessionManager.getInstance(Verification_code.this.getApplication()).savePassword(json.getString("Password"));
                                SessionManager.getInstance(Verification_code.this.getApplication()).saveUserName(json.getString("UserID"));
                                // Clearing the OTP flag stops SplashActivity from sending the user
                                // back here on the next launch.
                                session.setIsOtPPage(false);
                                Intent intent = new Intent(Verification_code.this, BottomNavigationActivity.class);
                                intent.putExtra("position", -1);
                                startActivity(intent);
                                finish();
                                Toast.makeText(Verification_code.this, Message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Verification_code.this, Message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        // A missing Status, Message or StudentID key makes getString throw, which
                        // ends the loop with only a stack trace and no toast.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onErrorResponse(String error) {
                closeProgressDialog();
                Toast.makeText(Verification_code.this, "Verification failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };

        // With id 42 and code 1234 the query becomes ?StudentId=42&CODE=1234 followed by the
        // PartnerID parameter.
        restApiController.get("http://webapi.service.example/api/VerifyOTPAndActivateStudent" + StudentId + CODE + PartnerID, listener);
    }


    /**
     * Asks the server to send a new code; here the leading ? belongs to the URL literal below
     * rather than to StudentId.
     */
    private void resentVerifyOTP() {
        showProgressDialog(true);
        RestApiController restApiController = RestApiController.getInstance(Verification_code.this);
        String StudentId = "StudentId=" + studentID;
        String PartnerID = "&PartnerID=YOUR_PARTNER_ID";
        IResponseListener listener = new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();

                {
                    try {

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject json = response.getJSONObject(i);
                            // Only the last object's Message survives the loop and appears in the
                            // toast.
                            Message = json.getString("Message");

                        }
                        // Puts the timer and link back in their starting state and restarts the
                        // 60-second countdown, so resend stays disabled until onFinish attaches
                        // the listener again.
                        otp_timer.setText("01:00");
                        otp_timer.setVisibility(View.VISIBLE);
                        resend_otp.setOnClickListener(null);
                        resend_otp.setAlpha(0.5f);
                        if (null != countDownTimer) {
                            countDownTimer.start();
                        }
                        Toast.makeText(Verification_code.this, Message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On failure only the dialog closes; the resend link keeps its listener, so it can
                // be tapped again.
                closeProgressDialog();
            }
        };

        restApiController.get("http://webapi.service.example/api/ResentVerifyOTP?" + StudentId + PartnerID, listener);
    }
}
