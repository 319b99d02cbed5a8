package tw.com.m104.nabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;


import app.network.KitRegistry;

import com.privitra.modules.bulletin.BulletinLauncher;
import com.privitra.modules.common.helpers.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    static String dbVersion(Context context) {
        DatabaseManager db = new DatabaseManager(context, "m104nabi.db");
        db.open();
        Cursor cursor = db.rawQuery("select db_version from setting");
        cursor.moveToNext();
        String version = cursor.getString(0);
        cursor.close();
        db.close();
        return version;
    }

    @Test
    public void startCopiesDatabasesKeepsDeviceIdAndRegistersKit() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("M104PLUS_LOGIN_INFO").exists());
        assertEquals("1", dbVersion(app));
        String id = app.deviceId;
        assertFalse(id.isEmpty());
        assertEquals(id, app.getSharedPreferences("m104tanji", Context.MODE_PRIVATE).getString("DEVICE_ID", ""));

        app.onCreate();
        assertEquals(id, app.deviceId);
        KitRegistry.getInstance(app).getKit(BulletinLauncher.class);
    }

    @Test
    public void databaseOfAnotherVersionIsCopiedAgain() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        DatabaseManager db = new DatabaseManager(app, "m104nabi.db");
        db.open();
        db.execSQL("update setting set db_version = '0', connect_type = '3'");
        db.close();

        app.onCreate();
        assertEquals("1", dbVersion(app));
    }
}
