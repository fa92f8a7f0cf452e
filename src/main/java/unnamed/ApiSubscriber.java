package unnamed;

/**
 * An observer of an {@link ApiObservable} that does nothing by default: callers override only the
 * events they need and call super first. Errors are logged.
 */
public class ApiSubscriber<T> implements Observer<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.rxLogger.warn("Rx", e);
    }

    @Override
    public void onComplete() {
    }
}
