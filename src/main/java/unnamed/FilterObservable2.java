/*
 * Passes upstream items downstream only while the predicate accepts them, then completes.
 * FilterObservable2 wraps a source and, on each subscription, subscribes a FilterObserver to it.
 * The observer sits between the source and the downstream, and hands itself down as the
 * Disposable, so a downstream dispose reaches the upstream. A done flag, set by the first terminal
 * event, turns later items and completions into no-ops and sends later errors to RxPlugins.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterObservable2<T> extends Observable<T, T> {
    /** Given predicate. */
    public final ItemPredicate<? super T> predicate;

    public FilterObservable2(ObservableSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new FilterObserver<T>(s, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {
        /** The actual subscriber. */
        public final Observer<? super T> downstream;
        public final ItemPredicate<? super T> predicate;

        public Disposable upstream;

        /**
         * Set once a terminal event has gone downstream, and never reset.
         */
        public boolean done;
        public FilterObserver(Observer<? super T> downstream, ItemPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable while one is already stored, so only the first
            // onSubscribe is forwarded.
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
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other predicate failure cancels the source and
                // ends the stream with that error.
                ExceptionUtils2.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // the first item failing the predicate ends the stream
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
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
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
