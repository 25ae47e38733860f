/*
 * Stores and reads BuyPackageModel rows in the SQLite table BuyPackageModel through a
 * RoomDatabase, as the implementation of BuyPackageDao. Writes go through one insertion adapter,
 * which uses insert-or-replace, and through two reusable delete statements. Each write runs inside
 * a transaction on the shared __db, which commits only if the work finishes. Reads bind their
 * arguments to a pooled RoomSQLiteQuery, run it with DBUtil.query, and either rebuild full
 * BuyPackageModel objects by column name or collect one distinct integer column. The cursor and
 * the query are always freed in a finally block. Booleans are stored as integers 1 and 0, and
 * isFree may also be NULL.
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

import com.mypackage.model.BuyPackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and blocks until SQLite finishes. All
 * methods share the one database handle and the three prepared helpers created in the constructor.
 */
public final class BuyPackageDao_Impl implements BuyPackageDao {
  /**
   * This is the database that every statement, query and transaction in this class runs against.
   * The constructor passes the same handle to each helper, so their work joins the transactions
   * begun here.
   */
  private final RoomDatabase __db;

  /**
   * Turns one BuyPackageModel into the 26 bound parameters of the insert statement. All three
   * insert methods share it.
   */
  private final EntityInsertionAdapter<BuyPackageModel> __insertionAdapterOfBuyPackageModel;

