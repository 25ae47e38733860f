package com.videoplayer.activity;

import android.content.Context;

import com.videoplayer.model.DataModel;

/**
 * What the licensed-video player can be asked to play.
 */
public class Sample {

    /** A video of the video host, named by the values of a DataModel. */
    public static class UriSample {

        /**
         * Opens the player on the video.
         *
         * @param preferExtensionDecoders whether the player tries extension decoders before the
         *                                device's own
         */
        public static void navigate(Context context, DataModel dataModel, boolean preferExtensionDecoders) {
            context.startActivity(PlayerActivity.buildIntent(context, dataModel, preferExtensionDecoders));
        }
    }
}
