/*
 * Tests the package-buying fragments: their lists, the filter dialog, search, the free-package
 * click, and the empty states. Each fragment is added to a bare AppCompatActivity while logged in
 * as student 1001 against a per-test server. The filter dialog's spinners choose the exam and the
 * course, and submit applies them to both the list and the header labels. The cancel button clears
 * the filter, while back applies nothing. The fragment's own subject spinner and filterData narrow
 * the list further. names reads row titles once the list holds the expected count, and choose
 * selects a spinner item by value and runs the main looper so that its selection listeners fire.
 */
package com.mypackage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.packagelist.PackageDescription;
import com.mypackage.model.BuyPackageModel;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BuyPackageJobsTest {

    private StandInServer server;
    private Application app;
    /**
     * Set by the instance show; the free-package test reads the activity it started from here.
     */
    private AppCompatActivity host;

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

    /** Shows the fragment in a plain activity instead of the home screen. */
    static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        // commitNow attaches the fragment synchronously, so getView is non-null once this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private <F extends Fragment> F show(F fragment) {
        // Each call makes a new host and replaces the field, so started-activity checks only see
        // the activity of the fragment shown last.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return show(host, fragment);
    }

    /** The names in the list once it has the expected count. */
    static List<String> names(RecyclerView list, int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Reads the tv_test_name1 title of each row in adapter order; the row holder comes
            // from TestSupport.row with the expected count.
            names.add(((TextView) TestSupport.row(list, count, i).itemView.findViewById(R.id.tv_test_name1)).getText().toString());
        }
        return names;
    }

    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares with String.equals against the adapter item, so it finds only items that
            // are Strings equal to the label.
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Spinner selection callbacks are posted to the main looper, so without this idle
                // the dependent spinners and the list would not update yet.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the missing label instead of leaving the previous selection in place.
        throw new AssertionError("no " + item);
    }

    @Test
    public void buyListFiltersByExamCourseSubjectAndSearch() throws Exception {
        BuyPackageFragment buy = show(new BuyPackageFragment());
        View view = buy.getView();
        RecyclerView list = view.findViewById(R.id.lvTestList);
        // The unfiltered list holds all five packages in the server's order.
        assertEquals(List.of("JEE Main Physics Test Series", "JEE Main Chemistry Crash Course", "NEET Biology Complete",
                "JEE Main Physics + Chemistry Combo", "NEET Physics + Chemistry Combo"), names(list, 5));

        assertTrue(view.findViewById(R.id.filer_icon).isShown());
        view.findViewById(R.id.filer_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog.findViewById(R.id.exam), "JEE Main");
        choose(dialog.findViewById(R.id.course_name), "Class 12");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        // JEE Main with Class 12 leaves two packages, and the fragment's exam and course labels
        // show the choices.
        assertEquals(List.of("JEE Main Physics Test Series", "JEE Main Physics + Chemistry Combo"), names(list, 2));
        assertEquals("JEE Main", ((TextView) view.findViewById(R.id.exam_name)).getText().toString());
        assertEquals("Class 12", ((TextView) view.findViewById(R.id.course_name)).getText().toString());
        // The fragment's subject spinner filters inside the dialog's choices, leaving only the
        // combo.
        choose(view.findViewById(R.id.subject), "Chemistry");
        assertEquals(List.of("JEE Main Physics + Chemistry Combo"), names(list, 1));

        view.findViewById(R.id.filer_icon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Idles once so the reopened dialog finishes setting up its spinners, and again so that
        // reset's selection changes land before submit.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.buttonReset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("All Exams", ((TextView) view.findViewById(R.id.exam_name)).getText().toString());
        // Called only to wait for the list to return to all five rows.
        names(list, 5);

        // Searching for combo keeps both names containing Combo, so the match ignores case; an
        // empty search with true restores all five.
        buy.filterData("combo", false);
        assertEquals(List.of("JEE Main Physics + Chemistry Combo", "NEET Physics + Chemistry Combo"), names(list, 2));
        buy.filterData("", true);
        names(list, 5);
    }

    @Test
    public void backKeepsAndCancelClearsTheFilterTheLabelsShow() throws Exception {
        BuyPackageFragment buy = show(new BuyPackageFragment());
        View view = buy.getView();
        RecyclerView list = view.findViewById(R.id.lvTestList);
        names(list, 5);
        // An exam picked and left with back applies nothing: the search still covers every exam.
        view.findViewById(R.id.filer_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog.findViewById(R.id.exam), "NEET");
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        buy.filterData("combo", false);
        assertEquals(List.of("JEE Main Physics + Chemistry Combo", "NEET Physics + Chemistry Combo"), names(list, 2));

        view.findViewById(R.id.filer_icon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        choose(dialog.findViewById(R.id.exam), "NEET");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        names(list, 2);
        view.findViewById(R.id.filer_icon).performClick();
        // Unlike back, the cancel button clears an exam already applied, bringing back All Exams,
        // all five rows and four subject entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All Exams", ((TextView) view.findViewById(R.id.exam_name)).getText().toString());
        names(list, 5);
        assertEquals(4, ((Spinner) view.findViewById(R.id.subject)).getCount());
    }

    @Test
    public void anotherExamAfterACourseShowsThatExamsPackages() throws Exception {
        BuyPackageFragment buy = show(new BuyPackageFragment());
        View view = buy.getView();
        RecyclerView list = view.findViewById(R.id.lvTestList);
        names(list, 5);
        view.findViewById(R.id.filer_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog.findViewById(R.id.exam), "JEE Main");
        choose(dialog.findViewById(R.id.course_name), "Droppers");
        // NEET has one course: the Droppers position is past its end.
        choose(dialog.findViewById(R.id.exam), "NEET");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(List.of("NEET Biology Complete", "NEET Physics + Chemistry Combo"), names(list, 2));
        // The course label falls back to All Courses instead of keeping an out-of-range course,
        // and both NEET packages show.
        assertEquals("All Courses", ((TextView) view.findViewById(R.id.course_name)).getText().toString());
    }

    @Test
    public void freeListOpensThePackageForResult300() throws Exception {
        BuyFreePackageFragment free = show(new BuyFreePackageFragment());
        RecyclerView list = free.getView().findViewById(R.id.lvTestList);
        // 206 is already Asha's, so only 207 is on offer.
        assertEquals(List.of("JEE Main Free Mock Test"), names(list, 1));
        assertEquals(View.VISIBLE, free.getView().findViewById(R.id.header_layout).getVisibility());

        // The click listener is on mainlayout inside the row, not on itemView.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        // Started for result from the host activity with request code 300.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(300, started.requestCode);
        assertEquals(PackageDescription.class.getName(), started.intent.getComponent().getClassName());
        // The chosen package travels as a Parcelable extra under the key package.
        BuyPackageModel chosen = started.intent.getParcelableExtra("package");
        assertEquals("207", chosen.getPackageID());
        assertEquals("JEE Main Free Mock Test", started.intent.getStringExtra("title"));
    }

    @Test
    public void noPackagesWhenOfflineWithNothingStoredOrTheServerFails() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline; the original info is kept so it can be restored
        // below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BuyPackageFragment offline = show(new BuyPackageFragment());
        TextView empty = offline.getView().findViewById(R.id.txt_notest);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No Package found!", empty.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Renumbering the stored student means the server has no record 1001; the screen then
        // shows the empty text and hides the list.
        server.store.find("students", "StudentID", "1001").addProperty("StudentID", 9999);
        BuyPackageFragment failed = show(new BuyPackageFragment());
        TextView noneEither = failed.getView().findViewById(R.id.txt_notest);
        TestSupport.waitFor(() -> noneEither.getVisibility() == View.VISIBLE);
        assertTrue(((RecyclerView) failed.getView().findViewById(R.id.lvTestList)).getVisibility() == View.GONE);
    }
}
