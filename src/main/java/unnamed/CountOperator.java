/*
 * Counts the upstream elements and, on completion, emits that count as one Long followed by
 * completion. An error is passed on as is, with no count emitted. CountObserver sits between the
 * upstream and the downstream observer and also serves as the downstream's disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/** Elements as long amount signalled to downstream on completion, or error received as is. */
public final class CountOperator<T> extends nr8<T, Long> {

    public CountOperator(fo8<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ho8<? super Long> observer) {
        a_6.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements ho8<Object>, to8 {
        public final ho8<? super Long> downstream;

        public to8 upstream;

        public long count;

        public CountObserver(ho8<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(to8 d) {
            // Rejects a second upstream subscription, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Hands itself downstream so that disposal reaches the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object element) {
            // Only the count is kept; elements are dropped.
            count++;
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            // An empty source emits 0.
            downstream.onNext(count);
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
