/*
 * Checks buying packages from the buy list, the free list and the purchase screen against a test
 * server. Setup logs in student 1001 with a stored email and phone and also writes the id to the
 * default shared preferences. openFirstPackage opens the buy list, waits for the expected count
 * and returns the intent its first row starts. The tests cover a declined payment, then a paid one
 * for the discounted amount, a free package taken from the home screen's tabs, and a free purchase
 * with cart and network checks. Purchases are checked by querying the server's packagePurchases
 * table.
 */
package com.packagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mypackage.fragment.BuyFreePackageFragment;
import com.mypackage.fragment.BuyPackageFragment;
import com.mypackage.fragment.MyPackageChildFragment;
import com.mypackage.model.MyPackageModel;
import com.mypackage.viewmodel.BuyPackageViewModel;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.PaymentGateway;
import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance(app);
        session.createLoginSession("1001");
        session.setStudentEmail("asha@students.example");
        session.setData("9876500001");
        // The student id is also written to the default shared preferences, separate from the
        // session.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001").commit();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * True when at least one purchase row matches both the student and the package.
     */
    private boolean bought(int studentId, int packageId) {
        return !server.store.rows("packagePurchases", row -> row.get("StudentID").getAsInt() == studentId
                && row.get("PackageID").getAsInt() == packageId).isEmpty();
    }

    /** Buy lists opened so far: once one was fetched, a buy list shows the stored copy before the server's. */
    private int buyListsOpened;

    /** The buy list as the student sees it once the server's list is shown, and the intent its first row starts. */
    private Intent openFirstPackage(int expectedCount) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuyPackageFragment buy = new BuyPackageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, buy).commitNow();
        RecyclerView list = buy.getView().findViewById(R.id.lvTestList);
        List<Object> listed = new ArrayList<>();
        // Every value the view model posts is recorded, so the wait can count how many lists have
        // arrived.
        ViewModelProviders.of(buy).get(BuyPackageViewModel.class).buyPackageListLiveData.observeForever(listed::add);
        // The first call expects one list and sets the counter to 1. Every later call expects two
        // lists.
        int lists = buyListsOpened++ == 0 ? 1 : 2;
        // The wait also needs the adapter to show the expected count, so the server's list has
        // replaced any stored one.
        TestSupport.waitFor(() -> listed.size() == lists && list.getAdapter() != null && list.getAdapter().getItemCount() == expectedCount);
        TestSupport.row(list, expectedCount, 0).itemView.findViewById(R.id.mainlayout).performClick();
        // Rows open the purchase screen for a result, so the intent comes from the for-result
        // record.
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidPurchaseGrantsNothingAndAPaidOneIsRecorded() throws Exception {
        // Five packages are on sale, and the first is package 201.
        PackageDescription details = Robolectric.buildActivity(PackageDescription.class, openFirstPackage(5)).setup().get();
        assertEquals("JEE Main Physics Test Series", text(details, R.id.package_name));
        assertEquals("JEE Main · Class 12 · Physics", text(details, R.id.package_details));
        // The price is 2000 less 25 percent: 2000 × 0.75 = 1500, shown with two decimals.
        assertEquals("Rs. 1500.00", text(details, R.id.package_price));
        assertEquals("Rs. 2000.00", text(details, R.id.package_original_price));
        assertEquals("25% off", text(details, R.id.package_discount));
        assertEquals("asha@students.example", text(details, R.id.payment_email));
        assertEquals("9876500001", text(details, R.id.payment_phone));

        ((EditText) details.findViewById(R.id.payment_phone)).setText("98765");
        // A five-digit phone fails the form check, so this click shows only the validation toast
        // and makes no payment.
        details.findViewById(R.id.buy_button).performClick();
        assertEquals("Please enter a valid email and mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.payment_phone)).setText("9876500001");

        // This payment is expected to be declined. The screen stays open with RESULT_CANCELED, no
        // purchase row exists, and the gateway's first row has status "failure".
        details.findViewById(R.id.buy_button).performClick();
        TestSupport.waitFor(() -> "Payment not received. The package is not bought.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
        assertFalse(bought(1001, 201));
        assertEquals("failure", server.store.table("gatewayPayments").get(0).getAsJsonObject().get("status").getAsString());
        // Still on sale: the unpaid order gave the student nothing.
        openFirstPackage(5);

        // The payer approves only the amount "1500.00", so the buy succeeds only if the discounted
        // price is what gets charged.
        PaymentGateway.setPayer(payment -> payment.get("amount").getAsString().equals("1500.00"));
        details.findViewById(R.id.buy_button).performClick();
        TestSupport.waitFor(details::isFinishing);
        assertEquals("Package purchased successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The result extra "fragmentType" is 301 after a paid buy and 300 after the free buy
        // below.
        assertEquals(301, shadowOf(details).getResultIntent().getIntExtra("fragmentType", 0));
        assertTrue(bought(1001, 201));
        // Once 201 is bought the buy list drops to four, and its first row becomes the chemistry
        // course.
        assertEquals("JEE Main Chemistry Crash Course", openFirstPackage(4).getStringExtra("title"));
    }

    /** A tab of the packages page that the home screen shows. */
    private static <F extends Fragment> F tab(BottomNavigationActivity home, Class<F> type) {
        // Tabs are the child fragments of whatever fragment sits in the home screen's container.
        // If none has the type, an AssertionError is thrown.
        for (Fragment page : home.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void takenFreePackageIsListedOnMyPackageOfTheHome() throws Exception {
        // The "position" extra of 6 opens the home screen on its packages page. Idling the main
        // looper lets that page's pending fragment work run.
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent(app, BottomNavigationActivity.class).putExtra("position", 6)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) home.findViewById(R.id.assign_pager)).setCurrentItem(2);
        RecyclerView free = tab(home, BuyFreePackageFragment.class).getView().findViewById(R.id.lvTestList);
        // The free tab is expected to offer exactly one package.
        TestSupport.waitFor(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 1);
        free.measure(0, 0);
        free.layout(0, 0, 1000, 5000);
        free.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        // The home screen started the purchase screen for a result, so that request is captured to
        // feed the result back.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        PackageDescription details = Robolectric.buildActivity(PackageDescription.class, started.intent).setup().get();
        details.findViewById(R.id.buy_button).performClick();
        TestSupport.waitFor(details::isFinishing);
        // The purchase screen's result is handed to the home screen by hand, since the two
        // activities were built separately.
        shadowOf(home).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // After a free purchase the pager moves to tab 1, the my-packages tab.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.assign_pager)).getCurrentItem());
        ExpandableListView mine = tab(home, MyPackageChildFragment.class).getView().findViewById(R.id.lvTestList);
        // My packages now has two groups, and the new free package is the second.
        TestSupport.waitFor(() -> mine.getExpandableListAdapter() != null && mine.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("JEE Main Free Mock Test", ((MyPackageModel) mine.getExpandableListAdapter().getGroup(1)).getName());
        TextView noneOffered = tab(home, BuyFreePackageFragment.class).getView().findViewById(R.id.txt_notest);
        // Once its only package is taken, the free tab shows its no-packages text.
        TestSupport.waitFor(() -> noneOffered.getVisibility() == View.VISIBLE);
    }

    @Test
    public void freePackageNeedsNoPaymentAndTheCartKeepsIds() throws Exception {
        MyOrderlist_Bean free = new MyOrderlist_Bean();
        free.PackageID = 207;
        free.Name = "JEE Main Free Mock Test";
        free.Description = "<p>One mock test</p>";
        // IsFree makes the screen show "Free" as the price and hide the discount.
        free.IsFree = true;
        PackageDescription details = Robolectric.buildActivity(PackageDescription.class,
                new Intent(app, PackageDescription.class).putExtra("packagebean", free)).setup().get();
        assertEquals("Free", text(details, R.id.package_price));
        assertEquals(View.GONE, details.findViewById(R.id.package_discount).getVisibility());

        // Adding to the cart stores the id as a string in the session and turns the button into
        // its remove label.
        details.findViewById(R.id.add_to_cart_button).performClick();
        SessionManager session = SessionManager.getInstance(app);
        assertEquals("207", session.getCartItemPAckageid());
        assertEquals("Remove from Cart", text(details, R.id.add_to_cart_button));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no network the buy shows the no-internet toast and the screen stays open.
        details.findViewById(R.id.buy_button).performClick();
        assertEquals("No Internet Connection ! Try again", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        details.findViewById(R.id.buy_button).performClick();
        TestSupport.waitFor(details::isFinishing);
        // A free purchase is recorded with no gateway payment at all, and the session cart goes
        // back to "NA".
        assertEquals(300, shadowOf(details).getResultIntent().getIntExtra("fragmentType", 0));
        assertTrue(bought(1001, 207));
        assertEquals(0, server.store.table("gatewayPayments").size());
        assertEquals("NA", session.getCartItemPAckageid());
    }
}
