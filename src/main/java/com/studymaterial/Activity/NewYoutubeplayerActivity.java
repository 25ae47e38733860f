/*
 * Plays a YouTube video in a full-bleed screen with screenshots restricted and an optional HTML
 * description from the "content" extra. setTimeLimitOver either shows the time-over overlay or
 * hands the link to playvideo. playvideo reduces the link to a bare video id and calls
 * initYouTubePlayerView, which inflates a fresh player, binds it to the activity lifecycle and
 * loads the video once the player is ready. The player's progress callbacks drive onProgress,
 * which reports a view of the limited content at most once per activity. Entering and leaving
 * fullscreen switches orientation, hides or restores prev/next, and adds or removes a pause action
 * on the controls.
 */
package com.studymaterial.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.videoplayer.model.VideoLimitModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.videolimit.VideoLimitContentTimeApiCall;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Plays the video in the "filenamelink" extra, blocked by an overlay once the VideoLimitModel
 * count is used up. Prev/next step through the "videolinks" extra (a test's question videos,
 * starting at "position"); without it they are hidden.
 */
public class NewYoutubeplayerActivity extends AppCompatActivity implements DefaultPlayerUIController.OnProgressChangedTime {


    private YouTubePlayerView youTubePlayerView;
    /**
     * Created along with the activity and used from the fullscreen listener to enter and leave
     * fullscreen together with the orientation change.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    private LinearLayout ll_yt_player;
    private Button prev_video_button, next_video_button;
    /**
     * Index into videoLinks of the video currently on screen; prev and next move it by one.
     */
    private int currentIndex;
    private ArrayList<String> videoLinks;
    private RelativeLayout layoutTimeOver;
    /**
     * Counts the onProgress callbacks received so far.
     */
    int progress = 0;

