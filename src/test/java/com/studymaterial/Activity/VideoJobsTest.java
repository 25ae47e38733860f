package com.studymaterial.Activity;

import static com.studymaterial.ContentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.videoplayer.activity.PlayerActivity;
import com.videoplayer.activity.Sample;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.videoplayer.service.DemoDownloadService;
import com.liveclasses.EventplayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    private static final int YOUTUBE = 3, WEB_VIDEO = 4, LICENSED = 5, LIVE_LATER = 6, LIVE_NOW = 7, LIVE_UNDATED = 8;
    /**
     * Started fresh in setUp; its store holds the rows the app reports, which tests read through
     * views and rows queries.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reset before the server starts and the student logs in, so no state from an earlier test
        // carries into this one.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = logIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Lays out and clicks the row at position, then waits through next for the screen to start an
     * activity and returns that intent; the activity itself is not built, so each caller decides
     * how to launch it.
     */
    private static Intent tap(BookletChaptercontent screen, int position) throws Exception {
        row(screen.findViewById(R.id.booklet_listview), position).performClick();
        return next(screen);
    }

    /**
     * Returns the first videoViews row in the server's store whose ContentId matches; get(0)
     * throws when the store has no such row yet.
     */
    private JsonObject views(int contentId) {
        return server.store.rows("videoViews", row -> row.get("ContentId").getAsInt() == contentId).get(0);
    }

    /**
     * Moves the main looper's clock forward by time and runs every posted or delayed callback that
     * falls due, which stands in for real playing time.
     */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void youtubeOpensWithItsLimitReportsOneViewThenTheTimeIsOver() throws Exception {
        BookletChaptercontent screen = chapterContents(app);
        Intent intent = tap(screen, YOUTUBE);
        VideoLimitModel limit = (VideoLimitModel) intent.getSerializableExtra(VideoLimitModel.VIDEO_LIMIT_KEY);
        // One allowed view with none used yet, so this first open may play.
        assertEquals(1, limit.totalContentViewCount);
        assertEquals(0, limit.viewedContentCount);
        NewYoutubeplayerActivity player = Robolectric.buildActivity(NewYoutubeplayerActivity.class, intent).setup().get();
        play(Duration.ofSeconds(5));
        YouTubePlayerView view = player.findViewById(R.id.yt_player);
        assertEquals("pr0jEct1le7", view.getVideoId());
        TestSupport.waitFor(() -> views(5004).get("ViewCount").getAsInt() == 1);
        assertEquals(View.GONE, player.findViewById(R.id.next_video_button).getVisibility());

        // A second tap fetches the limit again; with the single view used, the player shows the
        // time-over layout instead of adding a player view, and the server's count stays at 1.
        NewYoutubeplayerActivity again = Robolectric.buildActivity(NewYoutubeplayerActivity.class, tap(screen, YOUTUBE)).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_time_over).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.ll_yt_player)).getChildCount());
        assertEquals(1, views(5004).get("ViewCount").getAsInt());
    }

    @Test
    public void withoutAReadableLimitNoVideoOpens() throws Exception {
        BookletChaptercontent screen = chapterContents(app);
        // Switches the session to a student that gets no readable limit back, after the list has
        // already loaded for student 1001.
        SessionManager.getInstance(app).createLoginSession("9999");
        // Each limit request shows the progress dialog; its reply (none readable) closes it.
        row(screen.findViewById(R.id.booklet_listview), YOUTUBE).performClick();
        // Waiting for the dialog to close means this tap's reply has been handled before the next
        // tap, so each reply is checked on its own.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        row(screen.findViewById(R.id.booklet_listview), LICENSED).performClick();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Neither the YouTube row nor the licensed row started anything, so both need a readable
        // limit to open.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void questionVideosStepThroughTheTestsList() throws Exception {
        // Opened the way a tests screen would open it: a link list, a start position of 0, and
        // links in two forms that both carry a time offset; only the id part reaches the player
        // view, as the asserted ids show.
        Intent intent = new Intent(app, NewYoutubeplayerActivity.class).putExtra("filenamelink", "https://youtu.be/first01?t=3")
                .putStringArrayListExtra("videolinks", new ArrayList<>(Arrays.asList("https://youtu.be/first01?t=3",
                        "https://www.youtube.com/watch?v=second2&t=10")))
                .putExtra("position", 0);
        NewYoutubeplayerActivity player = Robolectric.buildActivity(NewYoutubeplayerActivity.class, intent).setup().get();
        play(Duration.ofMillis(100));
        YouTubePlayerView view = player.findViewById(R.id.yt_player);
        assertEquals("first01", view.getVideoId());
        // At position 0, previous only toasts; next moves to position 1, and a further next at the
        // last position toasts instead of moving.
        player.findViewById(R.id.prev_video_button).performClick();
        assertEquals("You are on first Video.", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.next_video_button).performClick();
        play(Duration.ofMillis(100));
        assertEquals("second2", ((YouTubePlayerView) player.findViewById(R.id.yt_player)).getVideoId());
        player.findViewById(R.id.next_video_button).performClick();
        assertEquals("You are on Last Video.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webVideoOpensItsPageForTheStudent() throws Exception {
        Intent intent = tap(chapterContents(app), WEB_VIDEO);
        // The page link ends with the logged-in student's id, 1001.
        assertEquals("https://player.vimeo.com/video/76979871?student=1001", intent.getStringExtra("filenamelink"));
        VimeoActivity page = Robolectric.buildActivity(VimeoActivity.class, intent).setup().get();
        // Robolectric's WebView shadow records the address handed to it instead of fetching it, so
        // this checks the URL the page was asked to load.
        assertEquals(intent.getStringExtra("filenamelink"), shadowOf((WebView) page.findViewById(R.id.web_video)).getLastLoadedUrl());
    }

    @Test
    public void licensedVideoPlaysItsStreamAtTheChosenSpeedAndReportsTheTimeWatched() throws Exception {
        Intent intent = tap(chapterContents(app), LICENSED);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity screen = controller.get();
        PlayerView view = screen.findViewById(R.id.player_view);
        // The player is attached only after the stream address comes back, so the view has none
        // right after setup.
        TestSupport.waitFor(() -> view.getPlayer() != null);
        SimpleExoPlayer player = (SimpleExoPlayer) view.getPlayer();
        assertEquals("https://vod.learnhub.example/448812/hd.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());

        screen.findViewById(R.id.speed_button).performClick();
        play(Duration.ofMillis(100));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("speed");
        ((SeekBar) dialog.getView().findViewById(R.id.seekbar)).setProgress(3);
        dialog.getView().findViewById(R.id.speed_selection_dialog_ok_button).performClick();
        play(Duration.ofMillis(100));
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0);
        assertEquals("Speed 1.5x", ((Button) screen.findViewById(R.id.speed_button)).getText().toString());

        // Playing start and stop are signalled directly, so the watched span is set by the 42
        // seconds of looper time between them alone.
        screen.onIsPlayingChanged(true);
        play(Duration.ofSeconds(42));
        screen.onIsPlayingChanged(false);
        controller.pause().stop().destroy();
        // The report is awaited after pause, stop and destroy: content 5006 with one view and 42
        // seconds watched.
        TestSupport.waitFor(() -> !server.store.rows("videoViews", row -> row.get("ContentId").getAsInt() == 5006
                && row.get("ViewCount").getAsInt() == 1 && row.get("ViewTime").getAsInt() == 42).isEmpty());
    }

    @Test
    public void aStreamAnswerAfterThePlayerClosedBuildsNoPlayer() throws Exception {
        // Only create runs, so the activity is destroyed while the stream request may still be in
        // flight.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, tap(chapterContents(app), LICENSED)).create();
        PlayerView view = controller.get().findViewById(R.id.player_view);
        controller.destroy();
        // Runs the main looper for three seconds of real time, sleeping 10 ms between idles, so a
        // late reply from a background thread gets the chance to post and run.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(view.getPlayer());
    }

    @Test
    public void aCancelledSpeedChoiceKeepsTheSpeed() throws Exception {
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, tap(chapterContents(app), LICENSED)).setup().get();
        PlayerView view = screen.findViewById(R.id.player_view);
        TestSupport.waitFor(() -> view.getPlayer() != null);
        screen.findViewById(R.id.speed_button).performClick();
        play(Duration.ofMillis(100));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("speed");
        ((SeekBar) dialog.getView().findViewById(R.id.seekbar)).setProgress(3);
        // Cancel after moving the seek bar must leave the player at normal speed.
        dialog.getView().findViewById(R.id.speed_selection_dialog_cancel_button).performClick();
        play(Duration.ofMillis(100));
        assertEquals(1.0f, view.getPlayer().getPlaybackParameters().speed, 0);
    }

    @Test
    public void usedUpLicensedVideoShowsTheTimeOver() throws Exception {
        // Used time equal to total time, 600 of 600, leaves none left.
        VideoLimitModel used = new VideoLimitModel("1001", null);
        used.contentTotalTime = 600;
        used.contentUsedTime = 600;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // navigate builds the player intent from the data model and starts it from host; the test
        // picks that intent up and launches it itself.
        Sample.UriSample.navigate(host, new DataModel("448812", "5e1f", "host-key-7", null, used), false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        play(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_time_over).getVisibility());
        assertNull(((PlayerView) screen.findViewById(R.id.player_view)).getPlayer());
    }

    @Test
    public void downloadServiceStartsWithItsNotification() throws Exception {
        // The active network is given internet and validated capabilities before the screen opens;
        // the test then waits until the download button is enabled.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, tap(chapterContents(app), LICENSED)).setup().get();
        TestSupport.waitFor(() -> screen.findViewById(R.id.download_button).isEnabled());
        screen.findViewById(R.id.download_button).performClick();
        Intent add = shadowOf(app).getNextStartedService();
        assertEquals(DemoDownloadService.class.getName(), add.getComponent().getClassName());
        // startCommand with flags 0 and start id 1, the way the system would deliver the start
        // intent picked up above.
        DemoDownloadService service = Robolectric.buildService(DemoDownloadService.class, add).create().startCommand(0, 1).get();
        TestSupport.waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The application's download manager is released after the check, at the end of the test.
        assertEquals("download_channel", notification.getChannelId());
        ((MainApplication) app).getDownloadManager().release();
    }

    @Test
    public void liveClassOpensOnlyInsideItsWindow() throws Exception {
        BookletChaptercontent screen = chapterContents(app);
        RecyclerView list = screen.findViewById(R.id.booklet_listview);
        for (int later : new int[]{LIVE_LATER, LIVE_UNDATED}) {
            // Reset before each tap so the wait matches this tap's toast and not the one left by
            // the previous row.
            ShadowToast.reset();
            row(list, later).performClick();
            TestSupport.waitFor(() -> "please wait live event not start yet.".equals(ShadowToast.getTextOfLatestToast()));
        }
        Intent intent = tap(screen, LIVE_NOW);
        assertEquals(EventplayerActivity.class.getName(), intent.getComponent().getClassName());
        // The live class opens with group chat switched on.
        assertTrue(intent.getBooleanExtra("groupchat", false));
        EventplayerActivity live = Robolectric.buildActivity(EventplayerActivity.class, intent).setup().get();
        assertEquals("Live: kinematics class", live.getSupportActionBar().getTitle().toString());
        assertEquals("https://live.learnhub.example/room/class-1001",
                shadowOf((WebView) live.findViewById(R.id.web_video)).getLastLoadedUrl());
    }

    @Test
    public void liveClassDoesNotOpenAgainWhenTheScreenTurns() throws Exception {
        // The same intent chapterContents builds, but kept behind a controller so the screen can
        // be recreated.
        Intent intent = new Intent(app, BookletChaptercontent.class).putExtra("chapterid", 1001).putExtra("chaptername", "Kinematics");
        ActivityController<BookletChaptercontent> controller = Robolectric.buildActivity(BookletChaptercontent.class, intent).setup();
        waitForRows(controller.get().findViewById(R.id.booklet_listview), 10);
        assertEquals(EventplayerActivity.class.getName(), tap(controller.get(), LIVE_NOW).getComponent().getClassName());
        controller.recreate();
        waitForRows(controller.get().findViewById(R.id.booklet_listview), 10);
        // tap already consumed the live class start, so any intent found here would come from the
        // recreated screen repeating it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
