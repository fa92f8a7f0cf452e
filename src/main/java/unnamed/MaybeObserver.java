package unnamed;

/**
 * Receives at most one result of a source, or its completion without one.
 */
public interface MaybeObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);

    void onComplete();
}
