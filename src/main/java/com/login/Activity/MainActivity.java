/*
 * Logs a student in with user name and password and sends them to the screen that fits the
 * server's answer. Input is checked and connectivity tested before the request, and a progress
 * dialog covers the call. On status "1", the student id and profile details go into shared
 * preferences and the session, and the dashboard opens. On status "2", the student id is saved and
 * the verification code screen opens. The server's message is toasted afterwards.
 */
package com.login.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The login screen: user name and password, checked by the server. A student whose account is not
 * activated yet goes to the verification code; a new student registers through the course choice.
 */
public class MainActivity extends ParentActivity {

    private EditText etUserName;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(view -> login());
        findViewById(R.id.tvRegister).setOnClickListener(view ->
                startActivity(new Intent(MainActivity.this, SelectCourseActivity.class)));
    }

    private void login() {
        // The user name is trimmed, but the password is taken exactly as typed.
        final String userName = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (userName.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Connection.getInstance(this).isOnline()) {
            Toast.makeText(this, "No Internet Connection ! try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(true);
        // Uri.encode escapes each value so characters such as & or spaces cannot break the query
        // string.
        RestApiController.getInstance(this).get("http://webapi.service.example/api/StudentLogin?UserName=" + Uri.encode(userName)
                + "&Password=" + Uri.encode(password) + "&PartnerId=YOUR_PARTNER_ID", new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();
                try {
                    // getJSONObject and getString throw when an item or key is missing, and the
                    // catch below then drops the response without a toast.
                    JSONObject json = response.getJSONObject(0);
                    String status = json.getString("Status");
                    SessionManager session = SessionManager.getInstance(getApplicationContext());
                    if (status.equals("1")) {
                        String studentId = json.getString("StudentID");
                        // The student id is stored in default shared preferences as well as in the
                        // session; Verification_code reads it from there.
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString("studentId", studentId).apply();
                        session.createLoginSession(studentId);
                        session.saveUserName(json.getString("UserID"));
                        session.savePassword(password);
                        session.setStudentName(json.getString("Name"));
                        session.setStudentEmail(json.optString("Email"));
                        session.setData(json.optString("MobileNo"));
                        // optString yields an empty string when the login response has no forum
                        // id.
                        session.createLoginSessionforAdda(json.optString("ForumUserID"));
                        Intent intent = new Intent(MainActivity.this, BottomNavigationActivity.class);
                        // position -1 is passed through to BottomNavigationActivity, which decides
                        // what it opens with.
                        intent.putExtra("position", -1);
                        startActivity(intent);
                        // finish removes the login screen, so back does not return to it.
                        finish();
                    } else if (status.equals("2")) {
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString("studentId", json.getString("StudentID")).apply();
                        session.setIsOtPPage(true);
                        startActivity(new Intent(MainActivity.this, Verification_code.class));
                        finish();
                    }
                    // The message is toasted for every status, including failures that neither
                    // branch handles.
                    Toast.makeText(MainActivity.this, json.getString("Message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                closeProgressDialog();
                Toast.makeText(MainActivity.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
