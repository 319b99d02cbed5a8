/*
 * Robolectric test of how the registered bulletin kit reacts to activity lifecycle events. It
 * resets KitRegistry's static state by reflection, sets up SharedPrefs and a BulletinLauncher for
 * a local URL, then resumes activities and checks which loading screen was started for result. The
 * first resume of MainActivity starts nothing, and a second resume starts
 * CACLoadingBackgroundDemoActivity. The stored isGo2Web flag suppresses that start, and resuming
 * the loading screen itself starts nothing.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.extends_.SharedPrefs;

import com.privitra.modules.bulletin.BulletinLauncher;
import com.privitra.modules.bulletin.CACLoadingBackgroundDemoActivity;
import com.privitra.modules.common.conf.AppSettings;

import lib.bulletin.BulletinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import tw.com.m104.nabi.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class KitRegistryTest {

    /**
     * Pops the next activity started for result, or gives null when none was started.
     */
    private static Intent nextBulletin(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    @Test
    public void sameActivityResumedAgainRunsTheKitButNotTheLoadingScreenNorWhileInWeb() throws Exception {
        // The registry and the preferences live in static fields across tests: start both afresh
        // on this test's application, as the app's start would, with no other registry listening.
        Application app = RuntimeEnvironment.getApplication();
        Field callbacks = KitRegistry.class.getDeclaredField("lifecycleCallbacks");
        callbacks.setAccessible(true);
        // The callbacks of whichever registry getInstance returns are removed before the field is
        // cleared. Clearing the field alone would leave that registry registered on the
        // application.
        app.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks.get(KitRegistry.getInstance(app)));
        Field instance = KitRegistry.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPrefs.init(new AppSettings.SettingsBuilder(app).name("104group").build());
        // A local address keeps the launcher off the network during the test.
        BulletinManager.run(new BulletinManager.Runner(app).setLauncher(new BulletinLauncher("http://localhost:1/")).build());

        // setup runs create, start and resume; this first resume starts no loading screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(nextBulletin(main.get()));
        // Pausing and resuming the same instance counts as a resume again, which starts the
        // loading screen.
        main.pause().resume();
        assertEquals(CACLoadingBackgroundDemoActivity.class.getName(),
                nextBulletin(main.get()).getComponent().getClassName());

        SharedPrefs.put("isGo2Web", true);
        main.pause().resume();
        assertNull(nextBulletin(main.get()));

        // Built directly with a URL extra so the loading screen can be resumed on its own and
        // checked for starting another.
        Intent loading = new Intent(app, CACLoadingBackgroundDemoActivity.class).putExtra("URL", "http://localhost:1/");
        ActivityController<CACLoadingBackgroundDemoActivity> screen =
                Robolectric.buildActivity(CACLoadingBackgroundDemoActivity.class, loading).setup();
        screen.pause().resume();
        assertNull(nextBulletin(screen.get()));
    }
}
