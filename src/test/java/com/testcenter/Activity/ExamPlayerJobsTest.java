package com.testcenter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.result.Activity.Results;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExamPlayerJobsTest {

    private StandInServer server;
    private Application app;
    /**
     * Set by open; leave drives it through pause, stop and destroy.
     */
    private ActivityController<Online_ExamActivity> controller;
    private Online_ExamActivity exam;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared before anything else, so the session and database set up below
        // belong to this test's Application.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        // Every test here starts with test 301 and a TotalDuration of 30; the time checks below
        // assume a 30-minute clock.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001")
                .putString("testId", "301").putString("TotalDuration", "30").commit();
        TestList.isTestSubmitted = false;
        // Each test begins with the questions already downloaded into the database.
        download();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
        // Submits set these static flags; clearing them keeps them from leaking into the next
        // test.
        Results.isFetchTestResult = false;
        TestList.isTestSubmitted = false;
    }

    private MainDatabase db() {
        return DatabaseManager.getInstance(app).getMainDatabase();
    }

    /** The test as the test list downloads it before the instructions. */
    private void download() throws Exception {
        // A one-element array lets the listener's callbacks record the outcome from inside the
        // anonymous class.
        String[] end = {null};
        new FetchImages(app, "301", "1001", "3", new IResponseListener() {
            public void onSuccess(String m) { end[0] = "ok"; }
            public void onError(String e) { end[0] = "error"; }
            public void progressUpdate(float p) { }
        });
        TestSupport.waitFor(() -> end[0] != null);
        // Fails on onError as well as on a timeout.
        assertEquals("ok", end[0]);
    }

    /** Opens the player as the instructions do and waits for its first question. */
    static <T extends Activity> void settle(T activity, long millis) {
        // Lays the views out, runs the main looper for that much simulated time, then lays them
        // out again so views added meanwhile get sizes and positions.
        TestCentreJobsTest.layout((androidx.appcompat.app.AppCompatActivity) activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestCentreJobsTest.layout((androidx.appcompat.app.AppCompatActivity) activity);
    }

    private void open(String expectedCount) throws Exception {
        Intent intent = new Intent(app, Online_ExamActivity.class).putExtra("testId", "301").putExtra("TestName", "Physics Chapter Test")
                .putExtra("IsTimerEnableInBg", true);
        controller = Robolectric.buildActivity(Online_ExamActivity.class, intent).setup();
        exam = controller.get();
        // The first question is asked for 500 ms after the section list lands, so the clock runs from then.
        TestSupport.waitFor(() -> exam.pager.getAdapter() != null);
        // 600 ms covers the 500 ms delay before the first question, with some room.
        settle(exam, 600);
        showing(expectedCount);
    }

    private void showing(String count) throws Exception {
        TextView shown = exam.findViewById(R.id.tvQuestionCount);
        try {
            // The counter text has the form "(n) ", so question 3 shows "(3) ".
            TestSupport.waitFor(() -> shown.getText().toString().equals("(" + count + ") "));
        } catch (AssertionError e) {
            // Adds the counter text and the latest toast to the failure message to show where the
            // player stopped.
            throw new AssertionError("shows " + shown.getText() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        settle(exam, 10);
    }

    private void press(CheckBox box) {
        // The box is held pressed during the click, as a finger tap leaves it, and released after.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** Taps the option with that id in the option list. */
    private void tapOption(int optId) {
        RecyclerView options = exam.findViewById(R.id.option_rv);
        for (int i = 0; i < options.getChildCount(); i++) {
            CheckBox box = options.getChildAt(i).findViewById(R.id.radio_answer);
            // Option tags are compared as strings, so the id is turned into text first.
            if (("" + optId).equals(box.getTag())) {
                press(box);
                return;
            }
        }
        throw new AssertionError("no option " + optId);
    }

    /** Ticks the matrix cell of column-one row (1 = first) and column-two option id. */
    private void tick(int row, int matrixOptionId) {
        ViewGroup grid = exam.findViewById(R.id.matrix_options_layout);
        // The column-one rows are the last two children: row 1 is child count − 2 and row 2 is
        // count − 1, whatever comes before them.
        ViewGroup cells = grid.getChildAt(grid.getChildCount() - 3 + row).findViewById(R.id.q_option_layout);
        for (int i = 0; i < cells.getChildCount(); i++) {
            CheckBox box = cells.getChildAt(i).findViewById(R.id.option_check_box);
            // Matrix cells carry their option id as an Integer tag; children without this check
            // box are passed over.
            if (box != null && Integer.valueOf(matrixOptionId).equals(box.getTag())) {
                press(box);
                return;
            }
        }
        throw new AssertionError("no cell " + matrixOptionId);
    }

    private void next(String count) throws Exception {
        exam.findViewById(R.id.btnNext).performClick();
        showing(count);
    }

    private String question() {
        ViewGroup body = exam.findViewById(R.id.webView_ques);
        // Reads the HTML last loaded into the question's WebView through its Robolectric shadow.
        return shadowOf((WebView) body.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    /** The question's page is made by a task after the question is shown: waits until it has that text. */
    private void questionShows(String text) throws Exception {
        ViewGroup body = exam.findViewById(R.id.webView_ques);
        // The page may still be empty or hold the previous question, so this waits for both a
        // child and the text.
        TestSupport.waitFor(() -> body.getChildCount() > 0 && question().contains(text));
    }

    private int selected(int questionId, int optId) {
        // Reads the stored selection flag straight from the option table of test 301; get fails if
        // the option id is absent.
        return db().optionItemDao().fetchAllOptionList(questionId, "301").stream()
                .filter(o -> o.getOptId() == optId).findFirst().get().getQuestionSelected();
    }

    @Test
    public void takeTestAnswerMarkFilterAndMove() throws Exception {
        open("1");
        questionShows("SI unit of force");
        // The first question has Hindi: the language menu switches it.
        exam.onSelected("Language");
        // Item 1 is the second language entry, which turns the question to Hindi.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle(exam, 10);
        questionShows("बल");
        exam.onSelected("Language");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle(exam, 10);

        tapOption(2);
        // The tap is stored at once: the flag is already 1 in the database.
        assertEquals(1, selected(9001, 2));
        ((CheckBox) exam.findViewById(R.id.markquestion)).performClick();
        // Marking lands later, so this polls until section 3011 has one marked question.
        TestSupport.waitFor(() -> db().questionListDao().fetchSectionMarkedQuestions("301", "3011").size() == 1);

        next("2");
        tapOption(4);
        tapOption(6);
        // Checks that a multi-choice question keeps both picks: with 4 and 6 chosen and 5 not, 1 +
        // 0·10 + 1 − 1 = 1, while 4 alone gives 0 and any choice of 5 gives 10 or more.
        assertEquals(1, selected(9002, 4) + selected(9002, 5) * 10 + selected(9002, 6) - 1);
        next("3");
        tapOption(7);
        tapOption(7);
        // Tapping the same option twice clears it, leaving the third question with nothing chosen.
        assertEquals(0, selected(9003, 7));

        // The marked filter shows only the first question; the preview list jumps to any question.
        exam.onSelected("Marked Questions");
        showing("1");
        // The preview dialog, switched to all questions, lists the three of this section and jumps
        // to the tapped row.
        exam.findViewById(R.id.btn_priview).performClick();
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        list.findViewById(R.id.allquestions).performClick();
        RecyclerView rows = list.findViewById(R.id.filter_recycler_view);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The rows are measured and laid out by hand so the view holder for position 2 exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linearLayout1).performClick();
        showing("3");

        // Past the last question of a section comes the next section (numbered from 1 again).
        next("1");
        // Spinner position 1 means the second section is now selected.
        assertEquals(1, ((Spinner) exam.findViewById(R.id.spinner1)).getSelectedItemPosition());
        ((EditText) exam.findViewById(R.id.subjective_text)).setText("9.8");
        next("2");
        // Ticks column-two option 20 in both column-one rows; the answer string below records this
        // as (10:20),(11:20).
        tick(1, 20);
        tick(2, 20);
        exam.findViewById(R.id.btnPrev).performClick();
        showing("1");
        // Going back shows the typed numeric answer again, so it was kept when moving on.
        assertEquals("9.8", ((EditText) exam.findViewById(R.id.subjective_text)).getText().toString());
        next("2");
        exam.findViewById(R.id.btnNext).performClick();
        settle(exam, 10);
        // Next on the last question of the last section shows this toast.
        assertEquals("This is the last question", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Submit: the dialog counts the questions, the stand-in scores the answers.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        exam.findViewById(R.id.btnSubmit).performClick();
        // Waits for a new dialog whose message carries the counts, not the one showing before the
        // tap.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Total questions"));
        String counts = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Five questions over two sections; 9003 was opened and cleared, so it counts as skipped,
        // and 9001 is the one marked.
        assertTrue(counts, counts.contains("Total questions: 5\nAttempted: 4\nUnattempted: 0\nSkipped: 1\nMarked for review: 1"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the newest dialog is neither the confirmation nor a "Please wait" message.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                && !shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Please wait"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your test has been submitted successfully.", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
        // The player finishes with testsubmit set in its result intent and raises both static
        // flags that tearDown clears.
        assertTrue(shadowOf(exam).getResultIntent().getBooleanExtra("testsubmit", false));
        assertTrue(Results.isFetchTestResult && TestList.isTestSubmitted);
        // A successful submit removes the test's questions from the database.
        assertEquals(0, db().questionListDao().fetchAllQuestions("301").size());

        JsonObject kept = server.store.table("testSubmissions").get(0).getAsJsonObject();
        // The answer string has each question type's form.
        String answers = kept.get("FinalOptionId").getAsString();
        // Entries end with semicolons; each must start the string or follow a semicolon, so their
        // order is free.
        for (String answer : new String[]{"9001-2;", "9002-4,6;", "9003-;", "9004-9.8;", "9005-(10:20),(11:20);"}) {
            assertTrue(answers, answers.startsWith(answer) || answers.contains(";" + answer));
        }
        // The five entries take 7 + 9 + 6 + 9 + 21 = 52 characters, so the length rules out
        // anything extra.
        assertEquals(52, answers.length());
        assertEquals(11.0, kept.get("Marks").getAsDouble(), 0.001);
    }

    private long saved(String key) {
        // Values are kept under the key name followed by the test id, e.g. TestTime301; −1 means
        // nothing was saved.
        return app.getSharedPreferences(Online_ExamActivity.QuestionsPrefName, 0).getLong(key + "301", -1);
    }

    /** Leaves once the question's page is drawn: its tasks run one after another, before those queued later. */
    private void leave() throws Exception {
        // Waiting for the queued background tasks first keeps destroy from running before the page
        // tasks end.
        TestSupport.waitForQueuedTasks();
        controller.pause().stop().destroy();
    }

    @Test
    public void timeLeftSurvivesLeavingThePlayer() throws Exception {
        open("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        leave();
        // About 65.6 s have passed out of 30 minutes, so roughly 1,734,400 ms remain, inside the
        // range (1,680,000, 1,736,000].
        assertTrue("" + saved("TestTime"), saved("TestTime") > 28 * 60000 && saved("TestTime") <= 29 * 60000 - 4000);
        open("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The restored time keeps counting from there, so two seconds later the clock reads 28 :
        // 5x.
        assertTrue(((TextView) exam.findViewById(R.id.tvTime)).getText().toString().startsWith("28 : 5"));
        leave();

        // Section-wise: each section has its own clock; when it runs out the next section follows,
        // and leaving keeps the section and its time.
        SessionManager.getInstance(app).setissectionwisetest("301", true);
        open("1");
        // Fifteen minutes and a second in, the first section's clock has run out and the move
        // dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1));
        AlertDialog move = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.move_to_next_section), shadowOf(move).getMessage().toString());
        move.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questionShows("g in m/s");
        // The new section numbers its questions from 1 again.
        showing("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        leave();
        // The saved section count 1 is the second section, which reopening selects again below.
        assertEquals(1, app.getSharedPreferences(Online_ExamActivity.QuestionsPrefName, 0).getInt("sectioncount301", -1));
        assertTrue(saved("SectionTestTime") > 8 * 60000 && saved("SectionTestTime") <= 9 * 60000);
        open("1");
        questionShows("g in m/s");
        assertEquals(1, ((Spinner) exam.findViewById(R.id.spinner1)).getSelectedItemPosition());

        // The time taken counts the first section in full.
        exam.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Total questions"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> server.store.table("testSubmissions").size() == 1);
        long taken = server.store.table("testSubmissions").get(0).getAsJsonObject().get("TimeTaken").getAsLong();
        // The whole first section, 900 s, plus about 60 s in the second gives 960 s, with 10 s of
        // room for settling.
        assertTrue("" + taken, taken >= 15 * 60 + 60 && taken < 15 * 60 + 70);
    }

    @Test
    public void oneClockRunsAfterAPauseUnderTheSubmitDialog() throws Exception {
        open("1");
        exam.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Total questions"));
        // Pausing and resuming with the submit dialog up must leave one clock; two would take time
        // off twice as fast.
        controller.pause().resume();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This test's clock stops in the background: five minutes away cost no time.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String time = ((TextView) exam.findViewById(R.id.tvTime)).getText().toString();
        // Only about two seconds have counted since opening, so the clock still shows 29 : 5x.
        assertTrue(time, time.startsWith("29 : 5"));
    }

    @Test
    public void submitOfflineAsksAgainAndARefusalKeepsThePaper() throws Exception {
        open("1");
        tapOption(2);
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the submit button brings up the try-again dialog instead of the
        // counts.
        shadowOf(network).setActiveNetworkInfo(null);
        exam.findViewById(R.id.btnSubmit).performClick();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_internet_connection), shadowOf(offline).getMessage().toString());
        assertEquals(app.getString(R.string.question_tryagain), offline.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Online again, but the stand-in already has this student's paper: it refuses, and the paper stays.
        shadowOf(network).setActiveNetworkInfo(online);
        try (java.io.InputStream in = new java.net.URL(server.base() + "/api/SubmitTest?TestId=301&StudentId=1001&FinalOptionId=9001-1;&TimeTaken=60").openStream()) {
            in.readAllBytes();
        }
        // Try again, now online, opens the count dialog; confirming it is refused.
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Total questions"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "This test has already been submitted.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the refusal the player stays open, and the questions and the chosen option stay in
        // the database.
        assertFalse(exam.isFinishing());
        assertEquals(5, db().questionListDao().fetchAllQuestions("301").size());
        assertEquals(1, selected(9001, 2));
    }
}
