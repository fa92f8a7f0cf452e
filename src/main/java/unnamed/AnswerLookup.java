package unnamed;

/**
 * A function from one value to another: the providers, interceptors and lookups that pages are
 * given.
 */
public interface AnswerLookup<T, R> {

    R apply(T input);
}
