package unnamed;

/**
 * Two results that were loaded together.
 */
public class ResultPair<A, B> {
    public final A first;
    public final B second;

    public ResultPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
