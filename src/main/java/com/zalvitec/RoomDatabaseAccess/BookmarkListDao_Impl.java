/*
 * Stores, removes and reads bookmarked QuestionAnswerBean rows through a Room database. The
 * constructor builds one insertion adapter and two reusable delete statements over the shared
 * database. Every write runs in its own transaction, which is ended in finally, so a thrown error
 * rolls the write back. The bind order in the insert and the column mapping in the read both
 * follow the same 28-column list, so adding or moving a field means changing the INSERT text, the
 * binds and the cursor reads together. Each method first asserts that it is not running inside a
 * suspending transaction.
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

import com.bookmark.Bean.QuestionAnswerBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkListDao_Impl implements BookmarkListDao {
  // Shared database that every method opens transactions and queries on. The adapter and both
  // statements are bound to this same instance.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods; it produces the INSERT text and copies one
  // bean's fields into the placeholders.
  private final EntityInsertionAdapter<QuestionAnswerBean> __insertionAdapterOfQuestionAnswerBean;

  // Reused compiled statement for emptying the table; each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarkTable;

  // Reused compiled statement for deleting one row by three ids; its parameters are rebound on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleBookmark;

  public BookmarkListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswerBean = new EntityInsertionAdapter<QuestionAnswerBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slNo of 0 into NULL, so the column never receives 0 from an unset
        // bean; any other slNo is written as given. OR ABORT makes a constraint violation throw
        // and abort the statement.
        return "INSERT OR ABORT INTO `QuestionAnswerBean` (`slNo`,`questionid`,`sectionName`,`testName`,`testId`,`sectionId`,`bodytext`,`Hindibodytext`,`HindiGrouptxt`,`GroupId`,`GroupText`,`IsMultiChoice`,`questiontypeid`,`Options`,`status`,`question_stat`,`isMarked`,`selAnswers`,`Anstext`,`explanation`,`explain_hindi`,`fragindex`,`questNumber`,`isHindiSupported`,`type`,`time`,`displayType`,`postion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerBean value) {
        // Placeholder indexes follow the column list above: slNo is 1 and postion is 28.
        stmt.bindLong(1, value.slNo);
        // A null String is bound with bindNull so the column stores SQL NULL; every nullable
        // String field below repeats this.
        if (value.questionid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.questionid);
        }
        if (value.sectionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionName);
        }
        if (value.testName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.testName);
        }
        if (value.testId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.testId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sectionId);
        }
        if (value.bodytext == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bodytext);
        }
        if (value.Hindibodytext == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Hindibodytext);
        }
        if (value.HindiGrouptxt == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.HindiGrouptxt);
        }
        if (value.GroupId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.GroupId);
        }
        if (value.GroupText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.GroupText);
        }
        if (value.IsMultiChoice == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IsMultiChoice);
        }
        // Primitive int fields cannot be null, so they are bound directly with no check.
        stmt.bindLong(13, value.questiontypeid);
        if (value.Options == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.Options);
        }
        stmt.bindLong(15, value.status);
        stmt.bindLong(16, value.question_stat);
        final int _tmp;
        // The boolean is stored as 1 or 0; the read path maps any nonzero value back to true.
        _tmp = value.isMarked ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.selAnswers == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.selAnswers);
        }
        if (value.Anstext == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.Anstext);
        }
        if (value.explanation == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.explanation);
        }
        if (value.explain_hindi == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.explain_hindi);
        }
        stmt.bindLong(22, value.fragindex);
        stmt.bindLong(23, value.questNumber);
        final int _tmp_1;
        _tmp_1 = value.isHindiSupported ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        stmt.bindLong(25, value.type);
        if (value.time == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.time);
        }
        if (value.displayType == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.displayType);
        }
        // Position is read through its getter rather than a field, matching setPostion on the read
        // side.
        stmt.bindLong(28, value.getPostion());
      }
    };
    this.__preparedStmtOfDeleteAllBookmarkTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionAnswerBean";
        return _query;
      }
    };
    // Deletes only the rows matching all three ids; a missing match deletes nothing.
    this.__preparedStmtOfDeleteSingleBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is testID, questionid, sectionId, which differs from the parameter
        // order of deleteSingleBookmark.
        final String _query = "DELETE FROM QuestionAnswerBean WHERE testID= ? AND questionid = ? AND sectionId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<QuestionAnswerBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every bean in the list is bound and executed inside this one transaction, so one aborting
      // row rolls back the whole batch.
      __insertionAdapterOfQuestionAnswerBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached, ending here discards the writes.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final QuestionAnswerBean qstnAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionAnswerBean.insert(qstnAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in finally, so it is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmarkTable.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded here, unlike in deleteSingleBookmark.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBookmarkTable.release(_stmt);
    }
  }

  @Override
  public int deleteSingleBookmark(final String qstnID, final String testId, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleBookmark.acquire();
    int _argIndex = 1;
    // testId goes to placeholder 1 even though it is the second parameter, because that is its
    // position in the SQL text.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (qstnID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, qstnID);
    }
    _argIndex = 3;
    // A null id is bound as NULL, and in SQL "sectionId = NULL" is never true, so a call such as
    // deleteSingleBookmark("q1", "t1", null) deletes nothing and returns 0.
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      // The count is read before the commit, and the finally block still runs after return.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleBookmark.release(_stmt);
    }
  }

  @Override
  public List<QuestionAnswerBean> fetchAllBookmarkList(final int examType) {
    // Only rows whose type equals examType are returned; no ORDER BY is given, so row order is up
    // to SQLite.
    final String _sql = "SELECT * FROM QuestionAnswerBean WHERE type= ?";
    // Takes a pooled query holding one argument slot; it is released in finally once the cursor is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is absent from the result.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "questionid");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytext");
      final int _cursorIndexOfHindibodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "Hindibodytext");
      final int _cursorIndexOfHindiGrouptxt = CursorUtil.getColumnIndexOrThrow(_cursor, "HindiGrouptxt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestiontypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "questiontypeid");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "Options");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQuestionStat = CursorUtil.getColumnIndexOrThrow(_cursor, "question_stat");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final int _cursorIndexOfSelAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "selAnswers");
      final int _cursorIndexOfAnstext = CursorUtil.getColumnIndexOrThrow(_cursor, "Anstext");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfExplainHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_hindi");
      final int _cursorIndexOfFragindex = CursorUtil.getColumnIndexOrThrow(_cursor, "fragindex");
      final int _cursorIndexOfQuestNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questNumber");
      final int _cursorIndexOfIsHindiSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "isHindiSupported");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      // The list is sized to the row count in advance; with no matching rows the method returns an
      // empty list, not null.
      final List<QuestionAnswerBean> _result = new ArrayList<QuestionAnswerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionAnswerBean _item;
        // Each row fills a new bean, field by field, in the same order as the insert binds.
        _item = new QuestionAnswerBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.questionid = _cursor.getString(_cursorIndexOfQuestionid);
        _item.sectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.testName = _cursor.getString(_cursorIndexOfTestName);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.bodytext = _cursor.getString(_cursorIndexOfBodytext);
        _item.Hindibodytext = _cursor.getString(_cursorIndexOfHindibodytext);
        _item.HindiGrouptxt = _cursor.getString(_cursorIndexOfHindiGrouptxt);
        _item.GroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        _item.IsMultiChoice = _cursor.getString(_cursorIndexOfIsMultiChoice);
        _item.questiontypeid = _cursor.getInt(_cursorIndexOfQuestiontypeid);
        _item.Options = _cursor.getString(_cursorIndexOfOptions);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.question_stat = _cursor.getInt(_cursorIndexOfQuestionStat);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
        _item.isMarked = _tmp != 0;
        _item.selAnswers = _cursor.getString(_cursorIndexOfSelAnswers);
        _item.Anstext = _cursor.getString(_cursorIndexOfAnstext);
        _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
        _item.explain_hindi = _cursor.getString(_cursorIndexOfExplainHindi);
        _item.fragindex = _cursor.getInt(_cursorIndexOfFragindex);
        _item.questNumber = _cursor.getInt(_cursorIndexOfQuestNumber);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHindiSupported);
        _item.isHindiSupported = _tmp_1 != 0;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _item.displayType = _cursor.getString(_cursorIndexOfDisplayType);
        _item.setPostion(_cursor.getInt(_cursorIndexOfPostion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, on both the success and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
