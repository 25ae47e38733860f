package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/**
 * STAND-IN for the android-youtube-player library: a listener that ignores every event it does
 * not override.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onCurrentSecond(float second) {
    }
}
