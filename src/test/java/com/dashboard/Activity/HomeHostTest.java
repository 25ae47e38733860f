/*
 * Robolectric tests for navigation in BottomNavigationActivity. They cover the drawer, the bottom
 * tabs and the back button, and which fragment or activity each item opens. They also cover the
 * refresh flag set after a test submit, the pushed "position" extra, sharing and logout. setUp
 * logs in 1001, sets the student name shown in the drawer header, and writes studentId to the
 * default preferences. Only tabsAndDrawerItemsOpenTheirScreens starts a server. home(position) is
 * package-visible so that DashboardJobsTest can reuse it.
 */
package com.dashboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.login.Activity.MainActivity;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeHostTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        SessionManager.getInstance(app).setStudentName("Asha Verma");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001").commit();
    }

    /**
     * Builds and sets up a new activity with the "position" extra. Here -1 lands on the home tab,
     * and pushedPositionOpensItsTab maps 0, 1 and 2 to home, test center and study center.
     */
    static BottomNavigationActivity home(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(BottomNavigationActivity.class, intent).setup().get();
    }

    private static int tab(BottomNavigationActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).getSelectedItemId();
    }

    private static String title(BottomNavigationActivity home) {
        return String.valueOf(home.getToolBar().getTitle());
    }

    /** Lets the drawer finish sliding: it moves as it is drawn. */
    private static void settle(BottomNavigationActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void pick(BottomNavigationActivity home, int drawerItem) {
        NavigationView drawer = home.findViewById(R.id.base_nav_drawer_view);
        // Runs the item's handler the way a tap would, then lets the drawer close.
        drawer.getMenu().performIdentifierAction(drawerItem, 0);
        settle(home);
    }

    @Test
    public void drawerTabsAndBackMoveBetweenPages() {
        BottomNavigationActivity home = home(-1);
        NavigationView drawerView = home.findViewById(R.id.base_nav_drawer_view);
        assertEquals("Asha Verma", ((TextView) drawerView.getHeaderView(0).findViewById(R.id.student_name_text_view)).getText().toString());
        assertEquals(R.id.navigation_home, tab(home));
        assertEquals(home.getString(R.string.app_name), title(home));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // android.R.id.home is the toolbar's home button, and this screen uses it to open the
        // drawer.
        shadowOf(home).clickMenuItem(android.R.id.home);
        settle(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        pick(home, R.id.test_center);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.navigation_test_center, tab(home));
        assertEquals("Test Center", title(home));

        home.findViewById(R.id.navigation_study_center).performClick();
        assertEquals("Study Material", title(home));
        // Back from Study Material returns to the home tab, not to the Test Center tab opened
        // before it. A second back finishes the activity.
        home.onBackPressed();
        assertEquals(R.id.navigation_home, tab(home));
        assertEquals(home.getString(R.string.app_name), title(home));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Idles the main looper first, so pending fragment transactions are done before the container
     * is read.
     */
    private static Class<?> page(BottomNavigationActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void tabsAndDrawerItemsOpenTheirScreens() throws Exception {
        // These screens load data, so this test alone needs a server. The finally block stops it
        // even when an assertion fails.
        stub.StandInServer server = TestSupport.startServer();
        try {
            BottomNavigationActivity home = home(-1);
            home.findViewById(R.id.navigation_study_center).performClick();
            assertEquals(com.studymaterial.fragment.BookletListStudyMaterialFragment.class, page(home));
            home.findViewById(R.id.navigation_buy_package).performClick();
            assertEquals(com.mypackage.fragment.PackageFragment.class, page(home));
            pick(home, R.id.buy_courses);
            assertEquals(com.mypackage.fragment.MyPackageFragment.class, page(home));
            pick(home, R.id.online_videos);
            assertEquals(com.studymaterial.fragment.VideoEbooksFragment.class, page(home));
            home.displayView(com.dashboard.Util.MyPackageConstants.ModuleType.FORUM);
            assertEquals(com.forum.Activity.DiscussionAddaNew.class, page(home));

            // Profile, question of the day and bookmarks start activities, read from the
            // started-activity queue. Results replaces the fragment.
            home.findViewById(R.id.navigation_myprofile).performClick();
            assertEquals(com.profile.Activity.Profile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            pick(home, R.id.qod);
            assertEquals(com.qod.QuestionOfTheDayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            pick(home, R.id.bookmark);
            assertEquals(com.bookmark.Activity.BookmarkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            pick(home, R.id.results);
            assertEquals(com.result.Activity.Results.class, page(home));
        } finally {
            TestSupport.stopServer(server);
        }
    }

    @Test
    public void homeAfterATestSubmitOpensTheTestCentre() {
        // The static flag is set before launch. Once the looper idles, home must switch to Test
        // Center and clear the flag, so the next launch is not redirected.
        Dashboard.refreshDashboardTest = true;
        BottomNavigationActivity home = home(-1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_test_center, tab(home));
        assertFalse(Dashboard.refreshDashboardTest);
    }

    @Test
    public void pushedPositionOpensItsTab() {
        assertEquals(R.id.navigation_test_center, tab(home(1)));
        assertEquals(R.id.navigation_study_center, tab(home(2)));
        assertEquals(R.id.navigation_home, tab(home(0)));
    }

    @Test
    public void shareAndLogoutFromTheDrawer() throws Exception {
        BottomNavigationActivity home = home(-1);
        pick(home, R.id.shareapp);
        // Share starts a chooser that wraps an ACTION_SEND intent whose text contains the package
        // name.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        pick(home, R.id.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the session and the activity as they were.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SessionManager.getInstance(app).isLoggedIn());
        assertFalse(home.isFinishing());

        pick(home, R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.getInstance(app).isLoggedIn());
        // MainActivity is looked up on the application's shadow, not the activity's, so it is
        // started through the application context.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // logout empties the database on a background task: it must not reach into the next test's database
        TestSupport.waitForQueuedTasks();
    }
}
