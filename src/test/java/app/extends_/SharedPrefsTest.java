/*
 * Robolectric tests for SharedPrefs. They cover init from AppSettings named "prefs", typed put and
 * get checked against the raw SharedPreferences file of that name, and the error thrown when it is
 * used before init.
 */
package app.extends_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.SharedPreferences;

import com.privitra.modules.common.conf.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void typedValuesAreStoredAndUnsupportedOnesAreNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SharedPrefs.init(new AppSettings.SettingsBuilder(activity).name("prefs").build());
        // The config holds the application context rather than the activity passed to the builder.
        assertEquals(RuntimeEnvironment.getApplication(), SharedPrefs.getInstance().getConfig().getContext());

        SharedPrefs.put("s", "v");
        SharedPrefs.put("b", true);
        SharedPrefs.put("f", 1.5f);
        SharedPrefs.put("i", 7);
        SharedPrefs.put("l", 8L);
        SharedPrefs.put("set", Collections.singleton("a"));
        // Unsupported value types are dropped, so nothing is stored under "other".
        SharedPrefs.put("other", new Object());

        SharedPreferences prefs = activity.getSharedPreferences("prefs", 0);
        assertEquals("v", prefs.getString("s", null));
        assertTrue(SharedPrefs.getBoolean("b"));
        assertEquals(1.5f, prefs.getFloat("f", 0), 0);
        assertEquals(Integer.valueOf(7), SharedPrefs.getInteger("i"));
        assertEquals(8L, prefs.getLong("l", 0));
        assertEquals(Collections.singleton("a"), prefs.getStringSet("set", null));
        assertFalse(prefs.contains("other"));
        // Missing keys read back as 0 and false rather than null.
        assertEquals(Integer.valueOf(0), SharedPrefs.getInteger("missing"));
        assertFalse(SharedPrefs.getBoolean("missing"));
    }

    @Test
    public void useBeforeInitThrows() throws Exception {
        // The instance lives in a static field across tests: this test needs none.
        Field instance = SharedPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static cleared, SharedPrefs is back in its uninitialised state for the put
        // below.
        instance.set(null, null);
        try {
            SharedPrefs.put("k", "v");
            // Reached only if put did not throw. fail raises an AssertionError, which the
            // RuntimeException catch does not swallow.
            fail();
        } catch (RuntimeException e) {
            assertEquals("SharedPrefUtil need initial it before use it.", e.getMessage());
        }
    }
}
