/*
 * Turns an ObservableSource into a single result: the element at zero-based position index, or
 * defaultValue if the source completes first. subscribeActual wraps the downstream SingleObserver
 * in SingleElementObserver. That observer counts onNext calls, disposes upstream on the match and
 * ignores later signals through its done flag.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleOrDefaultElement<T> extends RxSingle<T> implements FuseToObservable<T> {
    public final ObservableSource<T> source;

    public final long index;

    public final T defaultValue;

    public SingleOrDefaultElement(ObservableSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public ApiObservable<T> fuseToObservable() {
        // Wraps the same source, index and default in SingleOrDefaultObservable and passes it
        // through RxPlugins.onAssembly.
        return RxPlugins.onAssembly(new SingleOrDefaultObservable<>(source, index, defaultValue, true));
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> t) {
        source.subscribe(new SingleElementObserver<>(t, index, defaultValue));
    }

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {

        public final SingleObserver<? super T> downstream;
        public final long index;
        public final T defaultValue;

        public Disposable upstream;

        /**
         * Number of elements already seen and skipped; it is compared with index before being
         * incremented.
         */
        public long count;

        public boolean done;

        public SingleElementObserver(SingleObserver<? super T> actual, long index, T defaultValue) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so downstream.onSubscribe is called once,
            // with this observer as its Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // With index 2 and elements a, b, c, a sees count 0, b sees 1 and c sees 2, so the
            // result is c. Upstream is disposed before onSuccess.
            if (c == index) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after a success or an earlier error cannot go downstream again, so it
                // goes to the global RxPlugins handler.
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // Reached only when the source ends with fewer than index + 1 elements, for example
            // three elements with index 5. A null default means there is no fallback, so the
            // Single fails with NoSuchElementException.
            T v = defaultValue;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
