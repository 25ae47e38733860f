/*
 * Implements the DAO interface on top of Room's RoomDatabase, turning each call into SQL against
 * the TestPackageProductWiseBean table. Inserts share one EntityInsertionAdapter that binds a
 * bean's 28 columns to a prepared INSERT. Deletes reuse three SharedSQLiteStatement holders: each
 * call acquires one, binds it, runs it in a transaction and releases it. Reads acquire a pooled
 * RoomSQLiteQuery, open a cursor, copy each row into a new bean by column name, then close the
 * cursor and release the query. Every method first checks it is not inside a suspending
 * transaction, and every write commits only if no exception was thrown.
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

import com.assignment.TestPackageProductWiseBean;

import java.util.ArrayList;
import java.util.List;

public final class TestPackageProductWiseDAO_Impl implements TestPackageProductWiseDAO {
  /**
   * The database every call goes through; the adapter and the shared statements are built against
   * this same instance, so all of them use one connection pool and one transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by all three insert methods, so a change to the column list or to
   * bind affects every insert path at once.
   */
  private final EntityInsertionAdapter<TestPackageProductWiseBean> __insertionAdapterOfTestPackageProductWiseBean;

  /**
   * Holds the delete-by-product statement between calls: acquire hands out the cached compiled
   * statement and release gives it back for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListByProductId;

  /**
   * Same acquire and release cycle as above, for the statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListTable;

  /**
   * Same acquire and release cycle, for the statement that deletes rows by test id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTestListTable;

  /**
   * Only sets up the adapter and statement holders; the SQL each returns from createQuery is
   * compiled by Room when a statement is first needed, not here.
   */
  public TestPackageProductWiseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestPackageProductWiseBean = new EntityInsertionAdapter<TestPackageProductWiseBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order that bind must follow, so adding or moving a
        // column means changing both together. OR ABORT makes a constraint conflict fail the
        // statement and throw, which stops the enclosing insert transaction before it commits.
        // nullif(?, 0) turns a slNo of 0 into NULL: a bean with slNo 7 is written with 7, while
        // one left at 0 is written with NULL in that column.
        return "INSERT OR ABORT INTO `TestPackageProductWiseBean` (`slNo`,`PackageId`,`TestId`,`TestName`,`TotalQuestion`,`MaximumMarks`,`TestDurationMinutes`,`TestStatus`,`productID`,`Rank`,`Percentile`,`TotalCorrect`,`TotalInCorrect`,`UnAttempted`,`TestAttemptDate`,`Score`,`ShowSummary`,`ShowTopicAnalysis`,`ShowQuestionAnalysis`,`IsSubjective`,`Percentage`,`ResultInProgess`,`ScheduleTypeId`,`SelectedSlotId`,`ScheduleStartDateTime`,`ScheduleEndDateTime`,`AllotedSetId`,`AllotmentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPackageProductWiseBean value) {
        // Placeholders are 1-based and follow the column list above: slot 1 is slNo, slot 9 is
        // productID, slot 28 is AllotmentDate.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getPackageId());
        // Each String field is checked first because Android's bindString rejects a null value;
        // bindNull stores SQL NULL instead, so a bean with no TestId still inserts.
        if (value.getTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TotalQuestion);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MaximumMarks);
        }
        if (value.TestDurationMinutes == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TestDurationMinutes);
        }
        // TestStatus and productID are primitive ints, so they need no null check and always bind
        // as integers.
        stmt.bindLong(8, value.TestStatus);
        stmt.bindLong(9, value.productID);
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getPercentile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPercentile());
        }
        if (value.getTotalCorrect() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalCorrect());
        }
        if (value.getTotalInCorrect() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalInCorrect());
        }
        if (value.getUnAttempted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnAttempted());
        }
        if (value.getTestAttemptDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTestAttemptDate());
        }
        if (value.getScore() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScore());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read methods below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isShowSummary() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowTopicAnalysis() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowQuestionAnalysis() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.IsSubjective ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPercentage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPercentage());
        }
        // ResultInProgess and ScheduleTypeId are primitive ints and are bound directly, just like
        // TestStatus.
        stmt.bindLong(22, value.ResultInProgess);
        stmt.bindLong(23, value.ScheduleTypeId);
        // The five schedule and allotment strings that close the list get the same null check as
        // the other text columns.
        if (value.SelectedSlotId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.SelectedSlotId);
        }
        if (value.ScheduleStartDateTime == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.ScheduleStartDateTime);
        }
        if (value.ScheduleEndDateTime == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ScheduleEndDateTime);
        }
        if (value.AllotedSetId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.AllotedSetId);
        }
        if (value.AllotmentDate == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.AllotmentDate);
        }
      }
    };
    // Takes a single integer argument, bound by deleteTestListByProductId before each run.
    this.__preparedStmtOfDeleteTestListByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestPackageProductWiseBean WHERE productID= ?";
        return _query;
      }
    };
    // Has no placeholder, so it removes every row whenever it runs.
    this.__preparedStmtOfDeleteTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestPackageProductWiseBean";
        return _query;
      }
    };
    // TESTID is written in different case from the TestId column, but SQLite identifiers are
    // case-insensitive, so it matches the same column.
    this.__preparedStmtOfDeleteSingleTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestPackageProductWiseBean WHERE TESTID= ?";
        return _query;
      }
    };
  }

  /**
   * The check at the start stops this blocking call from running inside a suspending transaction.
   * Room also refuses to begin a transaction on the main thread unless the database was built to
   * allow it. All the beans go in one transaction: if the second of three beans conflicts, the
   * exception skips setTransactionSuccessful, endTransaction rolls back, and none of the three is
   * stored.
   */
  @Override
  public void insertMultipleRecord(final TestPackageProductWiseBean... testLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageProductWiseBean.insert(testLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works like the varargs version, but with a List. An empty list opens and commits a transaction
   * that writes nothing.
   */
  @Override
  public void insertMultipleListRecord(final List<TestPackageProductWiseBean> testListBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageProductWiseBean.insert(testListBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Even a single row is wrapped in a transaction, so a conflict leaves the table unchanged and
   * the exception reaches the caller.
   */
  @Override
  public void insertOnlySingleRecord(final TestPackageProductWiseBean single_Record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageProductWiseBean.insert(single_Record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The product id is bound before the transaction starts. release runs in the finally block after
   * endTransaction, so the statement goes back for reuse even when the delete throws. The row
   * count from executeUpdateDelete is discarded, so a product with no rows is not an error.
   */
  @Override
  public void deleteTestListByProductId(int productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListByProductId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestListByProductId.release(_stmt);
    }
  }

  /**
   * The statement has no arguments to bind, so it is run as acquired; it clears every row for
   * every product in one transaction.
   */
  @Override
  public void deleteTestListTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestListTable.release(_stmt);
    }
  }

  /**
   * A null testId is bound as NULL, and in SQL "TESTID = NULL" is never true, so a null argument
   * deletes no rows rather than all of them.
   */
  @Override
  public void deleteSingleTestListTable(String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTestListTable.acquire();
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
      __preparedStmtOfDeleteSingleTestListTable.release(_stmt);
    }
  }

  /**
   * RoomSQLiteQuery.acquire(_sql, 0) takes a pooled query object with no arguments. DBUtil.query
   * is passed false and null, so the cursor is not copied and has no cancellation signal. Reads
   * run outside an explicit transaction.
   */
  @Override
  public List<TestPackageProductWiseBean> fetchAllTestList() {
    final String _sql = "SELECT * FROM TestPackageProductWiseBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order SELECT * returns
      // them in does not matter. getColumnIndexOrThrow throws if a column the bean needs is
      // missing from the table.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageId");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TestStatus");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfTestAttemptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TestAttemptDate");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfAllotmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotmentDate");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<TestPackageProductWiseBean> _result = new ArrayList<TestPackageProductWiseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestPackageProductWiseBean _item;
        _item = new TestPackageProductWiseBean();
        // slNo is read back as stored, so a row inserted with slNo 0 comes back with whatever
        // value the table now holds in that column, not necessarily 0.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setPackageId(_cursor.getInt(_cursorIndexOfPackageId));
        final String _tmpTestId;
        _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        _item.setTestId(_tmpTestId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        _item.setTestName(_tmpTestName);
        final String _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _item.TotalQuestion = _tmpTotalQuestion;
        final String _tmpMaximumMarks;
        _tmpMaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _item.MaximumMarks = _tmpMaximumMarks;
        final String _tmpTestDurationMinutes;
        _tmpTestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        _item.TestDurationMinutes = _tmpTestDurationMinutes;
        _item.TestStatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _item.productID = _cursor.getInt(_cursorIndexOfProductID);
        final String _tmpRank;
        _tmpRank = _cursor.getString(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final String _tmpPercentile;
        _tmpPercentile = _cursor.getString(_cursorIndexOfPercentile);
        _item.setPercentile(_tmpPercentile);
        final String _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        final String _tmpTotalInCorrect;
        _tmpTotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        _item.setTotalInCorrect(_tmpTotalInCorrect);
        final String _tmpUnAttempted;
        _tmpUnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        _item.setUnAttempted(_tmpUnAttempted);
        final String _tmpTestAttemptDate;
        _tmpTestAttemptDate = _cursor.getString(_cursorIndexOfTestAttemptDate);
        _item.setTestAttemptDate(_tmpTestAttemptDate);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final boolean _tmpShowSummary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSummary);
        // Any nonzero stored flag reads as true: 1 or 2 both give true, and only 0 gives false.
        _tmpShowSummary = _tmp != 0;
        _item.setShowSummary(_tmpShowSummary);
        final boolean _tmpShowTopicAnalysis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowTopicAnalysis);
        _tmpShowTopicAnalysis = _tmp_1 != 0;
        _item.setShowTopicAnalysis(_tmpShowTopicAnalysis);
        final boolean _tmpShowQuestionAnalysis;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis);
        _tmpShowQuestionAnalysis = _tmp_2 != 0;
        _item.setShowQuestionAnalysis(_tmpShowQuestionAnalysis);
        final boolean _tmpIsSubjective;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubjective);
        _tmpIsSubjective = _tmp_3 != 0;
        _item.IsSubjective = _tmpIsSubjective;
        final String _tmpPercentage;
        _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        _item.setPercentage(_tmpPercentage);
        _item.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        _item.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        final String _tmpSelectedSlotId;
        _tmpSelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        _item.SelectedSlotId = _tmpSelectedSlotId;
        final String _tmpScheduleStartDateTime;
        _tmpScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        _item.ScheduleStartDateTime = _tmpScheduleStartDateTime;
        final String _tmpScheduleEndDateTime;
        _tmpScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        _item.ScheduleEndDateTime = _tmpScheduleEndDateTime;
        final String _tmpAllotedSetId;
        _tmpAllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        _item.AllotedSetId = _tmpAllotedSetId;
        final String _tmpAllotmentDate;
        _tmpAllotmentDate = _cursor.getString(_cursorIndexOfAllotmentDate);
        _item.AllotmentDate = _tmpAllotmentDate;
        _result.add(_item);
      }
      // Each row becomes its own new bean; no bean is reused across rows.
      return _result;
    } finally {
      // The cursor is closed before the query is released, and release hands the query object back
      // to Room's pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row matches. If several rows share the same TestID, only the first row
   * the cursor returns is mapped, and with no ORDER BY that row is not fixed.
   */
  @Override
  public TestPackageProductWiseBean fetchSingleTestList(String TestID) {
    final String _sql = "SELECT * FROM TestPackageProductWiseBean WHERE TestID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null TestID binds NULL, and "TestID = NULL" matches nothing, so the method then returns
    // null.
    if (TestID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TestID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageId");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TestStatus");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfTestAttemptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TestAttemptDate");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfAllotmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotmentDate");
      final TestPackageProductWiseBean _result;
      // moveToFirst is false on an empty result, which sends control to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new TestPackageProductWiseBean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.setPackageId(_cursor.getInt(_cursorIndexOfPackageId));
        final String _tmpTestId;
        _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        _result.setTestId(_tmpTestId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        _result.setTestName(_tmpTestName);
        final String _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _result.TotalQuestion = _tmpTotalQuestion;
        final String _tmpMaximumMarks;
        _tmpMaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _result.MaximumMarks = _tmpMaximumMarks;
        final String _tmpTestDurationMinutes;
        _tmpTestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        _result.TestDurationMinutes = _tmpTestDurationMinutes;
        _result.TestStatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _result.productID = _cursor.getInt(_cursorIndexOfProductID);
        final String _tmpRank;
        _tmpRank = _cursor.getString(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final String _tmpPercentile;
        _tmpPercentile = _cursor.getString(_cursorIndexOfPercentile);
        _result.setPercentile(_tmpPercentile);
        final String _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        _result.setTotalCorrect(_tmpTotalCorrect);
        final String _tmpTotalInCorrect;
        _tmpTotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        _result.setTotalInCorrect(_tmpTotalInCorrect);
        final String _tmpUnAttempted;
        _tmpUnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        _result.setUnAttempted(_tmpUnAttempted);
        final String _tmpTestAttemptDate;
        _tmpTestAttemptDate = _cursor.getString(_cursorIndexOfTestAttemptDate);
        _result.setTestAttemptDate(_tmpTestAttemptDate);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final boolean _tmpShowSummary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSummary);
        _tmpShowSummary = _tmp != 0;
        _result.setShowSummary(_tmpShowSummary);
        final boolean _tmpShowTopicAnalysis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowTopicAnalysis);
        _tmpShowTopicAnalysis = _tmp_1 != 0;
        _result.setShowTopicAnalysis(_tmpShowTopicAnalysis);
        final boolean _tmpShowQuestionAnalysis;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis);
        _tmpShowQuestionAnalysis = _tmp_2 != 0;
        _result.setShowQuestionAnalysis(_tmpShowQuestionAnalysis);
        final boolean _tmpIsSubjective;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubjective);
        _tmpIsSubjective = _tmp_3 != 0;
        _result.IsSubjective = _tmpIsSubjective;
        final String _tmpPercentage;
        _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        _result.setPercentage(_tmpPercentage);
        _result.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        _result.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        final String _tmpSelectedSlotId;
        _tmpSelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        _result.SelectedSlotId = _tmpSelectedSlotId;
        final String _tmpScheduleStartDateTime;
        _tmpScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        _result.ScheduleStartDateTime = _tmpScheduleStartDateTime;
        final String _tmpScheduleEndDateTime;
        _tmpScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        _result.ScheduleEndDateTime = _tmpScheduleEndDateTime;
        final String _tmpAllotedSetId;
        _tmpAllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        _result.AllotedSetId = _tmpAllotedSetId;
        final String _tmpAllotmentDate;
        _tmpAllotmentDate = _cursor.getString(_cursorIndexOfAllotmentDate);
        _result.AllotmentDate = _tmpAllotmentDate;
      } else {
        // _result is declared final, so both branches must assign it exactly once before the
        // shared return.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and the not-found paths, so the cursor and pooled query are always
      // returned, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
