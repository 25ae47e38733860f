/*
 * Stores, updates and reads OptionsItem rows in a Room database. The constructor builds one
 * insertion adapter and six reusable SQL statements, all tied to the same RoomDatabase. Each write
 * method checks it is not inside a suspending transaction, binds its arguments, and wraps the work
 * in beginTransaction/endTransaction. Any shared statement it used is handed back in a finally
 * block. The single query method fills a pooled query, maps each cursor row field by field into a
 * new OptionsItem, and frees the cursor and the query before returning.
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

import com.testcenter.Bean.OptionsItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OptionItemDao_Impl implements OptionItemDao {
    /**
     * Database that every adapter and statement below is tied to; it also supplies the transaction
     * calls each method brackets its work with.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole OptionsItem objects with INSERT OR ABORT, so a constraint conflict throws
     * instead of skipping or replacing the row.
     */
    private final EntityInsertionAdapter<OptionsItem> __insertionAdapterOfOptionsItem;

    /**
     * Each SharedSQLiteStatement holds one fixed SQL text that is reused across calls. A method
     * must acquire it, bind every placeholder, and release it afterwards so later calls can reuse
     * it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSingleOptionTable;

    /**
     * Sets questionSelected on rows matched by questionId and OptId; updateOptionValue binds the
     * value first, then those two keys.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOptionValue;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOptionText;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStudentAnswer;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

    public OptionItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOptionsItem = new EntityInsertionAdapter<OptionsItem>(__db) {
            @Override
            public String createQuery() {
                // Placeholders follow column order 1 to 12, matching the indexes used in bind
                // below. nullif(?, 0) stores NULL whenever slNo is 0, so an item still at slNo 0
                // is written with NULL in that column rather than 0.
                return "INSERT OR ABORT INTO `OptionsItem` (`slNo`,`questionSelected`,`testId`,`questionId`,`sectionId`,`OptionText`,`OptionTextHindi`,`OptId`,`IsAnswer`,`IsStudentAnswer`,`Marker`,`ColumnNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OptionsItem value) {
                stmt.bindLong(1, value.slNo);
                stmt.bindLong(2, value.getQuestionSelected());
                stmt.bindLong(3, value.getTestId());
                // Nullable text columns go through bindNull when the getter returns null, since
                // bindString does not accept null.
                if (value.getQuestionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQuestionId());
                }
                if (value.getSectionId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSectionId());
                }
                if (value.getOptionText() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOptionText());
                }
                if (value.getOptionTextHindi() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOptionTextHindi());
                }
                stmt.bindLong(8, value.getOptId());
                final int _tmp;
                // Booleans are stored as 1 or 0; fetchAllOptionList reads any non-zero value back
                // as true.
                _tmp = value.IsAnswer ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.IsStudentAnswer ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getMarker() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMarker());
                }
                stmt.bindLong(12, value.getColumnNumber());
            }
        };
        this.__preparedStmtOfDeleteOptionTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM OptionsItem";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteSingleOptionTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is testID and placeholder 2 is sectionId, the order in which
                // deleteSingleOptionTable binds them.
                final String _query = "DELETE FROM OptionsItem WHERE testID= ? AND sectionId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOptionValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE OptionsItem SET questionSelected=? WHERE questionId = ? AND OptId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOptionText = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE OptionsItem SET OptionText=? WHERE questionId = ? AND OptId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStudentAnswer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Four placeholders: the 1/0 flag, then questionId, sectionId and OptId, bound in
                // that order by updateStudentAnswer.
                final String _query = "UPDATE OptionsItem SET IsStudentAnswer=? WHERE questionId = ? AND sectionId=? AND OptId =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM OptionsItem WHERE testID= ?";
                return _query;
            }
        };
    }

    @Override
    public void insertMultipleRecord(final OptionsItem... optionItem) {
        // Fails fast if the caller is inside a suspending transaction, which this blocking method
        // cannot take part in.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the items one after another. If one insert aborts on a conflict, the
            // exception skips setTransactionSuccessful, and endTransaction rolls back the items
            // already written in this call. An empty array writes nothing.
            __insertionAdapterOfOptionsItem.insert(optionItem);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure. It commits only when the transaction was marked
            // successful and rolls back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public void insertMultipleListRecord(final List<OptionsItem> optionItems) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same batch-and-rollback behaviour as insertMultipleRecord, taking a List; an empty
            // list inserts nothing.
            __insertionAdapterOfOptionsItem.insert(optionItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOptionTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it returns
        // to reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTable.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in the table; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOptionTable.release(_stmt);
        }
    }

    @Override
    public void deleteSingleOptionTable(final String sectionId, final String testId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleOptionTable.acquire();
        int _argIndex = 1;
        if (testId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, testId);
        }
        _argIndex = 2;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSingleOptionTable.release(_stmt);
        }
    }

    @Override
    public int updateOptionValue(final int optionValue, final String quesId, final int optId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionValue.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, optionValue);
        _argIndex = 2;
        if (quesId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, quesId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, optId);
        __db.beginTransaction();
        try {
            // The count is captured before committing. The finally block still ends the
            // transaction and releases the statement after the return value is set.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOptionValue.release(_stmt);
        }
    }

    @Override
    public int updateOptionText(final String optionText, final String quesId, final int optId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionText.acquire();
        int _argIndex = 1;
        if (optionText == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, optionText);
        }
        _argIndex = 2;
        if (quesId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, quesId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, optId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOptionText.release(_stmt);
        }
    }

    @Override
    public int updateStudentAnswer(final boolean isStudentAnswer, final String quesId,
            final String sectionId, final int optId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentAnswer.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isStudentAnswer ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (quesId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, quesId);
        }
        _argIndex = 3;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, optId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStudentAnswer.release(_stmt);
        }
    }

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

    @Override
    public List<OptionsItem> fetchAllOptionList(final int questionSelected, final String testId) {
        final String _sql = "SELECT * FROM OptionsItem WHERE questionId= ? AND testId = ?";
        // Pooled query object sized for two arguments; it must be released in finally so the pool
        // can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, questionSelected);
        _argIndex = 2;
        if (testId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, testId);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; the final null means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
            final int _cursorIndexOfQuestionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSelected");
            final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionText");
            final int _cursorIndexOfOptionTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionTextHindi");
            final int _cursorIndexOfOptId = CursorUtil.getColumnIndexOrThrow(_cursor, "OptId");
            final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswer");
            final int _cursorIndexOfIsStudentAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsStudentAnswer");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "Marker");
            final int _cursorIndexOfColumnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ColumnNumber");
            // The list is presized to the cursor's row count, so a query with N rows needs no
            // regrowth while adding N items.
            final List<OptionsItem> _result = new ArrayList<OptionsItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OptionsItem _item;
                _item = new OptionsItem();
                // slNo and the two flags are public fields assigned directly; the other values go
                // through setters.
                _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                _item.setQuestionSelected(_cursor.getInt(_cursorIndexOfQuestionSelected));
                _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
                final String _tmpQuestionId;
                _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
                _item.setQuestionId(_tmpQuestionId);
                final String _tmpSectionId;
                _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                _item.setSectionId(_tmpSectionId);
                final String _tmpOptionText;
                _tmpOptionText = _cursor.getString(_cursorIndexOfOptionText);
                _item.setOptionText(_tmpOptionText);
                final String _tmpOptionTextHindi;
                _tmpOptionTextHindi = _cursor.getString(_cursorIndexOfOptionTextHindi);
                _item.setOptionTextHindi(_tmpOptionTextHindi);
                _item.setOptId(_cursor.getInt(_cursorIndexOfOptId));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAnswer);
                // Any non-zero stored value maps to true, for example 1 becomes true and 0 becomes
                // false.
                _item.IsAnswer = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStudentAnswer);
                _item.IsStudentAnswer = _tmp_1 != 0;
                final String _tmpMarker;
                _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                _item.setMarker(_tmpMarker);
                _item.setColumnNumber(_cursor.getInt(_cursorIndexOfColumnNumber));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is returned to its pool, both on a normal
            // return and on an exception.
            _cursor.close();
            _statement.release();
        }
    }
}
