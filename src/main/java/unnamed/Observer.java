package unnamed;

/**
 * Receives the items of an {@link ApiObservable}.
 */
public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
