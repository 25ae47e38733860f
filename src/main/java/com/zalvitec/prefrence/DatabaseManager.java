package com.zalvitec.prefrence;

import android.content.Context;

import androidx.room.Room;

import com.zalvitec.RoomDatabase.MainDatabase;

/**
 * Holds the one MainDatabase of the app. Room finds the committed MainDatabase_Impl by name, so
 * MainDatabase carries no @Database annotation. Main-thread queries are allowed because some
 * screens read the database on the UI thread.
 */
public class DatabaseManager {
    private static final String DATABASE_NAME = "main_database.db";
    private static DatabaseManager databaseManager;
    private final MainDatabase mainDatabase;

    private DatabaseManager(Context context) {
        // The application context keeps the database from holding on to an Activity.
        mainDatabase = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (databaseManager == null) {
            databaseManager = new DatabaseManager(context);
        }
        return databaseManager;
    }

    public MainDatabase getMainDatabase() {
        return mainDatabase;
    }
}
