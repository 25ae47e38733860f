package com.login.Activity;

import android.os.Bundle;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

/**
 * The login screen.
 */
public class MainActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
