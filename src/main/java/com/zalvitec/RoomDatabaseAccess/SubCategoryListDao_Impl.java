/*
 * Stores SubcategoryBean objects in the SubcategoryBean SQLite table through Room and reads them
 * back by category. The constructor builds a reusable INSERT adapter and two shared DELETE
 * statements, one for all rows and one filtered by CategoryId. Writes run one transaction per
 * call; the fetch binds the category id, maps each cursor row to a new bean, and returns them in
 * cursor order.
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

import com.forum.Bean.SubcategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SubCategoryListDao on one RoomDatabase. The insert adapter and both delete statements
 * are reused by every call made on the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryListDao_Impl implements SubCategoryListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubcategoryBean> __insertionAdapterOfSubcategoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleSubCategory;

  public SubCategoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoryBean = new EntityInsertionAdapter<SubcategoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an slId of 0 as NULL rather than 0, so a new bean with slId 0 inserts NULL,
        // while slId 5 inserts 5. OR ABORT makes a constraint failure throw, and the calling
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `SubcategoryBean` (`slId`,`SubCategoryId`,`CategoryId`,`SubCategoryName`,`Content`,`CategoryName`,`EnableThread`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoryBean value) {
        // The three id fields are primitive ints, so they bind directly, with no null branch.
        // Indexes 1 to 7 follow the INSERT column order.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.SubCategoryId);
        stmt.bindLong(3, value.CategoryId);
        if (value.SubCategoryName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SubCategoryName);
        }
        if (value.Content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Content);
        }
        if (value.CategoryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.CategoryName);
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        // fetchSubCategoryList reverses this.
        _tmp = value.EnableThread ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // No WHERE clause, so this clears every subcategory row.
    this.__preparedStmtOfDeleteSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoryBean";
        return _query;
      }
    };
    // Filters on CategoryId, so one call removes all subcategories of that category, not a single
    // row.
    this.__preparedStmtOfDeleteSingleSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoryBean WHERE CategoryId = ?";
        return _query;
      }
    };
  }

  // One transaction for the whole list: if one insert aborts, no row from the list remains. An
  // empty list changes nothing.
  @Override
  public void insertMultipleListRecord(List<SubcategoryBean> SubCategoryLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryBean.insert(SubCategoryLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single insert in its own transaction, so a failure leaves the table unchanged.
  @Override
  public void insertOnlySingleRecord(SubcategoryBean subcategoryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryBean.insert(subcategoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released after endTransaction in finally,
  // even if the delete throws.
  @Override
  public void deleteSubCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubCategory.release(_stmt);
    }
  }

  // For example, categoryId 3 deletes every row whose CategoryId is 3. The argument is bound
  // before the transaction begins, and the statement is released in finally.
  @Override
  public void deleteSingleSubCategory(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleSubCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleSubCategory.release(_stmt);
    }
  }

  // Returns the rows whose CategoryId equals categoryId, or an empty list when none match. No
  // ORDER BY is given.
  @Override
  public List<SubcategoryBean> fetchSubCategoryList(int categoryId) {
    final String _sql = "SELECT * FROM SubcategoryBean WHERE CategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfEnableThread = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableThread");
      // Column indexes are resolved once by name before the loop; a missing column throws here.
      final List<SubcategoryBean> _result = new ArrayList<SubcategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubcategoryBean _item;
        _item = new SubcategoryBean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.Content = _cursor.getString(_cursorIndexOfContent);
        _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final int _tmp;
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfEnableThread);
        _item.EnableThread = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
