/*
 * Callbacks through which inner queued subscribers report items, errors and completion to the
 * parent that drains them.
 */
package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerDrainCallback<T> {
    void drain();

    void innerComplete(InnerQueuedSubscriber<T> innerQueuedSubscriber);

    void innerError(InnerQueuedSubscriber<T> innerQueuedSubscriber, Throwable th);

    void innerNext(InnerQueuedSubscriber<T> innerQueuedSubscriber, T t);
}
