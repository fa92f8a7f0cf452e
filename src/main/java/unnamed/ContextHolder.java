/*
 * Holds one Android Context in a volatile field and pushes it to registered
 * OnContextAvailableListener callbacks. A listener added while a context is held receives it at
 * once. Each later setContext call reaches every registered listener again, while clear only drops
 * the reference and notifies no one.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 持有context
 */
public final class ContextHolder {
    /**
     * Copy-on-write set: adding a listener twice has no effect, and setContext iterates a
     * snapshot, so a listener may add or remove listeners during its callback.
     */
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    /**
     * 注册一个监听器。如果已持有一个context，或者，context改变后，监听器会被通知
     */
    public void addListener(@NonNull OnContextAvailableListener listener) {
        // The volatile field is read once, so the null check and the callback use the same value
        // even if another thread changes the field in between.
        Context context = this.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    /**
     * 清空context
     */
    public void clear() {
        this.context = null;
    }

    /**
     * 更新context。会通知监听器。
     */
    public void setContext(@NonNull Context context) {
        this.context = context;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    /**
     * 删除某个监听器
     */
    public void removeListener(@NonNull OnContextAvailableListener listener) {
        listeners.remove(listener);
    }
}
