/*
 * Saves and reads VideoLimitModel rows through Room. The constructor builds one insertion adapter
 * that holds the INSERT OR REPLACE text and copies the model's fields into its thirteen
 * placeholders. insertVideoLimit runs that adapter inside a transaction. fetchVideoLimit binds the
 * content id into a pooled query, looks up each column by name and copies the first row into a new
 * model. The two methods share only the database handle.
 */
package com.videolimit;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.videoplayer.model.VideoLimitModel;

/**
 * Room data access for VideoLimitModel rows. The write runs in its own transaction, and the
 * cursor and query are released in a finally block.
 */
@SuppressWarnings("unchecked")
public final class VideoLimitModelDao_Impl implements VideoLimitModelDao {
  /**
   * Every statement and transaction of this object runs on this one database, which the adapter
   * below also receives.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and reuses it, so each call only rebinds the values.
   */
  private final EntityInsertionAdapter<VideoLimitModel> __insertionAdapterOfVideoLimitModel;

  public VideoLimitModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoLimitModel = new EntityInsertionAdapter<VideoLimitModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes the row with the same coaID and stores the new one in its place.
        // coaID is bound as given with no nullif.
        return "INSERT OR REPLACE INTO `VideoLimitModel` (`partnerTotalTime`,`partnerUsedTime`,`studentTotalTime`,`studentUsedTime`,`contentTotalTime`,`contentUsedTime`,`totalContentViewCount`,`viewedContentCount`,`sessionID`,`timeDuration`,`coaID`,`contentID`,`contentTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column order of the INSERT above. studentId, mobileNo and
      // isFree are not columns and are not stored.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoLimitModel value) {
        stmt.bindLong(1, value.partnerTotalTime);
        stmt.bindLong(2, value.partnerUsedTime);
        stmt.bindLong(3, value.studentTotalTime);
        stmt.bindLong(4, value.studentUsedTime);
        stmt.bindLong(5, value.contentTotalTime);
        stmt.bindLong(6, value.contentUsedTime);
        stmt.bindLong(7, value.totalContentViewCount);
        stmt.bindLong(8, value.viewedContentCount);
        stmt.bindLong(9, value.sessionID);
        stmt.bindLong(10, value.timeDuration);
        // coaID decides which stored row REPLACE overwrites: saving a second model with the same
        // coaID replaces the first one.
        stmt.bindLong(11, value.coaID);
        stmt.bindLong(12, value.contentID);
        // contentTitle is the only value checked for null; a null title is stored as SQL NULL
        // instead of failing the bind.
        if (value.contentTitle == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.contentTitle);
        }
      }
    };
  }

  @Override
  public void insertVideoLimit(final VideoLimitModel videoLimitModel) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoLimitModel.insert(videoLimitModel);
      // Without this mark, endTransaction below rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // This also runs when insert throws, and then the transaction ends unmarked, so nothing is
      // written.
      __db.endTransaction();
    }
  }

  /**
   * Returns null when no row has this contentID.
   */
  @Override
  public VideoLimitModel fetchVideoLimit(final long contentID) {
    final String _sql = "SELECT * FROM VideoLimitModel WHERE contentID = ?";
    // Takes a query object from Room's shared pool, sized for one argument; the release in the
    // finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentID);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by column name, so the table's column order does not matter, and a
      // missing column throws here instead of reading the wrong value.
      final int _cursorIndexOfPartnerTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTotalTime");
      final int _cursorIndexOfPartnerUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUsedTime");
      final int _cursorIndexOfStudentTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studentTotalTime");
      final int _cursorIndexOfStudentUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studentUsedTime");
      final int _cursorIndexOfContentTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTotalTime");
      final int _cursorIndexOfContentUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUsedTime");
      final int _cursorIndexOfTotalContentViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContentViewCount");
      final int _cursorIndexOfViewedContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedContentCount");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
      final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDuration");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "coaID");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final VideoLimitModel _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        _result = new VideoLimitModel();
        _result.partnerTotalTime = _cursor.getLong(_cursorIndexOfPartnerTotalTime);
        _result.partnerUsedTime = _cursor.getLong(_cursorIndexOfPartnerUsedTime);
        _result.studentTotalTime = _cursor.getLong(_cursorIndexOfStudentTotalTime);
        _result.studentUsedTime = _cursor.getLong(_cursorIndexOfStudentUsedTime);
        _result.contentTotalTime = _cursor.getLong(_cursorIndexOfContentTotalTime);
        _result.contentUsedTime = _cursor.getLong(_cursorIndexOfContentUsedTime);
        _result.totalContentViewCount = _cursor.getLong(_cursorIndexOfTotalContentViewCount);
        _result.viewedContentCount = _cursor.getLong(_cursorIndexOfViewedContentCount);
        // sessionID is read with getInt, while every other number uses getLong.
        _result.sessionID = _cursor.getInt(_cursorIndexOfSessionID);
        _result.timeDuration = _cursor.getLong(_cursorIndexOfTimeDuration);
        _result.coaID = _cursor.getLong(_cursorIndexOfCoaID);
        _result.contentID = _cursor.getLong(_cursorIndexOfContentID);
        // getString gives null for a NULL column, so a title stored as null comes back as null.
        _result.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released both on the return and on a thrown error.
      _cursor.close();
      _statement.release();
    }
  }
}
