/*
 * Implements ChapterListDao by running SQL against the ChapterList table of a RoomDatabase. The
 * three insert methods share one insertion adapter that binds the 24 ChapterList fields in column
 * order. The three delete methods each reuse a prepared statement held for the lifetime of this
 * object; it is acquired for the call and released afterwards. The two fetch methods bind a pooled
 * query and copy each result row, looked up by column name, into a new ChapterList. Every write
 * runs in its own transaction that commits only if no exception escapes, and every method asserts
 * it is not running inside a suspending transaction.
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

import com.studymaterial.Bean.ChapterList;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the database and four statement holders, all final and set once in the
 * constructor, so one instance can be reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterListDao_Impl implements ChapterListDao {
  // Database that all statements, queries and transactions below run against; supplied by the
  // caller at construction.
  private final RoomDatabase __db;

  // Binds a ChapterList to the INSERT statement; the single, varargs and list insert methods all
  // delegate to this one adapter.
  private final EntityInsertionAdapter<ChapterList> __insertionAdapterOfChapterList;

  // Holds the booklet-only delete; each call must pair acquire with release so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterListTable;

  // Holds the delete filtered by both booklet and product, used the same acquire/release way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterListTableAsperProduct;

  // Holds the unfiltered delete that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapterTable;

  // Builds the adapter and three delete holders; each createQuery supplies the SQL text its holder
  // compiles, and the delete texts must keep their placeholders in the order the delete methods
  // bind them.
  public ChapterListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterList = new EntityInsertionAdapter<ChapterList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the enclosing transaction is not marked
        // successful and the whole batch rolls back. nullif(?, 0) turns a slNo of 0 into NULL:
        // slNo 0 is stored as NULL, slNo 7 as 7.
        return "INSERT OR ABORT INTO `ChapterList` (`slNo`,`bookletId`,`ChapterID`,`ChapterName`,`ChapterDescription`,`Partnerid`,`IsActive`,`ChapterCreateDate`,`ActiveTill`,`ExamGroupName`,`TotalAssign`,`ChapterTotalRead`,`ChapterTotalUnRead`,`ChapterTotalHtml`,`ChapterTotalFile`,`ChapterTotalVideo`,`ChapterFileSizes`,`ChapterNotes`,`ChapterCoverImage`,`ContentVersion`,`TotalChapterContentCount`,`IsRevision`,`TestId`,`productid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterList value) {
        // Placeholder 1 is the one wrapped in nullif, so a zero slNo does not reach the table as
        // 0.
        stmt.bindLong(1, value.slNo);
        if (value.bookletId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bookletId);
        }
        stmt.bindLong(3, value.ChapterID);
        if (value.ChapterName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ChapterName);
        }
        if (value.ChapterDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ChapterDescription);
        }
        if (value.Partnerid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Partnerid);
        }
        if (value.IsActive == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IsActive);
        }
        if (value.ChapterCreateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ChapterCreateDate);
        }
        if (value.ActiveTill == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ActiveTill);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ExamGroupName);
        }
        // These count and size fields are primitives, so they are bound unconditionally and never
        // stored as NULL from this path.
        stmt.bindLong(11, value.TotalAssign);
        stmt.bindLong(12, value.ChapterTotalRead);
        stmt.bindLong(13, value.ChapterTotalUnRead);
        stmt.bindLong(14, value.ChapterTotalHtml);
        stmt.bindLong(15, value.ChapterTotalFile);
        stmt.bindLong(16, value.ChapterTotalVideo);
        stmt.bindLong(17, value.ChapterFileSizes);
        if (value.ChapterNotes == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ChapterNotes);
        }
        if (value.ChapterCoverImage == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ChapterCoverImage);
        }
        if (value.ContentVersion == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ContentVersion);
        }
        // TotalChapterContentCount is a String, unlike the other counts, so it is bound as text
        // and may be NULL.
        if (value.TotalChapterContentCount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.TotalChapterContentCount);
        }
        if (value.IsRevision == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.IsRevision);
        }
        if (value.TestId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.TestId);
        }
        // productid is the column that the per-product delete and fetch filter on.
        stmt.bindLong(24, value.productid);
      }
    };
    this.__preparedStmtOfDeleteChapterListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList WHERE bookletId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChapterListTableAsperProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList WHERE bookletId= ? AND productid= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChapterTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList";
        return _query;
      }
    };
  }

  // Inserts every record in one transaction, so if any row fails none of them are kept; an empty
  // array commits without writing a row.
  @Override
  public void insertMultipleRecord(final ChapterList... chapterList) {
    // Throws if called from within a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterList.insert(chapterList);
      // Without this call, endTransaction in the finally block would roll back the inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed: committed if marked
      // successful, rolled back otherwise.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing transaction as the varargs insert, taking the records as a List.
  @Override
  public void insertMultipleListRecord(final List<ChapterList> chapterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterList.insert(chapterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Even a single row goes through a transaction, so a failed insert leaves the table unchanged.
  @Override
  public void insertOnlySingleRecord(final ChapterList chapterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterList.insert(chapterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row for the booklet whatever its product or IsActive value. A null id binds
  // NULL, and bookletId = NULL is never true in SQL, so null deletes nothing.
  @Override
  public void deleteChapterListTable(final String bbookletId) {
    __db.assertNotSuspendingTransaction();
    // Must be matched by the release in finally; otherwise the shared statement stays marked as in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterListTable.acquire();
    int _argIndex = 1;
    if (bbookletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bbookletId);
    }
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded; deleting zero rows is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not reused while it is
      // still part of this delete.
      __preparedStmtOfDeleteChapterListTable.release(_stmt);
    }
  }

  // Deletes only rows matching both values. For example, booklet "B1" with product 3 removes B1's
  // product-3 chapters and leaves its product-4 chapters in place.
  @Override
  public void deleteChapterListTableAsperProduct(final String bookletId, final int productid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterListTableAsperProduct.acquire();
    int _argIndex = 1;
    if (bookletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookletId);
    }
    _argIndex = 2;
    // productid is an int, so it is always bound and needs no null branch.
    _stmt.bindLong(_argIndex, productid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChapterListTableAsperProduct.release(_stmt);
    }
  }

  // Empties the whole table in one transaction; there are no arguments to bind.
  @Override
  public void deleteAllChapterTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapterTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChapterTable.release(_stmt);
    }
  }

  // Returns rows whose bookletId and IsActive both equal the given strings exactly, compared as
  // text. A null in either argument binds NULL, which matches no rows. When nothing matches, an
  // empty list is returned, not null.
  @Override
  public List<ChapterList> fetchAllChapterList(final String bbookletId, final String active) {
    final String _sql = "SELECT * FROM ChapterList WHERE bookletId= ? AND IsActive= ?";
    // Takes a query object with room for 2 arguments from the shared pool; the finally block
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bbookletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bbookletId);
    }
    _argIndex = 2;
    if (active == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, active);
    }
    // Runs after binding and before the cursor is opened, so a misuse throws before any read.
    __db.assertNotSuspendingTransaction();
    // The cursor stays open until the finally block closes it, including when a column lookup
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletId");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfChapterCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCreateDate");
      final int _cursorIndexOfActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ActiveTill");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTotalAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssign");
      final int _cursorIndexOfChapterTotalRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalRead");
      final int _cursorIndexOfChapterTotalUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalUnRead");
      final int _cursorIndexOfChapterTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalHtml");
      final int _cursorIndexOfChapterTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalFile");
      final int _cursorIndexOfChapterTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalVideo");
      final int _cursorIndexOfChapterFileSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterFileSizes");
      final int _cursorIndexOfChapterNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterNotes");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfTotalChapterContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterContentCount");
      final int _cursorIndexOfIsRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRevision");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      // Sized to the row count so adding the rows does not force the list to grow.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChapterList _item;
        // Each row becomes a new ChapterList filled the same way bind writes it: int fields
        // through getInt and text fields through getString.
        _item = new ChapterList();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.bookletId = _cursor.getString(_cursorIndexOfBookletId);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        _item.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        _item.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.ChapterCreateDate = _cursor.getString(_cursorIndexOfChapterCreateDate);
        _item.ActiveTill = _cursor.getString(_cursorIndexOfActiveTill);
        _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        _item.TotalAssign = _cursor.getInt(_cursorIndexOfTotalAssign);
        _item.ChapterTotalRead = _cursor.getInt(_cursorIndexOfChapterTotalRead);
        _item.ChapterTotalUnRead = _cursor.getInt(_cursorIndexOfChapterTotalUnRead);
        _item.ChapterTotalHtml = _cursor.getInt(_cursorIndexOfChapterTotalHtml);
        _item.ChapterTotalFile = _cursor.getInt(_cursorIndexOfChapterTotalFile);
        _item.ChapterTotalVideo = _cursor.getInt(_cursorIndexOfChapterTotalVideo);
        _item.ChapterFileSizes = _cursor.getInt(_cursorIndexOfChapterFileSizes);
        _item.ChapterNotes = _cursor.getString(_cursorIndexOfChapterNotes);
        _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        _item.TotalChapterContentCount = _cursor.getString(_cursorIndexOfTotalChapterContentCount);
        _item.IsRevision = _cursor.getString(_cursorIndexOfIsRevision);
        _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        _item.productid = _cursor.getInt(_cursorIndexOfProductid);
        _result.add(_item);
      }
      // The cursor is fully read by now, so the list no longer depends on it.
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows for one booklet and one product, whatever their IsActive value; for example, "B1"
  // with product 3 skips B1's product-4 rows. A null bookletId matches nothing.
  @Override
  public List<ChapterList> fetchAllChapterListAsPerProduct(final String bookletId,
      final int productid) {
    final String _sql = "SELECT * FROM ChapterList WHERE bookletId= ? AND productid= ?";
    // Pooled two-argument query, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookletId);
    }
    _argIndex = 2;
    // productid is an int, so it is always bound and needs no null branch.
    _statement.bindLong(_argIndex, productid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletId");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfChapterCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCreateDate");
      final int _cursorIndexOfActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ActiveTill");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTotalAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssign");
      final int _cursorIndexOfChapterTotalRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalRead");
      final int _cursorIndexOfChapterTotalUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalUnRead");
      final int _cursorIndexOfChapterTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalHtml");
      final int _cursorIndexOfChapterTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalFile");
      final int _cursorIndexOfChapterTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalVideo");
      final int _cursorIndexOfChapterFileSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterFileSizes");
      final int _cursorIndexOfChapterNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterNotes");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfTotalChapterContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterContentCount");
      final int _cursorIndexOfIsRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRevision");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      // Lookups are by name, so the row mapping does not depend on the column order SELECT *
      // returns.
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      // Sized to the row count so adding the rows does not force the list to grow.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.bookletId = _cursor.getString(_cursorIndexOfBookletId);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        _item.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        _item.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.ChapterCreateDate = _cursor.getString(_cursorIndexOfChapterCreateDate);
        _item.ActiveTill = _cursor.getString(_cursorIndexOfActiveTill);
        _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        _item.TotalAssign = _cursor.getInt(_cursorIndexOfTotalAssign);
        _item.ChapterTotalRead = _cursor.getInt(_cursorIndexOfChapterTotalRead);
        _item.ChapterTotalUnRead = _cursor.getInt(_cursorIndexOfChapterTotalUnRead);
        _item.ChapterTotalHtml = _cursor.getInt(_cursorIndexOfChapterTotalHtml);
        _item.ChapterTotalFile = _cursor.getInt(_cursorIndexOfChapterTotalFile);
        _item.ChapterTotalVideo = _cursor.getInt(_cursorIndexOfChapterTotalVideo);
        _item.ChapterFileSizes = _cursor.getInt(_cursorIndexOfChapterFileSizes);
        _item.ChapterNotes = _cursor.getString(_cursorIndexOfChapterNotes);
        _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        _item.TotalChapterContentCount = _cursor.getString(_cursorIndexOfTotalChapterContentCount);
        _item.IsRevision = _cursor.getString(_cursorIndexOfIsRevision);
        _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        _item.productid = _cursor.getInt(_cursorIndexOfProductid);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row matches.
      return _result;
    } finally {
      // Closes the cursor and releases the query even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
