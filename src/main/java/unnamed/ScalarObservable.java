/*
 * Observable that emits one fixed value. call() returns the value directly, and each subscriber
 * gets a ScalarDisposable that emits it once.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ScalarObservable<T> extends ApiObservable<T> implements ScalarCallable<T> {
    public final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> s) {
        ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<>(s, this.value);
        // onSubscribe comes before run, so the subscriber holds the disposable before the value
        // arrives.
        s.onSubscribe(sd);
        sd.run();
    }
}
