package unnamed;

/**
 * An action run when the user asks to retry, e.g. a tap on a failed list footer.
 */
public interface RetryAction<T> {
    void accept(T value);
}
