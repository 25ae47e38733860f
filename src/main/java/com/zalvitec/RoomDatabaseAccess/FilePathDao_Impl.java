/*
 * Implements FilePathDao on a Room database, turning FilePathBean objects into rows of the
 * FilePathBean table and back. The constructor prepares one insert adapter and three reusable
 * delete statements against the same database. Each write method checks that it is not in a
 * suspending transaction, binds its arguments, and runs inside a transaction that is marked
 * successful only if the statement returns normally. The transaction is ended in finally. The two
 * queries bind their filters on each call, copy every matching row into a new list, and close the
 * cursor and release the query on every exit.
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

import com.zalvitec.Bean.FilePathBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FilePathDao_Impl implements FilePathDao {
  /**
   * Database shared by the insert adapter, the three delete statements and both queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FilePathBean> __insertionAdapterOfFilePathBean;

  /**
   * Reusable delete of one file entry, keyed by test, question and file id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleFilePathTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFilePathTable;

  /**
   * Reusable delete of every file entry for one test.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFilePathTableByTestId;

  public FilePathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilePathBean = new EntityInsertionAdapter<FilePathBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an slNo of 0 into NULL, so an unset number is left for SQLite to fill if
        // slNo is the integer primary key. Any other slNo is inserted as given and aborts on a
        // clash.
        return "INSERT OR ABORT INTO `FilePathBean` (`slNo`,`fileID`,`filePath`,`testId`,`sectionId`,`questionId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilePathBean value) {
        // Binding order follows the column list above: slNo, fileID, filePath, testId, sectionId,
        // questionId.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getFileID());
        // String fields may be null and are bound as SQL NULL rather than passed to bindString.
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionId());
        }
        stmt.bindLong(6, value.getQuestionId());
      }
    };
    this.__preparedStmtOfDeleteSingleFilePathTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean WHERE testId= ? AND questionId = ? AND fileID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFilePathTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilePathTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean WHERE testId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final FilePathBean... repositoryBean) {
    // Fails fast when called from inside a suspending transaction, which these blocking methods
    // must not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so one aborted row rolls back the rows inserted
      // before it in this call. An empty array commits with no change.
      __insertionAdapterOfFilePathBean.insert(repositoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final FilePathBean repositoryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws out of insert, skipping setTransactionSuccessful, so
      // endTransaction discards the write.
      __insertionAdapterOfFilePathBean.insert(repositoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleFilePathTable(final String testId, final int questionId, final int fileID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after the transaction ends,
    // so the shared statement is free for the next call even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleFilePathTable.acquire();
    int _argIndex = 1;
    // A null testId is bound as NULL. Because NULL = NULL is not true in SQL, the delete then
    // removes nothing.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    // Indexes 2 and 3 follow the order questionId, fileID in the WHERE clause. For example, ("T1",
    // 4, 9) deletes rows with testId T1, questionId 4 and fileID 9.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fileID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleFilePathTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllFilePathTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFilePathTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement. On an empty table nothing changes, and the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFilePathTable.release(_stmt);
    }
  }

  @Override
  public void deleteFilePathTableByTestId(final String testID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilePathTableByTestId.acquire();
    int _argIndex = 1;
    // As in the single delete, a null testID matches no rows.
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilePathTableByTestId.release(_stmt);
    }
  }

  @Override
  public List<FilePathBean> fetchFilePathList(final String testId, final int questionId) {
    final String _sql = "SELECT * FROM FilePathBean WHERE  testId= ? AND questionId = ?";
    // The pooled query is sized for exactly two arguments, testId and questionId, and is released
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name once, before the loop, and the lookup throws if the
      // column is missing.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "fileID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      // The list is sized from the row count up front. With no matches the method returns an empty
      // list, not null.
      final List<FilePathBean> _result = new ArrayList<FilePathBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilePathBean _item;
        _item = new FilePathBean();
        // slNo is a public field and is set directly, while the other columns go through setters.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setFileID(_cursor.getInt(_cursorIndexOfFileID));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed on every exit, including when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FilePathBean> fetchFilePathBySection(final String testId, final String sectionId) {
    // Same row mapping as fetchFilePathList, but the second filter is sectionId, bound as text. A
    // null testId or sectionId yields an empty list.
    final String _sql = "SELECT * FROM FilePathBean WHERE  testId= ? AND sectionId = ?";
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "fileID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      // Rows are copied in cursor order, with no sorting, because the query has no ORDER BY.
      final List<FilePathBean> _result = new ArrayList<FilePathBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilePathBean _item;
        _item = new FilePathBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setFileID(_cursor.getInt(_cursorIndexOfFileID));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
