package unnamed;

/**
 * Turns a downstream observer into the observer that subscribes upstream.
 */
public interface ObservableOperator<Downstream, Upstream> {
    /**
     * Returns the upstream observer for the given downstream observer.
     *
     * @param observer the downstream observer
     *
     * @return the upstream observer
     *
     * @throws Exception on failure
     */
    ho8<? super Upstream> apply(ho8<? super Downstream> observer) throws Exception;
}
