package unnamed;

/**
 * Gives a value when asked (made at that time), e.g. the occupied-session dialog of a screen.
 */
public interface PointProvider<T> {
    T get();
}
