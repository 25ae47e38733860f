/*
 * Stores Booklet_bean objects as rows of the Booklet_bean SQLite table through Room, and reads
 * them back as new beans. The constructor builds two reusable statements: an INSERT that maps each
 * bean field to one of 21 columns, and an unconditional DELETE. The three insert methods hand
 * beans to that insert adapter inside one database transaction per call, and the delete method
 * borrows the DELETE statement the same way. The two fetch methods each run a SELECT, find every
 * column's index by name, then copy each cursor row into a fresh bean in cursor order.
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

import com.studymaterial.Bean.Booklet_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StudyMaterialListDao against one RoomDatabase. Each instance keeps one insert adapter
 * and one delete statement, shared by every call made on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyMaterialListDao_Impl implements StudyMaterialListDao {
  // Database that every query and transaction in this class runs against. Each write is framed by
  // its beginTransaction/endTransaction pair.
  private final RoomDatabase __db;

  // Reusable INSERT statement: for each bean, insert() binds the fields through bind() below and
  // then executes.
  private final EntityInsertionAdapter<Booklet_bean> __insertionAdapterOfBooklet_bean;

  // Shared DELETE statement. Callers borrow it with acquire() and must hand it back with
  // release(), as deleteStudyMaterialTable does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudyMaterialTable;

  // Only builds the statement objects; the table is not read or written until a DAO method is
  // called.
  public StudyMaterialListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBooklet_bean = new EntityInsertionAdapter<Booklet_bean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a slNo of 0 into NULL, so a new bean with slNo 0 inserts NULL into slNo,
        // while slNo 7 inserts 7. With OR ABORT, a constraint failure throws out of insert(). The
        // calling method then skips setTransactionSuccessful, and the whole transaction rolls
        // back.
        return "INSERT OR ABORT INTO `Booklet_bean` (`slNo`,`EBookletId`,`BookletName`,`BookletCoverImage`,`BookletDescription`,`PartnerId`,`IsEBookLetActive`,`EBookletCreateDate`,`EbookletTotalHtml`,`EbookletTotalFile`,`EbookletTotalVideo`,`EbookletTotalChapters`,`EbookletTotalStudent`,`EbookletTotalFileSize`,`ExamGroupName`,`ChapterVersion`,`TotalChapterCount`,`ExamGroupId`,`ChapterList`,`EBookLetCategoryId`,`EBookLetCategoryName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Booklet_bean value) {
        // Parameter indexes 1 to 21 follow the column order in the INSERT list above, so adding or
        // reordering a column means changing both. slNo is read as a primitive, so it has no null
        // branch.
        stmt.bindLong(1, value.slNo);
        // Each String field takes the bindNull path when it is null, because Android's bindString
        // rejects a null value. The same pattern repeats for indexes 3 to 21.
        if (value.EBookletId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.EBookletId);
        }
        if (value.BookletName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.BookletName);
        }
        if (value.BookletCoverImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.BookletCoverImage);
        }
        if (value.BookletDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.BookletDescription);
        }
        if (value.PartnerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PartnerId);
        }
        if (value.IsEBookLetActive == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IsEBookLetActive);
        }
        if (value.EBookletCreateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.EBookletCreateDate);
        }
        if (value.EbookletTotalHtml == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.EbookletTotalHtml);
        }
        if (value.EbookletTotalFile == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.EbookletTotalFile);
        }
        if (value.EbookletTotalVideo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.EbookletTotalVideo);
        }
        if (value.EbookletTotalChapters == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.EbookletTotalChapters);
        }
        if (value.EbookletTotalStudent == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.EbookletTotalStudent);
        }
        if (value.EbookletTotalFileSize == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.EbookletTotalFileSize);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ExamGroupName);
        }
        if (value.ChapterVersion == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ChapterVersion);
        }
        if (value.TotalChapterCount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.TotalChapterCount);
        }
        if (value.ExamGroupId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ExamGroupId);
        }
        if (value.ChapterList == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ChapterList);
        }
        if (value.EBookLetCategoryId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.EBookLetCategoryId);
        }
        // Index 21 is the last placeholder; the VALUES list holds exactly 21 markers, and the
        // first one is wrapped in nullif.
        if (value.EBookLetCategoryName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.EBookLetCategoryName);
        }
      }
    };
    // No WHERE clause, so executing this removes every booklet row. It is shared so that repeated
    // clears reuse one compiled statement.
    this.__preparedStmtOfDeleteStudyMaterialTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Booklet_bean";
        return _query;
      }
    };
  }

  // Inserts all given beans in a single transaction, so either every row is written or, if one
  // insert aborts, none stay. An empty array commits a transaction that changes nothing.
  @Override
  public void insertMultipleRecord(Booklet_bean... studymaterial) {
    // Room throws here if the call is made while a suspending (coroutine) transaction is active,
    // so these methods are for blocking callers.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooklet_bean.insert(studymaterial);
      // Marking success only after insert() returns means any exception leaves the transaction
      // unmarked, and endTransaction then rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when insert() throws.
      __db.endTransaction();
    }
  }

  // List form of insertMultipleRecord, with the same all-or-nothing transaction.
  @Override
  public void insertMultipleListRecord(List<Booklet_bean> studymaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooklet_bean.insert(studymaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps a single insert in its own transaction, so a failing insert leaves the table unchanged.
  @Override
  public void insertOnlySingleRecord(Booklet_bean studymaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooklet_bean.insert(studymaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the Booklet_bean table inside a transaction.
  @Override
  public void deleteStudyMaterialTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. It goes back in the finally
    // block whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudyMaterialTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfDeleteStudyMaterialTable.release(_stmt);
    }
  }

  // Returns every stored booklet, or an empty list (never null) when the table has no rows. There
  // is no ORDER BY, so the order is whatever order SQLite yields.
  @Override
  public List<Booklet_bean> fetchAllList() {
    final String _sql = "SELECT * FROM Booklet_bean";
    // Zero bind arguments. The query object comes from Room's pool and is returned in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, not a copied one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. getColumnIndexOrThrow fails at once if a
      // column name here no longer exists in the table.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfBookletName = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletName");
      final int _cursorIndexOfBookletCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletCoverImage");
      final int _cursorIndexOfBookletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletDescription");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfIsEBookLetActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEBookLetActive");
      final int _cursorIndexOfEBookletCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletCreateDate");
      final int _cursorIndexOfEbookletTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalHtml");
      final int _cursorIndexOfEbookletTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFile");
      final int _cursorIndexOfEbookletTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalVideo");
      final int _cursorIndexOfEbookletTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalChapters");
      final int _cursorIndexOfEbookletTotalStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalStudent");
      final int _cursorIndexOfEbookletTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFileSize");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterVersion");
      final int _cursorIndexOfTotalChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterCount");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfChapterList = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterList");
      final int _cursorIndexOfEBookLetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryId");
      final int _cursorIndexOfEBookLetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryName");
      // Presizes the list to the row count, so adding each row does not grow the array.
      final List<Booklet_bean> _result = new ArrayList<Booklet_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Booklet_bean _item;
        _item = new Booklet_bean();
        // slNo is the only int column; every other field is copied as a string.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        _item.BookletName = _cursor.getString(_cursorIndexOfBookletName);
        _item.BookletCoverImage = _cursor.getString(_cursorIndexOfBookletCoverImage);
        _item.BookletDescription = _cursor.getString(_cursorIndexOfBookletDescription);
        _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        _item.IsEBookLetActive = _cursor.getString(_cursorIndexOfIsEBookLetActive);
        _item.EBookletCreateDate = _cursor.getString(_cursorIndexOfEBookletCreateDate);
        _item.EbookletTotalHtml = _cursor.getString(_cursorIndexOfEbookletTotalHtml);
        _item.EbookletTotalFile = _cursor.getString(_cursorIndexOfEbookletTotalFile);
        _item.EbookletTotalVideo = _cursor.getString(_cursorIndexOfEbookletTotalVideo);
        _item.EbookletTotalChapters = _cursor.getString(_cursorIndexOfEbookletTotalChapters);
        _item.EbookletTotalStudent = _cursor.getString(_cursorIndexOfEbookletTotalStudent);
        _item.EbookletTotalFileSize = _cursor.getString(_cursorIndexOfEbookletTotalFileSize);
        _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        _item.ChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        _item.TotalChapterCount = _cursor.getString(_cursorIndexOfTotalChapterCount);
        _item.ExamGroupId = _cursor.getString(_cursorIndexOfExamGroupId);
        _item.ChapterList = _cursor.getString(_cursorIndexOfChapterList);
        _item.EBookLetCategoryId = _cursor.getString(_cursorIndexOfEBookLetCategoryId);
        _item.EBookLetCategoryName = _cursor.getString(_cursorIndexOfEBookLetCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the booklets whose ExamGroupId equals exam_id. A null exam_id binds NULL, and
  // "ExamGroupId = NULL" is never true in SQL, so that call returns an empty list.
  @Override
  public List<Booklet_bean> fetchAllListfromexam(String exam_id) {
    final String _sql = "SELECT * FROM Booklet_bean WHERE ExamGroupId =?";
    // One placeholder, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exam_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exam_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping match fetchAllList line for line. A column change has to be
      // made in both methods.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfBookletName = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletName");
      final int _cursorIndexOfBookletCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletCoverImage");
      final int _cursorIndexOfBookletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletDescription");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfIsEBookLetActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEBookLetActive");
      final int _cursorIndexOfEBookletCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletCreateDate");
      final int _cursorIndexOfEbookletTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalHtml");
      final int _cursorIndexOfEbookletTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFile");
      final int _cursorIndexOfEbookletTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalVideo");
      final int _cursorIndexOfEbookletTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalChapters");
      final int _cursorIndexOfEbookletTotalStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalStudent");
      final int _cursorIndexOfEbookletTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFileSize");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterVersion");
      final int _cursorIndexOfTotalChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterCount");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfChapterList = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterList");
      final int _cursorIndexOfEBookLetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryId");
      final int _cursorIndexOfEBookLetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryName");
      final List<Booklet_bean> _result = new ArrayList<Booklet_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Booklet_bean _item;
        _item = new Booklet_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        _item.BookletName = _cursor.getString(_cursorIndexOfBookletName);
        _item.BookletCoverImage = _cursor.getString(_cursorIndexOfBookletCoverImage);
        _item.BookletDescription = _cursor.getString(_cursorIndexOfBookletDescription);
        _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        _item.IsEBookLetActive = _cursor.getString(_cursorIndexOfIsEBookLetActive);
        _item.EBookletCreateDate = _cursor.getString(_cursorIndexOfEBookletCreateDate);
        _item.EbookletTotalHtml = _cursor.getString(_cursorIndexOfEbookletTotalHtml);
        _item.EbookletTotalFile = _cursor.getString(_cursorIndexOfEbookletTotalFile);
        _item.EbookletTotalVideo = _cursor.getString(_cursorIndexOfEbookletTotalVideo);
        _item.EbookletTotalChapters = _cursor.getString(_cursorIndexOfEbookletTotalChapters);
        _item.EbookletTotalStudent = _cursor.getString(_cursorIndexOfEbookletTotalStudent);
        _item.EbookletTotalFileSize = _cursor.getString(_cursorIndexOfEbookletTotalFileSize);
        _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        _item.ChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        _item.TotalChapterCount = _cursor.getString(_cursorIndexOfTotalChapterCount);
        _item.ExamGroupId = _cursor.getString(_cursorIndexOfExamGroupId);
        _item.ChapterList = _cursor.getString(_cursorIndexOfChapterList);
        _item.EBookLetCategoryId = _cursor.getString(_cursorIndexOfEBookLetCategoryId);
        _item.EBookLetCategoryName = _cursor.getString(_cursorIndexOfEBookLetCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as fetchAllList: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
