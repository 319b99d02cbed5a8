/*
 * Builds a push notification with the app-icon small icon, the given title and body, and the
 * PendingIntent that fires on tap. On Android O and later it first creates the "push" channel,
 * named after the app, and builds against it. Earlier versions use the builder without a channel.
 */
package lib.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.m104tanji.R;

/**
 * Builds the push notification that opens the given intent when tapped.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "push";

    public static Notification build(Context context, PendingIntent intent, String title, String body) {
        Notification.Builder builder;
        // From O on, a notification posted to a channel that does not exist is not shown, so the
        // channel is created before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating the channel on every call is allowed: an existing channel with the same id
            // is kept, and its name may be updated.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(intent)
                .build();
    }
}
