/*
 * Source that pushes values to one observer per subscribeTo call.
 */
package unnamed;

public interface Source2<T> {
    void subscribeTo(SourceObserver<? super T> cs);
}
