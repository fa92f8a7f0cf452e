package unnamed;

/**
 * Takes two values, e.g. a callback of two arguments.
 */
public interface BiConsumerLauncher<A, B> {
    void accept(A a, B b);
}
