package com.zalvitec.Activity;

import java.io.Serializable;

/**
 * One video of a video list (VideoListNewAdapter): its title and cover image.
 */
public class Videolist_Bean implements Serializable {

    public String title;
    public String contentCoverImage;

    public String getTitle() {
        return title;
    }
}
