package unnamed;

/**
 * A source that can also be disposed, combining both contracts.
 */
public interface DisposableHandle<T> extends ObserverSource<T>, Disposable {
}
