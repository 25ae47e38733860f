/*
 * Implements the question-video DAO on top of a RoomDatabase passed to the constructor, turning
 * each method into SQL against the QuestionVideolist table. Inserts go through an insertion
 * adapter that binds one entity per row, and deletes reuse one shared prepared statement. Both
 * reads build fresh QuestionVideolist objects column by column from a cursor. Every method first
 * asserts it is not inside a suspending transaction. Writes are wrapped in a transaction, and each
 * method frees its cursor or statement in a finally block so that failures do not leak them.
 */
package com.zalvitec.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.result.Bean.QuestionVideolist;

import java.util.ArrayList;
import java.util.List;

public final class QuestionVideoDao_Impl implements QuestionVideoDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call; its SQL and its bind order
   * must stay in step with the table's columns.
   */
  private final EntityInsertionAdapter<QuestionVideolist> __insertionAdapterOfQuestionVideolist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoTable;

  public QuestionVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionVideolist = new EntityInsertionAdapter<QuestionVideolist>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an slno of 0 into NULL so that the database picks the key itself: an
        // entity with slno 0 is stored under a fresh key, while one with slno 5 is stored as 5. OR
        // ABORT makes a clashing key fail the statement with an exception.
        return "INSERT OR ABORT INTO `QuestionVideolist` (`slno`,`Questionid`,`VideoLink`,`VimeoId`,`COAID`,`SecretKey`,`AuthKey`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionVideolist value) {
        stmt.bindLong(1, value.slno);
        stmt.bindLong(2, value.Questionid);
        if (value.VideoLink == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.VideoLink);
        }
        if (value.VimeoId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.VimeoId);
        }
        stmt.bindLong(5, value.COAID);
        if (value.SecretKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SecretKey);
        }
        if (value.AuthKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.AuthKey);
        }
      }
    };
    // One DELETE statement is shared across calls, so each use must acquire it and then release it
    // so that it can be reused.
    this.__preparedStmtOfDeleteVideoTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionVideolist";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<QuestionVideolist> videoListBean) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already inserted. An empty list commits with
    // nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionVideolist.insert(videoListBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoTable.release(_stmt);
    }
  }

  @Override
  public List<QuestionVideolist> fetchAllVideoList() {
    final String _sql = "SELECT * FROM QuestionVideolist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. Column indexes are looked up once before the
    // loop, and a missing column throws instead of reading the wrong one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "Questionid");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final List<QuestionVideolist> _result = new ArrayList<QuestionVideolist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionVideolist _item;
        _item = new QuestionVideolist();
        // A NULL in an int column reads back as 0 through getInt, while NULL strings stay null.
        _item.slno = _cursor.getInt(_cursorIndexOfSlno);
        _item.Questionid = _cursor.getInt(_cursorIndexOfQuestionid);
        _item.VideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionVideolist fetchsinglevideo(int questionId) {
    final String _sql = "SELECT * FROM QuestionVideolist WHERE Questionid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "Questionid");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final QuestionVideolist _result;
      // Only the first row is read. With no ORDER BY, SQLite decides which row comes first when
      // several share a Questionid, and no match yields null.
      if(_cursor.moveToFirst()) {
        _result = new QuestionVideolist();
        _result.slno = _cursor.getInt(_cursorIndexOfSlno);
        _result.Questionid = _cursor.getInt(_cursorIndexOfQuestionid);
        _result.VideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _result.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _result.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _result.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _result.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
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
