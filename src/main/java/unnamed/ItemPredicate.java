package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 */
public interface ItemPredicate<T> {
	
	/**
	 * Evaluates this predicate on the given argument.
	 *
	 * @param item the input argument.
	 * @return true if the input argument matches the predicate, false if not matches.
	 */
	boolean test(T item) throws Exception;
}
