package unnamed;

import android.content.Context;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.NotificationUtils;

/**
 * Shows a plain notification that opens the given intent when tapped and goes away on tap.
 */
public class NotificationHelper {

    public static void show(Context context, int id, PendingIntent contentIntent, String title, String text,
                            int smallIcon, int largeIcon) {
        // blankj's helper creates the default channel before it posts
        NotificationUtils.notify(id, NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, builder -> {
            builder.setSmallIcon(iconOf(context, smallIcon))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            if (hasResource(context, largeIcon)) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
            }
        });
    }

    // The callers pass numeric ids; one that this build does not hold falls back to the app's icon.
    private static int iconOf(Context context, int icon) {
        return hasResource(context, icon) ? icon : context.getApplicationInfo().icon;
    }

    private static boolean hasResource(Context context, int id) {
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
