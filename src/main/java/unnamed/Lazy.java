package unnamed;

/**
 * A value that is computed on the first get() and handed out again on later calls.
 */
public interface Lazy<T> {
    T get();
}
