package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

/**
 * STAND-IN for the android-youtube-player library's player (the version the app is written for
 * is not served, and YouTube is a remote player): only the members the app calls.
 */
public interface YouTubePlayer {

    /** Plays the video at once, from startSeconds. */
    void loadVideo(String videoId, float startSeconds);

    /** Shows the video ready to play, without playing it. */
    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
