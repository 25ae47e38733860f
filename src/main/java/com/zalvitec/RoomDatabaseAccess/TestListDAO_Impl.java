/*
 * Stores, reads and deletes Eaxm_db_bean rows in the Room database handed to the constructor. Each
 * write runs inside one transaction. Inserts bind every bean field into the INSERT OR ABORT
 * statement held by the insertion adapter. The two deletes reuse prepared statements, which are
 * acquired before the transaction and released after it. Reads run a SELECT through DBUtil.query,
 * resolve every column index by name once, then copy each cursor row into a new bean.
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

import com.testcenter.Bean.Eaxm_db_bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestListDAO_Impl implements TestListDAO {
  // Database that every statement here runs against; its beginTransaction/endTransaction pairs
  // make each write method all-or-nothing.
  private final RoomDatabase __db;

  // Turns one bean into one INSERT; the three insert methods share it, so they write identical
  // columns in identical order.
  private final EntityInsertionAdapter<Eaxm_db_bean> __insertionAdapterOfEaxm_db_bean;

  // Reusable prepared statement that empties the whole table; each acquire must be matched by a
  // release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListTable;

  // Reusable prepared statement that deletes rows by test id; its single parameter is rebound on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTestListTable;

  public TestListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEaxm_db_bean = new EntityInsertionAdapter<Eaxm_db_bean>(__db) {
      @Override
      public String createQuery() {
        // The 18 column names and 18 placeholders line up one to one, and bind() fills them by the
        // same positions, so a new field needs both changed together. nullif(?, 0) turns a slNo of
        // 0 into NULL, e.g. slNo 0 inserts NULL while slNo 12 inserts 12. OR ABORT makes a
        // constraint conflict throw, which in the callers skips setTransactionSuccessful and rolls
        // the call back.
        return "INSERT OR ABORT INTO `Eaxm_db_bean` (`slNo`,`StudentID`,`TestID`,`TestName`,`TestDurationMinutes`,`MaximumMarks`,`TotalQuestion`,`PartnerID`,`MappedUrl`,`SelectedSlotId`,`AllotedSetId`,`ScheduleStartDateTime`,`ScheduleEndDateTime`,`CreatedDateTime`,`TestCreatedDateTime`,`ScheduleTypeId`,`TestVersion`,`IsSubjective`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Eaxm_db_bean value) {
        stmt.bindLong(1, value.slNo);
        if (value.StudentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StudentID);
        }
        if (value.TestID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TestID);
        }
        if (value.TestName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.TestName);
        }
        if (value.TestDurationMinutes == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TestDurationMinutes);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MaximumMarks);
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TotalQuestion);
        }
        if (value.PartnerID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.PartnerID);
        }
        if (value.MappedUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.MappedUrl);
        }
        if (value.SelectedSlotId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SelectedSlotId);
        }
        if (value.AllotedSetId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.AllotedSetId);
        }
        if (value.ScheduleStartDateTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ScheduleStartDateTime);
        }
        if (value.ScheduleEndDateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.ScheduleEndDateTime);
        }
        if (value.CreatedDateTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.CreatedDateTime);
        }
        if (value.TestCreatedDateTime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.TestCreatedDateTime);
        }
        // These fields are primitives bound directly, so these columns never receive NULL from
        // here; a bean left at defaults stores 0.
        stmt.bindLong(16, value.ScheduleTypeId);
        stmt.bindLong(17, value.TestVersion);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the fetch methods map
        // any nonzero value back to true.
        _tmp = value.IsSubjective ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    this.__preparedStmtOfDeleteTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Eaxm_db_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names ignore case, so TESTID matches the TestID column read by the fetch
        // methods.
        final String _query = "DELETE FROM Eaxm_db_bean WHERE TESTID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Eaxm_db_bean... eaxm_db_beans) {
    // Room's guard that fails when a suspending transaction is active, checked before this
    // blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted in one transaction; if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the earlier rows too. E.g. with three beans where
      // the second conflicts, none of them remain stored.
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Eaxm_db_bean> eaxm_db_beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as the varargs overload, for a List.
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Eaxm_db_bean eaxm_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single row goes through a transaction, so a conflict leaves the table unchanged and
      // the exception reaches the caller.
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestListTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it deletes nothing and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestListTable.release(_stmt);
    }
  }

  @Override
  public void deleteSingleTestListTable(String TestID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTestListTable.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since TESTID = NULL is never true in SQL, the call then deletes
    // nothing.
    if (TestID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, TestID);
    }
    __db.beginTransaction();
    try {
      // Deletes every row with this test id, not just one, when several share it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleTestListTable.release(_stmt);
    }
  }

  @Override
  public List<Eaxm_db_bean> fetchAllTestList() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Eaxm_db_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no cursor copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop; a column missing from the
      // table throws here rather than producing wrong data.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStudentID = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentID");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfPartnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerID");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfTestCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestCreatedDateTime");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Eaxm_db_bean> _result = new ArrayList<Eaxm_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Eaxm_db_bean _item;
        _item = new Eaxm_db_bean();
        // Integer columns are read with getInt and text columns with getString, which gives null
        // for a NULL value.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.StudentID = _cursor.getString(_cursorIndexOfStudentID);
        _item.TestID = _cursor.getString(_cursorIndexOfTestID);
        _item.TestName = _cursor.getString(_cursorIndexOfTestName);
        _item.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _item.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _item.PartnerID = _cursor.getString(_cursorIndexOfPartnerID);
        _item.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        _item.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        _item.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        _item.ScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        _item.ScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        _item.CreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        _item.TestCreatedDateTime = _cursor.getString(_cursorIndexOfTestCreatedDateTime);
        _item.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        _item.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubjective);
        _item.IsSubjective = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if mapping throws;
      // _statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Eaxm_db_bean fetchSingleTestList(String TestID) {
    final String _sql = "SELECT * FROM Eaxm_db_bean WHERE TestID = ?";
    // The second argument is the number of bound parameters, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null TestID binds NULL, which never satisfies = in SQL, so the method then returns null.
    if (TestID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TestID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStudentID = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentID");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfPartnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerID");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfTestCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestCreatedDateTime");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final Eaxm_db_bean _result;
      // Only the first row is mapped. If several rows share the TestID, SQLite decides which one
      // comes first, because the query has no ORDER BY. No matching row gives null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Eaxm_db_bean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.StudentID = _cursor.getString(_cursorIndexOfStudentID);
        _result.TestID = _cursor.getString(_cursorIndexOfTestID);
        _result.TestName = _cursor.getString(_cursorIndexOfTestName);
        _result.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        _result.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _result.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _result.PartnerID = _cursor.getString(_cursorIndexOfPartnerID);
        _result.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        _result.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        _result.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        _result.ScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        _result.ScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        _result.CreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        _result.TestCreatedDateTime = _cursor.getString(_cursorIndexOfTestCreatedDateTime);
        _result.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        _result.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubjective);
        _result.IsSubjective = _tmp != 0;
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
