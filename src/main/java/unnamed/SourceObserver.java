package unnamed;

/**
 * What a Source2 hands its items of type T to.
 */
public interface SourceObserver<T> {
}
