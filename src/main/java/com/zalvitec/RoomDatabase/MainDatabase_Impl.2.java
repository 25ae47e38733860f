package com.zalvitec.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ResultListDao;
import com.zalvitec.RoomDatabaseAccess.ResultListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao_Impl;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestListDAO;
import com.zalvitec.RoomDatabaseAccess.TestListDAO_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation: owns one lazily created instance of each DAO and the table list
 * that drives change notifications and clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
    // Each DAO field is volatile so the unsynchronized null check in its getter only ever sees a
    // fully constructed instance.
    private volatile BookmarkListDao _bookmarkListDao;

    private volatile ChapterContentDao _chapterContentDao;

    private volatile ChapterListDao _chapterListDao;

    private volatile NotificationListDao _notificationListDao;

    private volatile ProfileDetailsDao _profileDetailsDao;

    private volatile QuestionListDao _questionListDao;

    private volatile ResultListDao _resultListDao;

    private volatile ScheduleDao _scheduleDao;

    private volatile SectionWiseDao _sectionWiseDao;

    private volatile StudyMaterialListDao _studyMaterialListDao;

    private volatile TestListDAO _testListDAO;

    private volatile TestPackageDao _testPackageDao;

    private volatile TestPackageProductWiseDAO _testPackageProductWiseDAO;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table is shadowed and no view is tracked. An initial
        // capacity of 0 fits maps that stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are notified only for tables named here. A table added to the schema but left
        // out of this list never triggers invalidation. It must also be added to clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Eaxm_db_bean","Result_db_bean","Notification_db_bean","Booklet_bean","ChapterList","ChapterContent_Bean","SectionWise_bean","Profile_bd_bean","Schedulemodel","QuestionAnswerBean","Testpackage_bean","Question","OptionsItem","TestInstructionBean","TestSectionBean","MatrixOptionItem","FilePathBean","SubjectiveResultBean","SubjectiveTestBean","Category_bean","SubcategoryBean","Thread_list_Bean","ThreadListDetailBean","Thread_inner_list_Bean","TabList_db_bean","QuestionList_db_bean","QODOptionBean","QuestionVideolist","BuyPackageModel","MyPackageModel","ProductContentDataModel","ProductDetail","PackageIdModel","ContentDataBean","TestPackageProductWiseBean","VideoLimitModel");
    }

    // Empties every tracked table in one transaction, then compacts the file. If any DELETE fails,
    // endTransaction rolls back and every table keeps its rows.
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries are allowed,
        // because the deletes and VACUUM can block for long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Runs through the Room wrappers so the invalidation tracker sees the transaction end and
        // notifies observers of the cleared tables.
        try {
            // Must stay inside try, so endTransaction in finally always closes it.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Eaxm_db_bean`");
            _db.execSQL("DELETE FROM `Result_db_bean`");
            _db.execSQL("DELETE FROM `Notification_db_bean`");
            _db.execSQL("DELETE FROM `Booklet_bean`");
            _db.execSQL("DELETE FROM `ChapterList`");
            _db.execSQL("DELETE FROM `ChapterContent_Bean`");
            _db.execSQL("DELETE FROM `SectionWise_bean`");
            _db.execSQL("DELETE FROM `Profile_bd_bean`");
            _db.execSQL("DELETE FROM `Schedulemodel`");
            _db.execSQL("DELETE FROM `QuestionAnswerBean`");
            _db.execSQL("DELETE FROM `Testpackage_bean`");
            _db.execSQL("DELETE FROM `Question`");
            _db.execSQL("DELETE FROM `OptionsItem`");
            _db.execSQL("DELETE FROM `TestInstructionBean`");
            _db.execSQL("DELETE FROM `TestSectionBean`");
            _db.execSQL("DELETE FROM `MatrixOptionItem`");
            _db.execSQL("DELETE FROM `FilePathBean`");
            _db.execSQL("DELETE FROM `SubjectiveResultBean`");
            _db.execSQL("DELETE FROM `SubjectiveTestBean`");
            _db.execSQL("DELETE FROM `Category_bean`");
            _db.execSQL("DELETE FROM `SubcategoryBean`");
            _db.execSQL("DELETE FROM `Thread_list_Bean`");
            _db.execSQL("DELETE FROM `ThreadListDetailBean`");
            _db.execSQL("DELETE FROM `Thread_inner_list_Bean`");
            _db.execSQL("DELETE FROM `TabList_db_bean`");
            _db.execSQL("DELETE FROM `QuestionList_db_bean`");
            _db.execSQL("DELETE FROM `QODOptionBean`");
            _db.execSQL("DELETE FROM `QuestionVideolist`");
            _db.execSQL("DELETE FROM `BuyPackageModel`");
            _db.execSQL("DELETE FROM `MyPackageModel`");
            _db.execSQL("DELETE FROM `ProductContentDataModel`");
            _db.execSQL("DELETE FROM `ProductDetail`");
            _db.execSQL("DELETE FROM `PackageIdModel`");
            _db.execSQL("DELETE FROM `ContentDataBean`");
            _db.execSQL("DELETE FROM `TestPackageProductWiseBean`");
            _db.execSQL("DELETE FROM `VideoLimitModel`");
            // Without this mark, endTransaction rolls back all deletes above.
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM below run whether the deletes committed or rolled back.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main database file, so
            // VACUUM can reclaim the space the deleted rows held. Only its side effect is needed,
            // so the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller holds an outer
            // transaction, endTransaction above ended only the nested one, so VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked locking: the fast path reads the volatile field without a lock. The second
    // check under the lock keeps two threads from both creating a DAO, so each getter returns the
    // same instance for the life of this database. Every getter below follows this pattern.
    @Override
    public ResultListDao resultListDao() {
        if (_resultListDao != null) {
            return _resultListDao;
        } else {
            synchronized(this) {
                if(_resultListDao == null) {
                    _resultListDao = new ResultListDao_Impl(this);
                }
                // Returned inside the lock so a thread that lost the race gets the instance the
                // winner stored.
                return _resultListDao;
            }
        }
    }

    // daoAccess is the accessor for TestListDAO. It keeps that name because callers and the
    // overridden declaration use it.
    @Override
    public TestListDAO daoAccess() {
        if (_testListDAO != null) {
            return _testListDAO;
        } else {
            synchronized(this) {
                if(_testListDAO == null) {
                    _testListDAO = new TestListDAO_Impl(this);
                }
                return _testListDAO;
            }
        }
    }

    @Override
    public TestPackageProductWiseDAO testPackageProductWiseDAO() {
        if (_testPackageProductWiseDAO != null) {
            return _testPackageProductWiseDAO;
        } else {
            synchronized(this) {
                if(_testPackageProductWiseDAO == null) {
                    _testPackageProductWiseDAO = new TestPackageProductWiseDAO_Impl(this);
                }
                return _testPackageProductWiseDAO;
            }
        }
    }

    @Override
    public NotificationListDao notificationListDao() {
        if (_notificationListDao != null) {
            return _notificationListDao;
        } else {
            synchronized(this) {
                if(_notificationListDao == null) {
                    _notificationListDao = new NotificationListDao_Impl(this);
                }
                return _notificationListDao;
            }
        }
    }

    @Override
    public StudyMaterialListDao studyMaterialListDao() {
        if (_studyMaterialListDao != null) {
            return _studyMaterialListDao;
        } else {
            synchronized(this) {
                if(_studyMaterialListDao == null) {
                    _studyMaterialListDao = new StudyMaterialListDao_Impl(this);
                }
                return _studyMaterialListDao;
            }
        }
    }

    @Override
    public ChapterListDao chapterListDao() {
        if (_chapterListDao != null) {
            return _chapterListDao;
        } else {
            synchronized(this) {
                if(_chapterListDao == null) {
                    _chapterListDao = new ChapterListDao_Impl(this);
                }
                return _chapterListDao;
            }
        }
    }

    @Override
    public ChapterContentDao chapterContentDao() {
        if (_chapterContentDao != null) {
            return _chapterContentDao;
        } else {
            synchronized(this) {
                if(_chapterContentDao == null) {
                    _chapterContentDao = new ChapterContentDao_Impl(this);
                }
                return _chapterContentDao;
            }
        }
    }

    @Override
    public SectionWiseDao sectionWiseDao() {
        if (_sectionWiseDao != null) {
            return _sectionWiseDao;
        } else {
            synchronized(this) {
                if(_sectionWiseDao == null) {
                    _sectionWiseDao = new SectionWiseDao_Impl(this);
                }
                return _sectionWiseDao;
            }
        }
    }

    @Override
    public ProfileDetailsDao profileDetailsDao() {
        if (_profileDetailsDao != null) {
            return _profileDetailsDao;
        } else {
            synchronized(this) {
                if(_profileDetailsDao == null) {
                    _profileDetailsDao = new ProfileDetailsDao_Impl(this);
                }
                return _profileDetailsDao;
            }
        }
    }

    @Override
    public ScheduleDao scheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        } else {
            synchronized(this) {
                if(_scheduleDao == null) {
                    _scheduleDao = new ScheduleDao_Impl(this);
                }
                return _scheduleDao;
            }
        }
    }

    @Override
    public BookmarkListDao bookmarkListDao() {
        if (_bookmarkListDao != null) {
            return _bookmarkListDao;
        } else {
            synchronized(this) {
                if(_bookmarkListDao == null) {
                    _bookmarkListDao = new BookmarkListDao_Impl(this);
                }
                return _bookmarkListDao;
            }
        }
    }

    @Override
    public TestPackageDao testPackageDao() {
        if (_testPackageDao != null) {
            return _testPackageDao;
        } else {
            synchronized(this) {
                if(_testPackageDao == null) {
                    _testPackageDao = new TestPackageDao_Impl(this);
                }
                return _testPackageDao;
            }
        }
    }

    @Override
    public QuestionListDao questionListDao() {
        if (_questionListDao != null) {
            return _questionListDao;
        } else {
            synchronized(this) {
                if(_questionListDao == null) {
                    _questionListDao = new QuestionListDao_Impl(this);
                }
                return _questionListDao;
            }
        }
    }
}
