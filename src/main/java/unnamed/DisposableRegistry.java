/*
 * A registry of disposables that can be added, checked and removed, with each call returning a
 * boolean result.
 */
package unnamed;

public interface DisposableRegistry {
    boolean add(Disposable disposable);
    boolean contains(Disposable disposable);
    boolean remove(Disposable disposable);
}
