/*
 * Drives SwitchConnectActivity with VIEW links. A link whose query carries switchType stores that
 * value as connect_type, finishes a running MainActivity, starts SplashScreenActivity and finishes
 * itself. A link with no readable query resets connect_type to "1" and still starts the splash.
 */
package tw.com.m104.nabi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.m104.nabi.SettingDb;

@RunWith(RobolectricTestRunner.class)
public class SwitchConnectActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity open(String link) {
        return Robolectric.buildActivity(SwitchConnectActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void switchLinkStoresTypeClosesMainAndOpensSplash() {
        // The MainActivity is opened first so the test can check that the switch finishes it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity switcher = open("tanji://x?switchType=2");

        assertEquals("2", SettingDb.read(app, "connect_type"));
        assertTrue(main.isFinishing());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(switcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(switcher.isFinishing());
    }

    @Test
    public void unreadableLinkResetsTypeToOne() {
        SettingDb.write(app, "connect_type", "3");
        // The link is opaque, with no "//", so it has no query to read; the stored "3" must give
        // way to "1".
        Activity switcher = open("tanji:no-query");

        assertEquals("1", SettingDb.read(app, "connect_type"));
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(switcher).getNextStartedActivity().getComponent().getClassName());
    }
}
