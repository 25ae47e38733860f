package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/**
 * STAND-IN for the android-youtube-player library: the player's controls, as far as the app uses
 * them.
 */
public interface PlayerUIController {

    void setCustomAction1(Drawable icon, View.OnClickListener clickListener);

    void showCustomAction1(boolean show);

    YouTubePlayerMenu getMenu();
}
