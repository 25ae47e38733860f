/*
 * Tests the package and bought-course pager screens, along with the product and content fragments,
 * by adding each fragment with its arguments to an AppCompatActivity that has been created,
 * started and made visible. setUp logs in as student 1001 and adds a purchase of package 201 to
 * the server's packagePurchases table, so the bought-course screens have exactly one package to
 * show. show lays the fragment's root out at a fixed 1000x2000 and idles the main looper, so
 * RecyclerViews and ViewPagers have built their rows and pages before the tests look for them. The
 * content test follows clicks into the booklet, lecture and HTML screens by reading the intents
 * the host started.
 */
package com.mypackage.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.studymaterial.Activity.BookletChapterList;
import com.studymaterial.Activity.LecturesContentsActivtiy;
import com.studymaterial.Activity.WebViewHtmlContentActivityFromProduct;
import com.studymaterial.ContentTestSupport;
import com.google.gson.JsonObject;
import com.mypackage.model.ProductDetail;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.StandInServer;

/**
 * The package and course screens in a plain activity that is started but never resumed: their
 * onResume sets the home screen's title and back button, which a plain activity has not.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesScreensTest {

    private StandInServer server;
    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        // The purchase row uses numeric StudentID and PackageID, while the product screen below
        // receives package 201 as a string.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("StudentID", 1001);
        purchase.addProperty("PackageID", 201);
        server.store.table("packagePurchases").add(purchase);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private <F extends Fragment> F show(F fragment, Bundle args) {
        host = Robolectric.buildActivity(AppCompatActivity.class).create().start().visible().get();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        // With no measure and layout pass a RecyclerView binds no view holders, so TestSupport.row
        // would find no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static Bundle args(String key, int value) {
        Bundle args = new Bundle();
        args.putInt(key, value);
        return args;
    }

    private static String name(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tv_test_name1)).getText().toString();
    }

    @Test
    public void packagesPagerHasTheFreeAndComboListsAndOpensMyPackageAfterAPurchase() throws Exception {
        PackageFragment packages = show(new PackageFragment(), args("fragmentType", 301));
        ViewPager pager = packages.getView().findViewById(R.id.assign_pager);
        // With these arguments the pager has four pages and opens on index 1.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Free Package", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting page 3 and idling creates the combo page, which the child fragment manager
        // then lists at index 3.
        Fragment combos = packages.getChildFragmentManager().getFragments().get(3);
        RecyclerView grid = combos.getView().findViewById(R.id.combo_rv);
        assertEquals("JEE Main Physics + Chemistry Combo", name(TestSupport.row(grid, 2, 0)));
    }

    @Test
    public void myCoursesListTheBoughtPackageAndItsProductOpensItsContents() throws Exception {
        MyPackageFragment courses = show(new MyPackageFragment(), args("fragmentType", 301));
        ViewPager pager = courses.getView().findViewById(R.id.assign_pager);
        assertEquals(0, pager.getCurrentItem());
        Fragment paid = courses.getChildFragmentManager().getFragments().get(0);
        android.widget.ExpandableListView list = paid.getView().findViewById(R.id.lvTestList);
        // The paid list fills asynchronously, and its single group is the purchased package.
        TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("Physics Tests and Notes", ((ProductDetail) list.getExpandableListAdapter().getChild(0, 0)).getName());
        // Without arguments (getInstance) the screen opens too.
        show((MyPackageFragment) MyPackageFragment.getInstance(), null);
        Bundle packageArgs = new Bundle();
        packageArgs.putString("package", "201");
        packageArgs.putString("title", "JEE Main Physics Test Series");
        MyProductFragment products = show(new MyProductFragment(), packageArgs);
        // Given the package id and title as strings, the product fragment lists the same product
        // as the paid list.
        assertEquals("Physics Tests and Notes", name(TestSupport.row(products.getView().findViewById(R.id.lvTestList), 1, 0)));

        ProductDetail product = (ProductDetail) list.getExpandableListAdapter().getChild(0, 0);
        Bundle productArgs = new Bundle();
        // Reuses the product object the paid list loaded, passing it as a Parcelable.
        productArgs.putParcelable("product", product);
        productArgs.putString("title", product.getName());
        MyProductContentFragment contents = show(new MyProductContentFragment(), productArgs);
        RecyclerView items = contents.getView().findViewById(R.id.lvTestList);
        // Row 0 opens the booklet with id 101, row 1 opens lectures, and row 3 opens HTML content.
        TestSupport.row(items, 5, 0).itemView.findViewById(R.id.mainlayout).performClick();
        Intent booklet = shadowOf(host).getNextStartedActivity();
        assertEquals(BookletChapterList.class.getName(), booklet.getComponent().getClassName());
        assertEquals("101", booklet.getStringExtra("bookletId"));
        // The booklet shows the chapters this product has.
        RecyclerView chapters = Robolectric.buildActivity(BookletChapterList.class, booklet).setup().get().findViewById(R.id.chapter_listview);
        ContentTestSupport.waitForRows(chapters, 2);
        assertEquals(List.of("Kinematics", "Work and Energy"), ContentTestSupport.texts(chapters, R.id.chapter_name));
        TestSupport.row(items, 5, 1).itemView.findViewById(R.id.mainlayout).performClick();
        assertEquals(LecturesContentsActivtiy.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestSupport.row(items, 5, 3).itemView.findViewById(R.id.mainlayout).performClick();
        // The HTML row starts its activity only after an asynchronous step, so this waits instead
        // of reading the intent at once.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent html = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewHtmlContentActivityFromProduct.class.getName(), html.getComponent().getClassName());
        assertEquals(4004, html.getIntExtra("contentid", 0));

        // Searching for laws leaves one row, and clicking it passes chapter id 1002.
        contents.filterData("laws", false);
        assertEquals(List.of("Laws of Motion"), List.of(name(TestSupport.row(items, 1, 0))));
        TestSupport.row(items, 1, 0).itemView.findViewById(R.id.mainlayout).performClick();
        assertEquals(1002, shadowOf(host).getNextStartedActivity().getIntExtra("chapterid", 0));
    }
}
