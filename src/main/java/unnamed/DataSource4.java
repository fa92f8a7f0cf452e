package unnamed;

/**
 * Combines ObserverSource and StreamSubscription without adding members.
 */
public interface DataSource4<T> extends ObserverSource<T>, StreamSubscription {
}
