/*
 * Test helper that opens the app's m104nabi.db directly to read or update one column of its
 * setting table, closing the database after each call.
 */
package tw.com.m104.nabi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Reads and writes a column of the app's setting table. */
public class SettingDb {
    public static String read(Context context, String column) {
        SQLiteDatabase db = context.openOrCreateDatabase("m104nabi.db", Context.MODE_PRIVATE, null);
        // The column name is joined into the SQL text unquoted. read returns the first row's
        // value.
        try (Cursor cursor = db.rawQuery("select " + column + " from setting", null)) {
            cursor.moveToNext();
            return cursor.getString(0);
        } finally {
            db.close();
        }
    }

    public static void write(Context context, String column, String value) {
        SQLiteDatabase db = context.openOrCreateDatabase("m104nabi.db", Context.MODE_PRIVATE, null);
        // The value is bound as a parameter. With no where clause, the update sets the column in
        // every row.
        db.execSQL("update setting set " + column + " = ?", new Object[]{value});
        db.close();
    }
}
