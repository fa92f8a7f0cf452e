package unnamed;

/**
 * Function that takes 3 arguments.
 */
public interface TriFunction<P1, P2, P3, R> extends ResultMarker<R> {
    /**
     * Receives the three arguments in declared order and returns the result.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
