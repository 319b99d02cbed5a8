/*
 * Checks that DatabaseManager must be opened before it can be queried. Also checks that rows
 * written through execSQL survive a close and reopen of the same named database.
 */
package com.privitra.modules.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void opensWritesReadsAndKeepsDataAcrossClose() {
        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication(), "test.db");
        // Querying before open() throws NullPointerException, which is the failure this test
        // expects.
        try {
            db.rawQuery("select 1");
            fail();
        } catch (NullPointerException expected) {
        }
        db.open();
        db.execSQL("create table t(v integer primary key)");
        db.execSQL("insert into t default values");
        db.execSQL("insert into t default values");
        db.close();

        db.open();
        // Two default-value inserts make two rows, so after reopening, count(*) reads 2.
        Cursor cursor = db.rawQuery("select count(*) from t");
        cursor.moveToNext();
        assertEquals(2, cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
