/*
 * Emits a single Boolean that tells whether any upstream item passes the predicate. The first
 * match sends true, disposes the upstream and completes; completing with no match sends false. The
 * done flag ensures at most one result or error goes downstream and drops upstream events after
 * that.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAny<T> extends AbstractObservableWithUpstream<T, Boolean> {

    public final Predicate<? super T> predicate;

    public ObservableAny(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> t) {
        source.subscribe(new AnyObserver<T>(t, predicate));
    }

    public static final class AnyObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super Boolean> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        /**
         * Set at the first terminal outcome; after it, onNext is ignored and errors go to
         * RxJavaPlugins.
         */
        public boolean done;

        public AnyObserver(Observer<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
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
            if (!done) {
                done = true;
                // Completion without a match yields false before completing.
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Downstream has already terminated, so a late error goes to the global RxJavaPlugins
            // handler.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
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
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (b) {
                // done is set before the upstream is disposed, so items still arriving are
                // ignored.
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Disposable u) {
            // validate rejects a second subscription, which keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, u)) {
                this.upstream = u;
                downstream.onSubscribe(this);
            }
        }
    }
}
