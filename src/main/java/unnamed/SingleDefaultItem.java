/*
 * Turns an ObservableSource into a Single that succeeds with the source's last item, or with the
 * default when the source completes empty; it fails with NoSuchElementException when both are
 * missing. DefaultItemObserver sits between them, remembering only the latest item, forwarding
 * errors at once, and deciding the outcome at onComplete. It is also the downstream's Disposable
 * and passes dispose to the upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleDefaultItem<T> extends Single<T> {
    public final ObservableSource<T> source;

    public final T defaultValue;

    public SingleDefaultItem(ObservableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        source.subscribe(new DefaultItemObserver<T>(observer, defaultValue));
    }

    public static final class DefaultItemObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        public T value;

        public DefaultItemObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            // upstream is set before the downstream receives this Disposable in onSubscribe, so it
            // is non-null here.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // DisposableHelper.validate refuses a second subscription, disposing the new one and
            // keeping the first upstream.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Overwrites, so only the last item counts, e.g. 1, 2, 3 then complete gives
            // onSuccess(3).
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            // Clears any stored item, so an error never turns into a success.
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                // E.g. an empty source with default 0 succeeds with 0; with a null default it
                // errors.
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }

        }
    }

}
