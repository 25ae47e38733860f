/*
 * Stores and reads chapter content rows in the ChapterContent_Bean SQLite table through Room,
 * mapping each bean field to the column of the same name. The constructor prepares one insert
 * adapter and three reusable statements against the shared RoomDatabase. Each write method runs
 * its single statement inside a begin, mark-successful, end transaction, so a failure leaves the
 * table as it was. The two read methods bind a pooled query, resolve each column's index by name
 * once, and copy rows into fresh beans, turning the five boolean columns back from 0/1 integers.
 * Every reusable statement or pooled query is returned in a finally block, so an exception can't
 * leave one checked out.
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

import com.studymaterial.Bean.ChapterContent_Bean;

import java.util.ArrayList;
import java.util.List;

public final class ChapterContentDao_Impl implements ChapterContentDao {
    /**
     * Database that every statement and transaction here runs against; the caller supplies it and
     * this class never opens or closes it.
     */
    private final RoomDatabase __db;

    /**
     * Shared by all three insert methods; it holds the INSERT text and the field-to-parameter
     * binding for one bean, and applies both to every bean it is given.
     */
    private final EntityInsertionAdapter<ChapterContent_Bean> __insertionAdapterOfChapterContent_Bean;

    /**
     * Reusable DELETE for one chapter's rows; each use must acquire it before binding and release
     * it afterwards so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContentListTable;

    /**
     * Reusable DELETE with no WHERE clause, used to empty the table; same acquire and release
     * pairing as the other statements.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentTable;

    /**
     * Reusable UPDATE of the Content column for a single chapter and content id pair; same acquire
     * and release pairing.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

    /**
     * Only builds the statement holders and ties each to __db; no query runs here, so construction
     * can't fail on a missing table.
     */
    public ChapterContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapterContent_Bean = new EntityInsertionAdapter<ChapterContent_Bean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a row that breaks a constraint throw instead of replacing or
                // skipping. nullif(?, 0) on slNo stores NULL when the bean's slNo is 0, so slNo 0
                // inserts NULL while slNo 7 inserts 7; if that column is the table's integer key,
                // SQLite then chooses the value itself. The 46 column names must stay in the same
                // order as the parameter numbers used in bind.
                return "INSERT OR ABORT INTO `ChapterContent_Bean` (`slNo`,`ContentID`,`ChapterID`,`ContentTitle`,`ContentDescription`,`Content`,`ContentType`,`contenttypeid`,`ChapterName`,`EbookName`,`FileNames`,`Partnerid`,`IsActive`,`CreateDate`,`DownloadLink`,`EmbededCode`,`EnableAndroid`,`ReadThisContent`,`TestId`,`ThumbnailPath`,`ChapterDescription`,`VideoUrl`,`ChapterActiveTill`,`EBookletId`,`ContentCoverImage`,`ContentVersion`,`ChapterCoverImage`,`VimeoLink`,`EOAURL`,`secret`,`AuthKey`,`VimeoId`,`CoaID`,`EventshowIn`,`EnableChat`,`GroupChat`,`IsLiveEvent`,`IsplayliveRecord`,`IsForAndroid`,`GroupChatmodes`,`StartDateTime`,`EndDateTime`,`ZoomAuth`,`MeetingId`,`meetingpass`,`ZoomSecret`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChapterContent_Bean value) {
                // Parameter numbers follow the column list in the query: slNo is 1, ContentID 2,
                // ChapterID 3, and so on up to 46. Adding or moving a column means renumbering
                // every bind after it.
                stmt.bindLong(1, value.slNo);
                stmt.bindLong(2, value.ContentID);
                stmt.bindLong(3, value.ChapterID);
                // Nullable string fields bind SQL NULL rather than an empty string, so a missing
                // title stays distinct from a blank one when read back.
                if (value.ContentTitle == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.ContentTitle);
                }
                if (value.ContentDescription == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.ContentDescription);
                }
                if (value.Content == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.Content);
                }
                if (value.ContentType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.ContentType);
                }
                // Primitive int fields can't be null, so they bind straight through bindLong with
                // no null check.
                stmt.bindLong(8, value.contenttypeid);
                if (value.ChapterName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ChapterName);
                }
                if (value.EbookName == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.EbookName);
                }
                if (value.FileNames == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.FileNames);
                }
                if (value.Partnerid == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.Partnerid);
                }
                if (value.IsActive == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.IsActive);
                }
                if (value.CreateDate == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.CreateDate);
                }
                if (value.DownloadLink == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.DownloadLink);
                }
                if (value.EmbededCode == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.EmbededCode);
                }
                if (value.EnableAndroid == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.EnableAndroid);
                }
                if (value.ReadThisContent == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.ReadThisContent);
                }
                if (value.TestId == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.TestId);
                }
                if (value.ThumbnailPath == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.ThumbnailPath);
                }
                if (value.ChapterDescription == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.ChapterDescription);
                }
                if (value.VideoUrl == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.VideoUrl);
                }
                if (value.ChapterActiveTill == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.ChapterActiveTill);
                }
                if (value.EBookletId == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.EBookletId);
                }
                if (value.ContentCoverImage == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.ContentCoverImage);
                }
                if (value.ContentVersion == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.ContentVersion);
                }
                if (value.ChapterCoverImage == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.ChapterCoverImage);
                }
                if (value.VimeoLink == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.VimeoLink);
                }
                if (value.EOAURL == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.EOAURL);
                }
                if (value.secret == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.secret);
                }
                if (value.AuthKey == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.AuthKey);
                }
                if (value.VimeoId == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.VimeoId);
                }
                // Two more primitive ints, bound directly like slNo and the ids.
                stmt.bindLong(33, value.CoaID);
                stmt.bindLong(34, value.EventshowIn);
                final int _tmp;
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // methods undo this with != 0, so the two sides must change together.
                _tmp = value.EnableChat ? 1 : 0;
                stmt.bindLong(35, _tmp);
                final int _tmp_1;
                _tmp_1 = value.GroupChat ? 1 : 0;
                stmt.bindLong(36, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.IsLiveEvent ? 1 : 0;
                stmt.bindLong(37, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.IsplayliveRecord ? 1 : 0;
                stmt.bindLong(38, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.IsForAndroid ? 1 : 0;
                stmt.bindLong(39, _tmp_4);
                // Primitive int, so no null branch; the string columns after it return to the
                // null-or-string pattern.
                stmt.bindLong(40, value.GroupChatmodes);
                if (value.StartDateTime == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.StartDateTime);
                }
                if (value.EndDateTime == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.EndDateTime);
                }
                if (value.ZoomAuth == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.ZoomAuth);
                }
                if (value.MeetingId == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.MeetingId);
                }
                if (value.meetingpass == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.meetingpass);
                }
                // Last parameter, number 46, matching the last of the 46 placeholders; a mismatch
                // in count would leave a placeholder unbound or bind past the end.
                if (value.ZoomSecret == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.ZoomSecret);
                }
            }
        };
        // Deletes by ChapterID; the method using it binds the id as text even though the bean
        // holds ChapterID as an int.
        this.__preparedStmtOfDeleteContentListTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ChapterContent_Bean WHERE ChapterID= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllContentTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row goes, whatever its chapter.
                final String _query = "DELETE FROM ChapterContent_Bean";
                return _query;
            }
        };
        // Replaces only the Content column of rows matching both ids; every other column of those
        // rows keeps its stored value.
        this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ChapterContent_Bean SET Content=? WHERE ContentID = ? AND ChapterID=?";
                return _query;
            }
        };
    }

    /**
     * Inserts every bean in the array inside one transaction. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows too: with
     * three beans where the second breaks a constraint, none of the three remain. An empty array
     * commits an empty transaction and changes nothing.
     */
    @Override
    public void insertMultipleRecord(ChapterContent_Bean... chapterContentBean) {
        // Room check that rejects a call made from inside a suspending transaction, done before
        // any statement or transaction is touched.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChapterContent_Bean.insert(chapterContentBean);
            // Marks the transaction for commit; reached only when every insert returned normally.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw, so the transaction never stays open; without
            // the success mark it rolls the inserts back.
            __db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing behaviour as the array version, for a List; one failing element rolls
     * back every element inserted before it in this call.
     */
    @Override
    public void insertMultipleListRecord(List<ChapterContent_Bean> chapterContentBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChapterContent_Bean.insert(chapterContentBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one bean in its own transaction; a constraint failure throws out of this method
     * after the rollback in finally.
     */
    @Override
    public void insertOnlySingleRecord(ChapterContent_Bean chapterContentBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChapterContent_Bean.insert(chapterContentBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row whose ChapterID equals the argument. A null argument binds NULL, and since
     * ChapterID = NULL is never true in SQL, nothing is deleted. The row count from
     * executeUpdateDelete is discarded, so callers can't tell whether anything matched.
     */
    @Override
    public void deleteContentListTable(String ChapterID) {
        __db.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement, so it must be paired with the release
        // in the finally below or later callers lose the reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentListTable.acquire();
        int _argIndex = 1;
        if (ChapterID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ChapterID);
        }
        // Binding happens before the transaction begins; only the execute and the success mark sit
        // inside it.
        __db.beginTransaction();
        try {
            // Return value is the number of rows deleted, ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is handed back even when the delete
            // throws.
            __preparedStmtOfDeleteContentListTable.release(_stmt);
        }
    }

    /**
     * Empties the whole table in one statement and one transaction; with no parameters there is
     * nothing to bind, and an already empty table is not an error.
     */
    @Override
    public void deleteAllContentTable() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally, the same order as in
        // deleteContentListTable.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllContentTable.release(_stmt);
        }
    }

    /**
     * Sets Content on rows matching both contentID and chapterID and returns how many rows
     * changed: 0 when no row matches, 1 for a single match, 2 if two rows share both ids. A null
     * content stores NULL; a null id matches nothing, so the result is then 0.
     */
    @Override
    public int updateContent(String content, String contentID, String chapterID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
        // Indices follow the placeholder order in the UPDATE: the new content is 1, ContentID is
        // 2, ChapterID is 3.
        int _argIndex = 1;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        if (contentID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentID);
        }
        // Third placeholder, the ChapterID in the WHERE clause; each of the three arguments gets
        // its own null check because any of them may be null.
        _argIndex = 3;
        if (chapterID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, chapterID);
        }
        __db.beginTransaction();
        try {
            // Count of rows this UPDATE changed, taken before the commit.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The value is fixed here, but the finally block still ends the transaction and
            // releases the statement before the caller receives it.
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateContent.release(_stmt);
        }
    }

    /**
     * Returns every row of one chapter as a new list, in whatever order SQLite yields them, since
     * the query has no ORDER BY. No match, or a null ID (ChapterID = NULL never matches), gives an
     * empty list, never null.
     */
    @Override
    public List<ChapterContent_Bean> fetchAllContentList(String ID) {
        final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ChapterID= ?";
        // Takes a pooled query object sized for one bound argument; it goes back to the pool in
        // the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ID);
        }
        // Same Room check as the writers, made after binding but before the query runs.
        __db.assertNotSuspendingTransaction();
        // Runs outside any explicit transaction. false means the cursor is used as returned rather
        // than copied first, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column's position is looked up by name once, before the loop, and a missing
            // column throws here. Because lookup is by name, the column order that SELECT *
            // returns doesn't matter.
            final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
            final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
            final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
            final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
            final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
            final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
            final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
            final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
            final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
            final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
            final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
            final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
            final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
            final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
            final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
            final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
            final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
            final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
            final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
            final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
            final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
            final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
            final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
            final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
            final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
            final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
            final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
            final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
            final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
            final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
            final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
            // Presized to the cursor's row count so adding rows never regrows the list.
            final List<ChapterContent_Bean> _result = new ArrayList<ChapterContent_Bean>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, the
            // first included; an empty cursor skips the loop.
            while (_cursor.moveToNext()) {
                final ChapterContent_Bean _item;
                _item = new ChapterContent_Bean();
                // Integer columns are read with getInt and text columns with getString, matching
                // how bind stored each field.
                _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                _item.ContentID = _cursor.getInt(_cursorIndexOfContentID);
                _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
                _item.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                _item.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                _item.Content = _cursor.getString(_cursorIndexOfContent);
                _item.ContentType = _cursor.getString(_cursorIndexOfContentType);
                _item.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
                _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
                _item.EbookName = _cursor.getString(_cursorIndexOfEbookName);
                _item.FileNames = _cursor.getString(_cursorIndexOfFileNames);
                _item.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
                _item.IsActive = _cursor.getString(_cursorIndexOfIsActive);
                _item.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
                _item.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
                _item.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
                _item.TestId = _cursor.getString(_cursorIndexOfTestId);
                _item.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
                _item.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _item.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
                _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
                _item.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
                _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
                _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
                _item.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
                _item.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
                // Text columns read back through getString, so a NULL stored by bind returns to
                // the bean as null.
                _item.secret = _cursor.getString(_cursorIndexOfSecret);
                _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
                _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
                _item.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
                _item.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
                final int _tmp;
                // Any nonzero stored value reads back as true, so 1 maps to true and 0 to false,
                // undoing the 1/0 encoding used on insert.
                _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
                _item.EnableChat = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
                _item.GroupChat = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
                _item.IsLiveEvent = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
                _item.IsplayliveRecord = _tmp_3 != 0;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
                _item.IsForAndroid = _tmp_4 != 0;
                // Primitive int read straight into the field, like the ids above.
                _item.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
                _item.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                _item.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                _item.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
                _item.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
                _item.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
                _item.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
                // Each row gets its own new bean, so list entries never share state.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released even if a column lookup throws, so neither the cursor nor the
            // pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose ChapterID and ContentID both match, or null when none does or either
     * argument is null. If several rows match, only the first the cursor returns is used and the
     * rest are ignored.
     */
    @Override
    public ChapterContent_Bean fetchContent(String ChapterID, String ContentId) {
        final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ChapterID= ? AND ContentID= ?";
        // Pooled query sized for two bound arguments, released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (ChapterID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ChapterID);
        }
        // Second placeholder, ContentID; the order must follow the SQL, ChapterID first and
        // ContentID second.
        _argIndex = 2;
        if (ContentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ContentId);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor settings as fetchAllContentList: not copied, no cancellation signal, no
        // explicit transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions resolved by name before any row is read; a missing column throws
            // even when the result would be empty.
            final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
            final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
            final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
            final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
            final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
            final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
            final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
            final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
            final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
            final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
            final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
            final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
            final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
            final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
            final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
            final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
            final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
            final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
            final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
            final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
            final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
            final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
            final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
            final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
            final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
            final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
            final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
            final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
            final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
            final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
            final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
            final ChapterContent_Bean _result;
            // moveToFirst returns false on an empty result, which is the only path to a null
            // return here.
            if (_cursor.moveToFirst()) {
                _result = new ChapterContent_Bean();
                // Field-by-field copy identical to the loop in fetchAllContentList; a new column
                // must be added in both places and in bind.
                _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                _result.ContentID = _cursor.getInt(_cursorIndexOfContentID);
                _result.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
                _result.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                _result.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                _result.Content = _cursor.getString(_cursorIndexOfContent);
                _result.ContentType = _cursor.getString(_cursorIndexOfContentType);
                _result.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
                _result.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
                _result.EbookName = _cursor.getString(_cursorIndexOfEbookName);
                _result.FileNames = _cursor.getString(_cursorIndexOfFileNames);
                _result.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
                _result.IsActive = _cursor.getString(_cursorIndexOfIsActive);
                _result.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                _result.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _result.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
                _result.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
                _result.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
                _result.TestId = _cursor.getString(_cursorIndexOfTestId);
                _result.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                _result.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
                _result.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _result.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
                _result.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
                _result.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
                _result.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
                _result.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
                _result.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
                _result.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
                _result.secret = _cursor.getString(_cursorIndexOfSecret);
                _result.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
                _result.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
                _result.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
                _result.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
                // Nonzero reads as true, the same decoding as the list method.
                _result.EnableChat = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
                _result.GroupChat = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
                _result.IsLiveEvent = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
                _result.IsplayliveRecord = _tmp_3 != 0;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
                _result.IsForAndroid = _tmp_4 != 0;
                _result.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
                _result.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                _result.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                _result.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
                _result.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
                _result.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
                _result.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
            } else {
                // No matching row, so the caller gets null rather than an empty bean.
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released whether a bean, null or an exception comes out of the try block.
            _cursor.close();
            _statement.release();
        }
    }
}
