package com.zalvitec.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: screen and copy protection, span text, search matching,
 * dates, the app's own file directories, small file reads and writes, the page title of a link,
 * the device id, the calculator and the status bar colour.
 *
 * Every directory lies under the app's files directory (getExternalFilesDir(null), or getFilesDir()
 * when there is no external storage) and is created when it is asked for.
 */
public class CommonUtils {

    private static final int CONNECT_TIMEOUT = 30000;
    /** Only the head of a page is read for its title; it comes well before this many characters. */
    private static final int MAX_TITLE_PAGE_CHARS = 256 * 1024;
    private static final Pattern TITLE_PATTERN =
            Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern META_PATTERN = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_PATTERN =
            Pattern.compile("content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private CommonUtils() {
    }

    /**
     * Blocks screenshots and screen recording of the activity's window (FLAG_SECURE).
     */
    public static void restrictscreenshot(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Stops text in the WebView from being selected and copied: long presses are consumed, so no
     * selection handles or copy menu appear.
     */
    public static void restrictdatafromcopy(WebView webView) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    /**
     * The text in the given colour and size (in dp), to be appended to a TextView. A null text is
     * shown as "NA".
     */
    public static CharSequence setSpanText(String text, int color, int size) {
        SpannableString spannable = new SpannableString(text == null ? "NA" : text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * True if text contains query, ignoring case. False if either is null.
     */
    public static boolean checkSearchString(String text, String query) {
        if (text == null || query == null) {
            return false;
        }
        return text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    /**
     * Parses date with format and returns its epoch milliseconds as text, for example
     * "1700000000000". Returns "" when the date is null or does not parse.
     */
    public static String getDate(SimpleDateFormat format, String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = format.parse(date.trim());
            return parsed == null ? "" : String.valueOf(parsed.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Formats epoch milliseconds given as text for display, for example "05-Mar-2024 04:30 PM".
     * Text that is not a number is returned as it is; null gives "".
     */
    public static String getDate(String millis) {
        if (millis == null) {
            return "";
        }
        try {
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Directory of the images and image lists of HTML study content: files/ContentImages. */
    public static File getContentImageFilePath(Context context) {
        return getAppDirectory(context, "ContentImages");
    }

    /** Directory of result files: files/Results. */
    public static File getResultFilePath(Context context) {
        return getAppDirectory(context, "Results");
    }

    /**
     * Directory of subjective answer sheet images, files/SubjectivePaper, as a path that ends with
     * "/". Both path + name and path + "/" + name then name the same file (java.io.File folds the
     * double separator).
     */
    public static String getSubjectivePaperFilePath(Context context) {
        return getAppDirectory(context, "SubjectivePaper").getAbsolutePath() + File.separator;
    }

    /**
     * Directory of one test's downloaded content, files/TestContent/&lt;testId&gt;. An empty or null
     * testId gives files/TestContent itself, where images under FileCache.testbaseurl are kept.
     */
    public static File getTestFileContentPath(Context context, String testId) {
        File root = getAppDirectory(context, "TestContent");
        if (testId == null || testId.trim().isEmpty()) {
            return root;
        }
        File dir = new File(root, testId.trim().replaceAll("[^A-Za-z0-9_-]", "_"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Cache directory of the question WebViews: files/WebviewCache. */
    public static File getWebviewImageFilePath(Context context) {
        return getAppDirectory(context, "WebviewCache");
    }

    /** Directory of downloaded study material files (PDFs, documents): files/StudyMaterial. */
    public static File getstudymaterialFile(Context context) {
        return getAppDirectory(context, "StudyMaterial");
    }

    /**
     * Fetches the page at url and returns { title, image }: the text of its &lt;title&gt; and the
     * content of its og:image meta tag, either of them null when the page has none. Returns null
     * when the page cannot be fetched; never throws.
     */
    public static String[] getTitleQuietly(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(requestUrl(url.trim())).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(CONNECT_TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            String head = readHead(connection.getInputStream());

            String title = null;
            Matcher titleMatcher = TITLE_PATTERN.matcher(head);
            if (titleMatcher.find()) {
                title = Html.fromHtml(titleMatcher.group(1)).toString().trim();
            }
            String image = null;
            Matcher metaMatcher = META_PATTERN.matcher(head);
            while (image == null && metaMatcher.find()) {
                String tag = metaMatcher.group();
                if (tag.toLowerCase(Locale.US).contains("og:image")) {
                    Matcher contentMatcher = CONTENT_PATTERN.matcher(tag);
                    if (contentMatcher.find()) {
                        image = Html.fromHtml(contentMatcher.group(1)).toString().trim();
                    }
                }
            }
            return new String[]{title, image};
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The device's id (Settings.Secure.ANDROID_ID), "" if the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Opens the device's calculator app; shows a toast when there is none.
     */
    public static void openCalculator(Activity activity) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No calculator app found on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text of the file name in dir, or "" when it does not exist or cannot be read.
     */
    public static String readStringAsFile(File dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }

    /**
     * Writes data to the file name in dir, replacing what was there. Failures are only logged.
     */
    public static void writeStringAsFile(File dir, String data, String name) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            writer.write(data == null ? "" : data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the status bar with the app's dark primary colour.
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Gives the status bar a gradient of the app's primary colours: the bar is made transparent and
     * the window background behind it becomes the gradient.
     */
    public static void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(activity, R.color.colorPrimaryDark),
                        ContextCompat.getColor(activity, R.color.colorPrimary)});
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(gradient);
    }

    private static File getAppDirectory(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Reads the page up to the end of its head, or at most MAX_TITLE_PAGE_CHARS characters. */
    private static String readHead(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int read;
            while (builder.length() < MAX_TITLE_PAGE_CHARS && (read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
                if (builder.indexOf("</head>") >= 0 || builder.indexOf("</HEAD>") >= 0) {
                    break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * The address actually requested: with the setting MainApplication.API_BASE_PROPERTY set, the
     * request goes to that base with its path and query kept, as the app's Volley requests do.
     */
    public static String requestUrl(String url) {
        String base = System.getProperty(MainApplication.API_BASE_PROPERTY);
        int hostStart = url.indexOf("//");
        if (base == null || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 2);
        return base + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    /**
     * Empties a recycled row's container and destroys the WebViews it held, so rebinding a row
     * does not keep their native resources.
     */
    public static void removeAllViewsDestroyingWebViews(ViewGroup layout) {
        ArrayList<WebView> oldWebViews = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof WebView)
                oldWebViews.add((WebView) layout.getChildAt(i));
        }
        layout.removeAllViews();
        for (WebView oldWebView : oldWebViews) {
            oldWebView.destroy();
        }
    }

    /**
     * Adds the layout listener to the view's tree, drops it while the view is out of the window
     * and adds it back when the view returns unmeasured.
     */
    public static void addLayoutListenerWhileAttached(final View view, final ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                if (view.getMeasuredHeight() == 0)
                    view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        });
    }

    /**
     * The date's time in milliseconds, or Long.MIN_VALUE when it is missing or unparsable, so that
     * such a date sorts as the oldest.
     */
    public static long parseTime(DateFormat format, String date) {
        try {
            return format.parse(date).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }
}
