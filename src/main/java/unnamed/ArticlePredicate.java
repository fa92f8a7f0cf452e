package unnamed;

/**
 * AnswerLookup (a function from one value to another) under the name that the share, network and
 * lecture code take their callbacks by.
 */
public interface ArticlePredicate<T, R> extends AnswerLookup<T, R> {
}
