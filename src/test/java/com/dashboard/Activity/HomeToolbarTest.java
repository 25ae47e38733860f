/*
 * Drives the home screen's toolbar search across three bottom-navigation pages and checks that
 * typed text narrows each page's list, shows an empty-state view when nothing matches, and
 * restores the full list when the query is cleared. Each test starts with reset singletons, a
 * freshly started StandInServer and student 1001 logged in, and the server is stopped afterwards.
 * The helpers form one chain: a navigation click, then frames() so the looper catches up, list()
 * to find the page's RecyclerView, type() to open search and enter text, and rows() to wait for
 * the expected adapter count.
 */
package com.dashboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.studymaterial.fragment.BookletListStudyMaterialFragment;
import com.mypackage.fragment.BuyPackageFragment;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.testcenter.Activity.TestList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeToolbarTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the server starts so that state held by them in an earlier
        // test does not carry into this one.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the server is stopped either way.
        TestSupport.stopServer(server);
    }

    /** A few frames: the toolbar lays out its items again after a page change. */
    private static void frames() {
        // Robolectric's paused main looper only runs posted work when told to; idleFor advances
        // its clock by 100 ms and runs every task due by then, including layout and menu updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list of the page (or pager tab) of that type. */
    private static RecyclerView list(FragmentManager fragments, Class<?> page, int id) {
        // Depth-first search: a fragment of the wanted type answers with the view of that id, and
        // any other fragment is searched through its child manager, which is how a tab inside a
        // ViewPager is reached. A match without that id yields null and the search goes on; null
        // is returned when nothing matches.
        for (Fragment fragment : fragments.getFragments()) {
            RecyclerView found = page.isInstance(fragment) ? fragment.getView().findViewById(id) : list(fragment.getChildFragmentManager(), page, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void rows(RecyclerView list, int count) throws Exception {
        // The null check is needed because the list can be found before its adapter is set; the
        // count must match exactly, so a list still filling up keeps the wait going.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    private static MenuItem searchItem(BottomNavigationActivity home) {
        // Pending layout runs first so the item's visibility reflects the page now shown, not the
        // previous one.
        frames();
        return home.getToolBar().getMenu().findItem(R.id.action_search);
    }

    /** Opens the toolbar's search and types the text. */
    private static void type(BottomNavigationActivity home, String text) {
        MenuItem item = searchItem(home);
        // Fails here when the current page offers no search, before any filtering is tried.
        assertTrue(item.isVisible());
        // The item is expanded before the query is set, and setQuery is called with submit false,
        // so the list is expected to filter on text change alone.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        frames();
    }

    @Test
    public void toolbarSearchFiltersTheListShown() throws Exception {
        BottomNavigationActivity home = HomeHostTest.home(-1);
        // The home screen as first opened is expected to hide search.
        assertFalse(searchItem(home).isVisible());

        home.findViewById(R.id.navigation_test_center).performClick();
        frames();
        ((ViewPager) home.findViewById(R.id.test_pager)).setCurrentItem(1);
        // The test list sits in the second pager tab selected above, inside a nested fragment.
        RecyclerView tests = list(home.getSupportFragmentManager(), TestList.class, R.id.lvTestList);
        // Example: 3 tests before filtering; "chem" leaves 1, an unmatched query leaves 0, and an
        // empty query restores 3.
        rows(tests, 3);
        type(home, "chem");
        rows(tests, 1);
        // Without a measure and layout pass no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        tests.measure(0, 0);
        tests.layout(0, 0, 1000, 2000);
        assertEquals("Chemistry Scheduled Test", ((TextView) tests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_test_name1)).getText().toString());
        type(home, "no such test");
        rows(tests, 0);
        // The empty-state view is looked up two parents above the list, not inside it.
        assertTrue(((View) tests.getParent().getParent()).findViewById(R.id.txt_notest).isShown());
        type(home, "");
        rows(tests, 3);

        home.findViewById(R.id.navigation_study_center).performClick();
        frames();
        RecyclerView booklets = list(home.getSupportFragmentManager(), BookletListStudyMaterialFragment.class, R.id.booklet_listview);
        rows(booklets, 3);
        type(home, "opt");
        rows(booklets, 1);
        type(home, "");
        rows(booklets, 3);

        home.findViewById(R.id.navigation_buy_package).performClick();
        frames();
        // The package page reuses the id lvTestList, so the list is told apart by its fragment
        // type.
        RecyclerView packages = list(home.getSupportFragmentManager(), BuyPackageFragment.class, R.id.lvTestList);
        rows(packages, 5);
        type(home, "combo");
        rows(packages, 2);
        type(home, "");
        rows(packages, 5);
    }
}
