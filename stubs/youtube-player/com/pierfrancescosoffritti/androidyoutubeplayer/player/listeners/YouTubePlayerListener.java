package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/**
 * STAND-IN for the android-youtube-player library: what the player tells its listeners.
 */
public interface YouTubePlayerListener {

    void onReady();

    /** Called about once a second while a video plays. */
    void onCurrentSecond(float second);
}
