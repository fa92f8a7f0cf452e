/*
 * Lazily creates one shared manager that turns pen connection events into simple callbacks.
 * Listening starts and stops the shared connection manager. Each registered callback gets its own
 * pen delegate that forwards connect and disconnect. The delegates are kept in a map keyed by the
 * callback, so the same delegate can be removed later.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What a screen that takes the smart pen's answers sees of the pen: listening starts and stops
 * the background connection to the paired pen (PenConnectionManager), and callbacks hear when
 * the pen connects or goes away (through PenManager's delegates).
 */
public class SmartpenManager {
    /**
     * Volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    public static volatile SmartpenManager instance;

    /**
     * Removing a callback needs this map to find the exact delegate that was registered with
     * PenManager.
     */
    public final Map<ConnectionCallback, PenDelegate> delegates = new ConcurrentHashMap<>();

    public static SmartpenManager getInstance() {
        if (instance == null) {
            synchronized (SmartpenManager.class) {
                if (instance == null) {
                    instance = new SmartpenManager();
                }
            }
        }
        return instance;
    }

    public void startListening() {
        PenConnectionManager.getInstance().start();
    }

    public void stopListening() {
        PenConnectionManager.getInstance().stop();
    }

    public void addCallback(final ConnectionCallback callback) {
        // A null or already registered callback is ignored, so registering one twice still gives
        // one delegate and one call per event.
        if (callback == null || delegates.containsKey(callback)) {
            return;
        }
        PenDelegate delegate = new PenDelegateAdapter() {
            @Override
            public void didConnect(BluetoothDevice device, int status, int connectionState) {
                callback.onConnected();
            }

            @Override
            public void didDisconnect(BluetoothDevice device, int status, int connectionState) {
                callback.onDisconnected();
            }
        };
        delegates.put(callback, delegate);
        PenManager.getInstance().addDelegate(delegate);
    }

    public void removeCallback(ConnectionCallback callback) {
        PenDelegate delegate = callback == null ? null : delegates.remove(callback);
        if (delegate != null) {
            PenManager.getInstance().removeDelegate(delegate);
        }
    }

    public interface ConnectionCallback {
        void onConnected();

        void onDisconnected();
    }
}
