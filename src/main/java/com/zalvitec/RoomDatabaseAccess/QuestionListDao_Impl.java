/*
 * Stores and reads Question rows in a local SQLite table through Room, mapping each Question
 * object to the 46 columns of the Question table and back. Writes go through one insertion adapter
 * and six reusable update or delete statements, each built once in the constructor and held for
 * the life of the object. Every write runs inside its own database transaction, so a failure
 * part-way leaves the table as it was before the call. Reads bind their filters into a pooled
 * query, walk the cursor row by row into new Question objects and always close the cursor and
 * return the query to the pool.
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

import com.zalvitec.Bean.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements QuestionListDao over a single RoomDatabase; every method here runs synchronously on
 * the caller's thread, so callers must avoid the main thread if Room is set to forbid main-thread
 * queries.
 */
@SuppressWarnings("unchecked")
public final class QuestionListDao_Impl implements QuestionListDao {
  /**
   * Database every statement and query runs against; also supplies the beginTransaction,
   * setTransactionSuccessful and endTransaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Turns a Question into one INSERT by binding its 46 fields in column order; used by all three
   * insert methods, so a column added to the table must be added to both the SQL text and the bind
   * method below.
   */
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  /**
   * Reusable statement that empties the whole Question table; it takes no arguments, so nothing is
   * bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionTable;

  /**
   * Reusable delete for the rows of one test and one section; its two placeholders are bound as
   * testId then sectionId by deleteSingleQuestionTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleQuestionTable;

  /**
   * Reusable update of isQuestionMarked for one question of one test; placeholder order is new
   * value, testId, questionId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmark;

  /**
   * Reusable update of questionStatus; placeholder order is new value, QuestionId, testId, which
   * differs from the bookmark statement's order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionStatus;

  /**
   * Reusable update of timePerQuestion, whose value getPerQuestionTime later reads back;
   * placeholder order is new value, QuestionId, testId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimePerQuestion;

  /**
   * Reusable delete of every row of one test, across all its sections.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  /**
   * Builds the insertion adapter and the six shared statements up front; each only supplies SQL
   * text here, and the statement is compiled when first acquired.
   */
  public QuestionListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery and bind together define one insert; the placeholder count in the
    // SQL and the highest bind index (46) must stay equal or binding fails.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a constraint conflict on any row throws and stops the statement;
        // nullif(?, 0) stores NULL when slNo is 0, so a Question with slNo 0 is written with NULL
        // in that column while slNo 7 is written as 7, and if slNo is the table's integer primary
        // key SQLite then assigns the next rowid itself.
        return "INSERT OR ABORT INTO `Question` (`slNo`,`testId`,`sectionId`,`questionStatus`,`isQuestionMarked`,`questionIndex`,`sectionIndex`,`timePerQuestion`,`Description`,`SubjectName`,`ModuleName`,`QodResponseDate`,`AnswerId`,`IsMultiChoice`,`AnswerStatus`,`VedioURL`,`ModuleId`,`SubModuleId`,`SubjectiveANS`,`BodyText`,`GroupTextHindi`,`SubjectId`,`DownloadLink`,`GroupText`,`UserAnswer`,`BodyTextHindi`,`Title`,`ImageUrl`,`QuestionType`,`ExamName`,`Expl`,`GroupId`,`ExplHindi`,`QuestionId`,`AnsText`,`QURL`,`EmbededCode`,`QODId`,`ExamId`,`SubModuleName`,`resultQuestion`,`DisplayType`,`VimeoId`,`COAID`,`SecretKey`,`AuthKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // slNo is bound as a long even when 0; the nullif in the SQL, not this code, turns 0 into
        // NULL.
        stmt.bindLong(1, value.slNo);
        // Text fields are checked for null because bindString does not take null; a null testId is
        // stored as SQL NULL, and such a row can never be found by the testId = ? filters used
        // elsewhere here.
        if (value.testId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionId);
        }
        // Primitive int fields need no null check; they are widened to long for bindLong, so a
        // questionStatus of 2 is stored as the integer 2.
        stmt.bindLong(4, value.questionStatus);
        stmt.bindLong(5, value.isQuestionMarked);
        stmt.bindLong(6, value.questionIndex);
        stmt.bindLong(7, value.sectionIndex);
        // From here the values come through getters rather than fields, so any logic inside those
        // getters runs on every insert.
        stmt.bindLong(8, value.getTimePerQuestion());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubjectName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModuleName());
        }
        if (value.getQodResponseDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQodResponseDate());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnswerId());
        }
        // SQLite has no boolean type, so the multi-choice flag is stored as 1 for true and 0 for
        // false; the read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isIsMultiChoice() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.getAnswerStatus());
        if (value.getVedioURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVedioURL());
        }
        // Numeric ids such as ModuleId and SubModuleId are bound as integers, so a missing id can
        // only be stored as whatever int the object holds, typically 0, never as NULL.
        stmt.bindLong(17, value.getModuleId());
        stmt.bindLong(18, value.getSubModuleId());
        if (value.getSubjectiveANS() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubjectiveANS());
        }
        if (value.getBodyText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBodyText());
        }
        if (value.getGroupTextHindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGroupTextHindi());
        }
        stmt.bindLong(22, value.getSubjectId());
        if (value.getDownloadLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownloadLink());
        }
        if (value.getGroupText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGroupText());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserAnswer());
        }
        if (value.getBodyTextHindi() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBodyTextHindi());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImageUrl());
        }
        // QuestionType is stored as an integer; getPerQuestionType reads this same column back by
        // QuestionId.
        stmt.bindLong(29, value.getQuestionType());
        if (value.getExamName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExamName());
        }
        if (value.getExpl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExpl());
        }
        stmt.bindLong(32, value.getGroupId());
        if (value.getExplHindi() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExplHindi());
        }
        // QuestionId is stored as an integer here; the update statements and getPerQuestionTime
        // match on this column together with testId.
        stmt.bindLong(34, value.getQuestionId());
        if (value.getAnsText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnsText());
        }
        if (value.getQURL() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getQURL());
        }
        if (value.getEmbededCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getEmbededCode());
        }
        stmt.bindLong(38, value.getQODId());
        stmt.bindLong(39, value.getExamId());
        if (value.getSubModuleName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSubModuleName());
        }
        // resultQuestion is written through its getter and read back through setResultQuestion,
        // keeping the same int value across a round trip.
        stmt.bindLong(41, value.getResultQuestion());
        if (value.getDisplayType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDisplayType());
        }
        // The last four columns are read straight from public fields of Question instead of
        // accessors, with the same null-to-NULL rule for the text ones.
        if (value.VimeoId == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.VimeoId);
        }
        // COAID is a primitive int, so it is always bound as a number.
        stmt.bindLong(44, value.COAID);
        // SecretKey and AuthKey are copied into the table as plain text exactly as held on the
        // object, or as NULL when the field is null.
        if (value.SecretKey == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.SecretKey);
        }
        if (value.AuthKey == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.AuthKey);
        }
      }
    };
    // Deletes every row regardless of test or section; deleteQuestionTable is the only caller.
    this.__preparedStmtOfDeleteQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Question";
        return _query;
      }
    };
    // SQLite column names are case-insensitive, so testID in this SQL refers to the same testId
    // column that the insert writes.
    this.__preparedStmtOfDeleteSingleQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Question WHERE testID = ? AND sectionId = ?";
        return _query;
      }
    };
    // Sets the mark flag to whatever value is bound first; fetchSectionMarkedQuestions only
    // returns rows whose flag equals exactly 1, so a stored 2 would not appear there.
    this.__preparedStmtOfUpdateBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Question SET isQuestionMarked =?  WHERE testId=? AND  questionId = ?";
        return _query;
      }
    };
    // questionStatus set here is the column that fetchSectionFilterQuestions filters on, so a
    // status written by this statement decides which filter list a question appears in.
    this.__preparedStmtOfUpdateQuestionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Question SET questionStatus=? WHERE QuestionId = ? AND testId=?";
        return _query;
      }
    };
    // Stores the per-question time that getPerQuestionTime reads back with the same testId and
    // question id pair.
    this.__preparedStmtOfUpdateTimePerQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Question SET timePerQuestion=? WHERE QuestionId = ? AND testId=?";
        return _query;
      }
    };
    // Unlike the section delete, this removes all sections of a test at once, for example every
    // row whose testId is the bound value, whatever its sectionId.
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Question WHERE testID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given questions in one transaction; if the third of five rows hits a constraint
   * conflict the exception skips setTransactionSuccessful, endTransaction rolls back, and none of
   * the five remain.
   */
  @Override
  public void insertMultipleRecord(final Question... questionList) {
    // Room check that this blocking call is not made from inside a suspending transaction on this
    // database; it runs before the transaction starts.
    __db.assertNotSuspendingTransaction();
    // The transaction groups the per-row inserts so they commit together rather than each
    // committing on its own.
    __db.beginTransaction();
    try {
      // The adapter runs its compiled INSERT once per array element, binding each Question in
      // turn; an empty array inserts nothing and the empty transaction still commits.
      __insertionAdapterOfQuestion.insert(questionList);
      // Marks the work to be kept; only reached when every insert succeeded, which is what makes
      // the batch all-or-nothing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike: it commits when marked successful and rolls back
      // otherwise, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch as the array form, taking a List; rows are inserted in the list's
   * iteration order.
   */
  @Override
  public void insertMultipleListRecord(final List<Question> questionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(questionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert wrapped in its own transaction; a conflict throws and leaves the table
   * unchanged.
   */
  @Override
  public void insertOnlySingleRecord(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table inside a transaction; the statement count returned by
   * executeUpdateDelete is dropped because this method returns void.
   */
  @Override
  public void deleteQuestionTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, and the finally block
    // releases it only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back so later calls can reuse it; skipping this would keep it marked
      // in use and force new statements to be compiled.
      __preparedStmtOfDeleteQuestionTable.release(_stmt);
    }
  }

  /**
   * Deletes only rows matching both ids; a test with sections A and B keeps its B rows when A is
   * deleted.
   */
  @Override
  public void deleteSingleQuestionTable(final String testID, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleQuestionTable.acquire();
    int _argIndex = 1;
    // A null testId is bound as NULL, and because NULL = NULL is not true in SQL, the delete then
    // matches no rows.
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    // Arguments are bound before beginTransaction, so the transaction covers only the execution of
    // the delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleQuestionTable.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed: 1 when the test holds one row with that question id, 0
   * when none match, and more if duplicates of the pair exist.
   */
  @Override
  public int updateBookmark(final String testId, final int questionId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmark.acquire();
    // Bind order follows the placeholders in the SQL, not the parameter order: status goes to 1,
    // testId to 2, questionId to 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      // The count is captured inside the try so it is returned only after
      // setTransactionSuccessful; the finally block still commits and releases before the caller
      // sees it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookmark.release(_stmt);
    }
  }

  /**
   * Writes a new questionStatus for one question of one test and returns the number of rows
   * changed, 0 when no row has that id and testId.
   */
  @Override
  public int updateQuestionStatus(final int status, final int questionId, final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionStatus.acquire();
    // Placeholders here are status, QuestionId, testId, so the int question id goes to 2 and the
    // testId string to 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionStatus.release(_stmt);
    }
  }

  /**
   * Saves the time for one question of one test; a later getPerQuestionTime with the same pair
   * returns the value written here.
   */
  @Override
  public int updateTimePerQuestion(final int timePerQuestion, final int quesitonId,
      final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimePerQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timePerQuestion);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, quesitonId);
    _argIndex = 3;
    // A null testId makes the WHERE clause match nothing, so the method returns 0 and no time is
    // saved.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimePerQuestion.release(_stmt);
    }
  }

  /**
   * Removes every stored question of one test in a single transaction; a null testId deletes
   * nothing.
   */
  @Override
  public void deleteTableByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableByTestId.release(_stmt);
    }
  }

  /**
   * Returns the questions of one section of one test as new Question objects; no ORDER BY is
   * given, so callers cannot rely on the row order.
   */
  @Override
  public List<Question> fetchQuestions(final String testId, final String sectionId) {
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND sectionId = ?";
    // Takes a pooled query sized for two arguments; the matching release in the finally block
    // returns it to the pool, after which it must not be touched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The check runs after binding but before the query opens a cursor.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once before the loop; getColumnIndexOrThrow
      // throws if the table lacks a named column, so a renamed column fails here rather than
      // yielding silent defaults.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // The list is presized to the cursor's row count; an empty result gives an empty list, never
      // null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends when
      // rows run out.
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        // getInt yields 0 for a NULL column, so a slNo stored as NULL reads back as 0; getString
        // yields null for NULL text columns.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        _item.setQodResponseDate(_cursor.getString(_cursorIndexOfQodResponseDate));
        _item.setAnswerId(_cursor.getString(_cursorIndexOfAnswerId));
        final boolean _tmpIsMultiChoice;
        // Any nonzero stored value becomes true, so both 1 and 5 read back as multi-choice.
        _tmpIsMultiChoice = _cursor.getInt(_cursorIndexOfIsMultiChoice) != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        _item.setVedioURL(_cursor.getString(_cursorIndexOfVedioURL));
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        _item.setSubjectiveANS(_cursor.getString(_cursorIndexOfSubjectiveANS));
        _item.setBodyText(_cursor.getString(_cursorIndexOfBodyText));
        _item.setGroupTextHindi(_cursor.getString(_cursorIndexOfGroupTextHindi));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        _item.setGroupText(_cursor.getString(_cursorIndexOfGroupText));
        _item.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _item.setBodyTextHindi(_cursor.getString(_cursorIndexOfBodyTextHindi));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        _item.setExamName(_cursor.getString(_cursorIndexOfExamName));
        _item.setExpl(_cursor.getString(_cursorIndexOfExpl));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setExplHindi(_cursor.getString(_cursorIndexOfExplHindi));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setAnsText(_cursor.getString(_cursorIndexOfAnsText));
        _item.setQURL(_cursor.getString(_cursorIndexOfQURL));
        _item.setEmbededCode(_cursor.getString(_cursorIndexOfEmbededCode));
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        _item.setSubModuleName(_cursor.getString(_cursorIndexOfSubModuleName));
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
        // These four values go back into the same public fields the insert read from, so the round
        // trip is symmetric.
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released even if mapping a row throws, so an
      // error cannot leak either of them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every question of one test across all its sections, mapped column by column in the
   * same way as fetchQuestions.
   */
  @Override
  public List<Question> fetchAllQuestions(final String testId) {
    // One placeholder only, so the pooled query is acquired for one argument; a null testId
    // returns an empty list.
    final String _sql = "SELECT * FROM Question WHERE testId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Presized to the cursor's row count; an unknown testId yields an empty list rather than
      // null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        _item.setQodResponseDate(_cursor.getString(_cursorIndexOfQodResponseDate));
        _item.setAnswerId(_cursor.getString(_cursorIndexOfAnswerId));
        final boolean _tmpIsMultiChoice;
        _tmpIsMultiChoice = _cursor.getInt(_cursorIndexOfIsMultiChoice) != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        _item.setVedioURL(_cursor.getString(_cursorIndexOfVedioURL));
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        _item.setSubjectiveANS(_cursor.getString(_cursorIndexOfSubjectiveANS));
        _item.setBodyText(_cursor.getString(_cursorIndexOfBodyText));
        _item.setGroupTextHindi(_cursor.getString(_cursorIndexOfGroupTextHindi));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        _item.setGroupText(_cursor.getString(_cursorIndexOfGroupText));
        _item.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _item.setBodyTextHindi(_cursor.getString(_cursorIndexOfBodyTextHindi));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        _item.setExamName(_cursor.getString(_cursorIndexOfExamName));
        _item.setExpl(_cursor.getString(_cursorIndexOfExpl));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setExplHindi(_cursor.getString(_cursorIndexOfExplHindi));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setAnsText(_cursor.getString(_cursorIndexOfAnsText));
        _item.setQURL(_cursor.getString(_cursorIndexOfQURL));
        _item.setEmbededCode(_cursor.getString(_cursorIndexOfEmbededCode));
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        _item.setSubModuleName(_cursor.getString(_cursorIndexOfSubModuleName));
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one section's questions whose questionStatus equals filter, the column that
   * updateQuestionStatus writes.
   */
  @Override
  public List<Question> fetchSectionFilterQuestions(final String testId, final int filter,
      final String sectionId) {
    // Three placeholders in the order testId, questionStatus, sectionId; the bind indices below
    // follow this order, not the parameter list, which puts filter second.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND questionStatus = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // filter is bound as an integer to match the integer questionStatus column; a filter of 3
    // returns only rows stored with status 3.
    _statement.bindLong(_argIndex, filter);
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Presized list; when no row in the section has the filtered status the result is empty.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        _item.setQodResponseDate(_cursor.getString(_cursorIndexOfQodResponseDate));
        _item.setAnswerId(_cursor.getString(_cursorIndexOfAnswerId));
        final boolean _tmpIsMultiChoice;
        _tmpIsMultiChoice = _cursor.getInt(_cursorIndexOfIsMultiChoice) != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        _item.setVedioURL(_cursor.getString(_cursorIndexOfVedioURL));
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        _item.setSubjectiveANS(_cursor.getString(_cursorIndexOfSubjectiveANS));
        _item.setBodyText(_cursor.getString(_cursorIndexOfBodyText));
        _item.setGroupTextHindi(_cursor.getString(_cursorIndexOfGroupTextHindi));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        _item.setGroupText(_cursor.getString(_cursorIndexOfGroupText));
        _item.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _item.setBodyTextHindi(_cursor.getString(_cursorIndexOfBodyTextHindi));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        _item.setExamName(_cursor.getString(_cursorIndexOfExamName));
        _item.setExpl(_cursor.getString(_cursorIndexOfExpl));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setExplHindi(_cursor.getString(_cursorIndexOfExplHindi));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setAnsText(_cursor.getString(_cursorIndexOfAnsText));
        _item.setQURL(_cursor.getString(_cursorIndexOfQURL));
        _item.setEmbededCode(_cursor.getString(_cursorIndexOfEmbededCode));
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        _item.setSubModuleName(_cursor.getString(_cursorIndexOfSubModuleName));
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as the status filter but on AnswerStatus, the value the insert takes from
   * getAnswerStatus; no method here changes that column after insert.
   */
  @Override
  public List<Question> fetchResultFilterQuestions(final String testId, final int filter,
      final String sectionId) {
    // Placeholder order is testId, AnswerStatus, sectionId; filter lands in slot 2.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND AnswerStatus = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, filter);
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Presized list; when no row has the requested AnswerStatus the result is empty rather than
      // null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        _item.setQodResponseDate(_cursor.getString(_cursorIndexOfQodResponseDate));
        _item.setAnswerId(_cursor.getString(_cursorIndexOfAnswerId));
        final boolean _tmpIsMultiChoice;
        _tmpIsMultiChoice = _cursor.getInt(_cursorIndexOfIsMultiChoice) != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        _item.setVedioURL(_cursor.getString(_cursorIndexOfVedioURL));
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        _item.setSubjectiveANS(_cursor.getString(_cursorIndexOfSubjectiveANS));
        _item.setBodyText(_cursor.getString(_cursorIndexOfBodyText));
        _item.setGroupTextHindi(_cursor.getString(_cursorIndexOfGroupTextHindi));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        _item.setGroupText(_cursor.getString(_cursorIndexOfGroupText));
        _item.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _item.setBodyTextHindi(_cursor.getString(_cursorIndexOfBodyTextHindi));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        _item.setExamName(_cursor.getString(_cursorIndexOfExamName));
        _item.setExpl(_cursor.getString(_cursorIndexOfExpl));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setExplHindi(_cursor.getString(_cursorIndexOfExplHindi));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setAnsText(_cursor.getString(_cursorIndexOfAnsText));
        _item.setQURL(_cursor.getString(_cursorIndexOfQURL));
        _item.setEmbededCode(_cursor.getString(_cursorIndexOfEmbededCode));
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        _item.setSubModuleName(_cursor.getString(_cursorIndexOfSubModuleName));
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one section's questions whose mark flag is exactly 1, the value a caller gets by
   * passing status 1 to updateBookmark.
   */
  @Override
  public List<Question> fetchSectionMarkedQuestions(final String testId, final String sectionId) {
    // The 1 is written into the SQL, so only the two ids are bound and the pooled query is sized
    // for two arguments.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND isQuestionMarked = 1 AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Presized list; a section with no marked questions gives an empty list.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getString(_cursorIndexOfTestId);
        _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        _item.setQodResponseDate(_cursor.getString(_cursorIndexOfQodResponseDate));
        _item.setAnswerId(_cursor.getString(_cursorIndexOfAnswerId));
        final boolean _tmpIsMultiChoice;
        _tmpIsMultiChoice = _cursor.getInt(_cursorIndexOfIsMultiChoice) != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        _item.setVedioURL(_cursor.getString(_cursorIndexOfVedioURL));
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        _item.setSubjectiveANS(_cursor.getString(_cursorIndexOfSubjectiveANS));
        _item.setBodyText(_cursor.getString(_cursorIndexOfBodyText));
        _item.setGroupTextHindi(_cursor.getString(_cursorIndexOfGroupTextHindi));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        _item.setGroupText(_cursor.getString(_cursorIndexOfGroupText));
        _item.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _item.setBodyTextHindi(_cursor.getString(_cursorIndexOfBodyTextHindi));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        _item.setExamName(_cursor.getString(_cursorIndexOfExamName));
        _item.setExpl(_cursor.getString(_cursorIndexOfExpl));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setExplHindi(_cursor.getString(_cursorIndexOfExplHindi));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setAnsText(_cursor.getString(_cursorIndexOfAnsText));
        _item.setQURL(_cursor.getString(_cursorIndexOfQURL));
        _item.setEmbededCode(_cursor.getString(_cursorIndexOfEmbededCode));
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        _item.setSubModuleName(_cursor.getString(_cursorIndexOfSubModuleName));
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
        _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads back the stored time for one question of one test; returns 0 both when the row is
   * missing and when the stored time is 0 or NULL, so callers cannot tell these apart.
   */
  @Override
  public int getPerQuestionTime(final String testId, final int questionId) {
    // Only one column is selected, so the value is read at cursor position 0 without a name
    // lookup.
    final String _sql = "SELECT timePerQuestion FROM Question WHERE testId = ? AND QuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst reads the first matching row only; if the same test and question id were
      // inserted twice, later rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row, for example an unknown questionId or a null testId, falls back to 0
        // instead of throwing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up QuestionType by question id alone, with no testId filter, so a question id present in
   * several tests returns the type from whichever row SQLite yields first.
   */
  @Override
  public int getPerQuestionType(final String questionId) {
    // The id is bound as a string here, while the insert and the other queries bind QuestionId as
    // a number.
    final String _sql = "SELECT QuestionType FROM Question WHERE QuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Returns the first row's type, or 0 when no row matches; a NULL type also reads as 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including when
      // getInt throws.
      _cursor.close();
      _statement.release();
    }
  }
}
