/*
 * Carries out NotificationListDao against the RoomDatabase given to the constructor. One insertion
 * adapter serves all three insert methods, so they share the same INSERT OR ABORT statement and
 * the same conflict behaviour, while two reusable statements handle the deletes. Each write is
 * wrapped in its own transaction. The single read maps every row of the filtered query onto the
 * public fields of a new Notification_db_bean.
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

import com.notification.Bean.Notification_db_bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationListDao_Impl implements NotificationListDao {
  private final RoomDatabase __db;

  /**
   * Shared by the varargs, list and single-record inserts; each call binds one bean and runs the
   * statement once.
   */
  private final EntityInsertionAdapter<Notification_db_bean> __insertionAdapterOfNotification_db_bean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationTable;

  public NotificationListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification_db_bean = new EntityInsertionAdapter<Notification_db_bean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an slNo of 0 and the number itself otherwise: slNo 0 is
        // stored as NULL, slNo 7 as 7. OR ABORT makes a clash on a unique or primary key throw an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `Notification_db_bean` (`slNo`,`notificationType`,`Id`,`Name`,`Description`,`FilePath`,`FileName`,`ConcernDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification_db_bean value) {
        stmt.bindLong(1, value.slNo);
        if (value.notificationType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.notificationType);
        }
        if (value.Id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Id);
        }
        if (value.Name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Name);
        }
        if (value.Description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Description);
        }
        if (value.FilePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FilePath);
        }
        if (value.FileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FileName);
        }
        if (value.ConcernDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ConcernDate);
        }
      }
    };
    // Compiled delete-by-type statement, borrowed with acquire and handed back with release in
    // deleteNotificationListTable.
    this.__preparedStmtOfDeleteNotificationListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification_db_bean WHERE notificationType= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification_db_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final Notification_db_bean... notification_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If an element aborts on a key clash, insert throws and setTransactionSuccessful is
      // skipped, so endTransaction rolls back every earlier element of the same call: the batch is
      // all or nothing.
      __insertionAdapterOfNotification_db_bean.insert(notification_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<Notification_db_bean> questionItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the varargs form; an empty list commits without writing
      // anything.
      __insertionAdapterOfNotification_db_bean.insert(questionItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Notification_db_bean questionListItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter and statement as the batch forms; a duplicate key throws to the caller, and
      // nothing is stored.
      __insertionAdapterOfNotification_db_bean.insert(questionListItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationListTable(String notificationType) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must go back through release in the finally block, even when the
    // delete throws, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationListTable.acquire();
    // A null type binds SQL NULL, and notificationType = NULL matches no row, so nothing is
    // removed.
    if (notificationType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, notificationType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationListTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllNotificationTable() {
    __db.assertNotSuspendingTransaction();
    // No parameter to bind; running it empties the whole table inside one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotificationTable.release(_stmt);
    }
  }

  @Override
  public List<Notification_db_bean> fetchAllNotificationList(String notificationType) {
    final String _sql = "SELECT * FROM Notification_db_bean WHERE notificationType= ?";
    // Pooled query with one argument, returned to the pool by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null notificationType matches no row here, so the result is an empty list.
    if (notificationType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, notificationType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column name is resolved before rows are read; if one is missing, the call throws
      // instead of leaving a field unset.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfConcernDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernDate");
      // The list is presized from the row count; no matching rows give an empty list, never null.
      final List<Notification_db_bean> _result = new ArrayList<Notification_db_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification_db_bean _item;
        _item = new Notification_db_bean();
        // Row values go straight into the bean's public fields, in the same column order the
        // insert uses.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        _item.Id = _cursor.getString(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.FilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.FileName = _cursor.getString(_cursorIndexOfFileName);
        _item.ConcernDate = _cursor.getString(_cursorIndexOfConcernDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
