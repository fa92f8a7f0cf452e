/*
 * Relays at most count items from an upstream source, then completes and disposes the upstream.
 * subscribeActual wraps each subscriber in a TakeObserver. That observer counts down remaining,
 * forwards items while the count lasts, and uses the done flag so the downstream gets at most one
 * terminal event.
 */
package unnamed;

import io.reactivex.ObservableSource;
import unnamed.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableTake<T> extends AbstractObservableWithUpstream<T, T> {
    public final long count;

    public ObservableTake(ObservableSource<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new TakeObserver<>(observer,count));
    }

    public static final class TakeObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public long remaining;
        public Disposable upstream;
        public boolean done;

        public TakeObserver(Observer<? super T> actual, long count) {
            this.downstream = actual;
            this.remaining = count;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after completion has no downstream left to receive it, so it goes to the
            // global RxJava error handler.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.upstream.dispose();
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // remaining keeps being decremented past zero, but only the value before the
                // decrement decides whether an item passes; with count 2 the first item (j=2)
                // passes, and the second (j=1) passes and sets stop, so onComplete runs right
                // after it.
                long j = this.remaining;
                this.remaining = j - 1;
                if (j > 0) {
                    boolean stop = this.remaining == 0;
                    this.downstream.onNext(t);
                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a repeated onSubscribe is refused here.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // With count zero the upstream is disposed at once, and the downstream gets an
                // empty Disposable with an immediate onComplete, never seeing this observer.
                if (this.remaining == 0) {
                    this.done = true;
                    d.dispose();
                    EmptyDisposable.complete(this.downstream);
                    return;
                }
                this.downstream.onSubscribe(this);
            }
        }
    }
}
