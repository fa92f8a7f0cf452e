/*
 * A single-method supplier: getValue takes no arguments and returns a value of type T.
 */
package unnamed;

public interface ValueProvider<T> {

    T getValue();
}
