/*
 * Checks MainApp's start under Robolectric, which creates the application before each test. It
 * checks that the databases are in place with db_version 1 and that a device id is made, saved in
 * preferences and kept through a second onCreate. It also checks that a database marked with
 * another version is copied again.
 */
package tw.com.m104.nabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.KitRegistry;

import com.privitra.modules.bulletin.BulletinLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Test
    public void startCopiesDatabasesKeepsDeviceIdAndRegistersKit() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("M104PLUS_LOGIN_INFO").exists());
        assertEquals("1", SettingDb.read(app, "db_version"));
        String id = app.deviceId;
        assertFalse(id.isEmpty());
        assertEquals(id, app.getSharedPreferences("m104tanji", Context.MODE_PRIVATE).getString("DEVICE_ID", ""));

        app.onCreate();
        assertEquals(id, app.deviceId);
        // No assertion follows; the test passes as long as getKit returns without throwing.
        KitRegistry.getInstance(app).getKit(BulletinLauncher.class);
    }

    @Test
    public void databaseOfAnotherVersionIsCopiedAgain() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Marking version 0 and changing connect_type lets the test see the file replaced: after
        // onCreate, both read back 1.
        SettingDb.write(app, "db_version", "0");
        SettingDb.write(app, "connect_type", "3");

        app.onCreate();
        assertEquals("1", SettingDb.read(app, "db_version"));
        assertEquals("1", SettingDb.read(app, "connect_type"));
    }
}
