package unnamed;

/**
 * Gives a value when asked, e.g. the answer of a blocking request.
 */
public interface Supplier<T> {
    T supply();
}
