/*
 * Returns a loaded list to its caller through one callback method.
 */
package com.result;

import java.util.List;

public interface VideoCallback {
    /**
     * The list is raw; QuestionVideos treats null or empty as no videos.
     */
    void setlist(List list);
}
