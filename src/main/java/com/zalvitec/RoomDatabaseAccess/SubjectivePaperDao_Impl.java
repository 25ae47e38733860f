/*
 * Implements SubjectivePaperDao on a RoomDatabase. The constructor builds one insertion adapter
 * and two reusable delete statements, and every call shares them. Each write runs inside a
 * transaction that is marked successful only after the statement finishes, so an exception leaves
 * the database unchanged. The fetch binds testId and sectionId into a pooled query and maps each
 * cursor row onto a new SubjectiveResultBean, column by column. It closes the cursor and releases
 * the query even when mapping throws.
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

import com.result.Bean.SubjectiveResultBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectivePaperDao_Impl implements SubjectivePaperDao {
  // The database handed in by the caller; every statement and transaction in this class runs on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubjectiveResultBean> __insertionAdapterOfSubjectiveResultBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  public SubjectivePaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT text once and binds one bean per execution; bind fills the ten
    // placeholders in the same order as the column list.
    this.__insertionAdapterOfSubjectiveResultBean = new EntityInsertionAdapter<SubjectiveResultBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when slNo is 0 and keeps any other value, so 0 gives NULL and 5
        // gives 5. With OR ABORT, a constraint clash throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `SubjectiveResultBean` (`slNo`,`Qindex`,`QuestionId`,`QuestionMarks`,`UserMark`,`Remarks`,`VideoLink`,`QuestionText`,`testId`,`sectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectiveResultBean value) {
        // slNo is read straight from the public field and the other values come through getters.
        // Positions 1 to 10 must line up with the column list above.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getQindex());
        stmt.bindLong(3, value.getQuestionId());
        stmt.bindLong(4, value.getQuestionMarks());
        // UserMark is written as a double here but read back with getFloat in fetchQuestions.
        stmt.bindDouble(5, value.getUserMark());
        // A null string is bound as SQL NULL rather than passed to bindString; the same pattern
        // repeats for each text column.
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLink());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionText());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTestId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionId());
        }
      }
    };
    // Shared statements are compiled once and reused, and acquire hands back the cached copy when
    // no other caller holds it.
    this.__preparedStmtOfDeleteQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectiveResultBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // testID here and testId in fetchQuestions name the same column, because SQLite matches
        // column names without regard to case.
        final String _query = "DELETE FROM SubjectiveResultBean WHERE testID = ? AND sectionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(SubjectiveResultBean... subjectiveResultBean) {
    // Checks that the calling thread is not inside a suspending transaction before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a bean clashes with a constraint, this throws and setTransactionSuccessful is skipped.
      // endTransaction then rolls back the beans already inserted in this call, so a varargs batch
      // is all or nothing.
      __insertionAdapterOfSubjectiveResultBean.insert(subjectiveResultBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<SubjectiveResultBean> subjectiveResultBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same all-or-nothing rule as the varargs form; an empty list inserts nothing
      // and commits an empty transaction.
      __insertionAdapterOfSubjectiveResultBean.insert(subjectiveResultBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(SubjectiveResultBean subjectiveResultBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single row goes through a transaction, so a failed insert leaves nothing behind.
      __insertionAdapterOfSubjectiveResultBean.insert(subjectiveResultBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestionTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it returns to the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionTable.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so rows of every test and section are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionTable.release(_stmt);
    }
  }

  @Override
  public void deleteTableByTestId(String testId, String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction begins. A null argument binds NULL, and since
    // NULL equals nothing in SQL, that call deletes no rows.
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
      __preparedStmtOfDeleteTableByTestId.release(_stmt);
    }
  }

  @Override
  public List<SubjectiveResultBean> fetchQuestions(String testId, String sectionId) {
    final String _sql = "SELECT * FROM SubjectiveResultBean WHERE testId = ? AND sectionId = ?";
    // Borrows a pooled query object sized for two arguments; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws before
      // any row is mapped.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQindex = CursorUtil.getColumnIndexOrThrow(_cursor, "Qindex");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionMarks");
      final int _cursorIndexOfUserMark = CursorUtil.getColumnIndexOrThrow(_cursor, "UserMark");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionText");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      // The list is presized to the row count; when nothing matches, the result is an empty list,
      // never null.
      final List<SubjectiveResultBean> _result = new ArrayList<SubjectiveResultBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubjectiveResultBean _item;
        _item = new SubjectiveResultBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setQindex(_cursor.getInt(_cursorIndexOfQindex));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setQuestionMarks(_cursor.getInt(_cursorIndexOfQuestionMarks));
        _item.setUserMark(_cursor.getFloat(_cursorIndexOfUserMark));
        // getString returns null for a NULL column, so text fields stored as NULL come back as
        // null.
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _item.setVideoLink(_cursor.getString(_cursorIndexOfVideoLink));
        _item.setQuestionText(_cursor.getString(_cursorIndexOfQuestionText));
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
