/*
 * Throws IndexOutOfBoundsException only when toIndex exceeds size, so toIndex equal to size passes
 * as an exclusive end bound.
 */
package unnamed;

public class IndexPreconditions {
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
