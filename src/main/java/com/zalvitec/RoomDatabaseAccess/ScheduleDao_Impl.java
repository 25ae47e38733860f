/*
 * Implements ScheduleDao against a Room database. The constructor builds an insertion adapter that
 * binds the twelve columns of a Schedulemodel, plus a reusable DELETE of the whole table. The
 * three insert methods share that adapter and each runs in one transaction, so a failing row rolls
 * back everything that call wrote. fetchList selects every row and copies each column into a new
 * Schedulemodel, returning an empty list when the table is empty.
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

import com.zalvitec.Bean.Schedulemodel;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * All transactions and queries below run through this handle.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the field-to-placeholder binding, built once and reused by all three
   * insert methods.
   */
  private final EntityInsertionAdapter<Schedulemodel> __insertionAdapterOfSchedulemodel;

  /**
   * Reusable DELETE; callers take it with acquire() and must hand it back with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedulemodel = new EntityInsertionAdapter<Schedulemodel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint clash instead of replacing or skipping the row.
        // nullif(?, 0) stores NULL when slNo is 0, so slNo 3 goes in as 3 and slNo 0 as NULL; Id
        // has no such conversion, so an Id of 0 is stored as 0.
        return "INSERT OR ABORT INTO `Schedulemodel` (`slNo`,`status`,`name`,`Location`,`LastNode`,`StartTimeOnly`,`EndTimeOnly`,`AttendanceStatus`,`FacultyName`,`FacultyImagePath`,`TimeTableDate`,`Id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedulemodel value) {
        // Bind indexes must stay in step with the column order in the INSERT text above.
        stmt.bindLong(1, value.slNo);
        // Each string field falls back to bindNull, so a null field becomes SQL NULL and fetchList
        // reads it back as null.
        if (value.status == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.status);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.Location == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Location);
        }
        if (value.LastNode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.LastNode);
        }
        if (value.StartTimeOnly == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.StartTimeOnly);
        }
        if (value.EndTimeOnly == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EndTimeOnly);
        }
        if (value.AttendanceStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.AttendanceStatus);
        }
        if (value.FacultyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.FacultyName);
        }
        if (value.FacultyImagePath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.FacultyImagePath);
        }
        if (value.TimeTableDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.TimeTableDate);
        }
        // Id is bound directly as a number, without the null branch used for the string columns.
        stmt.bindLong(12, value.Id);
      }
    };
    // No WHERE clause and no parameters: each run empties the table.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Schedulemodel";
        return _query;
      }
    };
  }

  /**
   * All beans go in within one transaction; an exception on any of them skips
   * setTransactionSuccessful, so endTransaction rolls the whole call back.
   */
  @Override
  public void insertMultipleRecord(Schedulemodel... users) {
    // Room check that this blocking call is not being made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedulemodel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Schedulemodel> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedulemodel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for one bean; a failure throws and stores nothing.
   */
  @Override
  public void insertOnlySingleRecord(Schedulemodel users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedulemodel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  /**
   * Returns a new list holding every row; an empty table gives an empty list rather than null.
   */
  @Override
  public List<Schedulemodel> fetchList() {
    final String _sql = "SELECT * FROM Schedulemodel";
    // No arguments to bind, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly without copying it first, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop, so a renamed or missing column
      // fails fast with an exception.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfLastNode = CursorUtil.getColumnIndexOrThrow(_cursor, "LastNode");
      final int _cursorIndexOfStartTimeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTimeOnly");
      final int _cursorIndexOfEndTimeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTimeOnly");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AttendanceStatus");
      final int _cursorIndexOfFacultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "FacultyName");
      final int _cursorIndexOfFacultyImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FacultyImagePath");
      final int _cursorIndexOfTimeTableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeTableDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Presized to the row count so the list does not grow during the copy.
      final List<Schedulemodel> _result = new ArrayList<Schedulemodel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Schedulemodel _item;
        _item = new Schedulemodel();
        // String columns come back as null where SQL NULL was stored, matching the null handling
        // in bind.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.Location = _cursor.getString(_cursorIndexOfLocation);
        _item.LastNode = _cursor.getString(_cursorIndexOfLastNode);
        _item.StartTimeOnly = _cursor.getString(_cursorIndexOfStartTimeOnly);
        _item.EndTimeOnly = _cursor.getString(_cursorIndexOfEndTimeOnly);
        _item.AttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
        _item.FacultyName = _cursor.getString(_cursorIndexOfFacultyName);
        _item.FacultyImagePath = _cursor.getString(_cursorIndexOfFacultyImagePath);
        _item.TimeTableDate = _cursor.getString(_cursorIndexOfTimeTableDate);
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
