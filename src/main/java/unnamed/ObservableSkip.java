/*
 * Forwards upstream items to the observer after dropping the first skipCount of them, while
 * completion and errors pass straight through. subscribeActual wraps each subscriber in its own
 * SkipObserver, which keeps a private countdown and serves as the downstream's Disposable.
 */
package unnamed;

import io.reactivex.ObservableSource;
import unnamed.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableSkip<T> extends nr8<T, T> {
    public final long skipCount;

    public ObservableSkip(ObservableSource<T> source, long skipCount) {
        super(source);
        this.skipCount = skipCount;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SkipObserver<T>(observer, skipCount));
    }

    public static final class SkipObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public Disposable upstream;

        /**
         * Counts down the items still to drop and reaches zero once skipping is over.
         */
        public long remaining;

        public SkipObserver(Observer<? super T> actual, long skipCount) {
            this.downstream = actual;
            this.remaining = skipCount;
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
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T event) {
            // With skipCount 2, items a and b are dropped as remaining goes 2, 1, 0, and c is the
            // first item forwarded.
            long n = remaining;
            if (n != 0) {
                remaining = n - 1;
            } else {
                downstream.onNext(event);
            }
        }

        @Override
        public void onSubscribe(Disposable subscription) {
            // A second onSubscribe is rejected by DisposableHelper.validate, so the first upstream
            // is kept.
            if (DisposableHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // The observer passes itself downstream, so dispose and isDisposed reach the
                // upstream.
                downstream.onSubscribe(this);
            }
        }
    }
}
