/*
 * Stores and reads SectionWise_bean rows in the SQLite table of the same name through Room. Writes
 * bind bean fields by position into a 31-column INSERT, and reads map the columns back onto the
 * fields by name. Deletes and queries select rows by the pair of testID and type, except one
 * delete that empties the table. The constructor builds the insert adapter and two delete
 * statements once, and every later call reuses them. Each write runs in its own transaction, and
 * each read acquires a pooled query that it releases in a finally block.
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

import com.result.Bean.SectionWise_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SectionWiseDao over one RoomDatabase, which it receives in the constructor and keeps
 * for its whole lifetime.
 */
public final class SectionWiseDao_Impl implements SectionWiseDao {
  /**
   * Database that every statement is bound to; its transactions wrap each insert and delete.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and the rule that copies one bean's fields into its 31
   * placeholders.
   */
  private final EntityInsertionAdapter<SectionWise_bean> __insertionAdapterOfSectionWise_bean;

  /**
   * Reusable delete for the rows of one testID and type; each call acquires it and releases it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionWiseTable;

  /**
   * Reusable delete with no filter, shared the same way as the statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectionTable;

  /**
   * Only builds the reusable statement objects; no SQL runs until a DAO method is called.
   */
  public SectionWiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectionWise_bean = new EntityInsertionAdapter<SectionWise_bean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indices below must stay in the same order, so adding or
        // moving a column means renumbering every later bindX call. nullif(?, 0) stores an slNo of
        // 0 as NULL and any other slNo as given. OR ABORT makes a constraint conflict throw
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `SectionWise_bean` (`slNo`,`testID`,`TotalQuestion`,`MaximumMarks`,`TotalDurationInMinutes`,`Marks`,`Percentage`,`OverallRank`,`CutOffStatus`,`CorrectAns`,`PartialCorrectAns`,`IncorrectAns`,`WeightedAttempt`,`WeightedUnAttempt`,`Percentile`,`Attempted`,`ISPGIMER`,`PGIMER`,`type`,`SectionId`,`Name`,`Correct`,`InCorrect`,`PartialCorrect`,`Left`,`Total`,`High`,`Average`,`Your`,`Rank`,`Aptitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionWise_bean value) {
        // slNo is widened to long; a value of 0 reaches the table as NULL because of the nullif in
        // the query.
        stmt.bindLong(1, value.slNo);
        if (value.testID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testID);
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TotalQuestion);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.MaximumMarks);
        }
        if (value.TotalDurationInMinutes == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TotalDurationInMinutes);
        }
        if (value.Marks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Marks);
        }
        if (value.Percentage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Percentage);
        }
        if (value.OverallRank == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.OverallRank);
        }
        if (value.CutOffStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.CutOffStatus);
        }
        if (value.CorrectAns == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CorrectAns);
        }
        if (value.PartialCorrectAns == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.PartialCorrectAns);
        }
        if (value.IncorrectAns == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IncorrectAns);
        }
        if (value.WeightedAttempt == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.WeightedAttempt);
        }
        if (value.WeightedUnAttempt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.WeightedUnAttempt);
        }
        if (value.Percentile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Percentile);
        }
        if (value.Attempted == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.Attempted);
        }
        if (value.ISPGIMER == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ISPGIMER);
        }
        if (value.PGIMER == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.PGIMER);
        }
        // type is a primitive and cannot be null; it fills index 19, matching the `type` column in
        // the list.
        stmt.bindLong(19, value.type);
        if (value.SectionId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.SectionId);
        }
        if (value.Name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Name);
        }
        if (value.Correct == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Correct);
        }
        if (value.InCorrect == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.InCorrect);
        }
        if (value.PartialCorrect == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.PartialCorrect);
        }
        if (value.Left == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.Left);
        }
        if (value.Total == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.Total);
        }
        if (value.High == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.High);
        }
        if (value.Average == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.Average);
        }
        if (value.Your == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.Your);
        }
        if (value.Rank == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.Rank);
        }
        // Aptitude is the last placeholder, 31, which must equal the number of columns in the
        // INSERT.
        if (value.Aptitude == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.Aptitude);
        }
      }
    };
    // Same filter as the read queries, so it removes exactly the rows that fetchAllList(testID,
    // type) returns.
    this.__preparedStmtOfDeleteSectionWiseTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null testID is bound as SQL NULL, and "testID = NULL" is never true, so that call
        // deletes nothing.
        final String _query = "DELETE FROM SectionWise_bean WHERE testID= ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every row, whatever its testID or type.
        final String _query = "DELETE FROM SectionWise_bean";
        return _query;
      }
    };
  }

  @Override
  public long[] insertMultipleRecord(SectionWise_bean... beans) {
    // Fails at once when called while a suspending transaction is active on this database, before
    // any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any bean's insert throws, for example on an OR ABORT conflict, control skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this
      // batch.
      long[] _result = __insertionAdapterOfSectionWise_bean.insertAndReturnIdsArray(beans);
      // Reached only after every insert succeeded; without it endTransaction would roll the whole
      // batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSectionWiseTable(final String tesID, final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released after use. The finally block below does this, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionWiseTable.acquire();
    int _argIndex = 1;
    // A null tesID is bound as NULL, which matches no row, so the delete changes nothing.
    if (tesID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tesID);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so a call that matches nothing completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends. This also happens when the delete throws, so a
      // failed call does not keep the shared statement.
      __preparedStmtOfDeleteSectionWiseTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllSectionTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSectionTable.release(_stmt);
    }
  }

  @Override
  public List<SectionWise_bean> fetchAllList(String testID, int type) {
    final String _sql = "SELECT * FROM SectionWise_bean WHERE testID= ? AND type =?";
    // Takes a pooled query object sized for two arguments; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null testID is bound as NULL; "testID= NULL" matches nothing, so the result is then an
    // empty list.
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The check runs after binding and before the cursor is opened, so a rejected call leaves no
    // cursor to close. The pooled query, however, is already acquired at this point.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDurationInMinutes");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfOverallRank = CursorUtil.getColumnIndexOrThrow(_cursor, "OverallRank");
      final int _cursorIndexOfCutOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CutOffStatus");
      final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectAns");
      final int _cursorIndexOfPartialCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrectAns");
      final int _cursorIndexOfIncorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "IncorrectAns");
      final int _cursorIndexOfWeightedAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedAttempt");
      final int _cursorIndexOfWeightedUnAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedUnAttempt");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "Attempted");
      final int _cursorIndexOfISPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPGIMER");
      final int _cursorIndexOfPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "PGIMER");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "Correct");
      final int _cursorIndexOfInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrect");
      final int _cursorIndexOfPartialCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrect");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "Left");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "High");
      final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "Average");
      final int _cursorIndexOfYour = CursorUtil.getColumnIndexOrThrow(_cursor, "Your");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfAptitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Aptitude");
      // The list is sized from the cursor's row count, for example 3 matching rows give capacity
      // 3. With 0 rows the loop never runs and the empty list is returned.
      final List<SectionWise_bean> _result = new ArrayList<SectionWise_bean>(_cursor.getCount());
      // Each step builds one fresh bean from the current row; beans are never reused between rows.
      while (_cursor.moveToNext()) {
        final SectionWise_bean _item;
        _item = new SectionWise_bean();
        // slNo and type are read with getInt because the bean holds them as primitives; every
        // other column is read as a String.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testID = _cursor.getString(_cursorIndexOfTestID);
        _item.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _item.TotalDurationInMinutes = _cursor.getString(_cursorIndexOfTotalDurationInMinutes);
        _item.Marks = _cursor.getString(_cursorIndexOfMarks);
        _item.Percentage = _cursor.getString(_cursorIndexOfPercentage);
        _item.OverallRank = _cursor.getString(_cursorIndexOfOverallRank);
        _item.CutOffStatus = _cursor.getString(_cursorIndexOfCutOffStatus);
        _item.CorrectAns = _cursor.getString(_cursorIndexOfCorrectAns);
        _item.PartialCorrectAns = _cursor.getString(_cursorIndexOfPartialCorrectAns);
        _item.IncorrectAns = _cursor.getString(_cursorIndexOfIncorrectAns);
        _item.WeightedAttempt = _cursor.getString(_cursorIndexOfWeightedAttempt);
        _item.WeightedUnAttempt = _cursor.getString(_cursorIndexOfWeightedUnAttempt);
        _item.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        _item.Attempted = _cursor.getString(_cursorIndexOfAttempted);
        _item.ISPGIMER = _cursor.getString(_cursorIndexOfISPGIMER);
        _item.PGIMER = _cursor.getString(_cursorIndexOfPGIMER);
        // type is read back with getInt, matching the bindLong used when the row was inserted.
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.SectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Correct = _cursor.getString(_cursorIndexOfCorrect);
        _item.InCorrect = _cursor.getString(_cursorIndexOfInCorrect);
        _item.PartialCorrect = _cursor.getString(_cursorIndexOfPartialCorrect);
        _item.Left = _cursor.getString(_cursorIndexOfLeft);
        _item.Total = _cursor.getString(_cursorIndexOfTotal);
        _item.High = _cursor.getString(_cursorIndexOfHigh);
        _item.Average = _cursor.getString(_cursorIndexOfAverage);
        _item.Your = _cursor.getString(_cursorIndexOfYour);
        _item.Rank = _cursor.getString(_cursorIndexOfRank);
        _item.Aptitude = _cursor.getString(_cursorIndexOfAptitude);
        // The bean is added only after all 31 fields are set, so the list never holds a
        // half-filled bean.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, and both steps also run
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SectionWise_bean fetchSection(String testID, int type) {
    final String _sql = "SELECT * FROM SectionWise_bean WHERE testID= ? AND type =?";
    // Two arguments are bound: the testID first, then the type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null testID matches no row, so the method then returns null.
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The thread check runs after binding and before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, as in fetchAllList, before the first row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDurationInMinutes");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfOverallRank = CursorUtil.getColumnIndexOrThrow(_cursor, "OverallRank");
      final int _cursorIndexOfCutOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CutOffStatus");
      final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectAns");
      final int _cursorIndexOfPartialCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrectAns");
      final int _cursorIndexOfIncorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "IncorrectAns");
      final int _cursorIndexOfWeightedAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedAttempt");
      final int _cursorIndexOfWeightedUnAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedUnAttempt");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "Attempted");
      final int _cursorIndexOfISPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPGIMER");
      final int _cursorIndexOfPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "PGIMER");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "Correct");
      final int _cursorIndexOfInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrect");
      final int _cursorIndexOfPartialCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrect");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "Left");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "High");
      final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "Average");
      final int _cursorIndexOfYour = CursorUtil.getColumnIndexOrThrow(_cursor, "Your");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfAptitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Aptitude");
      final SectionWise_bean _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch below. Any
      // rows after the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new SectionWise_bean();
        // The fields are copied one by one in the same way as in fetchAllList; the two methods
        // must be changed together when a column is added.
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.testID = _cursor.getString(_cursorIndexOfTestID);
        _result.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        _result.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        _result.TotalDurationInMinutes = _cursor.getString(_cursorIndexOfTotalDurationInMinutes);
        _result.Marks = _cursor.getString(_cursorIndexOfMarks);
        _result.Percentage = _cursor.getString(_cursorIndexOfPercentage);
        _result.OverallRank = _cursor.getString(_cursorIndexOfOverallRank);
        _result.CutOffStatus = _cursor.getString(_cursorIndexOfCutOffStatus);
        _result.CorrectAns = _cursor.getString(_cursorIndexOfCorrectAns);
        _result.PartialCorrectAns = _cursor.getString(_cursorIndexOfPartialCorrectAns);
        _result.IncorrectAns = _cursor.getString(_cursorIndexOfIncorrectAns);
        _result.WeightedAttempt = _cursor.getString(_cursorIndexOfWeightedAttempt);
        _result.WeightedUnAttempt = _cursor.getString(_cursorIndexOfWeightedUnAttempt);
        _result.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        _result.Attempted = _cursor.getString(_cursorIndexOfAttempted);
        _result.ISPGIMER = _cursor.getString(_cursorIndexOfISPGIMER);
        _result.PGIMER = _cursor.getString(_cursorIndexOfPGIMER);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.SectionId = _cursor.getString(_cursorIndexOfSectionId);
        _result.Name = _cursor.getString(_cursorIndexOfName);
        _result.Correct = _cursor.getString(_cursorIndexOfCorrect);
        _result.InCorrect = _cursor.getString(_cursorIndexOfInCorrect);
        _result.PartialCorrect = _cursor.getString(_cursorIndexOfPartialCorrect);
        _result.Left = _cursor.getString(_cursorIndexOfLeft);
        _result.Total = _cursor.getString(_cursorIndexOfTotal);
        _result.High = _cursor.getString(_cursorIndexOfHigh);
        _result.Average = _cursor.getString(_cursorIndexOfAverage);
        _result.Your = _cursor.getString(_cursorIndexOfYour);
        _result.Rank = _cursor.getString(_cursorIndexOfRank);
        _result.Aptitude = _cursor.getString(_cursorIndexOfAptitude);
      } else {
        // No match: callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches fetchAllList: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
