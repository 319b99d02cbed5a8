/*
 * Wraps an SQLiteOpenHelper at version 1 whose create and upgrade hooks do nothing, so any schema
 * comes from SQL the caller runs. open() must be called first, because rawQuery and execSQL use
 * the handle it stores.
 */
package com.privitra.modules.common.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {
    private SQLiteDatabase database;
    private DatabaseOpenHelper openHelper;

    public DatabaseManager(Context context, String name) {
        openHelper = new DatabaseOpenHelper(context, name, 1);
    }

    public Cursor rawQuery(String query) {
        // Selection args are null, so the query must carry its values inline rather than as ?
        // placeholders.
        return database.rawQuery(query, null);
    }

    public void open() {
        database = openHelper.getWritableDatabase();
        database.setLockingEnabled(false);
    }

    public void close() {
        // Closes the helper's database but leaves the stored handle set, so call open() again
        // before further queries.
        openHelper.close();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    private static class DatabaseOpenHelper extends SQLiteOpenHelper {
        DatabaseOpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
