/*
 * Implements MatrixOptionItemDao against the MatrixOptionItem table. One insertion adapter handles
 * batch inserts, six cached statements serve the deletes and the two column updates, and
 * fetchAllMatrixOption runs a pooled query and turns each row into a MatrixOptionItem. Each write
 * binds its arguments, opens a transaction, executes, marks success, ends the transaction, and
 * then releases the statement in a finally block. Updates return the changed-row count from
 * executeUpdateDelete, while deletes discard it. A null string argument is bound as SQL NULL,
 * which never satisfies an equality test, so such a call touches or returns no rows.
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

import com.testcenter.Bean.MatrixOptionItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatrixOptionItemDao_Impl implements MatrixOptionItemDao {
  // Database passed to the constructor. All statements and transactions here go through it.
  private final RoomDatabase __db;

  // Insert adapter. Its column list and its bind positions must match one to one.
  private final EntityInsertionAdapter<MatrixOptionItem> __insertionAdapterOfMatrixOptionItem;

  // Each SharedSQLiteStatement field holds one compiled query that is reused across calls. acquire
  // compiles a spare copy only while the cached one is in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMatrixOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMatrixOption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableBySectionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMatrixCorrectOption;

  public MatrixOptionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatrixOptionItem = new EntityInsertionAdapter<MatrixOptionItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slNo of 0 into NULL, so the key value is left to the table's rules.
        // OR ABORT makes a conflict throw rather than skip or replace the row.
        return "INSERT OR ABORT INTO `MatrixOptionItem` (`slNo`,`testId`,`sectionId`,`mainOptionId`,`matrixOptionId`,`isOptionSelected`,`questionId`,`optionText`,`marker`,`isCorrectAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatrixOptionItem value) {
        // Positions follow createQuery: 1 slNo, 2 testId, 3 sectionId, 4 mainOptionId, 5
        // matrixOptionId, 6 isOptionSelected, 7 questionId, 8 optionText, 9 marker, 10
        // isCorrectAnswer.
        stmt.bindLong(1, value.slNo);
        // Absent strings are bound as NULL because bindString does not accept null.
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionId());
        }
        stmt.bindLong(4, value.getMainOptionId());
        stmt.bindLong(5, value.getMatrixOptionId());
        // isOptionSelected and isCorrectAnswer are stored as plain integers with no boolean
        // conversion, so whatever value the caller sets is kept as is.
        stmt.bindLong(6, value.getIsOptionSelected());
        if (value.getQuestionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionId());
        }
        if (value.getOptionText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOptionText());
        }
        if (value.getMarker() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMarker());
        }
        stmt.bindLong(10, value.isCorrectAnswer);
      }
    };
    this.__preparedStmtOfDeleteMatrixOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite ignores case in identifiers, so testID matches the testId column. This filter is
        // the same as the one in deleteTableBySectionId.
        final String _query = "DELETE FROM MatrixOptionItem WHERE testID= ? AND sectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatrixOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isOptionSelected changes. The four WHERE keys pick which rows change.
        final String _query = "UPDATE MatrixOptionItem SET isOptionSelected=? WHERE mainOptionId = ? AND matrixOptionId=? AND testId =? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableBySectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem WHERE testID= ? AND sectionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem WHERE testID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatrixCorrectOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MatrixOptionItem SET isCorrectAnswer=? WHERE mainOptionId = ? AND matrixOptionId=? AND testId =? AND questionId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final MatrixOptionItem... matrixOptionItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is one transaction. A conflict on any item throws before
      // setTransactionSuccessful, so endTransaction drops every row of this call.
      __insertionAdapterOfMatrixOptionItem.insert(matrixOptionItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMatrixOptionTable() {
    __db.assertNotSuspendingTransaction();
    // There is no WHERE clause, so the options of every test are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatrixOptionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMatrixOptionTable.release(_stmt);
    }
  }

  @Override
  public void deleteSingleOptionTable(final String sectionId, final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleOptionTable.acquire();
    // testId goes to slot 1 and sectionId to slot 2, following the SQL and not the parameter
    // order. Swapping them would compare each value against the other column.
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleOptionTable.release(_stmt);
    }
  }

  @Override
  public int updateMatrixOption(final int isOptionSelected, final int mainOptionId,
      final int matrixOptionId, final String testId, final String questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatrixOption.acquire();
    // Slots follow the SQL: the new value first, then mainOptionId, matrixOptionId, testId and
    // questionId. For example, updateMatrixOption(1, 4, 2, "T1", "Q9") sets isOptionSelected to 1
    // on rows with mainOptionId 4, matrixOptionId 2, testId T1 and questionId Q9.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isOptionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mainOptionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, matrixOptionId);
    _argIndex = 4;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 5;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is read before the commit. It is returned once finally has ended
      // the transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the cache only after its transaction is over, whether committed
      // or rolled back.
      __preparedStmtOfUpdateMatrixOption.release(_stmt);
    }
  }

  @Override
  public void deleteTableBySectionId(final String testId, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableBySectionId.acquire();
    // Here the parameters arrive in the same order as the SQL slots: testId first, then sectionId.
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableBySectionId.release(_stmt);
    }
  }

  @Override
  public void deleteTableByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    // Removes every option of the test across all of its sections.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableByTestId.release(_stmt);
    }
  }

  @Override
  public int updateMatrixCorrectOption(final int isCorrectAnswer, final int mainOptionId,
      final int matrixOptionId, final String testId, final String questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatrixCorrectOption.acquire();
    int _argIndex = 1;
    // The new isCorrectAnswer value takes slot 1. The remaining slots use the same keys as
    // updateMatrixOption.
    _stmt.bindLong(_argIndex, isCorrectAnswer);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mainOptionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, matrixOptionId);
    _argIndex = 4;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 5;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatrixCorrectOption.release(_stmt);
    }
  }

  @Override
  public List<MatrixOptionItem> fetchAllMatrixOption(final String testid, final int questionId,
      final int mainOptionId) {
    final String _sql = "SELECT * FROM MatrixOptionItem WHERE testId = ? AND questionId = ? AND mainOptionId = ?";
    // Pooled query with three slots. It is released in finally along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testid);
    }
    _argIndex = 2;
    // questionId and mainOptionId are bound as integers in this lookup.
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, mainOptionId);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once. getColumnIndexOrThrow fails if a column is missing.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfMainOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainOptionId");
      final int _cursorIndexOfMatrixOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixOptionId");
      final int _cursorIndexOfIsOptionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptionSelected");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "optionText");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfIsCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrectAnswer");
      // The list is sized by the row count, so no matching rows give an empty list.
      final List<MatrixOptionItem> _result = new ArrayList<MatrixOptionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatrixOptionItem _item;
        _item = new MatrixOptionItem();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        _item.setMainOptionId(_cursor.getInt(_cursorIndexOfMainOptionId));
        _item.setMatrixOptionId(_cursor.getInt(_cursorIndexOfMatrixOptionId));
        _item.setIsOptionSelected(_cursor.getInt(_cursorIndexOfIsOptionSelected));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setOptionText(_cursor.getString(_cursorIndexOfOptionText));
        _item.setMarker(_cursor.getString(_cursorIndexOfMarker));
        // isCorrectAnswer is assigned as a field directly, the same way bind reads it.
        _item.isCorrectAnswer = _cursor.getInt(_cursorIndexOfIsCorrectAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
