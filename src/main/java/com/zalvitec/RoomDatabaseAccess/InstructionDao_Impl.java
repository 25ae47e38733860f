/*
 * Stores and reads TestInstructionBean rows in the TestInstructionBean table through a
 * RoomDatabase. The three insert methods share one insertion adapter, and each delete method has
 * its own reusable prepared statement. fetchInstruction builds a pooled query and maps each cursor
 * row back into a bean. Every write runs in its own transaction, which is marked successful only
 * after the statement returns, so a thrown error rolls the write back. Each acquired statement or
 * query is released in a finally block after the transaction ends or the cursor is closed.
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

import com.testcenter.Bean.TestInstructionBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstructionDao_Impl implements InstructionDao {
  // Database that every adapter and statement here is bound to. It also supplies the transactions
  // that the write methods open and close.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by all three insert methods. The column order in createQuery
  // and the index order in bind must stay in step.
  private final EntityInsertionAdapter<TestInstructionBean> __insertionAdapterOfTestInstructionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTestInstruction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTestInstructionTable;

  public InstructionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestInstructionBean = new EntityInsertionAdapter<TestInstructionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slNo of 0 into NULL, so a bean left at 0 leaves the key value to
        // the table's own rules. OR ABORT makes a constraint conflict throw instead of skipping or
        // replacing the row.
        return "INSERT OR ABORT INTO `TestInstructionBean` (`slNo`,`TestId`,`TestName`,`EnableSecTime`,`TestDurationInMinutes`,`Edited`,`Instruction`,`TestVersion`,`IsTimerEnableInBg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestInstructionBean value) {
        // Bind positions follow the column list in createQuery: slNo is 1, TestId is 2, and so on
        // to IsTimerEnableInBg at 9. Adding a column means changing both places together.
        stmt.bindLong(1, value.slNo);
        // Absent strings are bound as NULL because bindString does not accept null.
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestName());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. fetchInstruction reads any
        // non-zero value back as true.
        _tmp = value.isEnableSecTime() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTestDurationInMinutes());
        stmt.bindLong(6, value.getEdited());
        if (value.getInstruction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInstruction());
        }
        stmt.bindLong(8, value.getTestVersion());
        final int _tmp_1;
        _tmp_1 = value.IsTimerEnableInBg ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // A shared statement is compiled once and reused across calls. acquire hands out the cached
    // one, or compiles a fresh one while the cached one is in use.
    this.__preparedStmtOfDeleteSingleTestInstruction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches identifiers without regard to case, so testID here is the TestId column
        // written by the insert.
        final String _query = "DELETE FROM TestInstructionBean WHERE testID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTestInstructionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestInstructionBean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final TestInstructionBean... testpackage_beans) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction. If, say, the second of three beans conflicts, the
      // exception skips setTransactionSuccessful and endTransaction rolls back all three, so none
      // remain.
      __insertionAdapterOfTestInstructionBean.insert(testpackage_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<TestInstructionBean> testpackage_beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the varargs version but takes a List. An empty list inserts nothing and commits
      // an empty transaction.
      __insertionAdapterOfTestInstructionBean.insert(testpackage_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final TestInstructionBean testinstructionn_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting key on this single bean raises the abort exception to the caller, and
      // nothing is written.
      __insertionAdapterOfTestInstructionBean.insert(testinstructionn_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleTestInstruction(final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTestInstruction.acquire();
    int _argIndex = 1;
    // A null testId binds NULL, and since testID = NULL is never true in SQL, the delete then
    // removes no rows.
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
      // Release comes after endTransaction, so the statement goes back for reuse only once its
      // work is committed or rolled back. Without the release it would stay marked as in use, and
      // later calls would each compile a new statement.
      __preparedStmtOfDeleteSingleTestInstruction.release(_stmt);
    }
  }

  @Override
  public void deleteTestInstructionTable() {
    __db.assertNotSuspendingTransaction();
    // There is no WHERE clause, so the instructions of every test are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestInstructionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestInstructionTable.release(_stmt);
    }
  }

  @Override
  public List<TestInstructionBean> fetchInstruction(final String testid) {
    final String _sql = "SELECT * FROM TestInstructionBean WHERE testId= ?";
    // Pooled query with one argument slot. It must be released in finally so the pool can hand it
    // out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null testid no row can match, and the method returns an empty list.
    if (testid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal. The cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails if
      // the table lacks any of these columns.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfEnableSecTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableSecTime");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "Edited");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "Instruction");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsTimerEnableInBg = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTimerEnableInBg");
      // The list is sized from the cursor's row count, so no matching rows give an empty, non-null
      // list.
      final List<TestInstructionBean> _result = new ArrayList<TestInstructionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestInstructionBean _item;
        _item = new TestInstructionBean();
        // slNo and IsTimerEnableInBg are set as fields directly and the rest through setters,
        // matching how bind reads them.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setTestName(_cursor.getString(_cursorIndexOfTestName));
        final boolean _tmpEnableSecTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableSecTime);
        // A stored 1 or 2 gives true, and only 0 gives false.
        _tmpEnableSecTime = _tmp != 0;
        _item.setEnableSecTime(_tmpEnableSecTime);
        _item.setTestDurationInMinutes(_cursor.getInt(_cursorIndexOfTestDurationInMinutes));
        _item.setEdited(_cursor.getInt(_cursorIndexOfEdited));
        _item.setInstruction(_cursor.getString(_cursorIndexOfInstruction));
        _item.setTestVersion(_cursor.getInt(_cursorIndexOfTestVersion));
        final boolean _tmpIsTimerEnableInBg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTimerEnableInBg);
        _tmpIsTimerEnableInBg = _tmp_1 != 0;
        _item.IsTimerEnableInBg = _tmpIsTimerEnableInBg;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
