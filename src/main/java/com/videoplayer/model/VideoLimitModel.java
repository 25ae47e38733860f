/*
 * Tracks time and view-count quotas at partner, student and content level, read through Gson keys
 * and Serializable. Playback reports elapsed time and views with updateTime, and shouldShowVideo
 * then compares each quota against its usage. A total of -1 means that quota is not checked.
 */
package com.videoplayer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoLimitModel implements Serializable {

    public static final String VIDEO_LIMIT_KEY = "VideoLimitKey";

    public String studentId;
    public String mobileNo;

    /**
     * The SerializedName keys map the capitalised JSON fields onto these members; fields without
     * the annotation use their own names.
     */
    @SerializedName("SessionId")
    public int sessionID;

    @SerializedName("PartnerAssigned")
    public long partnerTotalTime;

    @SerializedName("PartnerConsumed")
    public long partnerUsedTime;

    @SerializedName("StudentAssigned")
    public long studentTotalTime;

    @SerializedName("StudentConsumed")
    public long studentUsedTime;

    @SerializedName("TimeLimit")
    public long contentTotalTime;

    @SerializedName("ViewTime")
    public long contentUsedTime;

    @SerializedName("ViewLimit")
    public long totalContentViewCount;

    @SerializedName("ViewCount")
    public long viewedContentCount;

    /**
     * When true, shouldShowVideo returns true whatever the quotas say.
     */
    private boolean isFree = false;

    public long timeDuration, coaID, contentID;
    public String contentTitle;

    public VideoLimitModel() {
    }

    /**
     * Every total starts at -1, so a model built here allows playback until real limits are
     * assigned, while the view count starts at 1.
     */
    public VideoLimitModel(String studentId, String mobileNo) {
        // -1 marks a limit as not set
        partnerTotalTime = -1;
        partnerUsedTime = -1;
        studentTotalTime = -1;
        studentUsedTime = -1;
        contentTotalTime = -1;
        contentUsedTime = -1;
        totalContentViewCount = -1;
        viewedContentCount = 1;
        this.studentId = studentId;
        this.mobileNo = mobileNo;
    }

    /**
     * Adds the same duration to all three used-time counters.
     */
    public void updateTime(long timeDuration) {

        partnerUsedTime += timeDuration;
        contentUsedTime += timeDuration;
        studentUsedTime += timeDuration;
    }

    /**
     * Counts viewCount more views and adds timeDuration to the used times; timeDuration is kept as
     * the time of this playback.
     */
    public void updateTime(int viewCount, long timeDuration) {
        // The count is added before the times so one call records both the views and the playback
        // time.
        viewedContentCount += viewCount;
        updateTime(timeDuration);
        this.timeDuration = timeDuration;
    }

    public boolean shouldShowVideo() {
        // Because && binds tighter than ||, isFree overrides all four checks; for example a
        // student total of 600 with 600 used fails here unless isFree is true.
        return (partnerTotalTime == -1 || isTimeAvailable(partnerTotalTime, partnerUsedTime))
                && (studentTotalTime == -1 || isTimeAvailable(studentTotalTime, studentUsedTime))
                && (contentTotalTime == -1 || isTimeAvailable(contentTotalTime, contentUsedTime))
                && (totalContentViewCount == -1 || isTimeAvailable(totalContentViewCount, viewedContentCount))
                || isFree;
    }

    /**
     * The difference must be strictly positive, so usage equal to the total already blocks
     * playback.
     */
    private boolean isTimeAvailable(long totalTime, long usedTime) {
        return totalTime - usedTime > 0;
    }
}
