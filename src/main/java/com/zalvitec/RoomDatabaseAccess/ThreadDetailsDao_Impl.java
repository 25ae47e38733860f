/*
 * Implements ThreadDetailsDao by turning each ThreadListDetailBean into one row of fourteen
 * columns and back again. The constructor builds an insertion adapter and two reusable delete
 * statements, all on the same database. Each write wraps its statement in a transaction that
 * commits only after setTransactionSuccessful, so a thrown exception rolls the write back. The
 * single read binds thread id and type into a pooled query. It copies at most the first matching
 * row into a new bean.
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

import com.forum.Bean.ThreadListDetailBean;

import java.util.List;

public final class ThreadDetailsDao_Impl implements ThreadDetailsDao {
  private final RoomDatabase __db;

  /**
   * Writes beans with INSERT OR ABORT. A constraint conflict throws, setTransactionSuccessful is
   * then skipped, and the caller's whole batch is rolled back.
   */
  private final EntityInsertionAdapter<ThreadListDetailBean> __insertionAdapterOfThreadListDetailBean;

  /**
   * Each shared statement is compiled once and reused. Every method acquires it and releases it in
   * finally, so it is handed back even when execution fails.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetailsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetail;

  public ThreadDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadListDetailBean = new EntityInsertionAdapter<ThreadListDetailBean>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a slId of 0 to NULL, while any other slId is stored as given.
        return "INSERT OR ABORT INTO `ThreadListDetailBean` (`slId`,`ThreadId`,`TotalPost`,`Like`,`CountLike`,`CreatedBy`,`CreatedType`,`Title`,`Content`,`FullName`,`DayAgo`,`CreatedDate`,`ImageName`,`THREADTYPE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadListDetailBean value) {
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.ThreadId);
        stmt.bindLong(3, value.TotalPost);
        stmt.bindLong(4, value.Like);
        stmt.bindLong(5, value.CountLike);
        stmt.bindLong(6, value.CreatedBy);
        stmt.bindLong(7, value.CreatedType);
        if (value.Title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Title);
        }
        if (value.Content == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Content);
        }
        if (value.FullName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.FullName);
        }
        if (value.DayAgo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.DayAgo);
        }
        if (value.CreatedDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.CreatedDate);
        }
        if (value.ImageName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.ImageName);
        }
        stmt.bindLong(14, value.THREADTYPE);
      }
    };
    this.__preparedStmtOfDeleteThreadDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThreadListDetailBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThreadDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThreadListDetailBean WHERE ThreadId= ? AND THREADTYPE = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: either every row is written or, after a conflict,
   * none are.
   */
  @Override
  public void insertMultipleListRecord(List<ThreadListDetailBean> usersModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThreadListDetailBean.insert(usersModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern for one bean, so a conflict throws and nothing is written.
   */
  @Override
  public void insertOnlySingleRecord(ThreadListDetailBean usersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThreadListDetailBean.insert(usersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from the table; with no WHERE clause there are no arguments to bind.
   */
  @Override
  public void deleteThreadDetailsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetailsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetailsTable.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one thread of one type, such as threadId 12 with type 2. Rows of thread 12
   * with other types stay in place.
   */
  @Override
  public void deleteThreadDetail(int type, int threadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetail.acquire();
    // The query names ThreadId before THREADTYPE, so threadId goes to position 1 and type to
    // position 2, even though the method takes type first.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, threadId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetail.release(_stmt);
    }
  }

  /**
   * Returns the first row matching both threadId and type, or null when none does; any further
   * matches are ignored.
   */
  @Override
  public ThreadListDetailBean fetchThreadDetails(int type, int threadId) {
    final String _sql = "SELECT * FROM ThreadListDetailBean WHERE ThreadId= ? AND THREADTYPE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the cursor moves, so a missing column throws even
      // when no row matches.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      final ThreadListDetailBean _result;
      // moveToFirst is false on an empty result, and that is what selects the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ThreadListDetailBean();
        _result.slId = _cursor.getInt(_cursorIndexOfSlId);
        _result.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _result.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _result.Like = _cursor.getInt(_cursorIndexOfLike);
        _result.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _result.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _result.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _result.Title = _cursor.getString(_cursorIndexOfTitle);
        _result.Content = _cursor.getString(_cursorIndexOfContent);
        _result.FullName = _cursor.getString(_cursorIndexOfFullName);
        _result.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        _result.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.ImageName = _cursor.getString(_cursorIndexOfImageName);
        _result.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // close and release run on every path, including when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
