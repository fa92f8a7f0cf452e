package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages of the push socket to the screens that listen: each action's data is parsed
 * into the class registered for it before the listeners get it.
 */
public class PushManager {
    public static volatile PushManager instance;

    public final MessageRegistry messageRegistry = new MessageRegistry();
    public final List<PushSocket.Listener> listeners = new CopyOnWriteArrayList<>();

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public MessageRegistry getMessageRegistry() {
        return messageRegistry;
    }

    public void addListener(PushSocket.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PushSocket.Listener listener) {
        listeners.remove(listener);
    }

    /** A message from the socket; actions that nobody registered are dropped. */
    public void onMessage(String action, String data) {
        Class<?> type = messageRegistry.get(action);
        if (type == null) {
            return;
        }
        Object message = JsonUtils2.fromJson(data, type);
        for (PushSocket.Listener listener : listeners) {
            listener.onMessage(action, message);
        }
    }

    public static class MessageRegistry {
        public final Map<String, Class<?>> types = new HashMap<>();

        public synchronized void register(String action, Class<?> type) {
            types.put(action, type);
        }

        public synchronized Class<?> get(String action) {
            return types.get(action);
        }
    }
}
