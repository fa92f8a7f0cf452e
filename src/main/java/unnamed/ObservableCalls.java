package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Blocking calls (the plain APIs' syncCall) wrapped as an observable that runs them on a worker
 * thread.
 */
public final class ObservableCalls {

    private ObservableCalls() {
    }

    public static <T> Observable<T> fromCallable(Callable<T> callable) {
        return Observable.fromCallable(callable).subscribeOn(RxSchedulers.background());
    }
}
