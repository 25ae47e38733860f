/*
 * Stores and reads TabList_db_bean rows through Room. The constructor builds a reusable insert
 * adapter and a shared delete statement for the given database, and the DAO methods run them
 * inside transactions. Inserts map the bean's thirteen fields to placeholders in column order.
 * Deletion empties the whole table. Fetching selects rows by their currentDate text and copies
 * each cursor row back into a new bean.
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

import com.qod.TabList_db_bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabListDao_Impl implements TabListDao {
    // Database that every statement below runs against; its transactions wrap each write.
    private final RoomDatabase __db;

    // Built once in the constructor and used by both insert methods, so they share one insert SQL
    // text and one binding routine.
    private final EntityInsertionAdapter<TabList_db_bean> __insertionAdapterOfTabList_db_bean;

    // Acquired and released on each deleteTabList call rather than built anew each time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteTabList;

    public TabListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTabList_db_bean = new EntityInsertionAdapter<TabList_db_bean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception.
                // nullif(?, 0) writes a Slno of 0 as NULL, so a bean whose Slno is still 0 does
                // not store 0 in that column.
                return "INSERT OR ABORT INTO `TabList_db_bean` (`Slno`,`QuestionOfDayId`,`TabName`,`QPID`,`QPName`,`StartDate`,`StartTime`,`EndTime`,`AnswerDisplayTime`,`ExplDisplayTime`,`Active`,`LastChangeDate`,`currentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TabList_db_bean value) {
                // Placeholder indexes 1 to 13 follow the column list in createQuery, so adding or
                // reordering a column means changing both together.
                stmt.bindLong(1, value.Slno);
                stmt.bindLong(2, value.QuestionOfDayId);
                // Nullable text fields bind NULL explicitly rather than passing a null to
                // bindString; the int fields need no such check.
                if (value.TabName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.TabName);
                }
                stmt.bindLong(4, value.QPID);
                if (value.QPName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.QPName);
                }
                if (value.StartDate == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.StartDate);
                }
                if (value.StartTime == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.StartTime);
                }
                if (value.EndTime == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.EndTime);
                }
                if (value.AnswerDisplayTime == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.AnswerDisplayTime);
                }
                if (value.ExplDisplayTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.ExplDisplayTime);
                }
                if (value.Active == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.Active);
                }
                if (value.LastChangeDate == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.LastChangeDate);
                }
                if (value.currentDate == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.currentDate);
                }
            }
        };
        this.__preparedStmtOfDeleteTabList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TabList_db_bean";
            }
        };
    }

    @Override
    public void insertMultipleListRecord(List<TabList_db_bean> tabList_db_beans) {
        // Room's check, made before each database access in this class.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any bean hits the ABORT conflict, the exception skips setTransactionSuccessful
            // and endTransaction rolls back the beans already inserted from the list. For example,
            // a failure on the third of five beans leaves none of them stored.
            __insertionAdapterOfTabList_db_bean.insert(tabList_db_beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOnlySingleRecord(TabList_db_bean tabList_db_bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflict here throws the same way, and nothing is stored.
            __insertionAdapterOfTabList_db_bean.insert(tabList_db_bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTabList() {
        __db.assertNotSuspendingTransaction();
        // Taken before the transaction begins and handed back in the finally block after
        // endTransaction, so the shared statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabList.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every row of the table is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTabList.release(_stmt);
        }
    }

    @Override
    public List<TabList_db_bean> fetchTabList(String currentDate) {
        final String _sql = "SELECT * FROM TabList_db_bean WHERE currentDate = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date binds NULL, and because currentDate = NULL is never true in SQL, the call
        // then returns an empty list.
        if (currentDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentDate);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of giving wrong data for each row.
            final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "Slno");
            final int _cursorIndexOfQuestionOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOfDayId");
            final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
            final int _cursorIndexOfQPID = CursorUtil.getColumnIndexOrThrow(_cursor, "QPID");
            final int _cursorIndexOfQPName = CursorUtil.getColumnIndexOrThrow(_cursor, "QPName");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
            final int _cursorIndexOfAnswerDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerDisplayTime");
            final int _cursorIndexOfExplDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplDisplayTime");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
            final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastChangeDate");
            final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
            // Sized from the row count so the list does not grow while it fills.
            final List<TabList_db_bean> _result = new ArrayList<TabList_db_bean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TabList_db_bean _item;
                _item = new TabList_db_bean();
                // Each row becomes a new bean, with every one of the thirteen columns copied into
                // the field of the same name.
                _item.Slno = _cursor.getInt(_cursorIndexOfSlno);
                _item.QuestionOfDayId = _cursor.getInt(_cursorIndexOfQuestionOfDayId);
                _item.TabName = _cursor.getString(_cursorIndexOfTabName);
                _item.QPID = _cursor.getInt(_cursorIndexOfQPID);
                _item.QPName = _cursor.getString(_cursorIndexOfQPName);
                _item.StartDate = _cursor.getString(_cursorIndexOfStartDate);
                _item.StartTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.EndTime = _cursor.getString(_cursorIndexOfEndTime);
                _item.AnswerDisplayTime = _cursor.getString(_cursorIndexOfAnswerDisplayTime);
                _item.ExplDisplayTime = _cursor.getString(_cursorIndexOfExplDisplayTime);
                _item.Active = _cursor.getString(_cursorIndexOfActive);
                _item.LastChangeDate = _cursor.getString(_cursorIndexOfLastChangeDate);
                _item.currentDate = _cursor.getString(_cursorIndexOfCurrentDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
