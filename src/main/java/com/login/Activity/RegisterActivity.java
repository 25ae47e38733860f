/*
 * Registers a new student for the course chosen on the previous screen. All four fields must be
 * filled and the device must be online before the request is sent, with each value URL-encoded. On
 * status "1", the new student id is saved to default shared preferences, the OTP flag is set, and
 * the verification screen replaces this one. The server's message is toasted for every answer.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registration of a new student for the course picked before ("courseid"); the server answers with
 * the new id and sends the activation code, which the next screen asks for.
 */
public class RegisterActivity extends ParentActivity {

    private EditText etName, etMobile, etEmail, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnRegister).setOnClickListener(view -> register());
    }

    private void register() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Only emptiness is checked here; the format of the mobile number and email is left to the
        // server.
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Connection.getInstance(this).isOnline()) {
            Toast.makeText(this, "No Internet Connection ! try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(true);
        // A missing "courseid" extra is sent as 0.
        String url = "http://webapi.service.example/api/RegisterStudent?Name=" + Uri.encode(name) + "&MobileNo=" + Uri.encode(mobile)
                + "&Email=" + Uri.encode(email) + "&Password=" + Uri.encode(password)
                + "&CourseId=" + getIntent().getIntExtra("courseid", 0) + "&PartnerId=YOUR_PARTNER_ID";
        RestApiController.getInstance(this).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                closeProgressDialog();
                try {
                    JSONObject json = response.getJSONObject(0);
                    // Only status "1" moves on; any other status leaves the form filled in, with
                    // the server's message shown below.
                    if (json.getString("Status").equals("1")) {
                        PreferenceManager.getDefaultSharedPreferences(RegisterActivity.this).edit()
                                .putString("studentId", json.getString("StudentID")).apply();
                        // This flag marks that the user stopped at the code step, as the login
                        // path does for status "2".
                        SessionManager.getInstance(getApplicationContext()).setIsOtPPage(true);
                        startActivity(new Intent(RegisterActivity.this, Verification_code.class));
                        finish();
                    }
                    Toast.makeText(RegisterActivity.this, json.getString("Message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A network or server error only closes the dialog and shows a fixed message, so
                // the user can try again.
                closeProgressDialog();
                Toast.makeText(RegisterActivity.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
