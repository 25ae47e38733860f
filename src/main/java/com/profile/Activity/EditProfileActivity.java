/*
 * Edits one profile field, picked by the int extra "type" (1 name, 2 mobile, 3 email, 4 address),
 * with the box prefilled from the current value passed as an extra. On click, once the device is
 * online and the text is not empty, it shows a progress dialog and sends all four fields to
 * ProfileViewModel.updateProfileDetails, the edited one in its own slot. The view model's
 * updateStatus closes the dialog; success sets result UPDATE_PROFILE and finishes, failure shows a
 * toast so the user can try again.
 */
package com.profile.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.profile.ViewModel.ProfileViewModel;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

public class EditProfileActivity extends ParentActivity implements View.OnClickListener {

    /**
     * Result code (10) given to setResult after a successful update, so the caller can tell that
     * the profile changed.
     */
    public static int UPDATE_PROFILE =10;

    private EditText et_update_txt;
    /**
     * Read from the "type" extra with -1 as default; a value outside 1 to 4 sets no hint or text.
     */
    private int updateType;
    private String address,email,mobile,name;
    private ProfileViewModel profileViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBar(this);
        // The window pans rather than resizes, so the focused field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_edit_profile);

        Button btn_name   = (Button) findViewById(R.id.update_botton);
        et_update_txt     = (EditText) findViewById(R.id.et_update_txt);

        name    = getIntent().getStringExtra("name");
        mobile  = getIntent().getStringExtra("mobile");
        email   = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        updateType   = getIntent().getIntExtra("type", -1);

        if (updateType == 1) {
            et_update_txt.setHint("Update your name");
            et_update_txt.setText(name);
        } else if (updateType == 2) {
            et_update_txt.setHint("Update your Number");
            et_update_txt.setText(mobile);
        } else if (updateType == 3) {
            et_update_txt.setHint("Update your Email Address");
            et_update_txt.setText(email);
        } else if (updateType == 4) {
            et_update_txt.setHint("Update your Address");
            et_update_txt.setText(address);
        }

        // Focus must come first, because showSoftInput opens the keyboard for the view that has
        // focus.
        et_update_txt.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(et_update_txt, InputMethodManager.SHOW_IMPLICIT);
        btn_name.setOnClickListener(this);

        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Observing with this Activity as owner delivers status only while it is active; the
        // dialog it closes is opened in onClick.
        profileViewModel.updateStatus.observe(this, isSuccess -> {
            closeProgressDialog();
            if (isSuccess) {
                Toast.makeText(this, "Updated Successfully", Toast.LENGTH_LONG).show();
                setResult(UPDATE_PROFILE);
                finish();
            } else {
                Toast.makeText(this, "Something went wrong! try again", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_botton) {
            if (Connection.getInstance(this).isOnline()) {
                String data = et_update_txt.getText().toString();
                // The text is not trimmed, so spaces alone count as non-empty and are sent.
                if (!data.isEmpty()) {
                    showProgressDialog(true);
                    // Arguments go in the order name, mobile, email, address; each branch puts the
                    // new text in one of these slots and passes the other three as received.
                    if (updateType == 1) {
                        profileViewModel.updateProfileDetails(data, mobile, email,address);
                    } else if (updateType == 2) {
                        profileViewModel.updateProfileDetails(name, data, email,address);
                    } else if (updateType == 3) {
                        profileViewModel.updateProfileDetails(name, mobile, data,address);
                    } else if (updateType == 4) {
                        profileViewModel.updateProfileDetails(name, mobile, email,data);
                    }
                } else {
                    Toast.makeText(this, "Update field can't be blank", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
