/*
 * Sends through LocalBroadcastManager, either from a shared instance with no context or from
 * per-context instances that keep the application context. The manager is looked up on each send,
 * so the context-free instance depends on Utils.getApp() at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;

/**
 * Sends in-process broadcasts through the local broadcast manager, which the pages' broadcast
 * configs listen on. Without a context it sends through the application.
 */
public class BroadcastHelper {

    public interface Listener {
        void onBroadcast(Intent intent);
    }

    private static final BroadcastHelper instance = new BroadcastHelper();

    public final Context context;

    public BroadcastHelper() {
        this(null);
    }

    public BroadcastHelper(Context context) {
        // Only the application context is kept, so a helper made from a page does not hold the
        // page.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static BroadcastHelper getInstance() {
        return instance;
    }

    public static BroadcastHelper getInstance(Context context) {
        // A null context gives the shared instance; any other context gives a new helper on every
        // call.
        return context == null ? instance : new BroadcastHelper(context);
    }

    public void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context != null ? context : Utils.getApp()).sendBroadcast(intent);
    }

    public void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public void send(Intent intent) {
        sendBroadcast(intent);
    }
}
