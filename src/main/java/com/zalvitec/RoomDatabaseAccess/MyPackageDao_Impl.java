/*
 * Stores and reads MyPackageModel rows in a Room database. Inserts go through one shared INSERT OR
 * REPLACE adapter. Deletes by packageID or of the whole table use two reusable prepared
 * statements. Reads map each cursor row into a new MyPackageModel. Every write runs in its own
 * transaction on __db and calls setTransactionSuccessful only after the statement returns, so a
 * thrown exception leaves endTransaction to roll back. Every read runs a pooled RoomSQLiteQuery
 * through DBUtil.query, then closes the cursor and releases the query in a finally block.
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

import com.mypackage.model.MyPackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction and then uses only the statements
 * held in the fields below, all bound to the same __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyPackageDao_Impl implements MyPackageDao {
  // The database every statement is compiled against and every transaction is begun and ended on.
  private final RoomDatabase __db;

  // Holds the insert SQL and the row-to-parameter binding, and is shared by all three insert
  // overloads.
  private final EntityInsertionAdapter<MyPackageModel> __insertionAdapterOfMyPackageModel;

  // Reused compiled DELETE-by-id statement; each caller must acquire it before binding and release
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeletePackage;

  // Reused compiled DELETE-all statement, with the same acquire/release rule as the delete-by-id
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

  // Only builds the adapter and statement holders; no SQL runs until a DAO method is called.
  public MyPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that conflicts on a primary or unique key deletes the
    // existing row before it is written, rather than failing.
    this.__insertionAdapterOfMyPackageModel = new EntityInsertionAdapter<MyPackageModel>(__db) {
      @Override
      public String createQuery() {
        // The 20 column names map in order to placeholders 1 to 20, and bind must use the same
        // positions, so adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `MyPackageModel` (`packageID`,`pID`,`partnerid`,`studentid`,`isFree`,`name`,`description`,`image`,`line1`,`line2`,`line3`,`line4`,`price`,`discountInPercent`,`priceafterDiscount`,`pageStart`,`pageEnd`,`noofTest`,`itemType`,`ForumCategoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPackageModel value) {
        if (value.getPackageID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageID());
        }
        if (value.getPID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPID());
        }
        stmt.bindLong(3, value.getPartnerid());
        if (value.getStudentid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentid());
        }
        // SQLite has no boolean type, so isFree is stored as an INTEGER: true becomes 1, false
        // becomes 0, and a null Boolean becomes NULL.
        final Integer _tmp;
        if (value.getIsFree() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsFree() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLine1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLine2());
        }
        if (value.getLine3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLine3());
        }
        if (value.getLine4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLine4());
        }
        // Float fields are widened to double for a REAL binding; for example, 9.99f is stored as
        // 9.989999771118164, and getFloat on the read side narrows it back to 9.99f.
        stmt.bindDouble(13, value.getPrice());
        stmt.bindDouble(14, value.getDiscountInPercent());
        stmt.bindDouble(15, value.getPriceafterDiscount());
        // Int fields are bound as INTEGER through bindLong, which widens them without loss.
        stmt.bindLong(16, value.getPageStart());
        stmt.bindLong(17, value.getPageEnd());
        stmt.bindLong(18, value.getNoofTest());
        stmt.bindLong(19, value.getItemType());
        // The column name is capitalised exactly as in the SQL, and the read paths look it up with
        // the same spelling.
        if (value.getForumCategoryIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getForumCategoryIds());
        }
      }
    };
    // Statement used by deletePackage; its single placeholder takes the packageID.
    this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyPackageModel WHERE packageID= ?";
        return _query;
      }
    };
    // Statement used by deleteAllPackageTable; it has no placeholders and removes every row.
    this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyPackageModel";
        return _query;
      }
    };
  }

  // Stores every item in one transaction, so either all are written or, if one insert throws, none
  // are; an empty array commits an empty transaction.
  @Override
  public void insertPackageList(MyPackageModel... packageList) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPackageModel.insert(packageList);
      // This line is reached only if the insert did not throw, so a failure skips it and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In a finally block, so the transaction is always ended, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as the varargs overload, taking a List instead.
  @Override
  public void insertPackageList(List<MyPackageModel> packageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPackageModel.insert(packageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert with replace-on-conflict, in its own transaction.
  @Override
  public void insertPackage(MyPackageModel packageitem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPackageModel.insert(packageitem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the rows whose packageID equals the argument. The shared statement is bound before the
  // transaction starts and released only after it ends.
  @Override
  public void deletePackage(String packageID) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement; it is handed back at the release in the finally
    // block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackage.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since "packageID = NULL" is never true in SQL, deletePackage(null)
    // removes nothing.
    if (packageID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so the caller cannot tell whether any
      // row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next call can reuse the compiled statement.
      __preparedStmtOfDeletePackage.release(_stmt);
    }
  }

  // Empties the whole table in one statement and one transaction; an already-empty table is not an
  // error.
  @Override
  public void deleteAllPackageTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackageTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPackageTable.release(_stmt);
    }
  }

  // Returns every row as a new list in the order SQLite yields them (there is no ORDER BY); an
  // empty table gives an empty list, not null.
  @Override
  public List<MyPackageModel> fetchAllPackage() {
    final String _sql = "SELECT * FROM MyPackageModel";
    // Pooled query object; the 0 means it has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is used directly rather than copied, and the null means
    // there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow throws if
      // any of the 20 columns is missing, so no row is read in that case.
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfForumCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ForumCategoryIds");
      // The list is presized to the cursor's row count.
      final List<MyPackageModel> _result = new ArrayList<MyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyPackageModel _item;
        _item = new MyPackageModel();
        final String _tmpPackageID;
        // getString returns null for a NULL column, so nullable text fields survive a round trip.
        _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        _item.setStudentid(_tmpStudentid);
        final Boolean _tmpIsFree;
        final Integer _tmp;
        // isNull is checked first because getInt alone cannot tell NULL from 0. Any nonzero value
        // maps to true: 1 gives true, 0 gives false, and NULL gives a null Boolean.
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp != 0;
        }
        _item.setIsFree(_tmpIsFree);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLine1;
        _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        _item.setLine1(_tmpLine1);
        final String _tmpLine2;
        _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        _item.setLine2(_tmpLine2);
        final String _tmpLine3;
        _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        _item.setLine3(_tmpLine3);
        final String _tmpLine4;
        _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        _item.setLine4(_tmpLine4);
        final float _tmpPrice;
        // Stored REAL values are narrowed back to float here.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpForumCategoryIds;
        _tmpForumCategoryIds = _cursor.getString(_cursorIndexOfForumCategoryIds);
        _item.setForumCategoryIds(_tmpForumCategoryIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup or a row mapping throws, so the cursor is not left open.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  // Returns the rows whose isFree matches the argument, using the same row mapping as
  // fetchAllPackage.
  @Override
  public List<MyPackageModel> fetchPaidOrFreePackage(boolean isFree) {
    final String _sql = "SELECT * FROM MyPackageModel WHERE isFree = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Encodes the flag the same way the insert does, for example true becomes 1. Rows whose isFree
    // is NULL match neither true nor false, so they are never returned here.
    final int _tmp = isFree ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfForumCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ForumCategoryIds");
      final List<MyPackageModel> _result = new ArrayList<MyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyPackageModel _item;
        _item = new MyPackageModel();
        final String _tmpPackageID;
        _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        _item.setStudentid(_tmpStudentid);
        final Boolean _tmpIsFree;
        // Named _tmp_1 because _tmp already holds the bound query argument in this method.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp_1 == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp_1 != 0;
        }
        _item.setIsFree(_tmpIsFree);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLine1;
        _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        _item.setLine1(_tmpLine1);
        final String _tmpLine2;
        _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        _item.setLine2(_tmpLine2);
        final String _tmpLine3;
        _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        _item.setLine3(_tmpLine3);
        final String _tmpLine4;
        _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        _item.setLine4(_tmpLine4);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpForumCategoryIds;
        _tmpForumCategoryIds = _cursor.getString(_cursorIndexOfForumCategoryIds);
        _item.setForumCategoryIds(_tmpForumCategoryIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose packageID matches, or null when none does. If several rows match,
  // only the first one the cursor returns is mapped.
  @Override
  public MyPackageModel fetchPackage(String packageID) {
    final String _sql = "SELECT * FROM MyPackageModel WHERE packageID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so fetchPackage(null) returns null.
    if (packageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfForumCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ForumCategoryIds");
      final MyPackageModel _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        _result = new MyPackageModel();
        final String _tmpPackageID;
        _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        _result.setPackageID(_tmpPackageID);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        _result.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _result.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        _result.setStudentid(_tmpStudentid);
        final Boolean _tmpIsFree;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp != 0;
        }
        _result.setIsFree(_tmpIsFree);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpLine1;
        _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        _result.setLine1(_tmpLine1);
        final String _tmpLine2;
        _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        _result.setLine2(_tmpLine2);
        final String _tmpLine3;
        _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        _result.setLine3(_tmpLine3);
        final String _tmpLine4;
        _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        _result.setLine4(_tmpLine4);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _result.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _result.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _result.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _result.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _result.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpForumCategoryIds;
        _tmpForumCategoryIds = _cursor.getString(_cursorIndexOfForumCategoryIds);
        _result.setForumCategoryIds(_tmpForumCategoryIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even on the null-result path.
      _cursor.close();
      _statement.release();
    }
  }
}
