/*
 * Drives the test centre screens under Robolectric against a local server that is started fresh
 * for every test, with student "1001" logged in. The tests cover package search and expansion, the
 * test list tab, the schedule gate, the first and repeat opening of a test, and the FetchImages
 * download paths. They also cover the instruction screen that starts an objective or written
 * paper. The helpers host a TestCenter fragment in a bare AppCompatActivity and force a fixed
 * 1080x1920 layout pass so the pager builds its pages, then tap rows by view id. Background work
 * is awaited with TestSupport.waitFor before the views or the Room database behind db() are read.
 */
package com.testcenter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.imageLoder.FileCache;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.testcenter.Bean.TestPackageBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestCentreJobsTest {

    /**
     * Replaced inside downloadAgainReplacesRowsAndEveryPathEnds after a stop and restart, so
     * tearDown always stops whichever instance is current.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Resets the shared singletons first, so the server, login and database below are not
        // carried over from an earlier test.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Logs in as student "1001", the same student id that download() hands to FetchImages.
        TestSupport.logIn(app, "1001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Looked up on every call rather than kept in a field, so lambdas passed to waitFor read
     * whatever database the manager holds at that moment.
     */
    private MainDatabase db() {
        return DatabaseManager.getInstance(app).getMainDatabase();
    }

    /** The test centre in a plain activity, as the home screen hosts it. */
    public static AppCompatActivity host(TestCenter centre) {
        // setup() takes the activity to resumed, and commitNow adds the fragment synchronously, so
        // its view exists before the layout pass.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        layout(activity);
        return activity;
    }

    /** A layout pass, which is when the pager makes its pages. */
    public static void layout(AppCompatActivity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give the window a real size. Without a measure and layout, the
        // pager's pages and the views inside them are not found.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs the main-thread work posted during the layout, such as adapter updates, before the
        // caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void showTab(AppCompatActivity activity, TestCenter centre, int tab) {
        // Changing the pager item only creates or attaches the target page on the next layout,
        // hence the layout call after it.
        centre.getView().<androidx.viewpager.widget.ViewPager>findViewById(R.id.test_pager).setCurrentItem(tab);
        layout(activity);
    }

    private static RecyclerView testList(AppCompatActivity activity) {
        // Resolves only after showTab(…, 1) has laid out the tests page; before that, this lookup
        // returns null.
        return activity.findViewById(R.id.lvTestList);
    }

    private static void tapTest(RecyclerView list, int position) {
        // The list is measured and laid out directly so that view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null and the tap throws. The click goes to the
        // row's mainlayout child, not to the row view itself.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainlayout).performClick();
    }

    @Test
    public void packagesShowSearchAndOpenFromServer() throws Exception {
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        ExpandableListView packages = activity.findViewById(R.id.lvpackageList);
        // Two packages come from the server, so the count is waited for rather than read at once.
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 2);
        // "mock" leaves one group; the empty query then restores both, showing that filtering
        // works on the full list and not on the last result.
        centre.filterData("mock");
        assertEquals(1, packages.getExpandableListAdapter().getGroupCount());
        centre.filterData("");
        assertEquals(2, packages.getExpandableListAdapter().getGroupCount());

        // The mock pack's test is not in the student's list: its tests come from the server.
        packages.performItemClick(null, 1, 1);
        // The mock pack's tests arrive from the server, so its expansion happens later and has to
        // be waited for.
        TestSupport.waitFor(() -> packages.isGroupExpanded(1));
        assertEquals(1, packages.getExpandableListAdapter().getChildrenCount(1));
        // The foundation pack's tests are found in the downloaded test list.
        TestSupport.waitFor(() -> db().daoAccess().fetchAllTestList().size() == 3);
        packages.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> packages.isGroupExpanded(0));
        assertEquals(2, packages.getExpandableListAdapter().getChildrenCount(0));

        // Index 1 is removed before index 0 so that both removals hit the intended rows. Removing
        // 0 first would shift the other package down to 0, and remove(1) would then fail.
        server.store.table("testPackages").remove(1);
        server.store.table("testPackages").remove(0);
        centre.filterData("");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipeToRefresh)).setRefreshing(true);
        ((TestPackage) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)).onRefresh();
        // The refresh calls onRefresh on the centre's first child fragment, taken here as the
        // package tab, with the refreshing flag set as a swipe would set it. The server now has no
        // packages, so the list empties.
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 0);
        // The emptied list is stored by a task that runs after it is shown.
        TestSupport.waitFor(() -> db().testPackageDao().fetchTestPackageList().isEmpty());
    }

    @Test
    public void aSearchedPackageOpensItsOwnTests() throws Exception {
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        ExpandableListView packages = activity.findViewById(R.id.lvpackageList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 2);
        centre.filterData("mock");
        // After filtering, position 0 is the mock pack, not the foundation pack that held that
        // position before.
        packages.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> packages.isGroupExpanded(0));
        assertEquals(1, packages.getExpandableListAdapter().getGroupCount());
        assertEquals(1, packages.getExpandableListAdapter().getChildrenCount(0));
        // The child must be the mock pack's own test, not one of the foundation pack's two tests
        // that were at group 0 before the search.
        assertEquals("JEE Mock Paper 1", ((TestPackageBean) packages.getExpandableListAdapter().getChild(0, 0)).TestName);
    }

    @Test
    public void searchReachesTheTabsOfARecreatedScreen() throws Exception {
        // The controller is kept so that recreate() can build a new activity whose fragment
        // manager restores the centre. The new view tree needs its own layout pass.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, TestCenter.newInstance()).commitNow();
        layout(controller.get());
        AppCompatActivity activity = controller.recreate().get();
        layout(activity);
        ExpandableListView packages = activity.findViewById(R.id.lvpackageList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 2);
        ((TestCenter) activity.getSupportFragmentManager().getFragments().get(0)).filterData("mock");
        // The search goes through the restored fragment and still narrows the package tab of the
        // recreated screen.
        assertEquals(1, packages.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aSearchDoesNotOpenAnotherPackage() throws Exception {
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        ExpandableListView packages = activity.findViewById(R.id.lvpackageList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 2);
        // The foundation pack only has children once the three tests are stored, so both
        // conditions are awaited before it is opened.
        TestSupport.waitFor(() -> db().daoAccess().fetchAllTestList().size() == 3);
        packages.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> packages.isGroupExpanded(0));
        // The open foundation pack is filtered out: the mock pack, now first, stays closed.
        centre.filterData("mock");
        assertEquals(1, packages.getExpandableListAdapter().getGroupCount());
        // Group 0 is now a different package, and its expanded state must not be inherited from
        // the position.
        assertFalse(packages.isGroupExpanded(0));
    }

    @Test
    public void testListShowsAndSearches() throws Exception {
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        showTab(activity, centre, 1);
        RecyclerView list = testList(activity);
        // Three tests are downloaded for this student.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Each of the first two queries fits exactly one test. The last fits none, so the adapter
        // must empty rather than keep the previous result.
        centre.filterData("scheduled");
        assertEquals(1, list.getAdapter().getItemCount());
        centre.filterData("303");
        assertEquals(1, list.getAdapter().getItemCount());
        centre.filterData("no such test");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void openTestDownloadsOnceAndScheduleGateHolds() throws Exception {
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        showTab(activity, centre, 1);
        RecyclerView list = testList(activity);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The future test stays closed.
        tapTest(list, 1);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Test will start"));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message begins with a space. startsWith is used because more text may follow the
        // start time when an end time exists.
        assertTrue(message, message.startsWith(" Test will start on 01-Mar-2099"));
        assertEquals(0, db().testSectionDao().fetchAllSectionList("302").size());

        // Position 0 is test 301. A ProgressDialog shows while it downloads, and then
        // TestInstruction_Activity is started with the test id and the question count "5".
        tapTest(list, 0);
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestInstruction_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("testId"));
        assertEquals("5", open.getStringExtra("testques"));
        // The running flag must be clear once the download has ended, or later taps in the list
        // would not be handled.
        assertFalse(TestList.isRunning);
        // Checks the stored download: 2 sections, 3 + 2 questions, 4 matrix options split across
        // rows 10 and 11 of question 9005, one cached image file and one instruction row.
        assertEquals(2, db().testSectionDao().fetchAllSectionList("301").size());
        assertEquals(3, db().questionListDao().fetchQuestions("301", "3011").size());
        assertEquals(2, db().questionListDao().fetchQuestions("301", "3012").size());
        assertEquals(4, db().matrixOptionItemDao().fetchAllMatrixOption("301", 9005, 10).size()
                + db().matrixOptionItemDao().fetchAllMatrixOption("301", 9005, 11).size());
        assertTrue(new FileCache(app, "301").getTestFile("https://api.onlinetests.example/TestImages/q1.png", "301").length() > 0);
        assertEquals(1, db().instructionDao().fetchInstruction("301").size());

        // The second tap opens the stored test: nothing is downloaded again.
        int sectionRow = db().testSectionDao().fetchAllSectionList("301").get(0).slNo;
        // The first intent was consumed by getNextStartedActivity, so the wait below sees only the
        // intent from this second tap. An unchanged slNo shows the stored section row was kept
        // rather than written again.
        tapTest(list, 0);
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("testId"));
        assertEquals(sectionRow, db().testSectionDao().fetchAllSectionList("301").get(0).slNo);
    }

    @Test
    public void aScheduledTestWithNoEndSaysWhenItStarts() throws Exception {
        // A JSON null end time is set on test 302 before the centre loads, so the list receives a
        // test with a start but no end. The dialog then gives only the start date and time,
        // separated by two spaces.
        server.store.find("tests", "TestID", "302").add("ScheduleEndDateTime", com.google.gson.JsonNull.INSTANCE);
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = host(centre);
        showTab(activity, centre, 1);
        RecyclerView list = testList(activity);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        tapTest(list, 1);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Test will start"));
        assertEquals(" Test will start on 01-Mar-2099  10:00:00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private String download(String testId, String version) throws Exception {
        // A one-element array lets the anonymous listener record the outcome. Null means the
        // download has not ended yet.
        String[] end = {null};
        new FetchImages(app, testId, "1001", version, new IResponseListener() {
            @Override
            public void onSuccess(String message) {
                end[0] = "success";
            }

            @Override
            public void onError(String error) {
                end[0] = "error";
            }

            @Override
            public void progressUpdate(float progress) {
            }
        });
        TestSupport.waitFor(() -> end[0] != null);
        // Lets main-thread work that is posted after the callback finish, so the next download
        // starts from a settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return end[0];
    }

    @Test
    public void downloadAgainReplacesRowsAndEveryPathEnds() throws Exception {
        // The same test is downloaded under versions "3" and then "4". The row counts stay the
        // same (2 questions; 1 and 3 option rows), so the second download replaces rows rather
        // than adding them.
        assertEquals("success", download("301", "3"));
        assertEquals("success", download("301", "4"));
        assertEquals(2, db().questionListDao().fetchQuestions("301", "3012").size());
        // The text question's single answer row is replaced too.
        assertEquals(1, db().optionItemDao().fetchAllOptionList(9004, "301").size());
        assertEquals(3, db().optionItemDao().fetchAllOptionList(9001, "301").size());

        // A test the server has no sections for, a server that is down, and offline with nothing stored all end.
        assertEquals("error", download("305", "9"));
        // Stopping the server makes test 303 fail. A new server is then started and stored in the
        // field, so tearDown stops it.
        TestSupport.stopServer(server);
        assertEquals("error", download("303", "2"));
        server = TestSupport.startServer();
        // A null active network makes the app offline. Test 302 was never stored, so it ends in an
        // error; test 301 was stored above, so it succeeds from local data with version "NA".
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("error", download("302", "NA"));
        assertEquals("success", download("301", "NA"));
    }

    @Test
    public void aPackagesScheduledTestWithNoEndSaysWhenItStarts() throws Exception {
        server.store.find("tests", "TestID", "302").add("ScheduleEndDateTime", com.google.gson.JsonNull.INSTANCE);
        // The same gate applies through the package path: the foundation pack's test at index 1 is
        // the scheduled test 302.
        tapFoundationPackTest(host(TestCenter.newInstance()), 1);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Test will start"));
        assertEquals(" Test will start on 01-Mar-2099  10:00:00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void instructionsShowAndStartThePaper() throws Exception {
        // These extras match those the list passes when it opens test 301.
        Intent intent = new Intent(app, TestInstruction_Activity.class).putExtra("testId", "301")
                .putExtra("testName", "Physics Chapter Test").putExtra("testques", "5").putExtra("maxmarks", "20");
        TestInstruction_Activity instructions = Robolectric.buildActivity(TestInstruction_Activity.class, intent).setup().get();
        TextView duration = instructions.findViewById(R.id.txtDuration);
        // 30 minutes is shown as "0H:30M"; the same value is later saved under TotalDuration as
        // "30".
        TestSupport.waitFor(() -> duration.getText().toString().contains("0H:30M"));
        assertTrue(instructions.findViewById(R.id.btn_start).isEnabled());
        TestSupport.waitFor(() -> db().instructionDao().fetchInstruction("301").size() == 1);
        instructions.findViewById(R.id.btn_start).performClick();
        // Runs delayed main-thread work for two seconds so that the exam screen's start is posted
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(() -> shadowOf(instructions).peekNextStartedActivity() != null);
        Intent exam = shadowOf(instructions).getNextStartedActivity();
        assertEquals(Online_ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("30", PreferenceManager.getDefaultSharedPreferences(app).getString("TotalDuration", null));

        // The is_paper_subjective flag sends the start button to SubjectiveTestPaperActivity,
        // which receives the paper's 45-minute duration as a string.
        Intent paper = new Intent(app, TestInstruction_Activity.class).putExtra("testId", "303")
                .putExtra("testName", "Mathematics Written Paper").putExtra("is_paper_subjective", true);
        TestInstruction_Activity subjective = Robolectric.buildActivity(TestInstruction_Activity.class, paper).setup().get();
        TestSupport.waitFor(() -> subjective.findViewById(R.id.btn_start).isEnabled());
        subjective.findViewById(R.id.btn_start).performClick();
        TestSupport.waitFor(() -> shadowOf(subjective).peekNextStartedActivity() != null);
        Intent written = shadowOf(subjective).getNextStartedActivity();
        assertEquals(SubjectiveTestPaperActivity.class.getName(), written.getComponent().getClassName());
        assertEquals("45", written.getStringExtra("testDuration"));

        // Instructions the server cannot give are asked for once, not without end.
        Intent unknown = new Intent(app, TestInstruction_Activity.class).putExtra("testId", "999").putExtra("testName", "x");
        // The server has no test 999. A single failure toast appears and the start button stays
        // disabled.
        TestInstruction_Activity none = Robolectric.buildActivity(TestInstruction_Activity.class, unknown).setup().get();
        TestSupport.waitFor(() -> "Instructions are not available. Try Again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(none.findViewById(R.id.btn_start).isEnabled());
    }

    @Test
    public void theInstructionsPassOnAWrittenPapersResult() throws Exception {
        Intent paper = new Intent(app, TestInstruction_Activity.class).putExtra("testId", "303")
                .putExtra("testName", "Mathematics Written Paper").putExtra("is_paper_subjective", true);
        TestInstruction_Activity instructions = Robolectric.buildActivity(TestInstruction_Activity.class, paper).setup().get();
        TestSupport.waitFor(() -> instructions.findViewById(R.id.btn_start).isEnabled());
        instructions.findViewById(R.id.btn_start).performClick();
        TestSupport.waitFor(() -> shadowOf(instructions).peekNextStartedActivity() != null);
        // The instructions wait for the paper, so its result can reach the screen that opened them.
        assertFalse(instructions.isFinishing());
        // A delivered "testsubmit" result finishes the instructions with RESULT_OK, passing the
        // result on to the screen that opened them.
        shadowOf(instructions).receiveResult(shadowOf(instructions).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("testsubmit", true));
        assertTrue(instructions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(instructions).getResultCode());
    }

    /** Opens the foundation pack (the first one) and taps its test at that index. */
    private void tapFoundationPackTest(AppCompatActivity activity, int test) throws Exception {
        ExpandableListView packages = activity.findViewById(R.id.lvpackageList);
        TestSupport.waitFor(() -> packages.getExpandableListAdapter().getGroupCount() == 2);
        // The foundation pack's tests are found in the downloaded test list.
        TestSupport.waitFor(() -> db().daoAccess().fetchAllTestList().size() == 3);
        packages.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> packages.isGroupExpanded(0));
        // getChildView builds a fresh child view and it is clicked directly, without laying out
        // the list.
        packages.getExpandableListAdapter().getChildView(0, test, false, null, packages).findViewById(R.id.mainlayout).performClick();
    }

    /** Taps the foundation pack's first test and waits for the screen it opens. */
    private void openFirstPackTest(AppCompatActivity activity) throws Exception {
        tapFoundationPackTest(activity, 0);
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The intent is consumed so that later checks only see activities started after this
        // point.
        shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPackTestOpensOnceWhenTheCentreIsShownAgain() throws Exception {
        AppCompatActivity activity = host(TestCenter.newInstance());
        openFirstPackTest(activity);
        // The student leaves the centre and comes back: the new list opens the test once.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, TestCenter.newInstance()).commitNow();
        layout(activity);
        openFirstPackTest(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After the second open, no further intent may be queued, so the tap started exactly one
        // screen rather than one per centre that was shown.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
