/*
 * Holds a value that can be read only on the thread that created it: other threads see hasValue as
 * false, and getValue throws IllegalStateException for them.
 */
package unnamed;

public class ThreadBoundValue<T> {
    public final T value;
    public final Thread ownerThread;

    public ThreadBoundValue(T t) {
        this.value = t;
        this.ownerThread = Thread.currentThread();
    }

    public boolean hasValue() {
        return this.ownerThread == Thread.currentThread();
    }

    public T getValue() {
        if (hasValue()) {
            return value;
        }
        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }
}
