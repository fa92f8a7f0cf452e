/*
 * Creates one default notification channel on API 26 and later, away from the calling thread
 * through PushExecutor, and records the outcome in PushSettings so that calls after a success skip
 * the work. The channel name comes from a string resource with a fixed English fallback, and the
 * channel id is a fixed literal.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pushsdk.R;

public class PushChannelCreator {
    /**
     * Static forwarder the Runnable uses to reach the instance method.
     */
    public static boolean callCreateNotificationChannel(PushChannelCreator creator, Context context, String id, String name, int importance) {
        return creator.createNotificationChannel(context, id, name, importance);
    }

    public void createDefaultChannel(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        PushExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A failed earlier attempt is stored as not created, so the next call tries again.
                if (PushSettings.getInstance().isDefaultChannelCreated()) { //check status
                    return;
                }
                String name = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(name)) {
                    name = "System Default Channel";
                }
                boolean result = PushChannelCreator.callCreateNotificationChannel(PushChannelCreator.this, context,
                        "Heytap PUSH",
                        name, NotificationManager.IMPORTANCE_DEFAULT);
                PushSettings.getInstance().setDefaultChannelCreated(result);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createNotificationChannel(Context context, String id, String name, int importance) {
        // Returns false without touching the system when the context is null or no
        // NotificationManager is available.
        if (context == null) {
            return false;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return false;
        }
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        nm.createNotificationChannel(channel);
        return true;
    }
}
