/*
 * Checks the My Orders screen. It opens the screen from the purchase screen's menu and checks that
 * the student's bought packages are listed, free ones included. It also checks the toast shown
 * when the server cannot find the student and when there is no network. Each test starts its own
 * server and logs in student 1001.
 */
package com.packagelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderJobTest {

    private StandInServer server;
    private Application app;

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
     * The list is laid out 5000 high so every row up to the asked position is bound before its
     * name is read.
     */
    private String name(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void myOrdersFromThePurchaseScreenListTheBoughtPackages() throws Exception {
        // A purchase of package 201 is added straight to the server's table. The order list then
        // has two entries: 201 and the free sampler already bought.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("StudentID", 1001);
        purchase.addProperty("PackageID", 201);
        server.store.table("packagePurchases").add(purchase);
        // The combo bean only opens a purchase screen whose menu holds the My Orders item.
        MyOrderlist_Bean combo = new MyOrderlist_Bean();
        combo.PackageID = 204;
        combo.Name = "JEE Main Physics + Chemistry Combo";
        PackageDescription details = Robolectric.buildActivity(PackageDescription.class,
                new Intent(app, PackageDescription.class).putExtra("packagebean", combo)).setup().get();
        // A RoboMenuItem with the my_orders id stands for the user picking that menu entry. The
        // started intent is read back from the shadow.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.my_orders));
        Intent orders = shadowOf(details).getNextStartedActivity();

        MyOrder myOrder = Robolectric.buildActivity(MyOrder.class, orders).setup().get();
        RecyclerView list = myOrder.findViewById(R.id.myorderlist);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // Two orders are listed, the bought package first and the free sampler second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("JEE Main Physics Test Series", name(list, 0));
        assertEquals("Foundation Maths Sampler", name(list, 1));
        // A free package's after-discount price shows "Free" rather than an amount.
        assertEquals("Free", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.afterdiscount)).getText().toString());
    }

    @Test
    public void offlineOrServerErrorSaySo() throws Exception {
        // Renumbering the student row to 9999 means the server no longer finds student 1001, so
        // the request fails and the server-error toast appears.
        server.store.find("students", "StudentID", "1001").addProperty("StudentID", 9999);
        Robolectric.buildActivity(MyOrder.class).setup();
        TestSupport.waitFor(() -> "Can't Communicate with server ! Try again".equals(ShadowToast.getTextOfLatestToast()));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the toast is asserted without waiting, so the network check comes
        // before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MyOrder.class).setup();
        assertEquals("No Internet Connection ! Try again", ShadowToast.getTextOfLatestToast());
    }
}
