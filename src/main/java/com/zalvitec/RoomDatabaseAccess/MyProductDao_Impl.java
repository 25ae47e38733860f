/*
 * Stores, deletes and reads ProductDetail rows through the RoomDatabase passed to the constructor,
 * implementing MyProductDao. The constructor builds one insertion adapter and two reusable delete
 * statements and keeps them in fields, so later calls reuse them instead of rebuilding SQL. Every
 * write runs in its own transaction, and that transaction is committed only when
 * setTransactionSuccessful is reached, so a failure partway through a batch leaves the table as it
 * was. The three read methods share one mapping: they look up each column index by name, then copy
 * each row into a new ProductDetail through its setters.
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

import com.mypackage.model.ProductDetail;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MyProductDao_Impl implements MyProductDao {
  /**
   * Database that owns every transaction, query and statement below; the three helper fields are
   * bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Turns one ProductDetail into one execution of the INSERT OR REPLACE statement; all three
   * insert methods share it.
   */
  private final EntityInsertionAdapter<ProductDetail> __insertionAdapterOfProductDetail;

  /**
   * Compiled delete-by-id statement, borrowed with acquire and handed back with release around
   * each deleteProduct call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductList;

  public MyProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductDetail = new EntityInsertionAdapter<ProductDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // replaces it instead of failing, so inserting a product with a productID already stored
        // overwrites the old row. The eleven placeholders line up one-to-one with the bind indexes
        // below.
        return "INSERT OR REPLACE INTO `ProductDetail` (`productID`,`packageID`,`proType`,`name`,`price`,`pID`,`partnerid`,`discountInPercent`,`priceafterDiscount`,`image`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDetail value) {
        stmt.bindLong(1, value.getProductID());
        if (value.getPackageID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageID());
        }
        stmt.bindLong(3, value.getProType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPrice());
        if (value.getPID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPID());
        }
        stmt.bindLong(7, value.getPartnerid());
        stmt.bindDouble(8, value.getDiscountInPercent());
        stmt.bindDouble(9, value.getPriceafterDiscount());
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductDetail WHERE productID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductDetail";
        return _query;
      }
    };
  }

  @Override
  public void insertProductList(final ProductDetail... detail) {
    // Throws if this thread is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in turn; if any one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rows already written in this call. An empty array commits a
      // transaction that changes nothing.
      __insertionAdapterOfProductDetail.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the varargs insert, with the same all-or-nothing transaction around the whole
   * list.
   */
  @Override
  public void insertProductList(final List<ProductDetail> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetail.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert; because of the REPLACE rule, a duplicate key overwrites the stored row
   * rather than throwing.
   */
  @Override
  public void insertProduct(final ProductDetail detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetail.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(final String productID) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement must be handed back by release in the finally block, even if
    // the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    // A null id binds SQL NULL, and productID = NULL is never true in SQL, so nothing is deleted.
    if (productID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productID);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an id that matches no row is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether or not the commit
      // happened.
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public void deleteAllProductList() {
    __db.assertNotSuspendingTransaction();
    // Borrowed the same way as in deleteProduct, but with no parameter, so every row is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductList.release(_stmt);
    }
  }

  @Override
  public List<ProductDetail> fetchAllProduct() {
    final String _sql = "SELECT * FROM ProductDetail";
    // Pooled query object with zero arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is absent, so a table lacking any of these eleven
      // columns fails here instead of returning half-filled objects.
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is presized from the row count; an empty table gives an empty list, never null.
      final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductDetail _item;
        _item = new ProductDetail();
        _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _item.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        _item.setProType(_cursor.getInt(_cursorIndexOfProType));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setPID(_cursor.getString(_cursorIndexOfPID));
        _item.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _item.setDiscountInPercent(_cursor.getFloat(_cursorIndexOfDiscountInPercent));
        _item.setPriceafterDiscount(_cursor.getFloat(_cursorIndexOfPriceafterDiscount));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      // On every path, including a throwing column lookup, the cursor is closed and the statement
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductDetail> fetchAllProductsByPackage(String packageID) {
    final String _sql = "SELECT * FROM ProductDetail WHERE packageID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null packageID binds SQL NULL, which matches no row, so a null argument returns an empty
    // list, not the rows whose packageID is NULL.
    if (packageID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductDetail _item;
        _item = new ProductDetail();
        _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _item.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        _item.setProType(_cursor.getInt(_cursorIndexOfProType));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setPID(_cursor.getString(_cursorIndexOfPID));
        _item.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _item.setDiscountInPercent(_cursor.getFloat(_cursorIndexOfDiscountInPercent));
        _item.setPriceafterDiscount(_cursor.getFloat(_cursorIndexOfPriceafterDiscount));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one product by id, binding the id as a string; a null id matches no row and yields
   * null.
   */
  @Override
  public ProductDetail fetchProduct(String productID) {
    final String _sql = "SELECT * FROM ProductDetail WHERE productID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final ProductDetail _result;
      // Only the first matching row is read. With no match the method returns null instead of
      // throwing, so callers must check the result; extra rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProductDetail();
        _result.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        _result.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        _result.setProType(_cursor.getInt(_cursorIndexOfProType));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setPID(_cursor.getString(_cursorIndexOfPID));
        _result.setPartnerid(_cursor.getInt(_cursorIndexOfPartnerid));
        _result.setDiscountInPercent(_cursor.getFloat(_cursorIndexOfDiscountInPercent));
        _result.setPriceafterDiscount(_cursor.getFloat(_cursorIndexOfPriceafterDiscount));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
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
