/*
 * Stores, clears and reads Category_bean rows through a Room database. The constructor builds one
 * insertion adapter and one reusable delete statement bound to the shared database. Both inserts
 * and the delete each run in a transaction that is ended in finally, so a failure discards the
 * write. The read maps every row of the table, with columns slId, CategoryId and CategoryName
 * matching the insert's column order.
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

import com.forum.Bean.Category_bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryListDao_Impl implements CategoryListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category_bean> __insertionAdapterOfCategory_bean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryList;

  public CategoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory_bean = new EntityInsertionAdapter<Category_bean>(__db) {
      @Override
      public String createQuery() {
        // A slId of 0 becomes NULL through nullif, so the column never receives 0 from an unset
        // bean; OR ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `Category_bean` (`slId`,`CategoryId`,`CategoryName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category_bean value) {
        // slId and CategoryId are primitives bound directly; only CategoryName can be null and
        // then goes through bindNull.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.CategoryId);
        if (value.CategoryName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.CategoryName);
        }
      }
    };
    this.__preparedStmtOfDeleteCategoryList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<Category_bean> bookmarkArrayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a single aborting row rolls back
      // every row of the call.
      __insertionAdapterOfCategory_bean.insert(bookmarkArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Category_bean qstnAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory_bean.insert(qstnAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoryList() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the reusable statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryList.release(_stmt);
    }
  }

  @Override
  public List<Category_bean> fetchCategoryList() {
    final String _sql = "SELECT * FROM Category_bean";
    // The query has no parameters, so it takes a pooled query with zero argument slots and returns
    // every row with no set order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      // Sized to the row count in advance; an empty table yields an empty list, not null.
      final List<Category_bean> _result = new ArrayList<Category_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category_bean _item;
        _item = new Category_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, on both normal and
      // exception exits.
      _cursor.close();
      _statement.release();
    }
  }
}
