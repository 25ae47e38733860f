package com.assignment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.model.ProductContentDataModel;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.velvoto.Activity.TestCentreJobsTest;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Activity.TestList;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LatestTestsJobsTest {

    private StandInServer server;
    private Application app;

    /** The product screen that holds the list, as the home screen's MY_ASSIGNMENT fragment does. */
    public static class Host extends Fragment {
        static final int CONTAINER = 0x0fabcdef;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(CONTAINER);
            return frame;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001").commit();
        TestList.testStatus.clear();
        TestList.isRunning = false;
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private static TestPackageProductWiseBean test(int productId, String testId, String name) {
        TestPackageProductWiseBean test = new TestPackageProductWiseBean();
        test.productID = productId;
        test.setTestId(testId);
        test.setTestName(name);
        test.TestDurationMinutes = "30";
        test.TotalQuestion = "5";
        test.MaximumMarks = "20";
        test.ScheduleTypeId = 4;
        return test;
    }

    @Test
    public void productTestsListAndOpenThroughTheDownload() throws Exception {
        DatabaseManager.getInstance(app).getMainDatabase().testPackageProductWiseDAO().insertMultipleRecord(
                test(77, "301", "Physics Chapter Test"), test(78, "302", "Chemistry Scheduled Test"));
        ProductContentDataModel product = new ProductContentDataModel();
        product.setProductID(77);
        Bundle bundle = new Bundle();
        bundle.putParcelable("prod_content", product);
        LatestTestList list = new LatestTestList();
        list.setArguments(bundle);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        host.getChildFragmentManager().beginTransaction().add(Host.CONTAINER, list).commitNow();
        TestCentreJobsTest.layout(activity);
        RecyclerView tests = activity.findViewById(R.id.lvTestList);
        assertEquals(1, tests.getAdapter().getItemCount());

        tests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestInstruction_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("testId"));
        assertEquals(2, DatabaseManager.getInstance(app).getMainDatabase().testSectionDao().fetchAllSectionList("301").size());
    }
}
