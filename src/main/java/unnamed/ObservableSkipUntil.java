/*
 * Drops items from the main source until a second source emits an item or completes, then passes
 * every later main item through. subscribeActual hands downstream one two-slot composite
 * disposable: slot 0 holds the main upstream and slot 1 the other upstream, and disposing it
 * cancels both. The other observer only sets a volatile gate on the main observer. The main
 * observer reads that gate per item and latches a plain flag once the gate is open. An error from
 * either side disposes both sources, and completion of the main source ends the sequence.
 */
package unnamed;

import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableSkipUntil<T, U> extends UpstreamObservable<T, T> {
    public final ObservableSource<U> other;

    public final class OtherObserver implements Observer<U> {
        public final DownstreamObserver<T> downstream;
        public final ArrayCompositeDisposable parent;
        public final SkipUntilMainObserver<T> mainObserver;
        public Disposable upstream;

        public OtherObserver(ArrayCompositeDisposable arrayCompositeDisposable, SkipUntilMainObserver<T> skipUntilMainObserver, DownstreamObserver<T> downstreamObserver) {
            this.parent = arrayCompositeDisposable;
            this.mainObserver = skipUntilMainObserver;
            this.downstream = downstreamObserver;
        }

        @Override
        public void onComplete() {
            // Completion without any item also opens the gate. From then on, every later main item
            // passes.
            this.mainObserver.gate = true;
        }

        @Override
        public void onError(Throwable th) {
            // An error from the other source ends the whole sequence, even if the gate was already
            // open.
            this.parent.dispose();
            this.downstream.onError(th);
        }

        @Override
        public void onNext(U u) {
            // One item is enough, so the other source is disposed before the gate opens, which
            // stops further signals from it.
            this.upstream.dispose();
            this.mainObserver.gate = true;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription. Storing the disposable in slot 1 lets a
            // downstream dispose cancel the other source as well.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.parent.setResource(1, disposable);
            }
        }
    }

    public ObservableSkipUntil(ObservableSource<T> observableSource, ObservableSource<U> observableSource2) {
        super(observableSource);
        this.other = observableSource2;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The wrapper lets both observers signal the same downstream: errors come from either
        // side, and items and completion from the main side.
        DownstreamObserver downstreamObserver = new DownstreamObserver(observer);
        ArrayCompositeDisposable arrayCompositeDisposable = new ArrayCompositeDisposable(2);
        // Downstream gets the composite before either source is subscribed, so it can cancel both
        // from the start.
        downstreamObserver.onSubscribe(arrayCompositeDisposable);
        SkipUntilMainObserver skipUntilMainObserver = new SkipUntilMainObserver(downstreamObserver, arrayCompositeDisposable);
        // The other source is subscribed first, so a synchronous other source can open the gate
        // before the main source emits anything.
        this.other.subscribe(new OtherObserver(arrayCompositeDisposable, skipUntilMainObserver, downstreamObserver));
        this.source.subscribe(skipUntilMainObserver);
    }

    public static final class SkipUntilMainObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        /**
         * Volatile because it is written from the other source's signals and read in the main
         * source's onNext, possibly on different threads.
         */
        public volatile boolean gate;
        /**
         * Only touched in the main onNext. Once set, it skips the volatile read.
         */
        public boolean notSkipping;
        public final ArrayCompositeDisposable resources;
        public Disposable upstream;

        public SkipUntilMainObserver(Observer<? super T> observer, ArrayCompositeDisposable arrayCompositeDisposable) {
            this.downstream = observer;
            this.resources = arrayCompositeDisposable;
        }

        @Override
        public void onComplete() {
            this.resources.dispose();
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.resources.dispose();
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            // Items are dropped until the other source has signalled
            if (this.notSkipping) {
                this.downstream.onNext(t);
            } else if (this.gate) {
                // Example: main emits 1 and 2, the other source then emits, and main emits 3 and
                // 4. Downstream receives only 3 and 4.
                this.notSkipping = true;
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Slot 0 is reserved for the main upstream, matching the slot 1 used by the other
                // observer.
                this.resources.setResource(0, disposable);
            }
        }
    }
}
