package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface PollableQueue<T> extends SimpleQueue<T> {
    /**
     * Redeclares poll from SimpleQueue with element type T and no checked exception.
     */
    @Override
    T poll();
}
