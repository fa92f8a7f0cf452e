/*
 * A single-method source that accepts an Observer of T or any supertype of T.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(Observer<? super T> observer);
}
