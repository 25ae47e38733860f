/*
 * Robolectric tests of the question-of-the-day screens, rendered with native graphics at a fixed
 * phone size so that the PNGs saved under target/screens show real drawing. Each test logs in
 * student 1001, sets an ANDROID_ID and shifts the default time zone so that the local clock reads
 * about noon, which decides which tabs' answer windows are open. Most tests drive
 * QuestionOfTheDayActivity's pager: they pick a tab, tap options in the current page's list and
 * submit. They then compare dialogs, view text and the server's qodResponses rows. Other tests
 * cover the dashboard cards, which read the Room database, and the paged list and detail screens
 * of earlier questions. until() polls while advancing the main looper in 20 ms steps, so pagers
 * and lists get to lay out.
 */
package com.qod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QodJobsTest {

    private StandInServer server;
    private Application app;
    /**
     * Holds the JVM-wide default time zone so that tearDown can restore it after setUp changes it.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        // Gives the app a fixed device ID to read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The tabs' time windows are local times of day: the tests run at about noon local time,
        // when Reasoning and Mathematics (6:00-22:00) are open and General Knowledge (6:00-9:00) is over.
        zone = TimeZone.getDefault();
        // The offset moves the current UTC hour to 12. For example, at 05:xx UTC the format gives
        // "GMT+07:00", and at 23:xx UTC it gives "GMT-11:00", so the local time is 12:xx. The
        // minutes are left as they are.
        int hour = Instant.now().atOffset(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        TestSupport.stopServer(server);
    }

    private static QuestionListFragment page(QuestionOfTheDayActivity activity) {
        ViewPager pager = activity.findViewById(R.id.qod_pager);
        // The adapter tracks the page currently shown; its fragment holds the question bean and
        // the views the tests read.
        return (QuestionListFragment) ((QuestionOfTheDayActivity.MyPagerAdapter) pager.getAdapter()).getCurrentFragment();
    }

    private static String info(QuestionOfTheDayActivity activity) {
        return ((TextView) page(activity).getView().findViewById(R.id.infocontact)).getText().toString();
    }

    /** Waits for the condition, letting frames pass so that pagers and lists lay out. */
    private static void until(BooleanSupplier condition) throws Exception {
        TestSupport.waitFor(() -> {
            // Advancing the looper on every poll lets posted layout and adapter work run; without
            // it the condition could never become true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static void showPage(QuestionOfTheDayActivity activity, int tab, int questionId) throws Exception {
        ((ViewPager) activity.findViewById(R.id.qod_pager)).setCurrentItem(tab);
        // The test also waits for the first option row to be bound, because tapOption needs view
        // holders and the pager builds the page later than the bean is set.
        until(() -> page(activity).questionListDbBean.QuestionId == questionId
                && ((RecyclerView) page(activity).getView().findViewById(R.id.option_rv)).findViewHolderForAdapterPosition(0) != null);
    }

    /** Opens the screen and waits until the first tab's question is on it. */
    private QuestionOfTheDayActivity open() throws Exception {
        QuestionOfTheDayActivity activity = Robolectric.buildActivity(QuestionOfTheDayActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.qod_pager);
        // The page is ready once its question bean is set; the first tab shows question 1001.
        until(() -> pager.getAdapter() != null && page(activity) != null && page(activity).questionListDbBean != null);
        return activity;
    }

    private static void tapOption(QuestionOfTheDayActivity activity, int position) {
        RecyclerView options = page(activity).getView().findViewById(R.id.option_rv);
        CheckBox box = options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio_answer);
        // Pressed is set around the click as a finger tap would set it.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** Waits for the dialog with this message (the progress dialog comes and goes before it). */
    private static AlertDialog dialog(String message) throws Exception {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Draws the whole window at its laid-out size into an ARGB bitmap, which works only
        // because the class runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void todaysQuestionIsAnsweredAndItsAnswerShown() throws Exception {
        QuestionOfTheDayActivity activity = open();
        // The pager has four tabs; the first one, Reasoning, is the one open at noon.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.qod_pager)).getAdapter().getCount());
        assertEquals("QOD | Reasoning", activity.getTitle().toString());
        WebView question = (WebView) ((ViewGroup) page(activity).getView().findViewById(R.id.text_question)).getChildAt(0);
        assertTrue(shadowOf(question).getLastLoadDataWithBaseURL().data.contains("Find the odd one out: 3, 5, 7, 9, 11"));
        assertEquals("You have not Attempted this Question Yet", info(activity));
        save(activity, "qod-today");

        activity.btn_submit.performClick();
        // Submitting with no option selected only shows a toast.
        assertEquals("Select Option", ShadowToast.getTextOfLatestToast());

        // Position 2 is option C. In this data, an option ID is the question ID followed by the
        // option's place: 1001 and C give 10013.
        tapOption(activity, 2);
        activity.btn_submit.performClick();
        AlertDialog dialog = dialog("Thank You for your response.");
        JsonObject stored = server.store.rows("qodResponses", r -> r.get("QID").getAsInt() == 1001).get(0);
        assertEquals("1001", stored.get("StudentId").getAsString());
        assertEquals("10013", stored.get("OptionId").getAsString());

        // Closing the dialog and idling the looper lets the page rebind in its answered state,
        // with the answer, the explanation and no submit button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View view = page(activity).getView();
        assertEquals("Your Answer : C", ((TextView) view.findViewById(R.id.yourAnswer)).getText().toString());
        assertEquals("Correct Answer : C", ((TextView) view.findViewById(R.id.txt_correctAns)).getText().toString());
        assertTrue(view.findViewById(R.id.explanation_layouut).isShown());
        assertFalse(activity.btn_submit.isShown());
        save(activity, "qod-answered");
    }

    @Test
    public void questionPastItsEndTimeCannotBeAttempted() throws Exception {
        QuestionOfTheDayActivity activity = open();
        showPage(activity, 2, 1003);
        assertEquals("QOD | General Knowledge", activity.getTitle().toString());
        // General Knowledge closes at 9:00, so at noon the page shows the time-over note, hides
        // submit and disables every option.
        assertEquals("Your Time is Over, You can't Attempt this Question Now", info(activity));
        assertFalse(activity.btn_submit.isShown());
        RecyclerView options = page(activity).getView().findViewById(R.id.option_rv);
        assertFalse(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_answer).isEnabled());
        // Nothing was sent for the closed question.
        assertTrue(server.store.rows("qodResponses", r -> r.get("QID").getAsInt() == 1003).isEmpty());
    }

    @Test
    public void multipleChoiceAnswerWaitsForTheEndTimeAndASecondResponseIsRefused() throws Exception {
        QuestionOfTheDayActivity activity = open();
        // Mathematics stays open until 22:00, so its correct answer is withheld after submitting.
        showPage(activity, 1, 1002);
        tapOption(activity, 0);
        tapOption(activity, 2);
        activity.btn_submit.performClick();
        AlertDialog dialog = dialog("Thank You for your response, you will get the correct answer after22:00");
        // Both picks are sent as one comma-joined value: positions 0 and 2 of question 1002 give
        // 10021 and 10023.
        assertEquals("10021,10023", server.store.rows("qodResponses", r -> r.get("QID").getAsInt() == 1002).get(0).get("OptionId").getAsString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View view = page(activity).getView();
        // Until the end time the page shows the info line and the student's answer, and keeps the
        // explanation hidden.
        assertEquals("You will get the correct answer and solutions after 22:00", info(activity));
        assertTrue(view.findViewById(R.id.Linear_info).isShown());
        assertFalse(view.findViewById(R.id.explanation_layouut).isShown());
        assertEquals("Your Answer : A,C", ((TextView) view.findViewById(R.id.yourAnswer)).getText().toString());

        // Answered meanwhile on another device: the stand-in refuses a second response.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("StudentId", "1001");
        earlier.addProperty("QID", 1001);
        earlier.addProperty("OptionId", "10011");
        // A response for 1001 written straight into the store stands for an answer given
        // elsewhere; the app only learns of it from the server's refusal.
        server.store.table("qodResponses").add(earlier);
        showPage(activity, 0, 1001);
        tapOption(activity, 2);
        activity.btn_submit.performClick();
        dialog("You have already submitted your response for this Question.");
        // The refused submit adds no row.
        assertEquals(1, server.store.rows("qodResponses", r -> r.get("QID").getAsInt() == 1001).size());
    }

    @Test
    public void reopenedOfflineShowsTheStoredAnswerAndAFailedSubmitCanBeRetried() throws Exception {
        QuestionOfTheDayActivity first = open();
        tapOption(first, 2);
        first.btn_submit.performClick();
        dialog("Thank You for your response.");
        first.finish();
        // Stopping the server means the reopened screen can only show what was stored locally
        // during the first visit.
        server.stop();

        QuestionOfTheDayActivity activity = open();
        View view = page(activity).getView();
        assertEquals("Your Answer : C", ((TextView) view.findViewById(R.id.yourAnswer)).getText().toString());
        assertFalse(activity.btn_submit.isShown());

        showPage(activity, 1, 1002);
        tapOption(activity, 0);
        activity.btn_submit.performClick();
        // The submit fails while the server is down. The progress dialog is dismissed and the
        // submit button stays, so the student can try again.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please wait...", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(activity.btn_submit.isShown());
    }

    @Test
    public void dashboardCardShowsTodaysQuestionReadOnlyOnAnyDeviceLanguage() throws Exception {
        // A French default locale checks that dates written for the database do not depend on the
        // device language; the finally block sets the locale back.
        Locale.setDefault(Locale.FRANCE);
        try {
            QuestionOfTheDayActivity activity = open();
            tapOption(activity, 2);
            activity.btn_submit.performClick();
            dialog("Thank You for your response.");
            // The cards read the stored questions: the answer is stored by a background task after the reply.
            String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
            // The answer is saved in the background after the reply, so the test waits for the row
            // before building the cards that read it.
            TestSupport.waitFor(() -> DatabaseManager.getInstance(app).getMainDatabase().qodQuestionDao().fetchQuestionList_db_beans(today)
                    .stream().anyMatch(q -> q.QuestionId == 1001 && "10013".equals(q.AnswerId)));

            // Each card is hosted in a plain FragmentActivity. The "Pos" argument picks the tab: 0
            // is the Reasoning question answered above, and 1 is the unanswered Mathematics one.
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            for (int pos = 0; pos < 2; pos++) {
                DashQodFragment card = DashQodFragment.newInstance();
                Bundle args = new Bundle();
                args.putInt("Pos", pos);
                card.setArguments(args);
                home.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, card).commitNow();
                shadowOf(Looper.getMainLooper()).idle();
                View view = card.getView();
                RecyclerView options = view.findViewById(R.id.option_rv);
                assertEquals(4, options.getAdapter().getItemCount());
                // Cards are read-only: their options are disabled, even for an unanswered
                // question.
                assertFalse(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio_answer).isEnabled());
                TextView answer = view.findViewById(R.id.yourAnswer);
                if (pos == 0) {
                    assertEquals("Your Answer : C", answer.getText().toString());
                } else {
                    assertEquals("You have not Attempted this Question Yet", ((TextView) view.findViewById(R.id.infocontact)).getText().toString());
                    assertFalse(answer.isShown());
                }
            }
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    private static String optionMarker(RecyclerView options, int position) {
        // In the detail list each option shows a marker text: the option's letter or, for an
        // option given a right or wrong mark, an empty string.
        return ((TextView) options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.count_text_view)).getText().toString();
    }

    private static int shownImage(Activity activity, int id) {
        // Returns the resource ID the shown drawable was created from, so tests can compare it
        // with R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previousQuestionsListPageByPageAndOpenWithTheirAnswers() throws Exception {
        PreviousQuestionFragment list = Robolectric.buildActivity(PreviousQuestionFragment.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lvprevious_QuestionList);
        // The first page holds 15 rows.
        until(() -> rows.getAdapter().getItemCount() == 15 && rows.findViewHolderForAdapterPosition(0) != null);
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        // The newest previous question is from yesterday, and its date is shown as the day, a line
        // break and the short month in the default locale.
        assertEquals(new SimpleDateFormat("dd\nMMM", Locale.getDefault()).format(yesterday),
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvques_date)).getText().toString());

        // Scrolling to the last row loads the next page, which has 4 rows, giving 19 in all.
        rows.smoothScrollToPosition(14);
        until(() -> rows.getAdapter().getItemCount() == 19);
        Set<Integer> ids = new HashSet<>();
        for (QuestionList_db_bean question : PreviousQuestionFragment.prevQuesList) {
            ids.add(question.QuestionId);
        }
        // Nineteen distinct IDs among nineteen rows means the second page repeated no question
        // from the first.
        assertEquals(19, ids.size());
        // A short page ends the list: scrolling on asks for nothing more.
        rows.smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Because the second page was shorter than the first, more scrolling adds no rows and
        // shows no toast.
        assertEquals(19, rows.getAdapter().getItemCount());
        assertEquals(0, ShadowToast.shownToastCount());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(list, "qod-previous");
        until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Row 1 opens the detail screen for that question, and Next and Prev then step through the
        // list from there.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Previous_Qestion detail = Robolectric.buildActivity(Previous_Qestion.class, open).setup().get();
        RecyclerView options = detail.findViewById(R.id.option_recycler_view);
        until(() -> options.findViewHolderForAdapterPosition(3) != null);
        // 1102: the student picked A, B is right: both lose their letter for the right/wrong mark.
        assertEquals("", optionMarker(options, 0));
        assertEquals("", optionMarker(options, 1));
        assertEquals("C", optionMarker(options, 2));
        // wreong is the drawable for a wrong answer.
        assertEquals(R.drawable.wreong, shownImage(detail, R.id.answer_status));
        save(detail, "qod-previous-wrong");

        detail.btnNext.performClick();
        TextView question = detail.findViewById(R.id.text_question_pre);
        until(() -> question.getText().toString().contains("lightning"));
        // The next question is subjective, so the student's answer and the correct answer appear
        // as text.
        assertEquals("Because light travels faster than sound.", ((TextView) detail.findViewById(R.id.urAnswer)).getText().toString());
        assertEquals("Light is much faster than sound, so the flash reaches us first.",
                ((TextView) detail.findViewById(R.id.txt_correctAns_pre)).getText().toString());

        detail.btnNext.performClick();
        until(() -> question.getText().toString().contains("2, 6, 12, 20"));
        assertEquals(R.drawable.notattempt, shownImage(detail, R.id.answer_status));
        // The detail screen has moved two steps from row 1 to row 3. Three Prev taps reach row 0,
        // whose question is about the CAT code, and the fourth tap only shows the first-question
        // toast.
        for (int i = 0; i < 4; i++) {
            detail.btnPrev.performClick();
        }
        assertEquals("You are on First Question.", ShadowToast.getTextOfLatestToast());
        assertTrue(question.getText().toString().contains("CAT is coded DBU"));
    }

    @Test
    public void anObjectivePreviousQuestionAfterASubjectiveOneShowsItsOptions() throws Exception {
        PreviousQuestionFragment list = Robolectric.buildActivity(PreviousQuestionFragment.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lvprevious_QuestionList);
        // Row 2 is the subjective lightning question, so Next leads to an objective one.
        until(() -> rows.getAdapter().getItemCount() == 15 && rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Previous_Qestion detail = Robolectric.buildActivity(Previous_Qestion.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView question = detail.findViewById(R.id.text_question_pre);
        until(() -> question.getText().toString().contains("lightning"));
        detail.btnNext.performClick();
        until(() -> question.getText().toString().contains("2, 6, 12, 20"));
        // The option list hidden for the subjective question must show again for the objective
        // one.
        assertTrue(detail.findViewById(R.id.option_recycler_view).isShown());
    }

    @Test
    public void noPreviousQuestionsSaysSo() throws Exception {
        // With DaysAgo 0, every question counts as today's, so the list of earlier questions comes
        // back empty.
        server.store.table("qodQuestions").forEach(row -> row.getAsJsonObject().addProperty("DaysAgo", 0));
        PreviousQuestionFragment list = Robolectric.buildActivity(PreviousQuestionFragment.class).setup().get();
        until(() -> "No Previous Question Found.".equals(ShadowToast.getTextOfLatestToast())
                && list.findViewById(R.id.txt_notest).isShown());
    }
}
