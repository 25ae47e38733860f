/*
 * Shows the bundled terms-and-conditions HTML page from the app's assets in a full-screen WebView
 * with the navigation bar hidden.
 */
package com.login.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.tech.vvacademy.R;

public class TermsAndConditionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Immersive sticky lets the hidden navigation bar reappear briefly after a swipe and then
        // hide again.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.layouttermsandcond);
        WebView wb=(WebView)findViewById(R.id.course_text_Message);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.loadUrl("file:///android_asset/termsandcon.html");
    }
}
