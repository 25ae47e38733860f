/*
 * Stores and reads TestSectionBean rows through a Room database handle, implementing
 * TestSectionDao with one insertion adapter and three reusable statements built once in the
 * constructor. Every write runs inside its own transaction. That transaction is marked successful
 * only after the statement finishes, so an exception leaves endTransaction to roll the change
 * back. Reads bind their argument into a pooled query and map each cursor row back into a bean.
 * They then close the cursor and release the query in a finally block.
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

import com.testcenter.Bean.TestSectionBean;

import java.util.ArrayList;
import java.util.List;

public final class TestSectionDao_Impl implements TestSectionDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert for each bean. A constraint conflict aborts under the OR ABORT
   * clause, and the exception it throws also aborts the surrounding transaction.
   */
  private final EntityInsertionAdapter<TestSectionBean> __insertionAdapterOfTestSectionBean;

  /**
   * One compiled statement is reused across calls. Each use acquires it and must release it in a
   * finally block so the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSectionQuestionValue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleSectionTable;

  public TestSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestSectionBean = new EntityInsertionAdapter<TestSectionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a slNo of 0 into NULL, so a bean with slNo 0 stores NULL in that column
        // while one with slNo 5 stores 5.
        return "INSERT OR ABORT INTO `TestSectionBean` (`slNo`,`testId`,`languageId`,`ID`,`Instruction`,`SecTimeInMin`,`Name`,`questionCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestSectionBean value) {
        stmt.bindLong(1, value.slNo);
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        stmt.bindLong(3, value.getLanguageId());
        if (value.getID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getID());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstruction());
        }
        if (value.getSecTimeInMin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecTimeInMin());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getQuestionCount());
      }
    };
    this.__preparedStmtOfUpdateSectionQuestionValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TestSectionBean SET questionCount=? WHERE ID = ? AND testId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestSectionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares column names without regard to case, so testID here refers to the same
        // testId column that fetchAllSectionList filters on.
        final String _query = "DELETE FROM TestSectionBean WHERE testID= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every bean in one transaction. If any insert aborts on a conflict, the earlier inserts
   * from the same call are rolled back as well.
   */
  @Override
  public void insertMultipleRecord(TestSectionBean... usersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestSectionBean.insert(usersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<TestSectionBean> usersModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestSectionBean.insert(usersModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(TestSectionBean usersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestSectionBean.insert(usersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets questionCount on rows whose ID equals secId and whose testId equals mkID, and returns the
   * number of rows changed, for example 0 when no section matches. A null secId or mkID binds
   * NULL, and since ID = NULL is never true in SQL, the update then changes nothing.
   */
  @Override
  public int updateSectionQuestionValue(int questionCount, String secId, String mkID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectionQuestionValue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionCount);
    _argIndex = 2;
    if (secId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secId);
    }
    _argIndex = 3;
    if (mkID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mkID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSectionQuestionValue.release(_stmt);
    }
  }

  @Override
  public void deleteSectionTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSectionTable.release(_stmt);
    }
  }

  /**
   * Removes all sections of one test. As with the update, a null testId binds NULL and deletes no
   * rows.
   */
  @Override
  public void deleteSingleSectionTable(String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleSectionTable.acquire();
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
      __preparedStmtOfDeleteSingleSectionTable.release(_stmt);
    }
  }

  /**
   * Returns all sections of one test in cursor order, or an empty list when none match or testId
   * is null.
   */
  @Override
  public List<TestSectionBean> fetchAllSectionList(String testId) {
    final String _sql = "SELECT * FROM TestSectionBean WHERE testId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
      // result lacks any of these columns, even when there are no rows.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "Instruction");
      final int _cursorIndexOfSecTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "SecTimeInMin");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      // The list is presized to the row count, so adding each bean never has to grow it.
      final List<TestSectionBean> _result = new ArrayList<TestSectionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestSectionBean _item;
        _item = new TestSectionBean();
        // slNo is set as a public field while the rest go through setters, mirroring how bind
        // reads them.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setLanguageId(_cursor.getInt(_cursorIndexOfLanguageId));
        _item.setID(_cursor.getString(_cursorIndexOfID));
        _item.setInstruction(_cursor.getString(_cursorIndexOfInstruction));
        _item.setSecTimeInMin(_cursor.getString(_cursorIndexOfSecTimeInMin));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled query
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
