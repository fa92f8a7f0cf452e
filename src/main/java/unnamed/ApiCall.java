/*
 * Gives ApiObservable a second name for Retrofit services that declare ApiCall, and each static
 * factory wraps the RxJava Observable factory of the same name. Only these factories and the
 * constructor yield an ApiCall: every operator inherited from ApiObservable, such as map, returns
 * a plain ApiObservable, so a chain loses the ApiCall type after its first step.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * The stream that a Retrofit service method declared as ApiCall returns: the same
 * {@link ApiObservable}, under the name those services use.
 */
public class ApiCall<T> extends ApiObservable<T> {

    public ApiCall(Observable<T> source) {
        super(source);
    }

    public static <T> ApiCall<T> just(T item) {
        return new ApiCall<>(Observable.just(item));
    }

    public static <T> ApiCall<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new ApiCall<>(Observable.create(onSubscribe));
    }

    public static <T> ApiCall<T> error(Throwable error) {
        return new ApiCall<>(Observable.error(error));
    }

    public static <T> ApiCall<T> fromIterable(Iterable<? extends T> items) {
        return new ApiCall<>(Observable.fromIterable(items));
    }

    public static <T> ApiCall<T> fromCallable(Callable<? extends T> callable) {
        return new ApiCall<>(Observable.fromCallable(callable));
    }

    /**
     * Emits 0, 1, 2, … one period apart on RxJava's computation scheduler, never completing by
     * itself.
     */
    public static ApiCall<Long> interval(long period, TimeUnit unit) {
        return new ApiCall<>(Observable.interval(period, unit));
    }
}
