/*
 * Declares no methods; it only carries the type parameter R.
 */
package unnamed;

public interface ResultMarker<R> {
}
