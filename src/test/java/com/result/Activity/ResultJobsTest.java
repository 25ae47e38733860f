/*
 * Robolectric tests of test results. They cover the Results tab of TestCenter, the WebView_URL
 * result screen with its summary, analysis and answer-key pages, bookmarks, and
 * SubjectivePaperResultActivity for written papers. setUp submits test 301 for two students
 * through the server's SubmitTest endpoint, so ranks come from a class of two. Layout is forced
 * through TestCentreJobsTest helpers and laidOut(), which runs a layout pass and moves the clock
 * 100 ms. Assertions read view text, drawable resource IDs and Room tables for bookmarks,
 * section-wise results and file paths.
 */
package com.result.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.testcenter.Activity.TestCenter;
import com.testcenter.Activity.TestCentreJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResultJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        // Asha: 9001 right, 9002 wrong, 9003 left, 9004 and 9005 right: 3 × 4 − 1 = 11 of 20.
        submit("1001", "9001-2;9002-4;9003-;9004-9.8;9005-(10:20),(11:21);");
        // Rahul: all right, 20.
        submit("1002", "9001-2;9002-4,6;9003-7;9004-9.80;9005-(10:20),(11:21);");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
        // The static flag outlives the test, so it is cleared here rather than carried into the
        // next test class.
        Results.isFetchTestResult = false;
    }

    /** A paper submitted as the exam player sends it. */
    private void submit(String studentId, String answers) throws Exception {
        try (InputStream in = new URL(server.base() + "/api/SubmitTest?PartnerId=P&TestId=301&StudentId=" + studentId
                + "&FinalOptionId=" + Uri.encode(answers) + "&TimeTaken=600&SecondsPerQuestion=").openStream()) {
            // Reading the whole reply makes sure the submit has been handled before the test goes
            // on.
            in.readAllBytes();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void resultsTabOpensAfterSubmitAndListsTheResult() throws Exception {
        // With this flag set, TestCenter opens on its results tab, index 2, which the wait below
        // checks.
        Results.isFetchTestResult = true;
        TestCenter centre = TestCenter.newInstance();
        AppCompatActivity activity = TestCentreJobsTest.host(centre);
        TestSupport.waitFor(() -> centre.getView().<androidx.viewpager.widget.ViewPager>findViewById(R.id.test_pager).getCurrentItem() == 2);
        TestCentreJobsTest.layout(activity);
        RecyclerView list = (RecyclerView) centre.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Results).findFirst().get().getView().findViewById(R.id.lvTestList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand, so view holders exist to be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(row, R.id.tv_test_name1).contains("Physics Chapter Test"));
        // Passing the text as the message shows the actual value when the check fails.
        assertTrue(text(row, R.id.test_max_marks1), text(row, R.id.test_max_marks1).contains("2"));
        assertTrue(text(row, R.id.tv_test_duration1), text(row, R.id.tv_test_duration1).contains("11"));
        // "physics" in lower case matches "Physics Chapter Test", so the filter ignores case.
        centre.filterData("chemistry");
        assertEquals(0, list.getAdapter().getItemCount());
        centre.filterData("physics");
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebView_URL.class.getName(), open.getComponent().getClassName());
        // The tapped row opens WebView_URL for test 301.
        assertEquals("301", open.getStringExtra("testId"));
    }

    @Test
    public void objectiveResultShowsTheFiguresOfTheAnswers() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        WebView_URL result = Robolectric.buildActivity(WebView_URL.class, intent).setup().get();
        TestCentreJobsTest.layout(result);
        TestSupport.waitFor(() -> text(result.getWindow().getDecorView(), R.id.marks_data).equals("11"));
        View summary = result.getWindow().getDecorView();
        // Worked figures for 11 marks of 20 over 5 questions: the percentage is 11 / 20 = 55, 3 of
        // 5 correct gives "60%", and a second place among two students gives rank 2/2.
        assertEquals("5/20/30", text(summary, R.id.Q_m_t_data));
        assertEquals("55", text(summary, R.id.percentage_data));
        assertEquals("3", text(summary, R.id.correct_data));
        assertEquals("1", text(summary, R.id.incorrect_data));
        assertEquals("2/2", text(summary, R.id.overallrank_data));
        assertEquals("50.00", text(summary, R.id.percentile_data));
        assertEquals("60%\nCorrect", text(summary, R.id.txtProgress));

        androidx.viewpager.widget.ViewPager tabs = result.findViewById(R.id.resultanalysis_pager);
        tabs.setCurrentItem(1);
        TestCentreJobsTest.layout(result);
        // The first section holds questions 9001 to 9003: one right, one wrong, one left. The
        // second holds 9004 and 9005, both right.
        TestSupport.waitFor(() -> laidOut(result) && shows(summary, "Correct 1   Incorrect 1   Partial 0   Left 1   Total 3"));
        assertTrue(shows(summary, "Correct 2   Incorrect 0   Partial 0   Left 0   Total 2"));

        tabs.setCurrentItem(2);
        TestCentreJobsTest.layout(result);
        View keys = result.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnswerKeysFragment).findFirst().get().getView();
        android.widget.ImageView status = keys.findViewById(R.id.answer_status);
        TestSupport.waitFor(() -> laidOut(result) && status.getDrawable() != null
                && shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.correct_small);
        keys.findViewById(R.id.btnNext).performClick();
        TestSupport.waitFor(() -> laidOut(result) && shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.wreong);
        keys.findViewById(R.id.btnNext).performClick();
        TestSupport.waitFor(() -> laidOut(result) && shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.notattempt);
    }

    /** A layout pass and 100 ms of the clock (the pagers load their pages 500 ms after making them). */
    private static boolean laidOut(AppCompatActivity activity) {
        TestCentreJobsTest.layout(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Always true, so it can lead a waitFor condition and run a layout pass and a clock step
        // on every poll.
        return true;
    }

    /** Whether a TextView under root shows that text. */
    private static boolean shows(View root, String text) {
        // Depth-first search: a TextView matches on substring, and a ViewGroup matches if any
        // descendant does.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static View answerKeys(WebView_URL result) throws Exception {
        TestCentreJobsTest.layout(result);
        ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.resultanalysis_pager)).setCurrentItem(2);
        View keys = result.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnswerKeysFragment).findFirst().get().getView();
        android.widget.ImageView status = keys.findViewById(R.id.answer_status);
        TestSupport.waitFor(() -> laidOut(result) && status.getDrawable() != null);
        return keys;
    }

    @Test
    public void matrixQuestionOfASectionFetchedOnOpeningDrawsItsGrid() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        WebView_URL result = Robolectric.buildActivity(WebView_URL.class, intent).setup().get();
        View keys = answerKeys(result);
        TextView count = keys.findViewById(R.id.tvQuestionCount);
        // Stepping to question 5 passes into the second section, which the screen fetches from the
        // server the first time it is reached.
        for (int question = 2; question <= 5; question++) {
            keys.findViewById(R.id.btnNext).performClick();
            String shown = "(" + question + ") ";
            TestSupport.waitFor(() -> laidOut(result) && count.getText().toString().equals(shown));
        }
        // The second section comes from the server on this first opening; its matrix question
        // pairs P and Q with the units 1 and 2.
        assertEquals(2, ((android.widget.LinearLayout) keys.findViewById(R.id.column_two_rv)).getChildCount());
    }

    @Test
    public void bookmarkAQuestionListOpenAndRemoveIt() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        View keys = answerKeys(Robolectric.buildActivity(WebView_URL.class, intent).setup().get());
        View mark = keys.findViewById(R.id.markquestion);
        // Pressed is set around the click as a finger tap would set it.
        mark.setPressed(true);
        mark.performClick();
        com.zalvitec.RoomDatabase.MainDatabase db = com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase();
        // The bookmark is written to Room in the background, so the test waits for the row.
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).size() == 1);

        com.bookmark.Activity.BookmarkActivity bookmarks = Robolectric.buildActivity(com.bookmark.Activity.BookmarkActivity.class).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.videoList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        // The bookmark is question 1, which was answered right.
        assertEquals("Correct", text(list.getChildAt(0), R.id.status));
        list.getChildAt(0).findViewById(R.id.main_layout).performClick();
        Intent open = shadowOf(bookmarks).getNextStartedActivity();

        com.bookmark.Activity.BookmarkKeysFragment card = Robolectric.buildActivity(com.bookmark.Activity.BookmarkKeysFragment.class, open).setup().get();
        // The card shows the bookmarked question once loaded; un-marking it there leaves the
        // empty-list message and no rows.
        TestSupport.waitFor(() -> laidOut(card) && "Correct".equals(text(card.getWindow().getDecorView(), R.id.status_text)));
        card.findViewById(R.id.markquestion).performClick();
        TestSupport.waitFor(() -> laidOut(card) && "No Bookmarked Questions!".equals(text(card.getWindow().getDecorView(), R.id.nodata)));
        assertEquals(0, db.bookmarkListDao().fetchAllBookmarkList(1).size());
    }

    /** The answer keys, stepped on to question 4, the first of the second section (fetched then). */
    private static View toTheSecondSection(WebView_URL result) throws Exception {
        View keys = answerKeys(result);
        TextView count = keys.findViewById(R.id.tvQuestionCount);
        for (int question = 2; question <= 4; question++) {
            keys.findViewById(R.id.btnNext).performClick();
            String shown = "(" + question + ") ";
            TestSupport.waitFor(() -> laidOut(result) && count.getText().toString().equals(shown));
        }
        return keys;
    }

    private static AnswerKeysFragment keysOf(WebView_URL result) {
        return (AnswerKeysFragment) result.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnswerKeysFragment).findFirst().get();
    }

    @Test
    public void bookmarkOfALaterSectionIsRemovedFromTheBookmarkedList() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        WebView_URL result = Robolectric.buildActivity(WebView_URL.class, intent).setup().get();
        View keys = toTheSecondSection(result);
        View mark = keys.findViewById(R.id.markquestion);
        mark.setPressed(true);
        mark.performClick();
        com.zalvitec.RoomDatabase.MainDatabase db = com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase();
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).size() == 1);
        // The bookmarked list starts with this question of the second section.
        keysOf(result).onSelected("Bookmarked Questions");
        // Selecting the "Bookmarked Questions" view switches currentViewType, so the next tap on
        // the mark acts on a question from the second section.
        TestSupport.waitFor(() -> laidOut(result) && AnswerKeysFragment.currentViewType == AnswerKeysFragment.BOOKMARKED);
        mark.performClick();
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).isEmpty());
    }

    @Test
    public void questionPickedFromAFilteredListShowsItsSection() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        WebView_URL result = Robolectric.buildActivity(WebView_URL.class, intent).setup().get();
        View keys = toTheSecondSection(result);
        // The preview dialog lists questions by filter, and skippedques selects the filter this
        // test uses.
        keys.findViewById(R.id.btn_priview).performClick();
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        list.findViewById(R.id.skippedques).performClick();
        // Correct: questions 1, 4 and 5; question 4 is of the second section.
        RecyclerView rows = list.findViewById(R.id.filter_recycler_view);
        TestSupport.row(rows, 3, 1).itemView.findViewById(R.id.linearLayout1).performClick();
        TextView count = keys.findViewById(R.id.tvQuestionCount);
        TestSupport.waitFor(() -> laidOut(result) && count.getText().toString().equals("(4) "));
        // Spinner position 1 is the second section, so the picked question switched the section
        // too.
        assertEquals(1, ((android.widget.Spinner) keys.findViewById(R.id.spinner1)).getSelectedItemPosition());
    }

    @Test
    public void aBookmarkCanBeRemovedAfterItsScreenIsRecreated() throws Exception {
        Intent intent = new Intent(app, WebView_URL.class).putExtra("testId", "301").putExtra("testName", "Physics Chapter Test");
        View mark = answerKeys(Robolectric.buildActivity(WebView_URL.class, intent).setup().get()).findViewById(R.id.markquestion);
        mark.setPressed(true);
        mark.performClick();
        com.zalvitec.RoomDatabase.MainDatabase db = com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase();
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).size() == 1);

        // The card is opened with just the test name, as BookmarkActivity would open it.
        Intent open = new Intent(app, com.bookmark.Activity.BookmarkKeysFragment.class).putExtra("testname", "Physics Chapter Test");
        org.robolectric.android.controller.ActivityController<com.bookmark.Activity.BookmarkKeysFragment> screen =
                Robolectric.buildActivity(com.bookmark.Activity.BookmarkKeysFragment.class, open).setup();
        TestSupport.waitFor(() -> laidOut(screen.get()) && "Correct".equals(text(screen.get().getWindow().getDecorView(), R.id.status_text)));
        // Recreating the activity, as a rotation does, must keep enough state to remove the
        // bookmark from the new instance.
        screen.recreate();
        com.bookmark.Activity.BookmarkKeysFragment card = screen.get();
        TestSupport.waitFor(() -> laidOut(card) && "Correct".equals(text(card.getWindow().getDecorView(), R.id.status_text)));
        card.findViewById(R.id.markquestion).performClick();
        TestSupport.waitFor(() -> laidOut(card) && "No Bookmarked Questions!".equals(text(card.getWindow().getDecorView(), R.id.nodata)));
        assertEquals(0, db.bookmarkListDao().fetchAllBookmarkList(1).size());
    }

    @Test
    public void reviewedWrittenPaperShowsMarksAndFiles() throws Exception {
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        // With output enabled, HttpURLConnection sends a POST, and the JSON body carries the file
        // for question 9101 of section 3031.
        java.net.HttpURLConnection upload = (java.net.HttpURLConnection) new URL(server.base() + "/api/UploadSubjectiveAnswerFile").openConnection();
        upload.setDoOutput(true);
        upload.getOutputStream().write(("{\"StudentId\":\"1001\",\"TestId\":\"303\",\"QuestionId\":9101,\"SectionId\":\"3031\","
                + "\"FileName\":\"a.png\",\"FileData\":\"" + png + "\"}").getBytes());
        // Reading the reply completes the upload before the paper is submitted.
        upload.getInputStream().readAllBytes();
        try (InputStream in = new URL(server.base() + "/api/SubmitSubjectiveTest?TestId=303&StudentId=1001&TimeTaken=900").openStream()) {
            in.readAllBytes();
        }
        // The faculty's review of the paper.
        server.store.table("subjectiveReviews").add(com.google.gson.JsonParser.parseString("{\"TestId\":\"303\",\"StudentId\":\"1001\","
                + "\"Checkedbyfaculty\":\"R. Iyer\",\"Marks\":{\"9101\":4},\"Remarks\":{\"9101\":\"Show the factorisation.\"},"
                + "\"ReviewedPng\":\"" + png + "\"}"));

        Intent intent = new Intent(app, SubjectivePaperResultActivity.class).putExtra("testId", "303").putExtra("testName", "Mathematics Written Paper");
        SubjectivePaperResultActivity result = Robolectric.buildActivity(SubjectivePaperResultActivity.class, intent).setup().get();
        // The quick stats show the 4 marks from the review.
        TestSupport.waitFor(() -> laidOut(result) && text(result.getWindow().getDecorView(), R.id.marks_data).equals("4"));
        // The paper's tab reads the sections the quick stats have stored.
        TestSupport.waitFor(() -> com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase().sectionWiseDao().fetchAllList("303", 1).size() == 1);
        ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.resultanalysis_pager)).setCurrentItem(2);
        TestSupport.waitFor(() -> laidOut(result) && shows(result.getWindow().getDecorView(), "User Marks : 4.0"));
        // A second entry on the paper's tab shows zero marks.
        assertTrue(shows(result.getWindow().getDecorView(), "User Marks : 0.0"));
        // The answer image and its checked copy are kept for the Original and Checked tabs.
        TestSupport.waitFor(() -> com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase().filePathDao()
                .fetchFilePathBySection("303", "3031").stream().mapToInt(f -> f.getFileID()).sum() == 3);
    }

    @Test
    public void reviewedWrittenPaperStillShowsItsMarksWhenTheScreenTurns() throws Exception {
        // The same paper is submitted without an uploaded file, and the review below carries no
        // reviewed image.
        try (InputStream in = new URL(server.base() + "/api/SubmitSubjectiveTest?TestId=303&StudentId=1001&TimeTaken=900").openStream()) {
            in.readAllBytes();
        }
        server.store.table("subjectiveReviews").add(com.google.gson.JsonParser.parseString("{\"TestId\":\"303\",\"StudentId\":\"1001\","
                + "\"Checkedbyfaculty\":\"R. Iyer\",\"Marks\":{\"9101\":4},\"Remarks\":{}}"));
        Intent intent = new Intent(app, SubjectivePaperResultActivity.class).putExtra("testId", "303").putExtra("testName", "Mathematics Written Paper");
        org.robolectric.android.controller.ActivityController<SubjectivePaperResultActivity> screen =
                Robolectric.buildActivity(SubjectivePaperResultActivity.class, intent).setup();
        TestSupport.waitFor(() -> com.zalvitec.prefrence.DatabaseManager.getInstance(app).getMainDatabase().sectionWiseDao().fetchAllList("303", 1).size() == 1);
        ((androidx.viewpager.widget.ViewPager) screen.get().findViewById(R.id.resultanalysis_pager)).setCurrentItem(2);
        TestSupport.waitFor(() -> laidOut(screen.get()) && shows(screen.get().getWindow().getDecorView(), "User Marks : 4.0"));
        // After recreation, the new instance must show the marks again, not just keep the old
        // views.
        screen.recreate();
        TestSupport.waitFor(() -> laidOut(screen.get()) && shows(screen.get().getWindow().getDecorView(), "User Marks : 4.0"));
    }
}
