package com.videoplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * View model with helper logic for the player.
 */
public class PlayerViewModel extends ViewModel {

        /**
         * Key request properties are a flat array of alternating name and value; a null array adds
         * none.
         */
        public HttpMediaDrmCallback createMediaDrmCallback(
        String licenseUrl, String[] keyRequestPropertiesArray, HttpDataSource.Factory dataSourceFactory) {

        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, dataSourceFactory);

        if (keyRequestPropertiesArray != null) {

        // Stopping at length - 1 drops an unpaired trailing name: with length 5, indices 0-1 and
        // 2-3 are used and 4 is ignored.
        for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
        drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
        }
        }

        return drmCallback;
        }

        /**
         * Appends the label of the selected playback speed to the given text.
         * @param selectedSpeed the playback speed selected by the user
         * @param speedText the text to which the speed label is appended
         * @return playback {@link String} speed type
         */
        public String getSpeedText(float selectedSpeed, String speedText) {
            String currentTrackItem = speedText;

            // Exact float comparison; these literals are exactly representable. Any unlisted
            // speed, such as 1.25f, returns the text unchanged.
            if (selectedSpeed == 0.25f) {
                speedText = currentTrackItem + " 0.25x";
            } else if (selectedSpeed == 0.5f) {
                speedText = currentTrackItem + " 0.5x";
            } else if (selectedSpeed == 1.0f) {
                speedText = currentTrackItem + " Normal";
            } else if (selectedSpeed == 1.5f) {
                speedText = currentTrackItem + " 1.5x";
            } else if (selectedSpeed == 2.0f) {
                speedText = currentTrackItem + " 2.0x";
            } else if (selectedSpeed == 2.5f) {
                speedText = currentTrackItem + " 2.5x";
            }
            return speedText;
        }
}
