package unnamed;

/**
 * Hands out a value when asked: the provider type that the generated factories take their
 * dependencies through.
 */
public interface DependencyProvider<T> {
    T get();
}
