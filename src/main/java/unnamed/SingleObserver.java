package unnamed;

/**
 * Receives the one result of a single-value source.
 */
public interface SingleObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);
}
