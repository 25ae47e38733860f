package com.liveclasses;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.studymaterial.Activity.VimeoActivity;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

/**
 * A live class: the event's page ("filenamelink", whose host runs the class and its chat) in a
 * WebView, under the event's title. Callers open it only inside the event's time window.
 */
public class EventplayerActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_web_video);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("contenttitle"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        webView = findViewById(R.id.web_video);
        VimeoActivity.showPage(webView, findViewById(R.id.web_video_progress), getIntent().getStringExtra("filenamelink"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
