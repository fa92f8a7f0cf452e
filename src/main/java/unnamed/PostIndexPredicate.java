package unnamed;

/**
 * BinaryFunction under the name that the post lists take their picture taps by (the post and the
 * index of the picture tapped).
 */
public interface PostIndexPredicate<A, B, R> extends BinaryFunction<A, B, R> {
}
