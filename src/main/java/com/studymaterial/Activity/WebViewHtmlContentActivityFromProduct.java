/*
 * Displays one HTML content item of a product with WebViewHtmlViewModelNew. Its HTML LiveData sets
 * content and redraws, and its image LiveData redraws once all images are reported downloaded, so
 * withLocalImages (chapterContent false, the image cache) picks up the local files. The toolbar,
 * the WebView setup and the empty test come from WebViewHtmlContentActivity.
 */
package com.studymaterial.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.studymaterial.ViewModel.WebViewHtmlViewModelNew;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

/**
 * Shows an HTML content item of a product: the text stored with the product's contents, shown
 * again with the local copies of its images once they are downloaded.
 */
public class WebViewHtmlContentActivityFromProduct extends ParentActivity {

    private WebView webView;
    private TextView noContentText;
    private int contentId;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.webview_html_content);
        WebViewHtmlContentActivity.setUpToolbar(this, getIntent().getStringExtra("contenttitle"));
        webView = findViewById(R.id.html_webview);
        noContentText = findViewById(R.id.html_no_content);
        WebViewHtmlContentActivity.setUpWebView(webView);

        contentId = getIntent().getIntExtra("contentid", -1);
        int chapterId = getIntent().getIntExtra("chapterId", -1);
        WebViewHtmlViewModelNew viewModel = ViewModelProviders.of(this).get(WebViewHtmlViewModelNew.class);
        viewModel.getHtmlViewModel().observe(this, html -> {
            content = html;
            showContent();
        });
        viewModel.getImageViewModel().observe(this, allDownloaded -> {
            // Boolean.TRUE.equals treats null like false without unboxing; a false report changes
            // nothing on screen.
            if (Boolean.TRUE.equals(allDownloaded)) {
                showContent();
            }
        });
        // Both requests start only on first creation; after a rotation the kept view model's
        // LiveData replays its latest values to the new observers.
        if (savedInstanceState == null) {
            viewModel.new GetContentDesc(contentId).execute();
            viewModel.getContentData("NA", contentId, chapterId);
        }
    }

    private void showContent() {
        boolean hasText = WebViewHtmlContentActivity.hasText(content);
        webView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        noContentText.setVisibility(hasText ? View.GONE : View.VISIBLE);
        if (hasText) {
            webView.loadDataWithBaseURL("file:///", WebViewHtmlContentActivity.withLocalImages(this, content,
                    contentId + "", false), "text/html", "utf-8", null);
        } else {
            // Unlike the chapter screen, this message does not depend on the connection.
            noContentText.setText("No Content Available!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set up by setUpToolbar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
