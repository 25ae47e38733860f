/*
 * Imitates the library's player view without playing anything: cueing or loading shows the video
 * id on screen, and while playing, a main-thread handler tick adds one second and reports it to
 * the listeners and the progress listener.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the android-youtube-player library's player view. YouTube itself is a remote
 * player that can't be had here, so this view plays nothing: it names the video it was given, and
 * while a video "plays" it reports progress once a second (to its listeners and to the
 * OnProgressChangedTime listener of the patched library copy), so the app's own logic around the
 * player runs. A "Full screen" button stands for the library's full-screen control.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private final DefaultPlayerUIController uiController;
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private DefaultPlayerUIController.OnProgressChangedTime progressListener;
    private Player player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setText("YouTube player (stand-in)");
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Button fullScreenButton = new Button(context);
        fullScreenButton.setText("Full screen");
        fullScreenButton.setOnClickListener(view -> toggleFullScreen());
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        ImageView customAction = new ImageView(context);
        customAction.setVisibility(View.GONE);
        addView(customAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        uiController = new DefaultPlayerUIController(customAction);
    }

    /** Hands the player to the listener, then tells the player's listeners it is ready. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // The handleNetworkEvents argument is ignored in this stub; the library uses it to react
        // to network changes.
        handler.post(() -> {
            player = new Player();
            initListener.onInitSuccess(player);
            for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
                listener.onReady();
            }
        });
    }

    public void setOnProgressChangedTime(DefaultPlayerUIController.OnProgressChangedTime listener) {
        progressListener = listener;
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        // This stub changes only the flag and tells the listeners; the library's view also resizes
        // itself to fill its parent.
        if (!fullScreen) {
            fullScreen = true;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerEnterFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    /** Stops playing and reporting. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.playing = false;
        }
    }

    /** The id of the video loaded or cued last; null before any. */
    public String getVideoId() {
        return player == null ? null : player.videoId;
    }

    public boolean isPlaying() {
        return player != null && player.playing;
    }

    /** Pauses when the screen stops, and releases when it is destroyed. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && player != null) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }

    private class Player implements YouTubePlayer {

        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        String videoId;
        float second;
        boolean playing;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                // The second grows by one on each tick with no end, because no video length is
                // known; a real player reports the video's own time and stops at its end.
                second++;
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onCurrentSecond(second);
                }
                if (progressListener != null) {
                    progressListener.onProgress();
                }
                handler.postDelayed(this, TICK_MS);
            }
        };

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            cueVideo(videoId, startSeconds);
            play();
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            pause();
            this.videoId = videoId;
            second = startSeconds;
            screen.setText("YouTube video " + videoId + " (stand-in)");
        }

        @Override
        public void play() {
            if (!playing && videoId != null) {
                playing = true;
                handler.postDelayed(tick, TICK_MS);
            }
        }

        @Override
        public void pause() {
            playing = false;
            handler.removeCallbacks(tick);
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