  /**
   * This reusable statement deletes the row or rows whose packageID equals a single bound
   * argument. Callers acquire it before use and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePackage;

  /**
   * This reusable statement takes no arguments and empties the whole table. Like the
   * single-package delete, it must be released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

  /**
   * Only builds the helper objects, and runs no SQL yet. Each helper supplies its SQL text through
   * createQuery, which the Room base classes use when a statement is needed.
   */
  public BuyPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuyPackageModel = new EntityInsertionAdapter<BuyPackageModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders are positional. Parameter N in bind below fills
        // the Nth column named here, so adding, removing or reordering a column means changing
        // both places together. OR REPLACE means a row that breaks a unique or primary-key
        // constraint is deleted and the new one is inserted, so saving a package that is already
        // stored overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `BuyPackageModel` (`packageID`,`pID`,`partnerid`,`studentid`,`examname`,`coursename`,`subjectname`,`ExamId`,`CourseId`,`SubjectID`,`IsBuy`,`isFree`,`name`,`description`,`image`,`line1`,`line2`,`line3`,`line4`,`price`,`discountInPercent`,`priceafterDiscount`,`pageStart`,`pageEnd`,`noofTest`,`itemType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuyPackageModel value) {
        // A null string is bound as SQL NULL rather than passed to bindString. The same pattern
        // repeats for every String column below.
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
        // partnerid is a primitive int, so it is bound without a null check. It is widened to long
        // as bindLong requires.
        stmt.bindLong(3, value.getPartnerid());
        if (value.getStudentid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentid());
        }
        if (value.getExamname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamname());
        }
        if (value.getCoursename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoursename());
        }
        if (value.getSubjectname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubjectname());
        }
        // The ids at positions 8 to 10 are primitive ints. A model that never set them stores 0,
        // not NULL.
        stmt.bindLong(8, value.getExamId());
        stmt.bindLong(9, value.getCourseId());
        stmt.bindLong(10, value.getSubjectID());
        final int _tmp;
        // IsBuy is a primitive boolean stored as an integer, so true becomes 1 and false becomes
        // 0. The read methods turn any non-zero value back into true.
        _tmp = value.getIsBuy() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // isFree is a boxed Boolean with three states: null is stored as NULL, true as 1 and false
        // as 0. Keeping the null separate lets a read return null instead of false.
        final Integer _tmp_1;
        if (value.getIsFree() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsFree() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        if (value.getLine1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLine2());
        }
        if (value.getLine3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLine3());
        }
        if (value.getLine4() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLine4());
        }
        // The three price fields are floats, widened to double for bindDouble. The read methods
        // take them back with getFloat, so they round-trip at float precision.
        stmt.bindDouble(20, value.getPrice());
        stmt.bindDouble(21, value.getDiscountInPercent());
        stmt.bindDouble(22, value.getPriceafterDiscount());
        // Page range, test count and item type are primitive ints bound at positions 23 to 26.
        // These are the last four columns in the insert list.
        stmt.bindLong(23, value.getPageStart());
        stmt.bindLong(24, value.getPageEnd());
        stmt.bindLong(25, value.getNoofTest());
        stmt.bindLong(26, value.getItemType());
      }
    };
    // Builds the reusable single-row delete. Its SQL has one placeholder, which deletePackage
    // fills on each call.
    this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BuyPackageModel WHERE packageID= ?";
        return _query;
      }
    };
    // Builds the reusable full-table delete. Its SQL has no placeholder and no WHERE clause, so it
    // removes every row.
    this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BuyPackageModel";
        return _query;
      }
    };
  }

  /**
   * Inserts all models in one transaction. If any insert throws, setTransactionSuccessful is never
   * reached and endTransaction rolls everything back, so either all of them are saved or none are.
   * An empty array commits a transaction that changes nothing.
   */
  @Override
  public void insertPackageList(final BuyPackageModel... models) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyPackageModel.insert(models);
      // This must stay the last step inside try. Marking success only after the insert returns is
      // what makes endTransaction commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed. Skipping it would
      // leave the database locked in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch insert, with the same all-or-nothing transaction. For example, a list
   * of three models where the second breaks a constraint other than the replaced key leaves all
   * three unsaved.
   */
  @Override
  public void insertPackageList(final List<BuyPackageModel> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyPackageModel.insert(modelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one model in its own transaction. Because of OR REPLACE, calling it twice with the same
   * key leaves a single row holding the second model's values.
   */
  @Override
  public void insertPackage(final BuyPackageModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyPackageModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by packageID in a transaction and returns nothing, so the caller cannot tell whether a
   * row matched. A null packageId is bound as NULL, and `packageID = NULL` is never true in SQL,
   * so that call deletes nothing.
   */
  @Override
  public void deletePackage(final String packageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. It must be released in the finally block below, or
    // later callers of this delete cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackage.acquire();
    int _argIndex = 1;
    if (packageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageId);
    }
    __db.beginTransaction();
    try {
      // Runs the DELETE. The count of affected rows that it returns is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released. Both happen in finally, so an
      // exception during the delete still rolls back and frees the statement.
      __db.endTransaction();
      __preparedStmtOfDeletePackage.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction, using the same acquire, execute and release pattern as
   * deletePackage. An exception rolls back, so the table is then left as it was.
   */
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

  /**
   * Returns every stored package whose IsBuy matches the flag, as fully populated models. For
   * example, isbuy = true binds 1 and returns only rows stored with IsBuy 1. If nothing matches,
   * the result is an empty list, never null. The order is whatever SQLite returns, because the SQL
   * has no ORDER BY.
   */
  @Override
  public List<BuyPackageModel> fetchAllPackage(final boolean isbuy) {
    final String _sql = "SELECT * FROM BuyPackageModel Where IsBuy = ?";
    // Takes a query object from Room's pool, sized for one argument. It goes back to the pool
    // through release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isbuy ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The same blocking-call check as the writes, made just before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction opened here. The false argument asks DBUtil not to
    // copy the cursor, so the rows are read lazily from the live cursor inside the try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if the table lacks a column, so a schema change without a
      // matching code change fails here rather than reading the wrong data.
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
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
      // The list is pre-sized to the cursor's row count, so adding the rows does not make it grow
      // again.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        _item = new BuyPackageModel();
        final String _tmpPackageID;
        // getString returns null for a NULL column, so a string stored as NULL comes back as null
        // in the model.
        _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        // Integer columns are read with getInt, which gives 0 for NULL. This is why the primitive
        // fields cannot tell a stored 0 from a missing value.
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        _item.setStudentid(_tmpStudentid);
        final String _tmpExamname;
        _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        // IsBuy is read as an int and any non-zero value becomes true. This reverses the 1/0
        // encoding in bind.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        // isFree is checked with isNull before getInt. Without that check a NULL would read as 0
        // and become false, losing the null state that bind preserved.
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _tmpIsFree = _tmp_2 == null ? null : _tmp_2 != 0;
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
        // Prices are read back with getFloat, matching the float fields of the model even though
        // bind wrote them as doubles.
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
        _result.add(_item);
      }
      // Every row is fully built, so the caller gets detached objects that stay valid after the
      // cursor is closed.
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both success and failure, so neither
      // the database cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full models matching the exam id, the course id and the free flag together. isFree is
   * bound as 1 or 0, so rows whose isFree is NULL never match either true or false. For example,
   * examId 3, courseId 7 and isFree false return only rows with ExamId 3, CourseId 7 and isFree 0.
   */
  @Override
  public List<BuyPackageModel> getAllSubjectbyExamandcourse(final int examId, final int courseId,
      final boolean isFree) {
    final String _sql = "SELECT * FROM BuyPackageModel WHERE ExamId = ? AND CourseId = ? AND isFree= ?";
    // Three placeholders, so the pooled query is acquired with a count of 3. Arguments are bound
    // in the order they appear in the SQL, and the count and positions must stay in step with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    final int _tmp;
    // The boolean parameter uses the same 1/0 encoding as the stored column, which is what lets
    // the equality comparison match.
    _tmp = isFree ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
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
      // Row-to-model mapping is the same as in fetchAllPackage. A change to the columns has to be
      // made in all four full-row readers.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        _item = new BuyPackageModel();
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
        final String _tmpExamname;
        _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        // Reading isFree back follows the same NULL-aware path. Since the WHERE clause excludes
        // NULL, every model returned here has a non-null isFree equal to the argument.
        _tmpIsFree = _tmp_2 == null ? null : _tmp_2 != 0;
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects each SubjectID that appears at least once for the given exam and course, with no row
   * fields beyond that. DISTINCT removes duplicates, and the order is not fixed. No matching rows
   * gives an empty list.
   */
  @Override
  public List<Integer> getAllDistinctSubjectbyExamandCourse(final int examId, final int courseId) {
    final String _sql = "SELECT DISTINCT SubjectID FROM BuyPackageModel WHERE ExamId = ? AND CourseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects a single column, so every value is read from index 0 rather than looked
      // up by name.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The list holds boxed Integers. A NULL SubjectID would arrive as a null entry rather than
        // 0, though SubjectID is always written from a primitive int.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the exam-and-course form but filters on ExamId only. It returns the distinct SubjectID
   * values for that exam, for example every subject that has a package under exam 3.
   */
  @Override
  public List<Integer> getAllDistinctSubjectListByExam(final int ExamId) {
    final String _sql = "SELECT distinct SubjectID FROM BuyPackageModel where ExamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ExamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Uses the same index-0 and isNull handling as the other distinct-value readers.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every distinct SubjectID in the whole table. It binds no arguments, so the pooled
   * query is acquired with a count of 0.
   */
  @Override
  public List<Integer> getAllDistinctSubjectList() {
    final String _sql = "SELECT distinct SubjectID FROM BuyPackageModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every distinct ExamId in the table. With no WHERE clause, an empty table gives an
   * empty list.
   */
  @Override
  public List<Integer> getAllDistinctExamlist() {
    final String _sql = "select distinct ExamId from BuyPackageModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full models for one exam and one free flag, with no filter on course. Rows with NULL
   * isFree are excluded, as in getAllSubjectbyExamandcourse.
   */
  @Override
  public List<BuyPackageModel> getAllCoursesWithPackage(final int examId, final boolean isFree) {
    final String _sql = "SELECT * FROM BuyPackageModel where ExamId = ? AND isFree= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isFree ? 1 : 0;
    // The free flag is bound second as 1 or 0, matching the second placeholder.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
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
      // Builds the list the same way as the other full-row readers. The models are complete, so
      // the caller can group them by CourseId itself.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        _item = new BuyPackageModel();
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
        final String _tmpExamname;
        _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _tmpIsFree = _tmp_2 == null ? null : _tmp_2 != 0;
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct CourseId values under one exam. Together with getAllDistinctExamlist, a
   * caller can list the exams first and then the courses within each one.
   */
  @Override
  public List<Integer> getAllDistinctCourseList(final int ExamId) {
    final String _sql = "SELECT distinct CourseId FROM BuyPackageModel where ExamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ExamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          // getInt reads the single selected column. A NULL would become a null entry in the list.
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose packageID equals the argument, or null if none does. A null
   * packageId binds NULL, which matches nothing, so the result is then null. Only the first row is
   * mapped, and any further matching rows are ignored.
   */
  @Override
  public BuyPackageModel fetchPackage(final String packageId) {
    final String _sql = "SELECT * FROM BuyPackageModel WHERE packageID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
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
      final BuyPackageModel _result;
      // moveToFirst is false when no row matched, which leads to the null branch. The whole
      // mapping runs only when a row exists.
      if(_cursor.moveToFirst()) {
        _result = new BuyPackageModel();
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
        final String _tmpExamname;
        _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        _result.setExamname(_tmpExamname);
        final String _tmpCoursename;
        _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        _result.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _result.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _result.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _result.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp;
        // Uses the same non-zero test as the list readers, so any non-zero stored IsBuy reads as
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp != 0;
        _result.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        // The nullable isFree handling is the same as in the list readers, so a NULL stored value
        // comes back as null here too.
        _tmpIsFree = _tmp_1 == null ? null : _tmp_1 != 0;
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
      } else {
        // Missing rows give null rather than an exception or an empty model, so callers must check
        // for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even on the null path and if an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
