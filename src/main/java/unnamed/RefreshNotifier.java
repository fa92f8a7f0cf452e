/*
 * Keeps one process-wide set of RefreshListener. addListener skips a listener already present, and
 * each notify call walks the listeners in the order they were added, passing the same conversation
 * list to every one.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the IM SDK's refresh events to the registered listeners.
 */
public class RefreshNotifier {

    public static final RefreshNotifier instance = new RefreshNotifier();

    /**
     * Copy-on-write, so a listener may add or remove listeners while a notify loop runs; that loop
     * keeps walking the list as it was when it began.
     */
    public final List<RefreshListener> listeners = new CopyOnWriteArrayList<>();

    public static RefreshNotifier getInstance() {
        return instance;
    }

    public void addListener(RefreshListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void notifyRefresh() {
        for (RefreshListener listener : listeners) {
            listener.onRefresh();
        }
    }

    public void notifyRefreshConversation(List<TIMConversation> conversations) {
        for (RefreshListener listener : listeners) {
            listener.onRefreshConversation(conversations);
        }
    }
}
