/*
 * Checks the package list fragment for one package type at a time, hosted in a plain activity. For
 * test packages it checks which ones are left unbought, their prices, the cart colour for the id
 * held in the session, and the purchase intent a row starts. For the combo grid it checks loading,
 * the cart colour after a purchase-screen cart change, and emptying once the server has no combos.
 * An empty type shows a "No Data Found." toast.
 */
package com.packagelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PackageListJobTest {

    private StandInServer server;
    private Application app;
    /**
     * The host and its controller are kept from the last show call so a test can pause and resume
     * it later.
     */
    private AppCompatActivity host;
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> hostController;

    @Before
    public void setUp() throws Exception {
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
     * Each call builds a new host. The type goes in the "position" argument, and commitNow makes
     * the fragment's view exist on return.
     */
    private PackageListActivity show(String type) {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        PackageListActivity list = PackageListActivity.newInstance();
        Bundle args = new Bundle();
        args.putString("position", type);
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    private int color(RecyclerView.ViewHolder row) {
        // Row colours are read as the ColorDrawable background of the row's main layout.
        return ((ColorDrawable) row.itemView.findViewById(R.id.mainlayout).getBackground()).getColor();
    }

    @Test
    public void testPackagesNotBoughtWithTheCartColouredThenComboGrid() throws Exception {
        // The cart holds 203 before the list loads, so that row must be drawn in the cart colour.
        SessionManager.getInstance(app).setCartItemPAckageid("203");
        PackageListActivity tests = show("Test_Package");
        RecyclerView list = tests.getView().findViewById(R.id.myorderlist);
        // 206 is bought already: 201, 203 and 207 are left.
        RecyclerView.ViewHolder neet = TestSupport.row(list, 3, 1);
        assertEquals("NEET Biology Complete", ((TextView) neet.itemView.findViewById(R.id.name)).getText().toString());
        // The shown price is the discounted amount, formatted as a double.
        assertEquals("2700.0", ((TextView) neet.itemView.findViewById(R.id.afterdiscount)).getText().toString());
        assertEquals(app.getColor(R.color.package_added_in_cart), color(neet));
        // Position 0 is not in the cart, so it keeps the white background.
        assertEquals(app.getColor(R.color.white), color(TestSupport.row(list, 3, 0)));

        // A row tap starts the purchase screen with that row's bean under "packagebean".
        neet.itemView.performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(PackageDescription.class.getName(), details.getComponent().getClassName());
        assertEquals(203, ((MyOrderlist_Bean) details.getSerializableExtra("packagebean")).PackageID);

        // Combos get their own host and fragment. Their grid loads once the fragment is marked
        // visible.
        PackageListActivity combos = show("combo");
        RecyclerView grid = combos.getView().findViewById(R.id.combo_rv);
        combos.setUserVisibleHint(true);
        // The grid is expected to hold two combos, and position 0 is package 204.
        RecyclerView.ViewHolder combo = TestSupport.row(grid, 2, 0);
        assertEquals("JEE Main Physics + Chemistry Combo", ((TextView) combo.itemView.findViewById(R.id.tv_test_name1)).getText().toString());
        combo.itemView.findViewById(R.id.mainlayout).performClick();
        Intent purchase = shadowOf(host).getNextStartedActivity();
        assertEquals(204, ((MyOrderlist_Bean) purchase.getSerializableExtra("packagebean")).PackageID);
        // Put in the cart on the purchase screen: back on the grid, the combo shows in the cart's colour.
        Robolectric.buildActivity(PackageDescription.class, purchase).setup().get().findViewById(R.id.add_to_cart_button).performClick();
        // The old adapter is kept so the wait below can spot the new adapter set when the host
        // resumes.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // Pausing and resuming the host makes the fragment reload, which picks up the cart change
        // made on the purchase screen.
        hostController.pause().resume();
        TestSupport.waitFor(() -> grid.getAdapter() != before);
        assertEquals(app.getColor(R.color.package_added_in_cart), color(TestSupport.row(grid, 2, 0)));
    }

    @Test
    public void aTypeWithNoPackagesSaysNoDataFound() throws Exception {
        // No package of the video type exists on the server.
        PackageListActivity videos = show("Video_Package");
        videos.setUserVisibleHint(true);
        TestSupport.waitFor(() -> "No Data Found.".equals(ShadowToast.getTextOfLatestToast()));
        // The list still gets an adapter, just with zero rows, so getAdapter here is not null.
        assertEquals(0, ((RecyclerView) videos.getView().findViewById(R.id.myorderlist)).getAdapter().getItemCount());
    }

    @Test
    public void comboGridEmptiesWhenTheServerHasNoComboLeft() throws Exception {
        PackageListActivity combos = show("combo");
        RecyclerView grid = combos.getView().findViewById(R.id.combo_rv);
        combos.setUserVisibleHint(true);
        // This first waits for both combos, so the later wait for zero rows cannot pass before the
        // grid has loaded at all.
        TestSupport.row(grid, 2, 0);
        com.google.gson.JsonArray catalogue = server.store.table("catalogPackages");
        // Rows are removed from the end backwards so each removal leaves the indices still to be
        // checked in place.
        for (int i = catalogue.size() - 1; i >= 0; i--) {
            if ("combo".equalsIgnoreCase(catalogue.get(i).getAsJsonObject().get("PackageType").getAsString())) {
                catalogue.remove(i);
            }
        }
        // Setting the visible hint again makes the fragment fetch again and show the now-empty
        // list.
        combos.setUserVisibleHint(true);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 0);
    }
}
