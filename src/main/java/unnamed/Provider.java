package unnamed;

/**
 * A factory of the question screens' object graph: get() builds or returns its T. Factories are
 * themselves handed to other factories as their dependencies.
 */
public interface Provider<T> extends DependencyProvider<T> {
}
