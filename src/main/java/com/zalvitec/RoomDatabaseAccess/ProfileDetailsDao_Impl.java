/*
 * Implements ProfileDetailsDao on a RoomDatabase by pairing each method with SQL fixed in the
 * constructor. Inserts share one insertion adapter that copies the fourteen Profile_bd_bean fields
 * into positional parameters. Deletes reuse shared statements that are acquired, run and released,
 * and the read maps each cursor row into a new bean. Every write runs in its own transaction,
 * which is marked successful only after the statement finishes, so a failure rolls back the whole
 * call.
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

import com.profile.Bean.Profile_bd_bean;

import java.util.ArrayList;
import java.util.List;

public final class ProfileDetailsDao_Impl implements ProfileDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Profile_bd_bean> __insertionAdapterOfProfile_bd_bean;

  /**
   * Compiled DELETE reused between calls; each acquire must be paired with a release so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfileTable;

  public ProfileDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile_bd_bean = new EntityInsertionAdapter<Profile_bd_bean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero slNo into NULL before it reaches the column, so a slNo of 0 is not
        // written as 0. OR ABORT makes a conflicting row throw and undoes the statement.
        return "INSERT OR ABORT INTO `Profile_bd_bean` (`slNo`,`STUDENTID`,`FullName`,`Email`,`Photo`,`BatchName`,`UniqueSudentId`,`MobileNumber`,`PartnerId`,`STUDNETSTUS`,`Address`,`Gender`,`IsApproved`,`BatchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile_bd_bean value) {
        // Bind positions follow the column list in createQuery: slNo is 1 and BatchId is 14.
        // Reordering either side without the other writes fields into the wrong columns.
        stmt.bindLong(1, value.slNo);
        // Each nullable string field is stored as SQL NULL when it is null, instead of failing;
        // fetchProfileData reads it back as null.
        if (value.STUDENTID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.STUDENTID);
        }
        if (value.FullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FullName);
        }
        if (value.Email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Email);
        }
        if (value.Photo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Photo);
        }
        if (value.BatchName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.BatchName);
        }
        if (value.UniqueSudentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.UniqueSudentId);
        }
        if (value.MobileNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.MobileNumber);
        }
        if (value.PartnerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.PartnerId);
        }
        if (value.STUDNETSTUS == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.STUDNETSTUS);
        }
        if (value.Address == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Address);
        }
        if (value.Gender == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Gender);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; fetchProfileData
        // turns any non-zero value back into true.
        _tmp = value.IsApproved ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.BatchId);
      }
    };
    this.__preparedStmtOfDeleteProfileListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile_bd_bean WHERE STUDENTID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProfileTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile_bd_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Profile_bd_bean... profile_bd_beans) {
    // Throws when a suspending Room transaction is in progress, since this blocking call could not
    // take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in under one transaction. If any row conflicts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted, so for
      // three beans where the third conflicts, none are kept.
      __insertionAdapterOfProfile_bd_bean.insert(profile_bd_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Profile_bd_bean> Product_All_Beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works the same as the varargs form; an empty list inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfProfile_bd_bean.insert(Product_All_Beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Profile_bd_bean profile_bds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile_bd_bean.insert(profile_bds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfileListTable(String studentId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is bound before the transaction starts and released
    // in the finally block even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileListTable.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since STUDENTID = NULL is never true, no row is removed.
    if (studentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, studentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfileListTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllProfileTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfileTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; the statement is released
      // afterwards whatever the outcome.
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfileTable.release(_stmt);
    }
  }

  @Override
  public List<Profile_bd_bean> fetchProfileData() {
    final String _sql = "SELECT * FROM Profile_bd_bean";
    // Borrows a pooled query object with zero bind arguments; it must be released after the cursor
    // closes, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here instead of partway through the read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfSTUDENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "STUDENTID");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "Photo");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchName");
      final int _cursorIndexOfUniqueSudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueSudentId");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNumber");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfSTUDNETSTUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STUDNETSTUS");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "IsApproved");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<Profile_bd_bean> _result = new ArrayList<Profile_bd_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Profile_bd_bean _item;
        _item = new Profile_bd_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.STUDENTID = _cursor.getString(_cursorIndexOfSTUDENTID);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.Email = _cursor.getString(_cursorIndexOfEmail);
        _item.Photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.BatchName = _cursor.getString(_cursorIndexOfBatchName);
        _item.UniqueSudentId = _cursor.getString(_cursorIndexOfUniqueSudentId);
        _item.MobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        _item.STUDNETSTUS = _cursor.getString(_cursorIndexOfSTUDNETSTUS);
        _item.Address = _cursor.getString(_cursorIndexOfAddress);
        _item.Gender = _cursor.getString(_cursorIndexOfGender);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsApproved);
        // Any non-zero stored value reads as true, so both 1 and 2 give IsApproved = true.
        _item.IsApproved = _tmp != 0;
        _item.BatchId = _cursor.getInt(_cursorIndexOfBatchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
