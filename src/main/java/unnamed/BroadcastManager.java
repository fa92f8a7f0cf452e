/*
 * Passes register, unregister and send straight through to a LocalBroadcastManager. getInstance
 * builds a new wrapper on each call, around the manager that LocalBroadcastManager returns for the
 * context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts (androidx's LocalBroadcastManager of the application).
 */
public class BroadcastManager {

    public final LocalBroadcastManager manager;

    public BroadcastManager(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // True when at least one registered receiver matched the intent.
        return manager.sendBroadcast(intent);
    }
}
