/*
 * Implements PackageIDDao over the PackageIdModel table. Three insert methods share one INSERT OR
 * REPLACE adapter, two deletes use reusable shared statements, and two queries map cursor rows
 * into PackageIdModel objects. Every method checks it is not inside a suspending transaction on
 * the same RoomDatabase. Writes commit only after setTransactionSuccessful, so a failure rolls
 * back the whole call. The nullable isactive flag is carried as 1, 0 or NULL in both directions,
 * keeping all three of its states.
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

import com.mypackage.model.PackageIdModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PackageIDDao_Impl implements PackageIDDao {
    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so a model whose key conflicts with a stored row replaces
     * that row instead of throwing.
     */
    private final EntityInsertionAdapter<PackageIdModel> __insertionAdapterOfPackageIdModel;

    /**
     * Reused DELETE for one packageID; deletePackage acquires it and releases it around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePackage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

    public PackageIDDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPackageIdModel = new EntityInsertionAdapter<PackageIdModel>(__db) {
            @Override
            public String createQuery() {
                // Twelve placeholders in column order; bind below fills them with the same
                // indexes, so adding a column means changing both places.
                return "INSERT OR REPLACE INTO `PackageIdModel` (`packageID`,`eoaPackageId`,`packageName`,`examId`,`courseId`,`subjectID`,`addedDate`,`modifiedDate`,`isactive`,`examName`,`courseName`,`subjectName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PackageIdModel value) {
                // packageID, examId, courseId and subjectID are bound as numbers without a null
                // check. The text columns get bindNull when their getter returns null, since
                // bindString does not accept null.
                stmt.bindLong(1, value.getPackageID());
                if (value.getEoaPackageId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEoaPackageId());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                stmt.bindLong(4, value.getExamId());
                stmt.bindLong(5, value.getCourseId());
                stmt.bindLong(6, value.getSubjectID());
                if (value.getAddedDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAddedDate());
                }
                if (value.getModifiedDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModifiedDate());
                }
                // isactive is a nullable Boolean mapped to three stored values: true becomes 1,
                // false becomes 0 and null becomes NULL.
                final Integer _tmp;
                if (value.getIsactive() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getIsactive() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getExamName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExamName());
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCourseName());
                }
                if (value.getSubjectName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubjectName());
                }
            }
        };
        this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PackageIdModel WHERE packageID= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PackageIdModel";
                return _query;
            }
        };
    }

    @Override
    public void insertPackageList(final PackageIdModel... packages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPackageIdModel.insert(packages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertPackageList(final List<PackageIdModel> decisionNameList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPackageIdModel.insert(decisionNameList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertPackage(final PackageIdModel decisionNameList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPackageIdModel.insert(decisionNameList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePackage(final String packageID) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding; the release in finally returns the statement for reuse even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackage.acquire();
        int _argIndex = 1;
        if (packageID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePackage.release(_stmt);
        }
    }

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

    @Override
    public List<PackageIdModel> fetchAllPackage() {
        final String _sql = "SELECT * FROM PackageIdModel";
        // The query takes zero arguments, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by name; getColumnIndexOrThrow throws if the result lacks
            // any expected column.
            final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
            final int _cursorIndexOfEoaPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaPackageId");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectID");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
            final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
            final List<PackageIdModel> _result = new ArrayList<PackageIdModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PackageIdModel _item;
                _item = new PackageIdModel();
                final int _tmpPackageID;
                _tmpPackageID = _cursor.getInt(_cursorIndexOfPackageID);
                _item.setPackageID(_tmpPackageID);
                final String _tmpEoaPackageId;
                _tmpEoaPackageId = _cursor.getString(_cursorIndexOfEoaPackageId);
                _item.setEoaPackageId(_tmpEoaPackageId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final int _tmpExamId;
                _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
                _item.setExamId(_tmpExamId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.setCourseId(_tmpCourseId);
                final int _tmpSubjectID;
                _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
                _item.setSubjectID(_tmpSubjectID);
                final String _tmpAddedDate;
                _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
                _item.setAddedDate(_tmpAddedDate);
                final String _tmpModifiedDate;
                _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                _item.setModifiedDate(_tmpModifiedDate);
                final Integer _tmpIsactive;
                // isNull is checked before getInt so that a stored NULL stays null instead of
                // becoming false: 1 maps to true, 0 to false and NULL to null.
                if (_cursor.isNull(_cursorIndexOfIsactive)) {
                    _tmpIsactive = null;
                } else {
                    _tmpIsactive = _cursor.getInt(_cursorIndexOfIsactive);
                }
                final Boolean _tmp;
                if (_tmpIsactive == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsactive != 0;
                }
                _item.setIsactive(_tmp);
                final String _tmpExamName;
                _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
                _item.setExamName(_tmpExamName);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                _item.setCourseName(_tmpCourseName);
                final String _tmpSubjectName;
                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                _item.setSubjectName(_tmpSubjectName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether mapping finishes or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PackageIdModel fetchPackage(final String packageID) {
        final String _sql = "SELECT * FROM PackageIdModel WHERE packageID= ?";
        // Pooled query sized for the single packageID argument; released in the finally block
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (packageID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
            final int _cursorIndexOfEoaPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaPackageId");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectID");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
            final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
            final PackageIdModel _result;
            // moveToFirst returns false for an empty result, which takes the null branch.
            if(_cursor.moveToFirst()) {
                _result = new PackageIdModel();
                final int _tmpPackageID;
                _tmpPackageID = _cursor.getInt(_cursorIndexOfPackageID);
                _result.setPackageID(_tmpPackageID);
                final String _tmpEoaPackageId;
                _tmpEoaPackageId = _cursor.getString(_cursorIndexOfEoaPackageId);
                _result.setEoaPackageId(_tmpEoaPackageId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setPackageName(_tmpPackageName);
                final int _tmpExamId;
                _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
                _result.setExamId(_tmpExamId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                _result.setCourseId(_tmpCourseId);
                final int _tmpSubjectID;
                _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
                _result.setSubjectID(_tmpSubjectID);
                final String _tmpAddedDate;
                _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
                _result.setAddedDate(_tmpAddedDate);
                final String _tmpModifiedDate;
                _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                _result.setModifiedDate(_tmpModifiedDate);
                final Integer _tmpIsactive;
                // Same three-state isactive mapping as in fetchAllPackage, so a NULL column yields
                // a null Boolean.
                if (_cursor.isNull(_cursorIndexOfIsactive)) {
                    _tmpIsactive = null;
                } else {
                    _tmpIsactive = _cursor.getInt(_cursorIndexOfIsactive);
                }
                final Boolean _tmp;
                if (_tmpIsactive == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsactive != 0;
                }
                _result.setIsactive(_tmp);
                final String _tmpExamName;
                _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
                _result.setExamName(_tmpExamName);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                _result.setCourseName(_tmpCourseName);
                final String _tmpSubjectName;
                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                _result.setSubjectName(_tmpSubjectName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when the method returns null for a missing row, so the pooled query is
            // always handed back.
            _cursor.close();
            _statement.release();
        }
    }
}
