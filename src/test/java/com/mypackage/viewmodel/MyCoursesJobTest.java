/*
 * Drives the student's "my courses" flow through its view models and adapters against a test
 * server that each test starts fresh and stops afterwards, with student 1001 logged in. The
 * packageNames helper runs the two-step package fetch and reads the names. The first test checks
 * the paid and free lists, buys package 201 through the purchase screen, and then follows it down
 * through the expandable list, the product, the product's content rows and one content item. The
 * second test checks that a product from a package not bought yields empty lists, and that the
 * free list still shows with no network after a purchase row is deleted on the server.
 */
package com.mypackage.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.packagelist.MyOrderlist_Bean;
import com.packagelist.PackageDescription;
import com.studymaterial.Bean.ContentDataBean;
import com.mypackage.adapter.MyPackageExpandableListAdapter;
import com.mypackage.adapter.MyProductContentListAdapter;
import com.mypackage.model.MyPackageModel;
import com.mypackage.model.ProductContentDataModel;
import com.mypackage.model.ProductDetail;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.PaymentGateway;
import stub.StandInServer;

/**
 * My courses as the screens join it: the student's packages with their products (the expandable
 * list's adapter), a product's items (the contents list's adapter) and a content item. The screens
 * themselves cast their host to the home screen's classes; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the server starts so no session or store state leaks in from
        // an earlier test.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private static List<String> packageNames(MyPackageViewModel model, boolean isFree) throws Exception {
        // Clearing the value first means the wait below only passes on a list written by this
        // fetch, not on a list left by an earlier call on the same model.
        model.packageIdsLiveData.setValue(null);
        // The free-or-paid fetch and then fetchPackageData are each awaited in turn, so the names
        // are read from the value the second call leaves.
        model.fetchpackagefreeorPaid(isFree);
        TestSupport.waitFor(() -> model.packageIdsLiveData.getValue() != null);
        // This is cleared again for the same reason: the first fetch's value is already non-null
        // and would end the next wait at once.
        model.packageIdsLiveData.setValue(null);
        model.fetchPackageData();
        TestSupport.waitFor(() -> model.packageIdsLiveData.getValue() != null);
        List<String> names = new ArrayList<>();
        for (MyPackageModel pack : model.packageIdsLiveData.getValue()) {
            names.add(pack.getName());
        }
        return names;
    }

    /**
     * Buys package 201 at price 2000 with 25 off through the real purchase screen, so a purchase
     * row exists on the server afterwards.
     */
    private void buyPhysicsTestSeriesWithThePaymentPaid() throws Exception {
        MyOrderlist_Bean bean = new MyOrderlist_Bean();
        bean.PackageID = 201;
        bean.Name = "JEE Main Physics Test Series";
        bean.Price = 2000;
        bean.Discount = 25;
        // The purchase screen's payment form is pre-filled from these session values, so the buy
        // click passes its email and phone check.
        SessionManager.getInstance(app).setEmailandNumberForPayment("asha@students.example", "9876500001");
        PackageDescription details = Robolectric.buildActivity(PackageDescription.class,
                new Intent(app, PackageDescription.class).putExtra("packagebean", bean)).setup().get();
        // This payer approves every payment, whatever its amount.
        PaymentGateway.setPayer(payment -> true);
        details.findViewById(R.id.buy_button).performClick();
        // The purchase screen finishes only after a successful buy, so waiting for isFinishing
        // waits for the purchase to be recorded.
        TestSupport.waitFor(details::isFinishing);
    }

    @Test
    public void aPaidPackageShowsUnderMyCoursesAndOpensItsProductContents() throws Exception {
        // The same model is fetched before and after the purchase, so the second call must replace
        // its earlier empty list.
        MyPackageViewModel paid = new MyPackageViewModel();
        // Before the purchase the paid list is empty, and the free list has only the sampler.
        assertEquals(List.of(), packageNames(paid, false));
        assertEquals(List.of("Foundation Maths Sampler"), packageNames(new MyPackageViewModel(), true));

        buyPhysicsTestSeriesWithThePaymentPaid();
        assertEquals(List.of("JEE Main Physics Test Series"), packageNames(paid, false));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets both click lambdas store the bundle they receive, since a
        // lambda cannot assign a local variable.
        Bundle[] tapped = new Bundle[1];
        MyPackageExpandableListAdapter packages = new MyPackageExpandableListAdapter(paid.packageIdsLiveData.getValue(), activity,
                (bundle, position) -> tapped[0] = bundle);
        // Package 201 holds exactly one product.
        assertEquals(1, packages.getChildrenCount(0));
        // A null convertView makes the adapter inflate a new row, and the FrameLayout serves only
        // as the parent for layout params.
        View product = packages.getChildView(0, 0, true, null, new FrameLayout(activity));
        assertEquals("Physics Tests and Notes", ((TextView) product.findViewById(R.id.packagename)).getText().toString());
        // Clicking the row's parent layout passes the listener a bundle whose "product" parcelable
        // is the tapped product, 301 here.
        product.findViewById(R.id.parent_layout).performClick();
        ProductDetail detail = tapped[0].getParcelable("product");
        assertEquals(301, detail.getProductID());

        MyProductViewModel products = new MyProductViewModel();
        products.getProListMutableLiveData();
        // The package id is set as a string, "201", before the fetch reads it.
        products.packageID = "201";
        products.fetchProductData();
        TestSupport.waitFor(() -> products.proListMutableLiveData.getValue() != null);
        assertEquals("Physics Tests and Notes", products.proListMutableLiveData.getValue().get(0).getName());

        MyProductContentViewModel contents = new MyProductContentViewModel();
        contents.productDetail = detail;
        contents.fetchProductContentData();
        TestSupport.waitFor(() -> contents.proListMutableLiveData.getValue() != null);
        ArrayList<ProductContentDataModel> items = contents.proListMutableLiveData.getValue();
        // Product 301 has five content items.
        assertEquals(5, items.size());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MyProductContentListAdapter(items, activity, (bundle, position) -> tapped[0] = bundle));
        // The holder is created and bound directly, with view type 0 and position 0, so no measure
        // or layout pass is needed.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        // The click hands the listener a bundle with the row's item under "prod_content", and the
        // tapped array now holds that bundle.
        row.itemView.findViewById(R.id.mainlayout).performClick();
        ProductContentDataModel booklet = tapped[0].getParcelable("prod_content");
        assertEquals("Mechanics Booklet", booklet.getName());
        assertEquals(1, booklet.getItemType());

        // Content 4004 is fetched by id. The test expects its first entry to be of content type 1,
        // and expects the fetched text to be written to the app's database.
        contents.fetchContentData(4004);
        TestSupport.waitFor(() -> contents.contentdata.getValue() != null);
        ContentDataBean notes = contents.contentdata.getValue().get(0);
        assertEquals(1, notes.getContentTypeId());
        // The product's HTML viewer reads the content from the store.
        assertTrue(MainApplication.getInstance().getMainDatabase().contentDataDao().fetchContent(4004).contains("Kinematics"));
    }

    @Test
    public void aProductOfAPackageNotBoughtOpensNothingAndOfflineShowsWhatIsStored() throws Exception {
        // Package 203 has no purchase row for student 1001, so its product 303 opens nothing.
        ProductDetail biology = new ProductDetail();
        biology.setProductID(303);
        biology.setPackageID("203");
        MyProductContentViewModel contents = new MyProductContentViewModel();
        contents.productDetail = biology;
        contents.fetchProductContentData();
        TestSupport.waitFor(() -> contents.proListMutableLiveData.getValue() != null);
        // An unbought product gives an empty list, not a null one, so the wait above still ends.
        assertEquals(0, contents.proListMutableLiveData.getValue().size());
        contents.fetchContentData(4021);
        TestSupport.waitFor(() -> contents.contentdata.getValue() != null);
        // The content fetch also returns an empty list for an item of an unbought product.
        assertEquals(0, contents.contentdata.getValue().size());

        MyPackageViewModel free = new MyPackageViewModel();
        assertEquals(List.of("Foundation Maths Sampler"), packageNames(free, true));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app takes its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The purchase row is deleted on the server, yet the same name is still expected. So the
        // offline list comes from what the earlier online call stored, not from the server.
        server.store.table("packagePurchases").remove(0);
        assertEquals(List.of("Foundation Maths Sampler"), packageNames(free, true));
    }
}
