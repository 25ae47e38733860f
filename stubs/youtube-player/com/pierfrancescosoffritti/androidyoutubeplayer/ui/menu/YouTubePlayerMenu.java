package com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu;

/**
 * STAND-IN for the android-youtube-player library: the player's pop-up menu.
 */
public interface YouTubePlayerMenu {

    void dismiss();
}
