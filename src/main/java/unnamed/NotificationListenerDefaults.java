/*
 * Static no-op bodies for the ExoPlayer NotificationListener's cancelled and posted callbacks;
 * each takes the listener as its first argument and ignores every argument.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerDefaults {
    public static void $default$onNotificationCancelled(PlayerNotificationManager.NotificationListener listener, int notificationId, boolean dismissedByUser) {
    }

    public static void $default$onNotificationPosted(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification, boolean ongoing) {
    }
}
