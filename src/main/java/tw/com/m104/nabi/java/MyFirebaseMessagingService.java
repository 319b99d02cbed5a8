/*
 * Turns incoming FCM messages that carry a data payload into system notifications. Tapping one
 * opens SplashScreenActivity with the message's redirectUrl. onMessageReceived fills the title,
 * body and redirectUrl fields, and showNotification then reads them. Refreshed tokens are saved to
 * the shared preferences under pushToken.
 */
package tw.com.m104.nabi.java;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import lib.notification.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.m104tanji.R;

import java.util.Map;

import tw.com.m104.nabi.AppConfig;
import tw.com.m104.nabi.activities.SplashScreenActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String redirectUrl = "";

    private String body = "";

    private String title = "";

    private void showNotification() {
        final NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }

        final Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ComeFromPush", true);
        intent.putExtra("redirectUrl", redirectUrl);
        // A unique action keeps each Intent distinct, because Intent equality includes the action.
        // Without it, FLAG_UPDATE_CURRENT with request code 0 would replace the extras of earlier
        // notifications' PendingIntents.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final Notification notif = NotificationHelper.build(this, contentIntent, title, body);

        // DEFAULT_ALL adds the default sound, vibration and lights; AUTO_CANCEL dismisses the
        // notification when tapped.
        notif.defaults |= Notification.DEFAULT_ALL;
        notif.flags |= Notification.FLAG_AUTO_CANCEL;

        // A time-based ID, truncated to int, gives each notification its own ID, so new ones
        // appear alongside earlier ones.
        mNotificationManager.notify((int) System.currentTimeMillis(), notif);
    }

    /**
     * Set in onCreate, which runs before the service's callbacks.
     */
    private SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        final RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Messages without data entries are ignored here, even if they carry a notification
        // payload.
        if (data != null && data.size() > 0) {
            redirectUrl = data.get("redirectUrl");
            // When a notification payload is present, its title and body are used in place of the
            // data keys.
            if (notification != null) {
                title = notification.getTitle();
                body = notification.getBody();
            } else {
                body = data.get("body");
                title = data.get("title");
            }

            // An empty or null title falls back to the app name; a null body is passed through as
            // is.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.app_name);
            }
            showNotification();
        }
    }

    @Override
    public void onNewToken(String token) {
        prefs.edit()
                .putString("pushToken", token)
                .apply();
    }
}
