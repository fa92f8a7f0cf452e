/*
 * Collects local-broadcast listeners per action, keeping the order in which actions were added,
 * then registers one receiver whose filter holds every action added so far. Received intents go
 * through dispatch, which calls that action's listeners in the order they were added. Four
 * chaining names all add the same way, and a listener added twice is called twice.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local broadcasts a page listens to: each action with the listeners it goes to. The page
 * registers it while it lives (see ActivityPresenter).
 */
public class BroadcastConfig {

    public interface Listener {
        void onBroadcast(Intent intent);
    }

    public final Map<String, List<Listener>> listeners = new LinkedHashMap<>();

    public BroadcastReceiver receiver;

    public BroadcastConfig add(String action, Listener listener) {
        List<Listener> list = listeners.get(action);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(action, list);
        }
        list.add(listener);
        return this;
    }

    public BroadcastConfig register(String action, Listener listener) {
        return add(action, listener);
    }

    public BroadcastConfig addAction(String action, Listener listener) {
        return add(action, listener);
    }

    public BroadcastConfig addReceiver(String action, Listener listener) {
        return add(action, listener);
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    public void register(Context context) {
        // Registering twice, or with no actions, does nothing. Actions added after register() are
        // not in the filter, so they are heard only after unregister() and another register().
        if (listeners.isEmpty() || receiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : listeners.keySet()) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dispatch(intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            // Clearing the field lets a later register() build a new receiver with the current
            // actions.
            receiver = null;
        }
    }

    public void dispatch(Intent intent) {
        List<Listener> list = listeners.get(intent.getAction());
        if (list == null) {
            return;
        }
        // Iterating over a copy means a listener that adds listeners for this action while it runs
        // causes no ConcurrentModificationException; the ones it adds are first called on the next
        // intent.
        for (Listener listener : new ArrayList<>(list)) {
            listener.onBroadcast(intent);
        }
    }
}
