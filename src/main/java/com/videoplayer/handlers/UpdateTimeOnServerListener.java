package com.videoplayer.handlers;

import com.videoplayer.model.VideoLimitModel;

/**
 * Told by the player how long a video was watched, so the screen that opened it can report it.
 */
public interface UpdateTimeOnServerListener {
    void updateTimeOnServer(VideoLimitModel videoLimitModel);
}
