/*
 * Base for handles that refuse insertion: offer is final and always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class AbstractReadOnlyQueue<T> implements DisposableHandle<T> {
    @Override
    public final boolean offer(T t) {
        // 禁止向这个 queue 中插入数据
        throw new UnsupportedOperationException("Should not be called");
    }
}
