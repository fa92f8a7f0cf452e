/*
 * Ties a page's broadcast receivers to its lifecycle: onCreate asks the activity for its config
 * and registers it, and onDestroy unregisters that same stored config, so onCreate must run first
 * for the two to match. Broadcasts go through LocalBroadcastManager, so they stay inside the app's
 * process.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Lifecycle side of an FbActivity: registers the page's broadcast config while the page lives
 * and sends local broadcasts for it.
 */
public class ActivityPresenter<T extends FbActivity> {

    public final T activity;

    public BroadcastConfig broadcastConfig;

    public ActivityPresenter(T activity) {
        this.activity = activity;
    }

    public T getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        // A null config means the page listens to nothing, and both register and unregister are
        // then skipped.
        broadcastConfig = activity.createBroadcastConfig();
        if (broadcastConfig != null) {
            broadcastConfig.register(activity);
        }
    }

    public void onDestroy() {
        if (broadcastConfig != null) {
            broadcastConfig.unregister(activity);
        }
    }

    public void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public void sendBroadcast(IntentWrapper wrapper) {
        sendBroadcast(wrapper.getIntent());
    }
}
