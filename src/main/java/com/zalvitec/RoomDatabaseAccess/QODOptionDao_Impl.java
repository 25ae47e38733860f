/*
 * Implements QODOptionDao on a RoomDatabase with one insertion adapter and four shared statements,
 * each built from SQL fixed in the constructor. Writes bind their arguments and run inside a
 * transaction that commits only when the statement completes, then hand the shared statement back
 * in finally. Updates also return the number of rows changed. fetchAllOptionList binds the
 * question id into a pooled query and turns each matching row into a new QODOptionBean.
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

import com.qod.QODOptionBean;

import java.util.ArrayList;
import java.util.List;

public final class QODOptionDao_Impl implements QODOptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QODOptionBean> __insertionAdapterOfQODOptionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTableByQUestionID;

  /**
   * Serves the two-argument updateOption; the _1 statement below serves the three-argument
   * overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOption;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOption_1;

  public QODOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQODOptionBean = new EntityInsertionAdapter<QODOptionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero slId into NULL before the insert; the other seven columns take the
        // bean's values unchanged.
        return "INSERT OR ABORT INTO `QODOptionBean` (`slId`,`OptId`,`OptionText`,`OptionTextHindi`,`Marker`,`IsAnswer`,`questionId`,`questionSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QODOptionBean value) {
        // Positions 1 to 8 follow the column list in createQuery, so both must change together.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.OptId);
        if (value.OptionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.OptionText);
        }
        if (value.OptionTextHindi == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.OptionTextHindi);
        }
        if (value.Marker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Marker);
        }
        final int _tmp;
        // IsAnswer is kept as 1 or 0; fetchAllOptionList reads any non-zero value as true.
        _tmp = value.IsAnswer ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.questionId);
        // questionSelected is written as it stands on the bean, so a newly inserted option keeps
        // whatever selection value the caller set.
        stmt.bindLong(8, value.questionSelected);
      }
    };
    this.__preparedStmtOfDeleteOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QODOptionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOptionTableByQUestionID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QODOptionBean WHERE questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QODOptionBean SET questionSelected=? WHERE OptId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QODOptionBean SET questionSelected=? WHERE OptId = ? AND questionId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(QODOptionBean... testList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every option in the array goes in under one transaction. One conflicting row throws before
      // setTransactionSuccessful, and the whole batch is rolled back.
      __insertionAdapterOfQODOptionBean.insert(testList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<QODOptionBean> option_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQODOptionBean.insert(option_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOptionTable() {
    __db.assertNotSuspendingTransaction();
    // Deletes every option for every question.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionTable.release(_stmt);
    }
  }

  @Override
  public void deleteOptionTableByQUestionID(int questionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTableByQUestionID.acquire();
    int _argIndex = 1;
    // The int id is bound as a long, so any int value fits without loss.
    _stmt.bindLong(_argIndex, questionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionTableByQUestionID.release(_stmt);
    }
  }

  @Override
  public int updateOption(int questionSelected, int optId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption.acquire();
    int _argIndex = 1;
    // The new selection value goes to the SET placeholder and optId to the WHERE placeholder. For
    // example, (3, 12) sets questionSelected to 3 on every row with OptId 12.
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, optId);
    __db.beginTransaction();
    try {
      // The count is read before the commit and returned after endTransaction runs in finally; 0
      // means no row matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOption.release(_stmt);
    }
  }

  @Override
  public int updateOption(int questionSelected, int questionId, int optId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    // optId is bound at position 2 and questionId at 3 to follow the SQL, which is the reverse of
    // the parameter order. For example, (1, 7, 4) sets questionSelected to 1 where OptId is 4 and
    // questionId is 7.
    _stmt.bindLong(_argIndex, optId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOption_1.release(_stmt);
    }
  }

  @Override
  public List<QODOptionBean> fetchAllOptionList(int questionID) {
    final String _sql = "SELECT * FROM QODOptionBean WHERE questionId = ?";
    // Pooled query sized for one argument; it is released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    // Reads without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once; a schema that lacks any of them throws before any
      // row is read.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfOptId = CursorUtil.getColumnIndexOrThrow(_cursor, "OptId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionText");
      final int _cursorIndexOfOptionTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionTextHindi");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "Marker");
      final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswer");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSelected");
      // Presized to the row count; a question with no options gives an empty list.
      final List<QODOptionBean> _result = new ArrayList<QODOptionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QODOptionBean _item;
        _item = new QODOptionBean();
        // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY.
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.OptId = _cursor.getInt(_cursorIndexOfOptId);
        _item.OptionText = _cursor.getString(_cursorIndexOfOptionText);
        _item.OptionTextHindi = _cursor.getString(_cursorIndexOfOptionTextHindi);
        _item.Marker = _cursor.getString(_cursorIndexOfMarker);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnswer);
        _item.IsAnswer = _tmp != 0;
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.questionSelected = _cursor.getInt(_cursorIndexOfQuestionSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
