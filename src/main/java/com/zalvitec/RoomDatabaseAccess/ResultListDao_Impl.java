/*
 * Stores and reads Result_db_bean rows in a Room database on behalf of ResultListDao. The
 * constructor prepares two reusable helpers on the shared RoomDatabase: an insertion adapter that
 * holds the INSERT text and the field-to-column binding, and a shared DELETE statement for the
 * whole table. Each of the three insert methods and the delete method runs inside its own
 * transaction, so a call either commits fully or is rolled back when a row fails.
 * fetchAllResultList selects every row and maps each cursor row back into a new bean, turning the
 * stored 1/0 flags into booleans.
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

import com.result.Bean.Result_db_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the database handle and the two helpers built once in the constructor,
 * which every call then reuses.
 */
public final class ResultListDao_Impl implements ResultListDao {
  /**
   * Every transaction, statement and query in this class goes through this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the INSERT once and binds one bean per execution; its insert() takes an array, a list
   * or a single bean, matching the three insert methods.
   */
  private final EntityInsertionAdapter<Result_db_bean> __insertionAdapterOfResult_db_bean;

  /**
   * Compiled DELETE reused across calls; each use must pair acquire() with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResultListTable;

  public ResultListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult_db_bean = new EntityInsertionAdapter<Result_db_bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate key, throw instead of replacing
        // or skipping the row. nullif(?, 0) turns a slNo of 0 into NULL, so slNo 7 is stored as 7
        // while slNo 0 is stored as NULL.
        return "INSERT OR ABORT INTO `Result_db_bean` (`slNo`,`TestID`,`TestName`,`Marks`,`Rank`,`Percentile`,`TotalCorrect`,`TotalInCorrect`,`UnAttempted`,`MaximumMarks`,`MappedUrl`,`ShowSummary`,`ShowTopicAnalysis`,`ShowQuestionAnalysis`,`IsSubjective`,`ResultInProgess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result_db_bean value) {
        // Placeholder numbers follow the column order of the INSERT text exactly, so adding or
        // moving a column means renumbering every bind below it.
        stmt.bindLong(1, value.slNo);
        // A null string goes through bindNull so the column holds SQL NULL, which the fetch below
        // reads back as null.
        if (value.TestID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TestID);
        }
        if (value.TestName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TestName);
        }
        if (value.Marks == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Marks);
        }
        if (value.Rank == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Rank);
        }
        if (value.Percentile == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Percentile);
        }
        if (value.TotalCorrect == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TotalCorrect);
        }
        if (value.TotalInCorrect == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TotalInCorrect);
        }
        if (value.UnAttempted == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.UnAttempted);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.MaximumMarks);
        }
        if (value.MappedUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.MappedUrl);
        }
        final int _tmp;
        // Booleans are written as 1 or 0; the fetch reads any nonzero value back as true.
        _tmp = value.ShowSummary ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.ShowTopicAnalysis ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.ShowQuestionAnalysis ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.IsSubjective ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // ResultInProgess is written and read as a plain number, not through the 1/0 flag
        // conversion, so a value such as 2 comes back as 2.
        stmt.bindLong(16, value.ResultInProgess);
      }
    };
    // Has no WHERE clause and no placeholders, so it removes every row and needs no binding before
    // it runs.
    this.__preparedStmtOfDeleteResultListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Result_db_bean";
        return _query;
      }
    };
  }

  /**
   * If any bean fails to insert, the exception skips setTransactionSuccessful and endTransaction
   * rolls back the rows this call had already written.
   */
  @Override
  public void insertMultipleRecord(Result_db_bean... users) {
    // Room check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Result_db_bean> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean form; on a constraint failure it throws and nothing from the call is kept.
   */
  @Override
  public void insertOnlySingleRecord(Result_db_bean users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResultListTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in the finally block after it ends, so
    // the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResultListTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResultListTable.release(_stmt);
    }
  }

  /**
   * An empty table yields an empty list, never null.
   */
  @Override
  public List<Result_db_bean> fetchAllResultList() {
    final String _sql = "SELECT * FROM Result_db_bean";
    // Zero bound arguments, matching a query with no placeholders; the pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false uses the cursor as returned instead of copying it first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      // Sized to the cursor's row count, so the list does not grow while rows are copied.
      final List<Result_db_bean> _result = new ArrayList<Result_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result_db_bean _item;
        _item = new Result_db_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.TestID = _cursor.getString(_cursorIndexOfTestID);
        _item.TestName = _cursor.getString(_cursorIndexOfTestName);
        _item.Marks = _cursor.getString(_cursorIndexOfMarks);
        _item.Rank = _cursor.getString(_cursorIndexOfRank);
        _item.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        _item.TotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        _item.TotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        _item.UnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _item.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSummary);
        // Reverses the 1/0 encoding from bind: 0 gives false and any other value gives true.
        _item.ShowSummary = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowTopicAnalysis);
        _item.ShowTopicAnalysis = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis);
        _item.ShowQuestionAnalysis = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubjective);
        _item.IsSubjective = _tmp_3 != 0;
        _item.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
