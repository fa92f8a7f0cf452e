package unnamed;

/**
 * Type marker for a twelve-parameter function returning R; it adds no methods.
 */
public interface TwelveArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends ResultMarker<R> {
}
