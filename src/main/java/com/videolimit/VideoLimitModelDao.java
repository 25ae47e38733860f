package com.videolimit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.videoplayer.model.VideoLimitModel;

@Dao
public interface VideoLimitModelDao {

    /**
     * REPLACE overwrites the row with the same coaID, so saving a limit again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideoLimit(VideoLimitModel videoLimitModel);

    /**
     * Returns the first row stored for this content, or null when none is stored.
     */
    @Query("SELECT * FROM VideoLimitModel WHERE contentID = :contentID")
    VideoLimitModel fetchVideoLimit(long contentID);
}
