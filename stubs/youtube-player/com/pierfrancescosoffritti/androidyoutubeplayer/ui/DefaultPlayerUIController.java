package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/**
 * STAND-IN for the android-youtube-player library's controls (in the patched copy the app was
 * written for, which also reports playback progress through OnProgressChangedTime). The custom
 * action is an icon on the player view.
 */
public class DefaultPlayerUIController implements PlayerUIController {

    /** Told about once a second while a video plays. */
    public interface OnProgressChangedTime {
        void onProgress();
    }

    private final ImageView customAction1;
    private final YouTubePlayerMenu menu = () -> {
    };

    public DefaultPlayerUIController(ImageView customAction1) {
        this.customAction1 = customAction1;
    }

    @Override
    public void setCustomAction1(Drawable icon, View.OnClickListener clickListener) {
        customAction1.setImageDrawable(icon);
        customAction1.setOnClickListener(clickListener);
        showCustomAction1(true);
    }

    @Override
    public void showCustomAction1(boolean show) {
        customAction1.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public YouTubePlayerMenu getMenu() {
        return menu;
    }
}
