/*
 * Carries out TestPackageDao against the RoomDatabase given to the constructor, storing and
 * reading Testpackage_bean rows. Inserts bind each bean's nine fields into one INSERT OR ABORT
 * statement inside a transaction. The delete reuses a prepared statement that is acquired and
 * released around its transaction. The fetch maps every cursor row into a new bean, using columns
 * looked up by name. Each write call either fully succeeds or is rolled back.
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

import com.testcenter.Bean.Testpackage_bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestPackageDao_Impl implements TestPackageDao {
  private final RoomDatabase __db;

  // Binds bean fields to the nine placeholders by position; all three insert methods use it.
  private final EntityInsertionAdapter<Testpackage_bean> __insertionAdapterOfTestpackage_bean;

  // Reusable DELETE-all statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestPackageTable;

  public TestPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestpackage_bean = new EntityInsertionAdapter<Testpackage_bean>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders correspond by position to bind(). nullif(?, 0) stores NULL
        // when slNo is 0, e.g. slNo 0 becomes NULL while slNo 5 stays 5. OR ABORT throws on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `Testpackage_bean` (`slNo`,`TestPackageId`,`ExamGroupId`,`PackageCost`,`PackageName`,`Description`,`CurrencyCode`,`ExamGroupName`,`TestList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Testpackage_bean value) {
        stmt.bindLong(1, value.slNo);
        // The ids are bound with bindLong and PackageCost with bindDouble, read back with getInt
        // and getDouble, so these columns never receive NULL from here.
        stmt.bindLong(2, value.TestPackageId);
        stmt.bindLong(3, value.ExamGroupId);
        stmt.bindDouble(4, value.PackageCost);
        // Null strings are bound with bindNull so they are stored as NULL and read back as null.
        if (value.PackageName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PackageName);
        }
        if (value.Description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Description);
        }
        if (value.CurrencyCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.CurrencyCode);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ExamGroupName);
        }
        if (value.TestList == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.TestList);
        }
      }
    };
    this.__preparedStmtOfDeleteTestPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Testpackage_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Testpackage_bean... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction: one conflicting row makes endTransaction roll back the
      // rows inserted before it as well.
      __insertionAdapterOfTestpackage_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Testpackage_bean> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as the varargs form, for a List.
      __insertionAdapterOfTestpackage_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Testpackage_bean users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one bean; a conflict throws and nothing is written.
      __insertionAdapterOfTestpackage_bean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestPackageTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestPackageTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestPackageTable.release(_stmt);
    }
  }

  @Override
  public List<Testpackage_bean> fetchTestPackageList() {
    final String _sql = "SELECT * FROM Testpackage_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestPackageId");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageCost");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyCode");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "TestList");
      // Sized to the row count; returns an empty list, not null, when the table has no rows.
      final List<Testpackage_bean> _result = new ArrayList<Testpackage_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Testpackage_bean _item;
        _item = new Testpackage_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.TestPackageId = _cursor.getInt(_cursorIndexOfTestPackageId);
        _item.ExamGroupId = _cursor.getInt(_cursorIndexOfExamGroupId);
        _item.PackageCost = _cursor.getDouble(_cursorIndexOfPackageCost);
        _item.PackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.CurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        _item.TestList = _cursor.getString(_cursorIndexOfTestList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
