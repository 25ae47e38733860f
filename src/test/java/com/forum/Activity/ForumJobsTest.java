/*
 * Exercises the discussion forum from end to end: the four thread tabs of DiscussionAddaNew with
 * paging, the filter and sort dialogs opened directly or from the home toolbar, posting through
 * AddThread with validation toasts and an image attachment, the thread detail and child-reply
 * screens, forum sign-in, and the behaviour when offline or refused by the server. Each test
 * resets singletons, starts a StandInServer, logs in student 1001 and sets forum user 501 first.
 * Results are checked on screen, by laying out RecyclerViews and reading row text, and against the
 * server's store tables, so filtered counts come from the store's data rather than from fixed
 * numbers.
 */
package com.forum.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.forum.Bean.Thread_inner_list_Bean;
import com.forum.Util.FullImageActivity;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;
import com.dashboard.Util.MyPackageConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.function.Predicate;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        // Forum user 501 is the id a posted thread is expected to carry as CreatedBy.
        SessionManager.getInstance(app).createLoginSessionforAdda("501");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private static void idle() {
        // Runs main-looper work due within the next 50 ms, enough for posted UI updates between
        // steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitForToast(String text) throws Exception {
        // Passes as soon as the latest toast has exactly this text, whatever was shown before it.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private DiscussionAddaNew openForum() {
        // A bare AppCompatActivity is enough as a host; commitNow adds the fragment at once, so
        // its view and tab pager exist when this method returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscussionAddaNew forum = new DiscussionAddaNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forum).commitNow();
        idle();
        return forum;
    }

    private static RecyclerView list(DiscussionAddaNew forum, Class<? extends Fragment> type) {
        // Only a tab that has a view can answer; a missing tab ends with an AssertionError naming
        // the class instead of a null list.
        for (Fragment tab : forum.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null) {
                return tab.getView().findViewById(R.id.thread_list);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // Width is exactly 1080 and height at most 60000, so every row, for example all 36 after
        // two pages, is laid out and has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position with no laid-out holder makes findViewHolderForAdapterPosition return null,
        // and reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int threads(Predicate<JsonObject> test) {
        // Counts the matching rows in the store's forumThreads table, so expected list sizes
        // follow the data the server holds.
        return server.store.rows("forumThreads", test).size();
    }

    /** The filter dialog's spinners take a choice only after they were touched. */
    private static void touchAndSelect(Spinner spinner, int position) {
        // A DOWN then CANCEL marks the spinner as touched without completing a click, so no popup
        // opens before setSelection picks the entry.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        spinner.setSelection(position);
        idle();
    }

    /** The last dialog of the forum's own (the progress dialogs are others). */
    private static AlertDialog dialog() {
        // Keeps the last AlertDialog in the order shown and skips any other dialog type; returns
        // null if no AlertDialog was shown.
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = dialog instanceof AlertDialog ? (AlertDialog) dialog : found;
        }
        return found;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static AlertDialog filter(Runnable open, int category, int subCategory) throws Exception {
        // The count taken before opening lets the wait accept only a dialog shown after this call.
        int shown = ShadowDialog.getShownDialogs().size();
        open.run();
        // The category spinner reaching 5 entries shows the categories have arrived; the
        // sub-category list is expected to reach 3 entries once a category is picked.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && dialog().isShowing()
                && ((Spinner) dialog().findViewById(R.id.category_spinner)).getCount() == 5);
        AlertDialog dialog = dialog();
        // A value of 0 leaves that spinner untouched, so the dialog keeps whatever it already
        // shows; a sub-category is only picked after a category.
        if (category > 0) {
            touchAndSelect(dialog.findViewById(R.id.category_spinner), category);
            Spinner sub = dialog.findViewById(R.id.sub_category_spinner);
            TestSupport.waitFor(() -> sub.getCount() == 3);
            if (subCategory > 0) {
                touchAndSelect(sub, subCategory);
            }
        }
        return dialog;
    }

    @Test
    public void threadListsPageFilterAndSort() throws Exception {
        DiscussionAddaNew forum = openForum();
        // The forum has four tab fragments; waiting for all of them comes before looking up any
        // list.
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4);
        RecyclerView recent = list(forum, RecentThreads.class), all = list(forum, AllThreads.class);
        RecyclerView mine = list(forum, MyThreads.class), activity = list(forum, RecentActivityThreads.class);
        // First pages: 30 rows in three tabs and 5 in the user's own threads.
        TestSupport.waitFor(() -> rows(recent) == 30 && rows(all) == 30 && rows(mine) == 5 && rows(activity) == 30);
        assertEquals("Doubt-clearing sessions this week", text(row(recent, 0), R.id.thread_title));
        assertEquals("Hess's law practice set", text(row(mine, 0), R.id.thread_title));

        // a page holds exactly 30: scrolling to its end loads the second page
        all.scrollToPosition(29);
        // 36 means the second page added 6 rows to the first 30.
        TestSupport.waitFor(() -> rows(all) == 36);

        // Category 1 with sub-category 1 is expected to select SubCategoryId 11; the filter also
        // narrows the user's own threads to 1.
        press(filter(forum::showFilterByDialogBox, 1, 1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("SubCategoryId").getAsInt() == 11), rows(all));
        assertEquals(1, rows(mine));
        // another category alone: the sub-category chosen before no longer narrows it
        press(filter(forum::showFilterByDialogBox, 2, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("CategoryId").getAsInt() == 2), rows(all));
        // reopened, the dialog shows that category and keeps it
        press(filter(forum::showFilterByDialogBox, 0, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("CategoryId").getAsInt() == 2), rows(all));
        // The neutral button clears the filter: All threads is back to both pages (36), the user's
        // own to 5 and activity to 30.
        press(filter(forum::showFilterByDialogBox, 0, 0), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(36, rows(all));
        assertEquals(5, rows(mine));
        assertEquals(30, rows(activity));

        // The sort dialog's second entry (child 1) is picked and confirmed; the test then expects
        // the inclined-plane thread, with 3 likes, at the top.
        forum.showSortByDialogBox();
        idle();
        AlertDialog sort = dialog();
        ((ListView) sort.findViewById(R.id.dialog_list_view)).getChildAt(1).performClick();
        press(sort, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Projectile on an inclined plane", text(row(all, 0), R.id.thread_title));
        assertEquals("3 Like", text(row(all, 0), R.id.thread_like));
    }

    @Test
    public void subCategoryPlaceholderFiltersByTheCategoryAlone() throws Exception {
        DiscussionAddaNew forum = openForum();
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4);
        RecyclerView all = list(forum, AllThreads.class);
        TestSupport.waitFor(() -> rows(all) == 30);
        all.scrollToPosition(29);
        TestSupport.waitFor(() -> rows(all) == 36);
        AlertDialog dialog = filter(forum::showFilterByDialogBox, 1, 1);
        // Going back to the sub-category placeholder at position 0 after picking one must drop the
        // sub-category, leaving only the category filter.
        touchAndSelect(dialog.findViewById(R.id.sub_category_spinner), 0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("CategoryId").getAsInt() == 1), rows(all));
    }

    @Test
    public void homeToolbarFiltersAndSortsTheForum() throws Exception {
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        idle();
        // The txt_notest view inside the home forum layout opens the forum into the container.
        home.findViewById(R.id.forum_layout).findViewById(R.id.txt_notest).performClick();
        idle();
        DiscussionAddaNew forum = (DiscussionAddaNew) home.getSupportFragmentManager().findFragmentById(R.id.container);
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4);
        RecyclerView all = list(forum, AllThreads.class);
        TestSupport.waitFor(() -> rows(all) == 30);
        Menu toolbar = home.getToolBar().getMenu();
        assertTrue(toolbar.findItem(R.id.sort_menu).isVisible());

        // performIdentifierAction runs the menu item as if the user had chosen it from the
        // toolbar.
        toolbar.performIdentifierAction(R.id.sort_menu, 0);
        idle();
        AlertDialog sort = dialog();
        ((ListView) sort.findViewById(R.id.dialog_list_view)).getChildAt(1).performClick();
        press(sort, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Projectile on an inclined plane", text(row(all, 0), R.id.thread_title));

        assertTrue(toolbar.findItem(R.id.filter_menu).isVisible());
        press(filter(() -> toolbar.performIdentifierAction(R.id.filter_menu, 0), 1, 1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("SubCategoryId").getAsInt() == 11), rows(all));
    }

    @Test
    public void forumOpenedAgainFromHomeStillFilters() throws Exception {
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        idle();
        // The forum is opened, left for the study center and opened again, so the filter is
        // checked on the fragment now in the container.
        home.displayView(MyPackageConstants.ModuleType.FORUM);
        idle();
        DiscussionAddaNew left = (DiscussionAddaNew) home.getSupportFragmentManager().findFragmentById(R.id.container);
        TestSupport.waitFor(() -> left.getChildFragmentManager().getFragments().size() == 4);
        home.findViewById(R.id.navigation_study_center).performClick();
        idle();
        home.displayView(MyPackageConstants.ModuleType.FORUM);
        idle();
        DiscussionAddaNew forum = (DiscussionAddaNew) home.getSupportFragmentManager().findFragmentById(R.id.container);
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4);
        RecyclerView all = list(forum, AllThreads.class);
        TestSupport.waitFor(() -> rows(all) == 30);
        all.scrollToPosition(29);
        TestSupport.waitFor(() -> rows(all) == 36);
        Menu toolbar = home.getToolBar().getMenu();
        press(filter(() -> toolbar.performIdentifierAction(R.id.filter_menu, 0), 1, 1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(threads(t -> t.get("SubCategoryId").getAsInt() == 11), rows(all));
    }

    @Test
    public void newThreadIsCheckedPostedAndListed() throws Exception {
        DiscussionAddaNew forum = openForum();
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4);
        RecyclerView recent = list(forum, RecentThreads.class);
        TestSupport.waitFor(() -> rows(recent) == 30 && rows(list(forum, MyThreads.class)) == 5);
        // posting from the third tab: the pages are then attached again in another order
        ((ViewPager) forum.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // The floating button starts AddThread for a result; the intent is taken from the host's
        // shadow and the activity is built separately, so its result is handed back by hand
        // further on.
        forum.getView().findViewById(R.id.fab).performClick();
        Activity host = forum.getActivity();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        AddThread add = Robolectric.buildActivity(AddThread.class, started).setup().get();

        Spinner category = add.findViewById(R.id.add_thread_category), sub = add.findViewById(R.id.add_thread_sub_category);
        TestSupport.waitFor(() -> category.getCount() == 5);
        View submit = add.findViewById(R.id.add_thread_submit);
        // Submit checks run in order: category, sub-category, title, then description, each with
        // its own toast.
        submit.performClick();
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        int shown = ShadowDialog.getShownDialogs().size();
        // Category 4 has no sub-categories, so its spinner keeps only one entry; the wait also
        // needs the dialog shown for that load to be closed.
        category.setSelection(4);
        idle();
        // its reply (no sub-categories) must land before another category is chosen
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing()
                && sub.getCount() == 1);
        submit.performClick();
        assertEquals("Please select sub category", ShadowToast.getTextOfLatestToast());
        category.setSelection(1);
        idle();
        TestSupport.waitFor(() -> sub.getCount() == 3);
        // Category 1 with sub-category 1 is what leads to SubCategoryId 11 on the posted thread.
        sub.setSelection(1);
        idle();
        submit.performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_thread_title)).setText("Banking of roads");
        submit.performClick();
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_thread_content)).setText("Why is the outer edge of a curved road raised?");

        add.findViewById(R.id.add_thread_attach).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/1");
        JsonObject png = server.store.find("forumAttachments", "Name", "pulley-diagram.png");
        // The content resolver is made to return the bytes decoded from a stored attachment for
        // the picked URI, so reading the picked image yields real image data.
        shadowOf(app.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(Base64.getDecoder().decode(png.get("Base64").getAsString())));
        // Delivering the chooser result with that URI is expected to show the image preview.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_thread_image).getVisibility());

        submit.performClick();
        TestSupport.waitFor(add::isFinishing);
        // A successful post finishes AddThread with REQUESTCODE_FINISH as its result code.
        assertEquals(DiscussionAddaNew.REQUESTCODE_FINISH, shadowOf(add).getResultCode());
        JsonObject posted = server.store.find("forumThreads", "Title", "Banking of roads");
        assertEquals(501, posted.get("CreatedBy").getAsInt());
        assertEquals(11, posted.get("SubCategoryId").getAsInt());
        // The image uploaded with the thread is stored under the name the thread records in
        // ImageName.
        assertNotNull(server.store.find("forumAttachments", "Name", posted.get("ImageName").getAsString()));

        // the host hands the result to the forum, which loads every tab again
        shadowOf(host).receiveResult(started, DiscussionAddaNew.REQUESTCODE_FINISH, null);
        // The user's own threads grow from 5 to 6 once the new thread is loaded.
        TestSupport.waitFor(() -> rows(list(forum, MyThreads.class)) == 6);
        TestSupport.waitFor(() -> rows(list(forum, RecentThreads.class)) > 0
                && "Banking of roads".equals(text(row(list(forum, RecentThreads.class), 0), R.id.thread_title)));
    }

    @Test
    public void threadDetailsRepliesLikesAbuseAndImage() throws Exception {
        // Opens thread 2 as type 1; the category text carries HTML markup.
        Intent open = new Intent(app, ViewThreadsDetails.class).putExtra(ViewThreadsDetails.THREAD_ID, 2)
                .putExtra(ViewThreadsDetails.THREAD_TYPE, 1).putExtra(ViewThreadsDetails.CATEGORY_TEXT, "<b>Physics</b> / Mechanics");
        ViewThreadsDetails details = Robolectric.buildActivity(ViewThreadsDetails.class, open).setup().get();
        RecyclerView replies = details.findViewById(R.id.thread_details_list);
        // Row 0 is the thread header and row 1 its one reply.
        TestSupport.waitFor(() -> replies.getAdapter() != null && rows(replies) == 2);
        View header = row(replies, 0);
        assertEquals("Pulley with two masses: acceleration sign", text(header, R.id.header_thread_name));
        assertEquals("2 Like", text(header, R.id.header_like_post));

        details.findViewById(R.id.send_reply).performClick();
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("Please enter your reply", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.reply_message)).setText("Draw a free-body diagram for each block first.");
        details.findViewById(R.id.send_reply).performClick();
        // The new reply is added as the last row, position 2.
        TestSupport.waitFor(() -> rows(replies) == 3);
        assertEquals("Draw a free-body diagram for each block first.", text(row(replies, 2), R.id.list_item_thread_details));

        // a like counts once
        row(replies, 0).findViewById(R.id.header_like_post).performClick();
        TestSupport.waitFor(() -> text(row(replies, 0), R.id.header_like_post).equals("3 Like"));
        row(replies, 0).findViewById(R.id.header_like_post).performClick();
        waitForToast("You have already liked this");
        assertEquals("3 Like", text(row(replies, 0), R.id.header_like_post));
        // The store holds 3 likes for thread 2 of type 0: the earlier 2 plus this one, with none
        // added by the second tap.
        assertEquals(3, server.store.rows("forumLikes", l -> l.get("Id").getAsInt() == 2 && l.get("Type").getAsInt() == 0).size());

        row(replies, 1).findViewById(R.id.list_item_abuse).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Reported to the moderators");
        // Confirming the dialog is expected to file exactly one abuse report.
        TestSupport.waitFor(() -> server.store.table("forumAbuseReports").size() == 1);
        // once the reloaded thread arrives, a second report is refused
        TestSupport.waitFor(() -> {
            // The tap is repeated on each poll, since the refusal only appears once the reloaded
            // thread has arrived.
            row(replies, 1).findViewById(R.id.list_item_abuse).performClick();
            return "Already abused".equals(ShadowToast.getTextOfLatestToast());
        });

        // the reply opened is the row tapped
        row(replies, 0).findViewById(R.id.list_item_cardview).performClick();
        Intent child = shadowOf(details).getNextStartedActivity();
        // The child screen receives the tapped row's bean under the key "json"; row 0 is expected
        // to hold reply ID 1.
        assertEquals(1, ((Thread_inner_list_Bean) child.getSerializableExtra("json")).ID);
        ViewThreadChildDetails childDetails = Robolectric.buildActivity(ViewThreadChildDetails.class, child).setup().get();
        RecyclerView childReplies = childDetails.findViewById(R.id.child_reply_list);
        TestSupport.waitFor(() -> childReplies.getAdapter() != null && rows(childReplies) == 2);
        ((EditText) childDetails.findViewById(R.id.child_reply_message)).setText("Thanks, that settles it.");
        childDetails.findViewById(R.id.child_send_reply).performClick();
        TestSupport.waitFor(() -> rows(childReplies) == 3);
        // Sending a child reply sets RESULT_OK on the child screen.
        assertEquals(Activity.RESULT_OK, shadowOf(childDetails).getResultCode());

        row(replies, 0).findViewById(R.id.header_image_view).performClick();
        // The image screen may start after a delay, so the test waits for it before taking the
        // intent.
        TestSupport.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent full = shadowOf(details).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(FullImageActivity.class, full).setup().get().isFinishing());
    }

    @Test
    public void signInToTheForumOrLeave() throws Exception {
        SessionManager session = SessionManager.getInstance(app);
        // With no forum id stored, opening the forum is expected to sign in and save 501 for
        // student 1001.
        session.createLoginSessionforAdda(null);
        DiscussionAddaNew forum = openForum();
        TestSupport.waitFor(() -> "501".equals(session.getDiscussionAddaStudentId()));
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4
                && rows(list(forum, RecentThreads.class)) == 30);

        session.createLoginSessionforAdda(null);
        session.createLoginSession("4242");
        // Student 4242 is expected to be refused: a toast, and the new-thread button hidden.
        DiscussionAddaNew refused = openForum();
        waitForToast("You are not registered for the discussion forum.");
        assertEquals(View.GONE, refused.getView().findViewById(R.id.fab).getVisibility());

        // Offline, the forum is expected to show a toast and finish its host activity.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DiscussionAddaNew offline = openForum();
        assertEquals("No Internet Connection ! try again", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.getActivity().isFinishing());
    }

    @Test
    public void offlineAndServerErrorsKeepWhatWasStored() throws Exception {
        // Thread 5 is opened while online so its one row is stored for the offline check at the
        // end.
        Intent open = new Intent(app, ViewThreadsDetails.class).putExtra(ViewThreadsDetails.THREAD_ID, 5)
                .putExtra(ViewThreadsDetails.THREAD_TYPE, 3).putExtra(ViewThreadsDetails.CATEGORY_TEXT, "Chemistry");
        RecyclerView replies = Robolectric.buildActivity(ViewThreadsDetails.class, open).setup().get().findViewById(R.id.thread_details_list);
        TestSupport.waitFor(() -> replies.getAdapter() != null && rows(replies) == 1);
        DiscussionAddaNew forum = openForum();
        TestSupport.waitFor(() -> forum.getChildFragmentManager().getFragments().size() == 4
                && rows(list(forum, MyThreads.class)) == 5);

        // the server refuses an unknown forum user: lists keep the stored rows, posting fails
        SessionManager.getInstance(app).createLoginSessionforAdda("999");
        DiscussionAddaNew refused = openForum();
        TestSupport.waitFor(() -> refused.getChildFragmentManager().getFragments().size() == 4);
        idle();
        TestSupport.waitFor(() -> rows(list(refused, MyThreads.class)) == 5);
        AddThread add = Robolectric.setupActivity(AddThread.class);
        Spinner category = add.findViewById(R.id.add_thread_category), sub = add.findViewById(R.id.add_thread_sub_category);
        TestSupport.waitFor(() -> category.getCount() == 5);
        category.setSelection(3);
        idle();
        TestSupport.waitFor(() -> sub.getCount() == 3);
        sub.setSelection(2);
        ((EditText) add.findViewById(R.id.add_thread_title)).setText("Definite integrals");
        ((EditText) add.findViewById(R.id.add_thread_content)).setText("Is there a trick for symmetric limits?");
        // A refused post shows an error toast and leaves AddThread open.
        add.findViewById(R.id.add_thread_submit).performClick();
        waitForToast("Something went wrong ! try again");
        assertFalse(add.isFinishing());

        // Offline with forum user 501: the lists show the 5 stored rows, and the detail screen
        // reopened with the same intent shows its one stored row.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SessionManager.getInstance(app).createLoginSessionforAdda("501");
        DiscussionAddaNew offline = openForum();
        TestSupport.waitFor(() -> offline.getChildFragmentManager().getFragments().size() == 4);
        TestSupport.waitFor(() -> rows(list(offline, MyThreads.class)) == 5);
        assertEquals("No Internet Connection ! Showing last synced data", ShadowToast.getTextOfLatestToast());
        ViewThreadsDetails stored = Robolectric.buildActivity(ViewThreadsDetails.class, open).setup().get();
        assertEquals("No Internet Connection ! Showing last synced data", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(stored.findViewById(R.id.thread_details_list)));
    }
}
