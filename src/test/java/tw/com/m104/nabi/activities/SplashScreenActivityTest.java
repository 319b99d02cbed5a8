/*
 * Exercises SplashScreenActivity's startup paths. With no network it shows a load-fail dialog
 * whose OK button finishes it. It maps the stored connect_type setting onto the static
 * ServerConfig hosts. After the splash delay it starts the bulletin screen for a result, and on
 * that result it opens MainActivity with the pushed redirectUrl and finishes. With a MainActivity
 * already registered in MainApp, it goes straight to MainActivity.
 */
package tw.com.m104.nabi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.m104tanji.R;
import com.privitra.modules.bulletin.CACLoadingBackgroundDemoActivity;

import lib.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tw.com.m104.nabi.MainApp;
import tw.com.m104.nabi.SettingDb;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutNetworkShowsDialogAndOkCloses() {
        // A null active network makes the ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.msg_network_load_fail), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work that the click posted to the main looper run before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachConnectTypePicksItsHosts() {
        // Each row holds a connect_type value, then the expected host, tanjiHost and domain. "1"
        // and an unknown value such as "other" both give the production hosts. "3" repeats after
        // "1" to show that each launch applies the setting afresh rather than keeping the hosts of
        // an earlier one.
        String[][] cases = {
                {"2", "mobile.service.example", "web.staging-service.example", ".staging-service.example"},
                {"3", "mobile.dev-service.example", "web.dev-service.example", ".dev-service.example"},
                {"1", "mobile.service.example", "web.service.example", ".service.example"},
                {"3", "mobile.dev-service.example", "web.dev-service.example", ".dev-service.example"},
                {"other", "mobile.service.example", "web.service.example", ".service.example"},
        };
        for (String[] c : cases) {
            SettingDb.write(app, "connect_type", c[0]);
            // ServerConfig fields are static, so each launch must overwrite them from SettingDb
            // for the row's assertions to hold.
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            assertEquals(c[1], ServerConfig.host);
            assertEquals(c[2], ServerConfig.tanjiHost);
            assertEquals(c[3], ServerConfig.domain);
        }
    }

    @Test
    public void afterTheDelayOpensBulletinThenMainWithPushedUrl() {
        Intent push = new Intent(app, SplashScreenActivity.class).putExtra("redirectUrl", "https://web.service.example/job/1");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Nothing may start before the delay has passed.
        assertNull(shadow.getNextStartedActivityForResult());

        // Advances the main looper by the splash_screen_duration_time resource, read as a whole
        // number of seconds.
        ShadowLooper.idleMainLooper(Long.parseLong(app.getString(R.string.splash_screen_duration_time)), TimeUnit.SECONDS);
        ShadowActivity.IntentForResult bulletin = shadow.getNextStartedActivityForResult();
        // Request code 911 is how the splash recognises the bulletin result.
        assertEquals(911, bulletin.requestCode);
        assertEquals(CACLoadingBackgroundDemoActivity.class.getName(), bulletin.intent.getComponent().getClassName());
        // The expected URL starts with the default mobile host, and its app_version query repeats
        // the version in the file name.
        assertEquals("https://mobile.service.example/publish/20/Android_20_1.2.3.txt?app_version=1.2.3",
                bulletin.intent.getStringExtra("URL"));

        // Delivering RESULT_OK for the bulletin request is what makes the splash start
        // MainActivity and finish.
        shadow.receiveResult(bulletin.intent, Activity.RESULT_OK, new Intent());
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://web.service.example/job/1", main.getStringExtra("redirectUrl"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withMainScreenAliveGoesStraightToMain() {
        // The MainActivity built first registers itself in MainApp, and that registration is what
        // lets the splash skip the delay.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main, MainApp.getInstance().mainActivity);
    }
}
