/*
 * Calls MyFirebaseMessagingService's callbacks directly and reads what it posts from Robolectric's
 * NotificationManager shadow. A message with data and a notification part posts a notification
 * titled from that part, whose tap opens SplashScreenActivity with the data's redirectUrl. A
 * data-only message takes its text from the data and falls back to app_name for a blank title.
 * Empty data posts nothing. A new token is saved as pushToken in the "m104tanji" preferences.
 */
package tw.com.m104.nabi.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.m104tanji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.m104.nabi.activities.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built through create() so the service's onCreate runs before any callback is invoked.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Takes alternating keys and values, so data("a","1","b","2") gives {a=1, b=2}; an odd count
     * throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, String> data(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void messageWithNotificationPostsOneThatOpensSplashWithRedirect() {
        // The data title differs from the notification title to show which one wins.
        service.onMessageReceived(new RemoteMessage(data("redirectUrl", "https://web.service.example/job/1", "title", "data title"),
                new RemoteMessage.Notification("New job", "A job matches your search")));

        Notification notification = posted().get(0);
        assertEquals("New job", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A job matches your search", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent wrapped by the tap PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://web.service.example/job/1", tap.getStringExtra("redirectUrl"));
    }

    @Test
    public void dataOnlyMessageTakesItsTextFromDataAndBlankTitleBecomesAppName() {
        // A null notification part makes the message data-only; "" checks the blank-title
        // fallback.
        service.onMessageReceived(new RemoteMessage(data("body", "From data", "title", ""), null));

        Notification notification = posted().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("From data", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        // Empty data blocks posting even when a notification part is present.
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(),
                new RemoteMessage.Notification("Title", "Body")));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void newTokenIsKeptAsPushToken() {
        service.onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("m104tanji", Context.MODE_PRIVATE).getString("pushToken", null));
    }
}