    /**
     * Set once the view has been reported, so updateVideoLimitContent runs at most once per
     * activity instance.
     */
    boolean isUpdated = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Is null when the limit overlay was shown instead of a player.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //Disable Screenshot
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_basic_example);
        ll_yt_player = findViewById(R.id.ll_yt_player);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.hide();
        }


        layoutTimeOver = findViewById(R.id.layout_time_over);
        TextView description = findViewById(R.id.content);


        prev_video_button = findViewById(R.id.prev_video_button);
        next_video_button = findViewById(R.id.next_video_button);

        prev_video_button.setOnClickListener(view -> loadData(true));
        next_video_button.setOnClickListener(view -> loadData(false));
        videoLinks = getIntent().getStringArrayListExtra("videolinks");
        currentIndex = getIntent().getIntExtra("position", 0);
        // Both buttons stay hidden when no list was passed, so loadData can only be reached with a
        // non-null videoLinks.
        prev_video_button.setVisibility(videoLinks != null ? View.VISIBLE : View.GONE);
        next_video_button.setVisibility(videoLinks != null ? View.VISIBLE : View.GONE);

        try {
            String content = getIntent().getStringExtra("content");

            // An empty string or the literal text "null" also count as no description, and the
            // view is then hidden.
            if (content != null && !content.equalsIgnoreCase("null") && !content.equalsIgnoreCase("")) {
                description.setText(Html.fromHtml(content));
            } else {
                description.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs last, after the overlay and player container have been looked up.
        setTimeLimitOver();

    }

    private void updateVideoLimitContent(VideoLimitModel videoLimitModel) {
        // The view is reported through VideoLimitContentTimeApiCall, built from the REST
        // controller and the local database, and is tagged with the session's student id.
        VideoLimitContentTimeApiCall videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this),
                DatabaseManager.getInstance(this));
        videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, SessionManager.getInstance(this).getStudentId());
    }

    private void setTimeLimitOver() {
        VideoLimitModel videoLimitModel = (VideoLimitModel) getIntent().getSerializableExtra("VideoLimitKey");

        if (videoLimitModel != null) {


            // A totalContentViewCount of -1 means no limit. For example, total 5 and viewed 5
            // shows the overlay, while total 5 and viewed 4, or total -1, plays the video.
            if (videoLimitModel.totalContentViewCount <= videoLimitModel.viewedContentCount && videoLimitModel.totalContentViewCount != -1) {

                // permission over
                layoutTimeOver.setVisibility(View.VISIBLE);

                // The close button belongs to the overlay, so it is wired only in this branch.
                findViewById(R.id.close_button).setOnClickListener(view -> finish());


            } else {
                // permission allowed
                playvideo(getIntent().getStringExtra("filenamelink"));

            }
        } else {
            playvideo(getIntent().getStringExtra("filenamelink"));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the player menu on rotation. There is no player view while the limit overlay is
        // shown, and requireNonNull throws if the controller has no menu.
        if (youTubePlayerView != null) {
            Objects.requireNonNull(youTubePlayerView.getPlayerUIController().getMenu()).dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // leave fullscreen first, otherwise close the activity
        if (youTubePlayerView != null && youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each call replaces the player. The old view stops observing the lifecycle and is released
     * before its container is emptied, so the field always refers to the single player on screen.
     */
    private void initYouTubePlayerView(final String videoId) {
        LayoutInflater inflater =
                (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (youTubePlayerView != null) {
            getLifecycle().removeObserver(youTubePlayerView);
            youTubePlayerView.release();
        }
        ll_yt_player.removeAllViews();
        youTubePlayerView = inflater.inflate(R.layout.youtube_player_view, null).findViewById(R.id.yt_player);

        ll_yt_player.addView(youTubePlayerView);
        // Observing the lifecycle lets the library view follow the activity's state; the next call
        // to this method removes the observer again.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.setOnProgressChangedTime(this);
        // The video id is captured by the listener and loaded only once the player reports ready.
        youTubePlayerView.initialize(player -> {
            player.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(player, videoId);
                }
            });
            addFullScreenListenerToPlayer(player);
        }, true);
    }


    /**
     * Playback starts at 0 seconds. When the activity is not resumed the video is only cued, so it
     * does not start playing while the screen is not in front.
     */
    final void loadVideo(YouTubePlayer player, String videoId) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            player.loadVideo(videoId, 0);
        } else {
            player.cueVideo(videoId, 0);
        }
    }

    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Fullscreen forces landscape and hides prev/next whatever videoLinks holds; on
                // exit, portrait returns and the buttons follow the same visibility rule as in
                // onCreate.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen();
                prev_video_button.setVisibility(View.GONE);
                next_video_button.setVisibility(View.GONE);
                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();
                prev_video_button.setVisibility(videoLinks != null ? View.VISIBLE : View.GONE);
                next_video_button.setVisibility(videoLinks != null ? View.VISIBLE : View.GONE);
                removeCustomActionFromPlayer();
            }
        });
    }


    private void addCustomActionToPlayer(YouTubePlayer player) {

        Drawable customDrawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);

        // Custom action 1 acts as a pause button while in fullscreen; removeCustomActionFromPlayer
        // hides it again on exit.
        youTubePlayerView.getPlayerUIController().setCustomAction1(customDrawable, view -> {
            if (player != null) player.pause();
        });
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }

    private void initPlayerMenu() {

    }


    @Override
    public void onProgress() {
        // The first callback only counts. For example, progress goes from 0 to 1 with no report,
        // the next callback sends the report and sets isUpdated, and later callbacks only increase
        // the count.
        if (progress > 0 && !isUpdated) {
            isUpdated = true;
            updateVideoLimitContent((VideoLimitModel) getIntent().getSerializableExtra("VideoLimitKey"));
        }
        progress++;
        System.out.println("---------------------progress  =  " + progress);
    }

    private void loadData(boolean isPrevious) {
        if (isPrevious) {
            // currentIndex starts at "position" and stays inside the list. With an empty list,
            // "next" only shows the last-video toast.
            if (currentIndex == 0) {
                Toast toast = Toast.makeText(this, "You are on first Video.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                currentIndex--;
                playvideo(videoLinks.get(currentIndex));
            }
        } else if (videoLinks.size() == 0 ||
                currentIndex == videoLinks.size() - 1) {
            Toast toast = Toast.makeText(this, "You are on Last Video.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            currentIndex++;
            playvideo(videoLinks.get(currentIndex));
        }
    }

    private void playvideo(String videoid) {
        String utubelink = videoid;
        String vIdeoId = "";
        if (utubelink != null) {
            // A link containing "/" is cut down to its last path segment. A bare id without "/" is
            // used unchanged, and null is passed through to initYouTubePlayerView.
            if (utubelink.contains("/")) {

                String ids[] = utubelink.split("/");

                vIdeoId = ids[ids.length - 1];

                // For the segment "watch?v=abc&t=5", lastIndexOf points at "v" and substring keeps
                // "=abc&t=5". Replacing every "=" then gives "abc&t5".
                if (vIdeoId.contains("v=")) {
                    int indexhttp = vIdeoId.lastIndexOf("v=");
                    vIdeoId = vIdeoId.substring(indexhttp + 1);
                    vIdeoId = vIdeoId.replace("=", "");
                }
                // Continuing that example, splitting on "&" keeps "abc", which drops the time
                // parameter.
                if (vIdeoId.contains("&t")) {
                    String[] removeTime = vIdeoId.split("&");
                    String video = removeTime[0];
                    vIdeoId = video.replace("=", "");

                }
                // A short link such as "youtu.be/abc?t=10" has the last segment "abc?t=10";
                // keeping the part before "?" gives "abc".
                if (vIdeoId.contains("?")) {
                    String[] timeRemove = vIdeoId.split("\\?");
                    String video = timeRemove[0];
                    vIdeoId = video.replace("?", "");

                }
                utubelink = vIdeoId;
            }
        }
        initYouTubePlayerView(utubelink);
    }

}
