/*
 * Stores and reads forum thread rows in the Thread_list_Bean table through a RoomDatabase handle.
 * The constructor builds one insert adapter and two shared delete statements, and every write
 * method reuses them inside its own transaction. The insert adapter binds all 26 columns of a bean
 * by position. The three fetch methods run the same SELECT * row mapping and differ only in their
 * WHERE clause: all rows of one THREADTYPE, those with TotalPost above zero, or those with
 * TotalPost below one. Booleans are written as 1 or 0 and read back as nonzero equals true, so a
 * bean keeps its values after a write and a read.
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

import com.forum.Bean.Thread_list_Bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThreadListDao_Impl implements ThreadListDao {
  // Single database handle shared by every method; all transactions, statements and queries below
  // run against it.
  private final RoomDatabase __db;

  // Reused by both insert methods, so a single bean and a list go through the same SQL and binding
  // order.
  private final EntityInsertionAdapter<Thread_list_Bean> __insertionAdapterOfThread_list_Bean;

  // Compiled once and reused: acquire hands out the statement and release returns it, which is why
  // each delete releases in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadList;

  // Keeps its one placeholder; each call rebinds it before executing, so a value from an earlier
  // call is not reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteListByThreadType;

  public ThreadListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThread_list_Bean = new EntityInsertionAdapter<Thread_list_Bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. The first placeholder goes through nullif, so slId 0 is
        // written as NULL while slId 7 stays 7; with an integer primary key on slId, SQLite would
        // then pick the key itself. The column list and the 26 placeholders must stay in the same
        // order as the bind calls below.
        return "INSERT OR ABORT INTO `Thread_list_Bean` (`slId`,`ImageName`,`ThreadId`,`Title`,`Content`,`Active`,`PostPermission`,`PostReplyPermission`,`TotalPost`,`CreatedDate`,`DayAgo`,`CategoryId`,`FullName`,`CategoryName`,`SubCategoryId`,`SubCategoryName`,`CreatedOn`,`Like`,`CountLike`,`LastPostTimeAgo`,`LastActivity`,`CreatedBy`,`CreatedType`,`UpdatedBy`,`UpdatedDate`,`THREADTYPE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Thread_list_Bean value) {
        // Placeholder 1 feeds nullif above, so the 0-to-NULL swap happens in SQL, not in Java.
        stmt.bindLong(1, value.slId);
        // Each String column is checked for null first and given bindNull, because bindString is
        // not passed a null; the same pattern repeats for every text field.
        if (value.ImageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ImageName);
        }
        // Integer fields are widened to long for bindLong; they need no null check because the
        // bean holds them as primitives.
        stmt.bindLong(3, value.ThreadId);
        if (value.Title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Title);
        }
        if (value.Content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Content);
        }
        // Booleans are stored as 1 or 0; the fetch methods turn any nonzero value back into true,
        // so true survives a round trip as 1.
        final int _tmp;
        _tmp = value.Active ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.PostPermission ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.PostReplyPermission ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // TotalPost is always bound as an integer here, which is what the TotalPost filters in the
        // two partial fetch methods compare against.
        stmt.bindLong(9, value.TotalPost);
        if (value.CreatedDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CreatedDate);
        }
        if (value.DayAgo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.DayAgo);
        }
        stmt.bindLong(12, value.CategoryId);
        if (value.FullName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.FullName);
        }
        if (value.CategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.CategoryName);
        }
        stmt.bindLong(15, value.SubCategoryId);
        if (value.SubCategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.SubCategoryName);
        }
        if (value.CreatedOn == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.CreatedOn);
        }
        // Like and CountLike go to placeholders 18 and 19 in that order; swapping either the bind
        // calls or the column list would store each value in the other column.
        stmt.bindLong(18, value.Like);
        stmt.bindLong(19, value.CountLike);
        if (value.LastPostTimeAgo == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.LastPostTimeAgo);
        }
        if (value.LastActivity == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.LastActivity);
        }
        if (value.CreatedBy == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.CreatedBy);
        }
        stmt.bindLong(23, value.CreatedType);
        stmt.bindLong(24, value.UpdatedBy);
        if (value.UpdatedDate == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.UpdatedDate);
        }
        // THREADTYPE is the last placeholder and the only column the delete and fetch statements
        // filter on.
        stmt.bindLong(26, value.THREADTYPE);
      }
    };
    this.__preparedStmtOfDeleteThreadList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: clears rows of every thread type at once, unlike the type-specific
        // delete below.
        final String _query = "DELETE FROM Thread_list_Bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteListByThreadType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows of one thread type; the value is bound per call in
        // deleteListByThreadType.
        final String _query = "DELETE FROM Thread_list_Bean WHERE THREADTYPE= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<Thread_list_Bean> productBeanList) {
    // Room's check that this blocking call is not made in conflict with a suspending transaction;
    // the same check opens every method here.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing: if the second of three beans hits a
    // conflict, insert throws, setTransactionSuccessful is skipped, and endTransaction rolls back
    // the first one too.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its insert once per element, in list order, reusing one
      // prepared statement.
      __insertionAdapterOfThread_list_Bean.insert(productBeanList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed; only a prior
      // setTransactionSuccessful makes it commit.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Thread_list_Bean account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as the list insert with one bean; a conflict throws and the transaction rolls
      // back, leaving the table unchanged.
      __insertionAdapterOfThread_list_Bean.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThreadList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and handed back only after it closes,
    // so it is never released while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadList.acquire();
    __db.beginTransaction();
    try {
      // The affected row count is ignored; deleting from an empty table simply removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the finally block, so the shared statement returns for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteThreadList.release(_stmt);
    }
  }

  @Override
  public void deleteListByThreadType(final int threadType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListByThreadType.acquire();
    int _argIndex = 1;
    // The single placeholder takes the type, so threadType 2 deletes only rows whose THREADTYPE is
    // 2 and leaves other types untouched.
    _stmt.bindLong(_argIndex, threadType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement here lets the next call acquire it and rebind a new thread type.
      __preparedStmtOfDeleteListByThreadType.release(_stmt);
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllThreadList(final int threadType) {
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ?";
    // Takes a pooled query object with one argument slot; it must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadType);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory copy of the cursor, and null passes no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row; a missing
      // column throws here, before any bean is built.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      // Sized from the row count; when no row matches, the loop never runs and an empty list is
      // returned, never null.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        // Each row gets a fresh bean, so no two list entries share an object.
        _item = new Thread_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.Content = _cursor.getString(_cursorIndexOfContent);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value maps to true, matching the 1 or 0 written by the insert
        // adapter.
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        // THREADTYPE is read back too, so every bean in the list carries the type that was used to
        // select it.
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllRespondedandThread(final int threadType) {
    // Same mapping as fetchAllThreadList with an extra TotalPost filter: a row with TotalPost 3 is
    // returned, a row with TotalPost 0 is not.
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ? AND TotalPost >0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadType);
    __db.assertNotSuspendingTransaction();
    // Reads through the same non-copying, non-cancellable query path as the other fetch methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      // An empty list rather than null is returned when no thread of this type has posts.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        _item = new Thread_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.Content = _cursor.getString(_cursorIndexOfContent);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Same 1-or-0 to boolean conversion as the other fetch methods; all three must stay in
        // step with the insert adapter.
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor, then releasing the pooled query, keeps the same cleanup order as the
      // other fetch methods.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllNotRespondedandThread(final int threadType) {
    // TotalPost below 1 picks up 0 and any negative count. Because insert always binds TotalPost
    // as an integer, rows written by this class fall into exactly one of this list and the
    // TotalPost above zero list: their union equals fetchAllThreadList for the same type.
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ? AND TotalPost <1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadType);
    __db.assertNotSuspendingTransaction();
    // Like the other reads, no transaction is opened here; the query reads the table as it stands
    // when called.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      // Returns an empty list when every thread of the requested type has at least one post.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        _item = new Thread_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.Content = _cursor.getString(_cursorIndexOfContent);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        // The final field read; the bean is then added, so list order follows the cursor order,
        // and no ORDER BY is given in the query.
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the query object back to the pool; it is not used again after this point.
      _statement.release();
    }
  }
}
