/*
 * Stores, deletes and reads ProductContentDataModel rows through Room. The constructor prepares
 * one insertion adapter and two shared delete statements that later calls reuse. The three insert
 * methods and both deletes wrap their statement in a transaction. The three reads bind an optional
 * productID, find columns by name and copy each row into a new object through its setters.
 * fetchProductContent and fetchAllContentByProduct run the same query and differ only in reading
 * the first row or every row.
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

import com.mypackage.model.ProductContentDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for ProductContentDataModel rows. Every write runs in its own transaction, and
 * each statement and cursor is released in a finally block, so a thrown error does not leak them.
 */
@SuppressWarnings("unchecked")
public final class MyProductContentDao_Impl implements MyProductContentDao {
  /**
   * Every statement, query and transaction of this object runs on this one database.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once; each insert call only rebinds values on it.
   */
  private final EntityInsertionAdapter<ProductContentDataModel> __insertionAdapterOfProductContentDataModel;

  /**
   * acquire hands out the one compiled statement when it is free, or a new one while another
   * caller holds it. release must follow each acquire to free it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductContentByProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductContentList;

  public MyProductContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter receives the database so it can compile its statement there on first use.
    this.__insertionAdapterOfProductContentDataModel = new EntityInsertionAdapter<ProductContentDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same itemId and stores the new row in its place.
        // itemId is bound as given with no nullif, so 0 is stored as 0.
        return "INSERT OR REPLACE INTO `ProductContentDataModel` (`itemId`,`itemType`,`productID`,`name`,`price`,`pID`,`partnerid`,`image`,`description`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column order of the INSERT above: 1 is itemId and 10 is
      // type.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductContentDataModel value) {
        // Values come through the model's getters. Numbers and price are bound directly, and each
        // text value is checked for null first.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getItemType());
        stmt.bindLong(3, value.getProductID());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Price is bound as a double but read back with getFloat, so a value beyond float
        // precision comes back rounded.
        stmt.bindDouble(5, value.getPrice());
        if (value.getPID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPID());
        }
        stmt.bindLong(7, value.getPartnerid());
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
      }
    };
    // Deletes every row of one productID; the binding in deleteProductContentByProduct supplies
    // the argument.
    this.__preparedStmtOfDeleteProductContentByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductContentDataModel WHERE productID= ?";
        return _query;
      }
    };
    // Takes no arguments, so acquire needs no binding before it runs.
    this.__preparedStmtOfDeleteAllProductContentList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductContentDataModel";
        return _query;
      }
    };
  }

  /**
   * The whole batch runs in one transaction; if any row fails, none of the rows are kept.
   */
  @Override
  public void insertProductContentList(final ProductContentDataModel... products) {
    // With an empty array the adapter runs nothing and the empty transaction still commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductContentDataModel.insert(products);
      // Without this mark, endTransaction rolls back every row inserted so far.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on a thrown error too, and then the unmarked transaction discards the batch.
      __db.endTransaction();
    }
  }

  /**
   * The same single-transaction batch as the array version, taking a list.
   */
  @Override
  public void insertProductContentList(final List<ProductContentDataModel> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductContentDataModel.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A single row still gets its own transaction, so a failed insert leaves the table unchanged.
   */
  @Override
  public void insertProductContent(final ProductContentDataModel products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductContentDataModel.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null productID makes the WHERE clause compare against NULL, which never matches.
   */
  @Override
  public void deleteProductContentByProduct(final String productID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and released after it
    // ends in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductContentByProduct.acquire();
    if (productID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productID);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows this returns is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and on a thrown error alike, so the shared statement is
      // freed for the next call.
      __preparedStmtOfDeleteProductContentByProduct.release(_stmt);
    }
  }

  @Override
  public void deleteAllProductContentList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductContentList.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; no WHERE clause limits it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductContentList.release(_stmt);
    }
  }

  @Override
  public List<ProductContentDataModel> fetchAllProductContent() {
    final String _sql = "SELECT * FROM ProductContentDataModel";
    // Sized for zero arguments, since this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the table's column order does not matter, and a missing
      // column throws here.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<ProductContentDataModel> _result = new ArrayList<ProductContentDataModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reaches every row in turn and stops
      // after the last.
      while (_cursor.moveToNext()) {
        final ProductContentDataModel _item;
        _item = new ProductContentDataModel();
        // itemId, itemType, productID and partnerid are read with getInt.
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _item.setItemType(_cursor.getInt(_cursorIndexOfItemType));
        _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setPID(_cursor.getString(_cursorIndexOfPID));
        _item.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      // Rows come in the order the query returns them, since the SQL has no ORDER BY.
      return _result;
    } finally {
      // Runs on the return and on a thrown error, so the cursor is closed and the query goes back
      // to the pool either way.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row matches, which includes a null productID.
   */
  @Override
  public ProductContentDataModel fetchProductContent(String productID) {
    // The same SQL as fetchAllContentByProduct; only the reading of the cursor differs.
    final String _sql = "SELECT * FROM ProductContentDataModel WHERE productID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ProductContentDataModel _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        // When several rows share a productID, the one the query returns first is copied and the
        // rest are ignored.
        _result = new ProductContentDataModel();
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _result.setItemType(_cursor.getInt(_cursorIndexOfItemType));
        _result.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setPID(_cursor.getString(_cursorIndexOfPID));
        _result.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setType(_cursor.getString(_cursorIndexOfType));
      } else {
        // No matching row gives null rather than an empty object, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductContentDataModel> fetchAllContentByProduct(String productID) {
    // Binds like fetchProductContent, but every matching row becomes a list item.
    final String _sql = "SELECT * FROM ProductContentDataModel WHERE productID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null productID is bound as NULL, and no row equals NULL, so the result is then an empty
    // list.
    if (productID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // No match gives an empty list rather than null.
      final List<ProductContentDataModel> _result = new ArrayList<ProductContentDataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductContentDataModel _item;
        _item = new ProductContentDataModel();
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _item.setItemType(_cursor.getInt(_cursorIndexOfItemType));
        _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setPID(_cursor.getString(_cursorIndexOfPID));
        _item.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on the return and on a thrown error, so the cursor is closed and the query goes back
      // to the pool either way.
      _cursor.close();
      _statement.release();
    }
  }
}
