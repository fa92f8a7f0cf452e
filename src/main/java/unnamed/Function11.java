package unnamed;

/**
 * Represents a function with eleven arguments.
 *
 * @param <P1> argument #1.
 * @param <P2> argument #2.
 * @param <P3> argument #3.
 * @param <P4> argument #4.
 * @param <P5> argument #5.
 * @param <P6> argument #6.
 * @param <P7> argument #7.
 * @param <P8> argument #8.
 * @param <P9> argument #9.
 * @param <P10> argument #10.
 * @param <P11> argument #11.
 * @param <R> the result type.
 */
public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends ResultMarker<R> {
}
