/*
 * Gates entry to the app on a one-time acceptance of the terms. If the session already records
 * agreement, it forwards straight to SplashActivity. Otherwise it reveals the agreement panel on
 * the splash layout. Checking the box saves the agreement and forwards, and tapping the underlined
 * label opens the full terms text.
 */
package com.login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

public class TermsConditionsActivity extends ParentActivity {
    private SessionManager session;
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Reuses the splash layout; the agreement controls inside layoutrelative become visible
        // only through initialize.
        setContentView(R.layout.splash);
        session = new SessionManager(getApplicationContext());
        if (session.getAgreeStatus())
        {
            Intent intent=new Intent(this,SplashActivity.class);

            startActivity(intent);
            finish();
        }
        else {
            initialize();
        }

    }
    /**
     * Must run after setContentView, since it looks up views in the splash layout.
     */
    public void initialize() {

        checkbox=(CheckBox) findViewById(R.id.checkbox);
        TextView textView=(TextView)findViewById(R.id.ttextView3);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layoutrelative);
        relativeLayout.setVisibility(View.VISIBLE);

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               // Only checking the box acts; unchecking does nothing, and once saved the agreement
               // skips this screen on later launches.
               if (b) {

                   session.setAgreeStatus(true);
                   Intent intent=new Intent(TermsConditionsActivity.this,SplashActivity.class);
                   startActivity(intent);
                   finish();
               }
            }
        });

        // Html.fromHtml turns the u tags into an underline so the label reads as a link.
        textView.setText(Html.fromHtml("<u>"+"Terms and Conditions"+"</u>"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TermsConditionsActivity.this, TermsAndConditionsActivity.class);
                startActivity(intent);
            }
        });


    }

}
