/*
 * Checks the app's Room database from the database file up. It counts the entity tables and
 * reopens a file whose schema version was reset to 0. It round-trips rows through several DAOs and
 * the bookmark tasks. It checks that logging out empties every table. Each test resets the
 * singletons and opens the database through DatabaseManager, and the raw SQL helpers read the same
 * connection.
 */
package com.zalvitec.prefrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.videoplayer.model.VideoLimitModel;
import com.mypackage.model.ProductContentDataModel;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Application app;
    private MainDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        db = DatabaseManager.getInstance(app).getMainDatabase();
    }

    private List<String> tables() {
        List<String> names = new ArrayList<>();
        // SQLite's internal tables, android_metadata and room_master_table are left out, so the
        // names that remain are the app's own tables.
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%'"
                + " AND name NOT IN ('android_metadata','room_master_table')", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private int rows(String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void opensAndPassesSchemaValidation() throws Exception {
        // There are 36 tables, one per table the app declares. The same count after reopening
        // shows none was lost or added.
        assertEquals(36, tables().size());
        File file = app.getDatabasePath("main_database.db");
        TestSupport.resetSingletons();
        // A file at version 0 with tables in it is checked against every entity on open.
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // User version 0 on a file that already has tables makes the next open check the file
            // against every entity rather than treating it as new.
            raw.setVersion(0);
        }
        // The singletons were reset above, so this call opens the altered file again.
        db = DatabaseManager.getInstance(app).getMainDatabase();
        assertEquals(36, tables().size());
    }

    @Test
    public void daosRoundTrip() throws Exception {
        ProductContentDataModel item = new ProductContentDataModel();
        item.setItemId(7);
        item.setProductID(3);
        item.setName("Physics booklet");
        item.setItemType(1);
        db.myProductContentDao().insertProductContent(item);
        ProductContentDataModel read = db.myProductContentDao().fetchAllContentByProduct("3").get(0);
        assertEquals("Physics booklet", read.getName());
        assertEquals(1, read.getItemType());
        db.myProductContentDao().deleteProductContentByProduct("3");
        assertEquals(0, db.myProductContentDao().fetchAllProductContent().size());

        VideoLimitModel limit = new VideoLimitModel("42", "999");
        limit.coaID = 5;
        limit.contentID = 11;
        limit.totalContentViewCount = 3;
        db.getVideoLimitDao().insertVideoLimit(limit);
        limit.viewedContentCount = 2;
        // The same object is inserted again with a higher viewed count. The read-back value of 2
        // shows the second insert replaced the first row for content 11.
        db.getVideoLimitDao().insertVideoLimit(limit);
        assertEquals(2, db.getVideoLimitDao().fetchVideoLimit(11).viewedContentCount);
        // Content id 12 was never stored, so the lookup gives null rather than an empty object.
        assertNull(db.getVideoLimitDao().fetchVideoLimit(12));

        FilePathBean file = new FilePathBean();
        file.setTestId("T1");
        file.setSectionId("S1");
        file.setQuestionId(4);
        file.setFileID(2);
        file.setFilePath("/answers/4.jpg");
        db.filePathDao().insertOnlySingleRecord(file);
        assertEquals("/answers/4.jpg", db.filePathDao().fetchFilePathBySection("T1", "S1").get(0).getFilePath());
        db.filePathDao().deleteFilePathTableByTestId("T1");
        assertEquals(0, db.filePathDao().fetchFilePathList("T1", 4).size());

        ManageBookmark bookmarks = new ManageBookmark(app);
        // markQuestion and unmarkQuestion run in the background, so their results are awaited
        // before they are read.
        bookmarks.new markQuestion("4", "T1", "S1", "body", "", "", "", "false", 1, "[]", 1, 1, true, "2", "",
                "", "", 4, false, "", "Section", "Test", "", 1).execute();
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).size() == 1);
        assertEquals("body", db.bookmarkListDao().fetchAllBookmarkList(1).get(0).getBodytext());
        bookmarks.new unmarkQuestion("4", "T1", "S1").execute();
        TestSupport.waitFor(() -> db.bookmarkListDao().fetchAllBookmarkList(1).isEmpty());
    }

    @Test
    public void logoutEmptiesEveryTable() throws Exception {
        for (String table : tables()) {
            // One row each, with a value in every NOT NULL column.
            List<String> columns = new ArrayList<>();
            try (Cursor c = db.query("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    if (c.getInt(3) == 1) {
                        columns.add(c.getString(1));
                    }
                }
            }
            // Each NOT NULL column gets the value 0. A table with no such columns takes DEFAULT
            // VALUES instead, so every table can receive a row.
            String values = String.join(",", java.util.Collections.nCopies(columns.size(), "0"));
            db.getOpenHelper().getWritableDatabase().execSQL(columns.isEmpty() ? "INSERT INTO " + table + " DEFAULT VALUES"
                    : "INSERT INTO " + table + " (" + String.join(",", columns) + ") VALUES (" + values + ")");
            assertEquals(1, rows(table));
        }
        SessionManager session = SessionManager.getInstance(app);
        session.createLoginSession("42");
        session.logoutUser();
        // The tables empty after logoutUser returns, so all of them are polled until each has zero
        // rows.
        TestSupport.waitFor(() -> tables().stream().allMatch(t -> rows(t) == 0));
        assertEquals(false, session.isLoggedIn());
    }
}
