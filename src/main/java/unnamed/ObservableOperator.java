package unnamed;

import io.reactivex.Observer;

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
    Observer<? super Upstream> apply(Observer<? super Downstream> observer) throws Exception;
}
