/*
 * Wraps an RxJava Single so callers can set schedulers and subscribe with the app's own observer
 * and disposable types. Each operator returns a new wrapper around the derived source and leaves
 * this one unchanged. subscribe adapts the app observer to RxJava's and converts the disposable on
 * the way in.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.SingleOnSubscribe;

/**
 * The app's one-value stream, beside {@link ApiObservable}: runs on RxJava's Single, and gives
 * its subscribers the app's {@link SingleObserver} and {@link Disposable}.
 */
public class Single<T> {

    public final io.reactivex.Single<T> source;

    public Single(io.reactivex.Single<T> source) {
        this.source = source;
    }

    public static <T> Single<T> create(SingleOnSubscribe<T> onSubscribe) {
        return new Single<>(io.reactivex.Single.create(onSubscribe));
    }

    public Single<T> subscribeOn(Scheduler scheduler) {
        return new Single<>(source.subscribeOn(scheduler));
    }

    public Single<T> observeOn(Scheduler scheduler) {
        return new Single<>(source.observeOn(scheduler));
    }

    public ApiObservable<T> toObservable() {
        return new ApiObservable<>(source.toObservable());
    }

    /**
     * Blocks the calling thread until the one value or error arrives.
     */
    public T blockingGet() {
        return source.blockingGet();
    }

    public void subscribe(SingleObserver<? super T> observer) {
        source.subscribe(new io.reactivex.SingleObserver<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Converts RxJava's disposable so the app observer can cancel through its own
                // type.
                observer.onSubscribe(Disposable.from(d));
            }

            @Override
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
