/*
 * Implements SubjectiveTestDao on a RoomDatabase. The constructor builds one insertion adapter and
 * two reusable delete statements, and every call reuses them. Inserts and deletes run inside a
 * transaction that commits only when the statement finishes without throwing. The lookup binds a
 * test id into a pooled query and reads only the first matching row into a SubjectiveTestBean. It
 * closes the cursor and releases the query in a finally block.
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

import com.result.Bean.SubjectiveTestBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectiveTestDao_Impl implements SubjectiveTestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubjectiveTestBean> __insertionAdapterOfSubjectiveTestBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjectiveTestByTestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjectiveTestTable;

  public SubjectiveTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // There are twelve placeholders, one per listed column, and bind fills them in that same
    // order.
    this.__insertionAdapterOfSubjectiveTestBean = new EntityInsertionAdapter<SubjectiveTestBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when slNo is 0 and keeps any other value, such as 7. With OR
        // ABORT, a constraint clash throws instead of overwriting the row.
        return "INSERT OR ABORT INTO `SubjectiveTestBean` (`slNo`,`TestId`,`TestPaperId`,`TestName`,`TestScheduleType`,`TestDurationInMinutes`,`MaximumMarks`,`TotalQuestion`,`CreatedOn`,`VideoLink`,`DownloadQuesFile`,`Checkedbyfaculty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectiveTestBean value) {
        // slNo comes from the public field. Every other value comes through a getter and is bound
        // as text, including the duration, marks and question count.
        stmt.bindLong(1, value.slNo);
        // Each null getter result becomes SQL NULL rather than being passed to bindString.
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        if (value.getTestPaperId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestPaperId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        if (value.getTestScheduleType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestScheduleType());
        }
        if (value.getTestDurationInMinutes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestDurationInMinutes());
        }
        if (value.getMaximumMarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaximumMarks());
        }
        if (value.getTotalQuestion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalQuestion());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedOn());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoLink());
        }
        if (value.getDownloadQuesFile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownloadQuesFile());
        }
        // Position 12 is the last one, so adding a column means extending both the column list and
        // this chain.
        if (value.getCheckedbyfaculty() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheckedbyfaculty());
        }
      }
    };
    // Compiled once and shared; acquire returns the cached statement when no other caller is using
    // it.
    this.__preparedStmtOfDeleteSubjectiveTestByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectiveTestBean WHERE testID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubjectiveTestTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectiveTestBean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(SubjectiveTestBean... subjectiveTestBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If an insert fails partway through the array, setTransactionSuccessful is skipped and
      // endTransaction rolls back the beans already inserted in this call.
      __insertionAdapterOfSubjectiveTestBean.insert(subjectiveTestBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubjectiveTestByTestId(String testId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction and released after endTransaction in the
    // finally, so it goes back to the cache even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubjectiveTestByTestId.acquire();
    int _argIndex = 1;
    // A null testId binds NULL; testID = NULL is never true in SQL, so such a call deletes
    // nothing.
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
      __preparedStmtOfDeleteSubjectiveTestByTestId.release(_stmt);
    }
  }

  @Override
  public void deleteSubjectiveTestTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubjectiveTestTable.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every stored test row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubjectiveTestTable.release(_stmt);
    }
  }

  @Override
  public SubjectiveTestBean fetchSubjectiveTest(String testId) {
    final String _sql = "SELECT * FROM SubjectiveTestBean WHERE testID= ?";
    // A pooled query with room for one argument; the finally below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    // false returns the live cursor rather than a copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve indices are resolved by name before any row is read; a missing column makes the
      // call throw.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestPaperId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "TestScheduleType");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfDownloadQuesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadQuesFile");
      final int _cursorIndexOfCheckedbyfaculty = CursorUtil.getColumnIndexOrThrow(_cursor, "Checkedbyfaculty");
      final SubjectiveTestBean _result;
      // Only the first row is mapped, so if two rows share an id the second is ignored. An empty
      // cursor gives null, which callers must check.
      if(_cursor.moveToFirst()) {
        _result = new SubjectiveTestBean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // getString returns null for NULL columns, so text left null at insert comes back as null.
        _result.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _result.setTestPaperId(_cursor.getString(_cursorIndexOfTestPaperId));
        _result.setTestName(_cursor.getString(_cursorIndexOfTestName));
        _result.setTestScheduleType(_cursor.getString(_cursorIndexOfTestScheduleType));
        _result.setTestDurationInMinutes(_cursor.getString(_cursorIndexOfTestDurationInMinutes));
        _result.setMaximumMarks(_cursor.getString(_cursorIndexOfMaximumMarks));
        _result.setTotalQuestion(_cursor.getString(_cursorIndexOfTotalQuestion));
        _result.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _result.setVideoLink(_cursor.getString(_cursorIndexOfVideoLink));
        _result.setDownloadQuesFile(_cursor.getString(_cursorIndexOfDownloadQuesFile));
        _result.setCheckedbyfaculty(_cursor.getString(_cursorIndexOfCheckedbyfaculty));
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
