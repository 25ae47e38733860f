package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/**
 * STAND-IN for the android-youtube-player library: told when the player view enters or leaves
 * full screen.
 */
public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
