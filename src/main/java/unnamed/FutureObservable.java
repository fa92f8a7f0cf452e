/*
 * Emits the single value of a Future to an RxJava observer. It blocks the subscribing thread until
 * the value is ready or, when a unit is given, until the timeout passes.
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends ApiObservable<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<>(s);
        s.onSubscribe(d);
        if (!d.isDisposed()) {
            T v;
            try {
                // With no unit the wait has no limit. Errors are handed to ErrorHandler and then
                // to onError unless disposed, including a timeout and anything thrown by the null
                // check inside the try.
                if (this.unit != null) {
                    v = this.future.get(this.timeout, this.unit);
                } else {
                    v = this.future.get();
                }

                ObjectUtils.requireNonNull(v, "Future returned null");
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                if (!d.isDisposed()) {
                    s.onError(e);
                }
                return;
            }
            d.complete(v);
        }
    }
}
