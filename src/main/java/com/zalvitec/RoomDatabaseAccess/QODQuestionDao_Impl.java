/*
 * Stores and reads question records of type QuestionList_db_bean in one SQLite table through Room.
 * Writes go through one insertion adapter or one of five reusable prepared statements, and each
 * runs inside a transaction that commits only when the statement finishes without throwing. Reads
 * build a fresh query on every call, map each cursor row by column name to a new bean, and return
 * the beans as a list. All methods share the RoomDatabase passed to the constructor and the
 * statement holders built there. Every method checks that no suspending transaction is active
 * before it touches the database.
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

import com.qod.QuestionList_db_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no row data of its own. Its only state is the database handle and six statement holders,
 * all final and created once in the constructor, so one instance serves every call against this
 * table.
 */
@SuppressWarnings("unchecked")
public final class QODQuestionDao_Impl implements QODQuestionDao {
  /**
   * Database that every statement and query runs against; it also owns the transaction that wraps
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and fills the 37-column INSERT that the three insert methods use. The bind order in
   * its bind method must match the column list in its query.
   */
  private final EntityInsertionAdapter<QuestionList_db_bean> __insertionAdapterOfQuestionList_db_bean;

  /**
   * Reusable statement that removes every row of the table; deleteQuestionList_db_beanTable
   * acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionList_db_beanTable;

  /**
   * Reusable delete of rows whose date differs from one bound text value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionListByDate;

  /**
   * Reusable delete of rows whose date equals one bound text value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionCurrentDate;

  /**
   * Reusable update of isQuestionCorrect, keyed on QuestionId; updateQuestionCorrect returns its
   * changed-row count.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionCorrect;

  /**
   * Reusable update of AnswerId, keyed on QuestionId; used by updateQuestionSelected.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionSelected;

  /**
   * No SQL runs here. Each holder only supplies its query text, which is compiled when the
   * statement is first acquired.
   */
  public QODQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionList_db_bean = new EntityInsertionAdapter<QuestionList_db_bean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: slId is 1, QuestionId
        // is 2, and so on up to pageNo at 37. The nullif(?, 0) on the first placeholder sends a
        // slId of 0 as NULL, so slId 0 is never stored as an explicit 0, while slId 7 is stored as
        // 7. OR ABORT makes a constraint failure, such as a duplicate key, throw and undo this
        // statement.
        return "INSERT OR ABORT INTO `QuestionList_db_bean` (`slId`,`QuestionId`,`BodyText`,`BodyTextHindi`,`GroupId`,`GroupText`,`GroupTextHindi`,`IsMultiChoice`,`QuestionType`,`SectionId`,`Expl`,`ExplHindi`,`AnsText`,`QURL`,`AnswerId`,`VedioURL`,`Title`,`DownloadLink`,`EmbededCode`,`ImageUrl`,`Description`,`ExamId`,`ExamName`,`SubjectId`,`SubjectName`,`ModuleId`,`ModuleName`,`SubModuleId`,`SubModuleName`,`UserAnswer`,`AnswerStatus`,`QODId`,`SubjectiveANS`,`QodResponseDate`,`date`,`isQuestionCorrect`,`pageNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionList_db_bean value) {
        // slId is bound as it stands; the SQL, not this method, turns a 0 into NULL.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.QuestionId);
        // A null string is bound as SQL NULL instead of being passed to bindString. The same
        // pattern repeats for every string column below.
        if (value.BodyText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.BodyText);
        }
        if (value.BodyTextHindi == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.BodyTextHindi);
        }
        // Integer columns are bound directly, with no null branch.
        stmt.bindLong(5, value.GroupId);
        if (value.GroupText == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.GroupText);
        }
        if (value.GroupTextHindi == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.GroupTextHindi);
        }
        final int _tmp;
        // SQLite has no boolean type, so IsMultiChoice is stored as 1 for true and 0 for false.
        // The readers below turn any nonzero value back into true.
        _tmp = value.IsMultiChoice ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.QuestionType);
        stmt.bindLong(10, value.SectionId);
        if (value.Expl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Expl);
        }
        if (value.ExplHindi == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ExplHindi);
        }
        if (value.AnsText == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.AnsText);
        }
        if (value.QURL == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.QURL);
        }
        if (value.AnswerId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.AnswerId);
        }
        if (value.VedioURL == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.VedioURL);
        }
        if (value.Title == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.Title);
        }
        if (value.DownloadLink == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.DownloadLink);
        }
        if (value.EmbededCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.EmbededCode);
        }
        if (value.ImageUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ImageUrl);
        }
        if (value.Description == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Description);
        }
        // ExamId sits at 22, between the string Description at 21 and ExamName at 23. Moving a
        // column in createQuery means renumbering every later bind.
        stmt.bindLong(22, value.ExamId);
        if (value.ExamName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ExamName);
        }
        stmt.bindLong(24, value.SubjectId);
        if (value.SubjectName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.SubjectName);
        }
        stmt.bindLong(26, value.ModuleId);
        if (value.ModuleName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ModuleName);
        }
        stmt.bindLong(28, value.SubModuleId);
        if (value.SubModuleName == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.SubModuleName);
        }
        if (value.UserAnswer == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.UserAnswer);
        }
        stmt.bindLong(31, value.AnswerStatus);
        stmt.bindLong(32, value.QODId);
        if (value.SubjectiveANS == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.SubjectiveANS);
        }
        if (value.QodResponseDate == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.QodResponseDate);
        }
        // date at 35 is the value that the date-based deletes and fetchQuestionList_db_beans
        // compare against. They match only rows whose stored text equals the argument exactly.
        if (value.date == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.date);
        }
        // isQuestionCorrect and pageNo are the last two placeholders. updateQuestionCorrect later
        // rewrites the first, and fetchAllQuestionByPagination filters on the second.
        stmt.bindLong(36, value.isQuestionCorrect);
        stmt.bindLong(37, value.pageNo);
      }
    };
    // The delete has no WHERE clause, so every row is removed whatever its date or page.
    this.__preparedStmtOfDeleteQuestionList_db_beanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionList_db_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionListByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose date is NULL are never removed here, because NULL != x is not true in SQL. A
        // NULL argument likewise matches no row.
        final String _query = "DELETE FROM QuestionList_db_bean WHERE date != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionCurrentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact text match. A row with a NULL date, or a call with a NULL argument, matches
        // nothing.
        final String _query = "DELETE FROM QuestionList_db_bean WHERE date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionCorrect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the given QuestionId is updated, so duplicate rows for one question all
        // change together.
        final String _query = "UPDATE QuestionList_db_bean SET isQuestionCorrect=? WHERE QuestionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The selection is stored as text in AnswerId. A NULL argument clears it on the matching
        // rows.
        final String _query = "UPDATE QuestionList_db_bean SET AnswerId=? WHERE QuestionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final QuestionList_db_bean... records) {
    // Checked before the transaction opens, so a wrong calling context fails before any change is
    // made.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(records);
      // Reached only after every insert has returned. Marking success before endTransaction is
      // what makes the batch commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when an insert throws, which keeps the
      // connection usable for later calls.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<QuestionList_db_bean> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final QuestionList_db_bean records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestionList_db_beanTable() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if the shared one is already in
    // use. Each acquire must be paired with a release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionList_db_beanTable.acquire();
    __db.beginTransaction();
    try {
      // Runs only after beginTransaction, so the delete commits or rolls back as one unit with
      // that transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement goes back to its holder
      // even when the delete fails.
      __preparedStmtOfDeleteQuestionList_db_beanTable.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionListByDate(final String currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionListByDate.acquire();
    // The query's only placeholder is number 1. Binding happens before the transaction opens,
    // which works because binding reads no table.
    int _argIndex = 1;
    if (currentDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDate);
    }
    // The delete and its commit happen between beginTransaction and endTransaction. An exception
    // skips setTransactionSuccessful, so nothing is removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionListByDate.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionCurrentDate(final String currentDate) {
    __db.assertNotSuspendingTransaction();
    // Uses its own statement holder, separate from the != delete, so the two methods never share a
    // compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionCurrentDate.acquire();
    int _argIndex = 1;
    if (currentDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionCurrentDate.release(_stmt);
    }
  }

  @Override
  public int updateQuestionCorrect(final int isCorrect, final int QuestionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionCorrect.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the new value and placeholder 2 the QuestionId, matching the order of
    // the ? marks in the UPDATE.
    _stmt.bindLong(_argIndex, isCorrect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, QuestionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so the transaction ends and the statement is
      // released after the count is captured.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionCorrect.release(_stmt);
    }
  }

  @Override
  public int updateQuestionSelected(final String selectedId, final int QuestionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionSelected.acquire();
    int _argIndex = 1;
    if (selectedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selectedId);
    }
    _argIndex = 2;
    // QuestionId fills placeholder 2, after the AnswerId value that fills placeholder 1.
    _stmt.bindLong(_argIndex, QuestionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionSelected.release(_stmt);
    }
  }

  @Override
  public List<QuestionList_db_bean> fetchQuestionList_db_beans(final String date) {
    final String _sql = "SELECT * FROM QuestionList_db_bean WHERE date = ?";
    // A pooled query object sized for one argument. It goes back to the pool in finally and must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as it is, not copied. null passes no cancellation signal,
    // so the query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws, so
      // a renamed column fails at the first read instead of mapping the wrong data.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // Sized to the row count so the list does not have to grow during the loop.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last. An empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        // A new bean is created for each row, so no two list entries share an object.
        _item = new QuestionList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // Any nonzero stored value reads as true: 1 or 2 both give true, and only 0 gives false.
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // The list is fully built before return, so callers need no open cursor to use it.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionList_db_bean> fetchAllQuestion() {
    final String _sql = "SELECT * FROM QuestionList_db_bean";
    // Acquired with zero arguments, since the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opened outside any transaction, like the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // An empty table gives an empty list with capacity 0, not null.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // Same nonzero-is-true rule as the other readers, so a row written by the insert adapter
        // reads back with its original flag.
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally means an exception in the loop still frees the cursor and returns the
      // query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionList_db_bean> fetchAllQuestionByPagination(final int paginationNo) {
    final String _sql = "SELECT * FROM QuestionList_db_bean WHERE pageNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long; the int widens with no loss of value.
    _statement.bindLong(_argIndex, paginationNo);
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query on the shared database, again without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up the same 37 columns as the other readers. A change to the bean's columns has to
      // be made in all three read methods and in the insert adapter.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // Capacity comes from the cursor's row count for this page only.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // Converts IsMultiChoice back from its stored integer in the same way as the other
        // readers.
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        // pageNo is read back from the row, so every bean in the result carries the requested page
        // number.
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // A page with no stored rows returns an empty list.
      return _result;
    } finally {
      // Same cleanup order as the other reads: the cursor closes first, then the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
