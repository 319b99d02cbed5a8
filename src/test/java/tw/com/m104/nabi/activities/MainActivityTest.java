/*
 * Checks how MainActivity chooses the page its WebView loads. A launch flagged ComeFromPush loads
 * the intent's redirectUrl, and a plain launch loads the site root. A live activity registers
 * itself as MainApp's mainActivity and clears that on destroy. An intent handed to a running
 * activity replaces the page only when it is flagged as a push.
 */
package tw.com.m104.nabi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tw.com.m104.nabi.MainApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expects the WebView to be child 0 of the content view; any other first child makes the cast
     * throw ClassCastException.
     */
    public static String loadedUrl(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void showsPushedPageWhileAliveAndSiteOtherwise() {
        Intent push = new Intent().putExtra("ComeFromPush", true).putExtra("redirectUrl", "https://web.service.example/job/1");
        ActivityController<MainActivity> pushed = Robolectric.buildActivity(MainActivity.class, push).setup();
        assertEquals("https://web.service.example/job/1", loadedUrl(pushed.get()));
        assertEquals(pushed.get(), MainApp.getInstance().mainActivity);
        pushed.destroy();
        // After destroy the registration must be gone, so a later launch does not find a stale
        // main screen.
        assertNull(MainApp.getInstance().mainActivity);

        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://web.service.example", loadedUrl(plain));
    }

    @Test
    public void aLiveMainScreenShowsAPushHandedToItAndKeepsItsPageOtherwise() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A redirectUrl without ComeFromPush is ignored, so the page stays at the site root.
        main.newIntent(new Intent().putExtra("redirectUrl", "https://web.service.example/job/2"));
        assertEquals("https://web.service.example", loadedUrl(main.get()));
        main.newIntent(new Intent().putExtra("ComeFromPush", true).putExtra("redirectUrl", "https://web.service.example/job/3"));
        assertEquals("https://web.service.example/job/3", loadedUrl(main.get()));
    }
}
