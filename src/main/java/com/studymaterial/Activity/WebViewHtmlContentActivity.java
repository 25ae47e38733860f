/*
 * Displays one HTML content item of a chapter, driven by the LiveData of WebViewHtmlViewModel.
 * onCreate starts its getContentList query once, and the observer keeps content current and calls
 * showContent. showContent loads the HTML with every downloaded image pointed at its local file.
 * The static helpers here are shared with the product variant of this screen.
 */
package com.studymaterial.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.studymaterial.Bean.ChapterContent_Bean;
import com.studymaterial.ViewModel.WebViewHtmlViewModel;
import com.tech.imageLoder.FileCache;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an HTML content item of a chapter: its stored text at once, then (online) the server's
 * text, and once its images are downloaded the text again with the local copies of the images,
 * so it also reads offline.
 */
public class WebViewHtmlContentActivity extends ParentActivity {

    /**
     * Group 1 runs from <img up to the opening quote, group 2 is the address, and group 3 is the
     * closing quote; for <img class="a" src="x/a.png"> they are <img class="a" src=", x/a.png and
     * ". A src written without quotes is not matched and stays as written.
     */
    private static final Pattern IMAGE_SOURCE = Pattern.compile("(<img[^>]*?\\ssrc\\s*=\\s*[\"'])([^\"']+)([\"'])",
            Pattern.CASE_INSENSITIVE);

    private WebView webView;
    private TextView noContentText;
    private WebViewHtmlViewModel webViewHtmlViewModel;
    private int contentId, chapterId;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.webview_html_content);
        setUpToolbar(this, getIntent().getStringExtra("contenttitle"));
        webView = findViewById(R.id.html_webview);
        noContentText = findViewById(R.id.html_no_content);
        setUpWebView(webView);

        contentId = getIntent().getIntExtra("contentid", -1);
        chapterId = getIntent().getIntExtra("chapterId", -1);
        webViewHtmlViewModel = ViewModelProviders.of(this).get(WebViewHtmlViewModel.class);
        webViewHtmlViewModel.getHtmlViewModel().observe(this, data -> {
            if (data == null) {
                return;
            }
            if (data.type == 1) {
                // The stored rows: this content's version decides whether the server is asked again.
                String version = "NA";
                if (data.contentChapterList != null) {
                    for (ChapterContent_Bean bean : data.contentChapterList) {
                        // If several rows match this id, the last one that has a version wins.
                        if (bean.ContentID == contentId && bean.ContentVersion != null) {
                            version = bean.ContentVersion;
                        }
                    }
                }
                content = data.content;
                // Online with empty stored text, nothing is drawn yet, so the empty message waits
                // for the server's reply (type 3) instead of flashing first; offline, the empty
                // case shows the offline message at once.
                if (hasText(content) || !Connection.getInstance(this).isOnline()) {
                    showContent();
                }
                // Runs in every case after content is set from the stored rows, with "NA" when no
                // stored row matched.
                webViewHtmlViewModel.getContentData(version, contentId, content, chapterId);
            } else if (data.type == 3) {
                content = data.content;
                showContent();
            } else if (data.type == 2 || data.type == 4) {
                showContent();
            } else if (data.type == 20) {
                showProgressDialog(true);
            } else if (data.type == 21) {
                closeProgressDialog();
            }
        });
        // The view model outlives a rotation, so the query runs only on first creation; the new
        // observer still receives the LiveData's latest value.
        if (savedInstanceState == null) {
            webViewHtmlViewModel.new getContentList(chapterId, contentId).execute();
        }
    }

    private void showContent() {
        boolean hasText = hasText(content);
        webView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        noContentText.setVisibility(hasText ? View.GONE : View.VISIBLE);
        if (hasText) {
            webView.loadDataWithBaseURL("file:///", withLocalImages(this, content, contentId + "", true),
                    "text/html", "utf-8", null);
        } else {
            noContentText.setText(Connection.getInstance(this).isOnline() ? "No Content Available!" : "No Offline Data Available!");
        }
    }

    static boolean hasText(String content) {
        // Null, blank and the word null in any case, such as " NULL ", all count as empty.
        return content != null && !content.trim().isEmpty() && !content.trim().equalsIgnoreCase("null");
    }

    /** The toolbar of the HTML viewers: the title and a back arrow. */
    static void setUpToolbar(ParentActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
            activity.getSupportActionBar().setTitle(title);
        }
    }

    /** Files (the downloaded images) may be shown; the text may not be copied. */
    static void setUpWebView(WebView webView) {
        webView.getSettings().setAllowFileAccess(true);
        CommonUtils.restrictdatafromcopy(webView);
    }

    /**
     * The HTML with each image that has been downloaded pointing at its local copy. Content images
     * of chapters are kept as the content's test files; those of products in the image cache.
     */
    static String withLocalImages(Context context, String html, String contentId, boolean chapterContent) {
        Matcher matcher = IMAGE_SOURCE.matcher(html);
        StringBuffer localHtml = new StringBuffer();
        while (matcher.find()) {
            String url = matcher.group(2);
            // Both lookups create the file's parent directories. For chapters, an address under
            // testbaseurl keeps its path inside the test content directory and any other address
            // is hashed into the content's own directory. For products, the file is
            // ImageCache/<contentId>_<hash><extension>.
            File local = chapterContent ? new FileCache(context, contentId).getTestFile(url, contentId)
                    : new FileCache(context).getFilewithExtension(url, contentId);
            // A missing or zero-length file keeps the remote address.
            String source = local.isFile() && local.length() > 0 ? "file://" + local.getAbsolutePath() : url;
            // quoteReplacement keeps a dollar sign or backslash in the address from being read as
            // a group reference.
            matcher.appendReplacement(localHtml, Matcher.quoteReplacement(matcher.group(1) + source + matcher.group(3)));
        }
        matcher.appendTail(localHtml);
        return localHtml.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
