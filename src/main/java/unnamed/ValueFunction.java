package unnamed;

/**
 * A function of one value, e.g. a listener that gets the tapped item and answers Void or a
 * yes/no.
 */
public interface ValueFunction<T, R> {
    R apply(T value);
}
