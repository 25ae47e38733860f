/*
 * Stores Thread_inner_list_Bean rows in one SQLite table through Room. It inserts one bean or a
 * list of beans, deletes every row or only the rows of one ThreadID, and reads rows filtered by
 * ThreadID together with detailType or ParentID. The constructor builds one insertion adapter and
 * two shared delete statements on the given database. Every write runs inside a transaction begun
 * and ended on that database. Reads turn each cursor row back into a new bean by matching column
 * names.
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

import com.forum.Bean.Thread_inner_list_Bean;

import java.util.ArrayList;
import java.util.List;

public final class ThreadInnerDetailsDao_Impl implements ThreadInnerDetailsDao {
  /**
   * Every statement, query and transaction in this class runs against this database, so all the
   * adapters share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a constraint conflict throws. Because the insert methods then never
   * reach setTransactionSuccessful, the whole batch is rolled back, not just the conflicting row.
   */
  private final EntityInsertionAdapter<Thread_inner_list_Bean> __insertionAdapterOfThread_inner_list_Bean;

  /**
   * Compiled once and reused: each call acquires it and must release it, or later calls cannot
   * reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlladDetailsTable;

  /**
   * Holds one placeholder, which deleteThreadDetailsByID binds on each call before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetailsByID;

  public ThreadInnerDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThread_inner_list_Bean = new EntityInsertionAdapter<Thread_inner_list_Bean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slId of 0 into NULL before insertion, while any other value is
        // kept, so slId 7 is stored as 7 and slId 0 is stored as NULL.
        return "INSERT OR ABORT INTO `Thread_inner_list_Bean` (`slId`,`ID`,`ParentID`,`ThreadID`,`PostedBy`,`TotalPost`,`CountLike`,`Like`,`CreatedBy`,`CreatedType`,`PostText`,`FullName`,`CreatedDate`,`ImageName`,`Active`,`ReportAbuse`,`detailType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Thread_inner_list_Bean value) {
        // Bind positions 1 to 17 follow the column order of the INSERT above. Changing the order
        // on either side silently writes values into the wrong columns.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.ID);
        stmt.bindLong(3, value.ParentID);
        stmt.bindLong(4, value.ThreadID);
        stmt.bindLong(5, value.PostedBy);
        stmt.bindLong(6, value.TotalPost);
        stmt.bindLong(7, value.CountLike);
        stmt.bindLong(8, value.Like);
        stmt.bindLong(9, value.CreatedBy);
        stmt.bindLong(10, value.CreatedType);
        // The four String fields may be null. A null field is bound explicitly as SQL NULL instead
        // of being passed to bindString.
        if (value.PostText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.PostText);
        }
        if (value.FullName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FullName);
        }
        if (value.CreatedDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.CreatedDate);
        }
        if (value.ImageName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ImageName);
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The fetch methods read it
        // back as true for any nonzero value.
        _tmp = value.Active ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.ReportAbuse);
        stmt.bindLong(17, value.detailType);
      }
    };
    this.__preparedStmtOfDeleteAlladDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thread_inner_list_Bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThreadDetailsByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thread_inner_list_Bean  WHERE ThreadID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<Thread_inner_list_Bean> thread_inner_list_beans) {
    // Room check that rejects this blocking call when a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the list's rows share one transaction, so they commit together or, if any insert
      // throws, none are kept. An empty list commits nothing.
      __insertionAdapterOfThread_inner_list_Bean.insert(thread_inner_list_beans);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran. Otherwise, after an exception, the
      // transaction is rolled back, and this block runs either way.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Thread_inner_list_Bean thread_inner_list_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThread_inner_list_Bean.insert(thread_inner_list_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlladDetailsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it returns to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlladDetailsTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table. The count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlladDetailsTable.release(_stmt);
    }
  }

  @Override
  public void deleteThreadDetailsByID(int thradID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetailsByID.acquire();
    int _argIndex = 1;
    // Binds the ID to the single placeholder. If no row has this ThreadID, nothing is deleted and
    // no error is raised.
    _stmt.bindLong(_argIndex, thradID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetailsByID.release(_stmt);
    }
  }

  @Override
  public List<Thread_inner_list_Bean> fetchThreadDetailsList(int threadID, int detailType) {
    final String _sql = "SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= ? AND detailType= ?";
    // Takes a query object sized for two arguments. It must be released once the cursor is done,
    // which happens in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, detailType);
    // Run after binding but before querying, so the check still happens before any database
    // access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than returning wrong data.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfThreadID = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadID");
      final int _cursorIndexOfPostedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "PostedBy");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "PostText");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfReportAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "ReportAbuse");
      final int _cursorIndexOfDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailType");
      // The list is presized from the row count. When no rows match, an empty list is returned,
      // not null.
      final List<Thread_inner_list_Bean> _result = new ArrayList<Thread_inner_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_inner_list_Bean _item;
        _item = new Thread_inner_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.ParentID = _cursor.getInt(_cursorIndexOfParentID);
        _item.ThreadID = _cursor.getInt(_cursorIndexOfThreadID);
        _item.PostedBy = _cursor.getInt(_cursorIndexOfPostedBy);
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.PostText = _cursor.getString(_cursorIndexOfPostText);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // A stored 1 maps back to true and a stored 0 to false, undoing the conversion made in
        // bind.
        _item.Active = _tmp != 0;
        _item.ReportAbuse = _cursor.getInt(_cursorIndexOfReportAbuse);
        _item.detailType = _cursor.getInt(_cursorIndexOfDetailType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both resources even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_inner_list_Bean> fetchThreadInnerDetailsList(int threadID, int parentID) {
    // Same row mapping as fetchThreadDetailsList, but rows are matched on ParentID instead of
    // detailType, for example ThreadID 5 with ParentID 12.
    final String _sql = "SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= ? AND ParentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfThreadID = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadID");
      final int _cursorIndexOfPostedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "PostedBy");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "PostText");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfReportAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "ReportAbuse");
      final int _cursorIndexOfDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailType");
      final List<Thread_inner_list_Bean> _result = new ArrayList<Thread_inner_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_inner_list_Bean _item;
        _item = new Thread_inner_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.ParentID = _cursor.getInt(_cursorIndexOfParentID);
        _item.ThreadID = _cursor.getInt(_cursorIndexOfThreadID);
        _item.PostedBy = _cursor.getInt(_cursorIndexOfPostedBy);
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.PostText = _cursor.getString(_cursorIndexOfPostText);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.Active = _tmp != 0;
        _item.ReportAbuse = _cursor.getInt(_cursorIndexOfReportAbuse);
        _item.detailType = _cursor.getInt(_cursorIndexOfDetailType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
