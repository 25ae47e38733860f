/*
 * Implements ContentDataDao on a Room database, turning ContentDataBean objects into rows of the
 * ContentDataBean table and back. The constructor builds one insert adapter and two reusable
 * delete statements, all tied to the same database. Each write method first checks that it is not
 * inside a suspending transaction, then runs its statement in a transaction. The transaction is
 * marked successful only if the statement returns normally, and it is ended in finally, so a
 * failed write is rolled back. The two read methods build a one-argument query on each call, look
 * at no more than the first matching row, and close the cursor and release the query on every
 * exit.
 */
package com.zalvitec.RoomDatabaseAccess;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.studymaterial.Bean.ContentDataBean;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ContentDataDao_Impl implements ContentDataDao {
  /**
   * Database that every statement and transaction in this class runs against; it is set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes beans with INSERT OR ABORT, so a row that breaks a constraint, such as a duplicate key,
   * throws out of insert before the transaction is marked successful.
   */
  private final EntityInsertionAdapter<ContentDataBean> __insertionAdapterOfContentDataBean;

  /**
   * Shared statement that empties the table; each acquire is paired with a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentTable;

  /**
   * Shared statement that deletes by ContentId; the id is bound before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContent;

  public ContentDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentDataBean = new EntityInsertionAdapter<ContentDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an slNo of 0, which lets SQLite pick the value if
        // slNo is an integer primary key. Any non-zero slNo is inserted as given, so a bean with
        // slNo 7 is written as 7, or aborts if 7 is already taken.
        return "INSERT OR ABORT INTO `ContentDataBean` (`slNo`,`ContentId`,`Content`,`ContentTypeId`,`ContentTitle`,`ContentDescription`,`FileNames`,`IsActive`,`EOAURL`,`VideoUrl`,`ContentVersion`,`ChapterID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentDataBean value) {
        // Placeholders are bound by position in the column order of the INSERT above, and these
        // twelve indexes must stay in step with that list.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getContentId());
        // Nullable text fields bind SQL NULL instead of passing null to bindString.
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getContentTypeId());
        if (value.getContentTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTitle());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentDescription());
        }
        if (value.getFileNames() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileNames());
        }
        final int _tmp;
        // SQLite has no boolean type, so IsActive is stored as 1 or 0, and fetchContentBean reads
        // any non-zero value back as true.
        _tmp = value.getIsActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getEOAURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEOAURL());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        stmt.bindLong(11, value.getContentVersion());
        stmt.bindLong(12, value.getChapterID());
      }
    };
    this.__preparedStmtOfDeleteAllContentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContentDataBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContentDataBean WHERE ContentId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final ContentDataBean... contentData) {
    // Fails fast when the caller is inside a suspending transaction, which these blocking calls
    // must not run in.
    __db.assertNotSuspendingTransaction();
    // All beans go in one transaction. If any insert aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back rows already written by this call. An
    // empty array inserts nothing and commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentDataBean.insert(contentData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<ContentDataBean> contentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction rule as the array form: one bad element in the list undoes the
      // whole list.
      __insertionAdapterOfContentDataBean.insert(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final ContentDataBean content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws out of insert, so the transaction is never marked successful
      // and endTransaction discards the write.
      __insertionAdapterOfContentDataBean.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContentTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContentTable.release(_stmt);
    }
  }

  @Override
  public void deleteContent(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // A contentId that matches no row deletes nothing and still commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContent.release(_stmt);
    }
  }

  @Override
  public ContentDataBean fetchContentBean(final int contentId) {
    // This query names ContentID while the delete names ContentId; SQLite column names ignore
    // case, so both refer to the same column.
    final String _sql = "SELECT * FROM ContentDataBean WHERE ContentID= ?";
    // Takes a pooled query with room for one argument; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Reads without copying the cursor first (the false argument) and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and the lookup throws
      // if a column is missing from the result.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTypeId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final ContentDataBean _result;
      // Only the first row is read. If several rows share the ContentID, the rest are ignored, and
      // if none match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ContentDataBean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setContentTypeId(_cursor.getInt(_cursorIndexOfContentTypeId));
        _result.setContentTitle(_cursor.getString(_cursorIndexOfContentTitle));
        _result.setContentDescription(_cursor.getString(_cursorIndexOfContentDescription));
        _result.setFileNames(_cursor.getString(_cursorIndexOfFileNames));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIsActive(_tmp != 0);
        _result.setEOAURL(_cursor.getString(_cursorIndexOfEOAURL));
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setContentVersion(_cursor.getInt(_cursorIndexOfContentVersion));
        _result.setChapterID(_cursor.getInt(_cursorIndexOfChapterID));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every exit, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String fetchContent(final int contentId) {
    // Only the Content column is selected, so it is read at index 0 without a name lookup.
    final String _sql = "SELECT Content FROM ContentDataBean WHERE ContentID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Returns null both when no row matches and when the matching row's Content is NULL, and
        // the caller cannot tell these cases apart.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
