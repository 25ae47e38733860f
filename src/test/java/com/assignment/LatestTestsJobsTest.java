/*
 * Robolectric tests that follow BottomNavigationActivity from screen to screen and check the test
 * lists it shows. One test searches an empty product test list. Another goes from My Course
 * packages to a product's content, then to its test list, and opens a test. The last opens a
 * dashboard test after a product's test. Each test resets singletons, starts a server and logs in
 * student 1001 in setUp, and stops the server in tearDown. Data arrives asynchronously, so the
 * helpers page and rows wait for layout and adapters before they read any views.
 */
package com.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mypackage.fragment.MyProductContentFragment;
import com.mypackage.model.ProductContentDataModel;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.testcenter.Activity.TestCentreJobsTest;
import com.testcenter.Activity.TestInstruction_Activity;
import com.zalvitec.prefrence.DatabaseManager;
import com.dashboard.Activity.BottomNavigationActivity;
import com.dashboard.Util.MyPackageConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LatestTestsJobsTest {

    /**
     * A new server is started for every test, and its data fills the lists that the fragments
     * load.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The login comes after the reset and the server start, so the reset cannot wipe it.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Lays the activity out first, then returns whatever fragment sits in R.id.container. After a
     * navigation click this is the fragment that was just shown.
     */
    private static Fragment page(BottomNavigationActivity home) {
        TestCentreJobsTest.layout(home);
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list's rows once it has that many, laid out, with the text of each row's name. */
    private static List<String> rows(BottomNavigationActivity home, RecyclerView list, int count, int nameId) throws Exception {
        // The wait needs the exact count, so a list that has more rows than count never satisfies
        // it.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Layout is needed here: before layout, findViewHolderForAdapterPosition returns null for
        // positions that have no bound holder.
        TestCentreJobsTest.layout(home);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every row up to count must be on screen after layout. A row that has no holder makes
            // this line throw a NullPointerException.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    @Test
    public void anEmptyTestListCanBeSearched() throws Exception {
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent(app, BottomNavigationActivity.class)).setup().get();
        // Product 307 is passed under the "prod_content" key, and the MY_ASSIGNMENT fragment reads
        // its test list from that argument.
        ProductContentDataModel item = new ProductContentDataModel();
        item.setProductID(307);
        Bundle args = new Bundle();
        args.putParcelable("prod_content", item);
        home.getFragment(MyPackageConstants.MY_ASSIGNMENT, "", args);
        LatestTestList tests = (LatestTestList) page(home);
        // Filtering a list that has no tests must not fail, and it must leave the empty-list
        // message showing.
        tests.filterData("Physics", false);
        assertEquals(View.VISIBLE, tests.getView().findViewById(R.id.txt_notest).getVisibility());
    }

    @Test
    public void aProductsTestItemListsItsTestsAndOpensOneThroughTheDownload() throws Exception {
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent(app, BottomNavigationActivity.class)).setup().get();
        home.displayView(MyPackageConstants.ModuleType.MYCOURSE);
        Fragment courses = page(home);
        // Moves to the second page of the pager. Index 1 in the child fragment manager is taken to
        // be that page's fragment.
        courses.getView().<ViewPager>findViewById(R.id.assign_pager).setCurrentItem(1);
        ExpandableListView packages = courses.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.lvTestList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter() != null && packages.getExpandableListAdapter().getGroupCount() == 1);
        packages.expandGroup(0);
        // The expanded list must be laid out again. At getChildAt(1), index 0 is the group header
        // and index 1 is the first package row under it.
        TestCentreJobsTest.layout(home);
        packages.getChildAt(1).findViewById(R.id.parent_layout).performClick();

        Fragment product = page(home);
        assertEquals(MyProductContentFragment.class, product.getClass());
        RecyclerView items = product.getView().findViewById(R.id.lvTestList);
        // The product's content has four rows, and the physics test item is at index 2.
        List<String> names = rows(home, items, 4, R.id.tv_test_name1);
        assertEquals("Physics Chapter Test", names.get(2));
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainlayout).performClick();

        // The click replaces the fragment in the container, so page is read again to get the new
        // test list.
        RecyclerView tests = page(home).getView().findViewById(R.id.lvTestList);
        assertEquals(List.of("Physics Chapter Test", "Chemistry Scheduled Test"), rows(home, tests, 2, R.id.tv_test_name1));
        tests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        // The activity starts only after asynchronous work, so the test waits instead of reading
        // the start right away.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TestInstruction_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("testId"));
        // Opening test 301 must also save both of its sections to the local database.
        assertEquals(2, DatabaseManager.getInstance(app).getMainDatabase().testSectionDao().fetchAllSectionList("301").size());
    }

    /**
     * Opens test 301 from a product, then taps the same test on the dashboard. Exactly one new
     * start must follow, with no extra launch from the earlier flow.
     */
    @Test
    public void aDashboardTestTappedAfterOneOfAProductOpensOnlyOnce() throws Exception {
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent(app, BottomNavigationActivity.class)).setup().get();
        home.displayView(MyPackageConstants.ModuleType.MYCOURSE);
        Fragment courses = page(home);
        courses.getView().<ViewPager>findViewById(R.id.assign_pager).setCurrentItem(1);
        ExpandableListView packages = courses.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.lvTestList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter() != null && packages.getExpandableListAdapter().getGroupCount() == 1);
        packages.expandGroup(0);
        TestCentreJobsTest.layout(home);
        packages.getChildAt(1).findViewById(R.id.parent_layout).performClick();
        RecyclerView items = page(home).getView().findViewById(R.id.lvTestList);
        rows(home, items, 4, R.id.tv_test_name1);
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainlayout).performClick();
        RecyclerView tests = page(home).getView().findViewById(R.id.lvTestList);
        rows(home, tests, 2, R.id.tv_test_name1);
        tests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Taking this intent off the queue means the later peek and assertNull see only starts
        // that happen after the dashboard tap.
        shadowOf(home).getNextStartedActivity();

        home.setFragment(0);
        RecyclerView dashboardTests = page(home).getView().findViewById(R.id.test_layout).findViewById(R.id.lvDataList);
        TestSupport.waitFor(() -> dashboardTests.getAdapter() != null && dashboardTests.getAdapter().getItemCount() > 0);
        TestCentreJobsTest.layout(home);
        dashboardTests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("301", shadowOf(home).getNextStartedActivity().getStringExtra("testId"));
        // Lets pending background work finish, so a late second start would be in the queue when
        // assertNull checks it.
        TestSupport.waitForQueuedTasks();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
