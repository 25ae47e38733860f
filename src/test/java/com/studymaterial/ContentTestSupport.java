/*
 * Shared steps for the study-material and video tests: logging a student in, cutting the network,
 * hosting a fragment, reading list rows, opening chapter 1001's contents and collecting the next
 * started activity. Rows are reached through row, which forces a measure and layout so a view
 * holder exists for the asked position; texts builds on it, and count and waitForRows read the
 * adapter's item count. chapterContents returns only once both the shown list and the stored
 * chapter content are complete, so callers can tap rows and query the local database straight
 * away.
 */
package com.studymaterial;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Activity.BookletChaptercontent;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the study-material and video tests. */
public final class ContentTestSupport {

    /**
     * Only static helpers, so there are no instances.
     */
    private ContentTestSupport() {
    }

    /**
     * Student 1001 logged in, as the login screen leaves it. FileProvider keeps its roots in a
     * static cache, which would point into the last test's files.
     */
    public static Application logIn() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Application app = RuntimeEnvironment.getApplication();
        // The id goes into both the session and the default shared preferences; commit writes
        // synchronously, so a screen opened right after reads it.
        SessionManager.getInstance(app).createLoginSession("1001");
        SessionManager.getInstance(app).saveUserName("9876500001");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001").commit();
        return app;
    }

    public static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active NetworkInfo, code that checks getActiveNetworkInfo treats the device as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The fragment shown in a plain activity. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The row at position, laid out. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView only creates holders for rows that fit in its height, so a fixed 6000-pixel
        // height lets positions far down the list be laid out; a missing holder fails with the
        // position in the message.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of the TextView with this id in each row. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The adapter check sits in the loop condition, so a list with no adapter gives an empty
        // list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        TestSupport.waitFor(() -> count(list) == rows);
    }

    /** The contents screen of chapter 1001, loaded and stored. */
    public static BookletChaptercontent chapterContents(Application app) throws Exception {
        Intent intent = new Intent(app, BookletChaptercontent.class).putExtra("chapterid", 1001).putExtra("chaptername", "Kinematics");
        BookletChaptercontent screen = Robolectric.buildActivity(BookletChaptercontent.class, intent).setup().get();
        waitForRows(screen.findViewById(R.id.booklet_listview), 10);
        // The list shows 10 rows while the store holds 11 chapter contents; the list count alone
        // does not show that the database write has finished, so both are awaited.
        TestSupport.waitFor(() -> DatabaseManager.getInstance(app).getMainDatabase().chapterContentDao()
                .fetchAllContentList("1001").size() == 11);
        return screen;
    }

    /** The next activity started from activity, once it is started. */
    public static Intent next(Activity activity) throws InterruptedException {
        // peek leaves the intent queued while waiting; get then removes it, so a later call sees
        // only activities started after this one.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
