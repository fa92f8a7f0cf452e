/*
 * Stream operator that hands each upstream item to a ValueConsumer after passing it downstream. In
 * normal mode, onNext forwards the item and then calls the consumer. In a fused mode, onNext only
 * forwards, and poll calls the consumer on every non-null item it takes from the queue. A
 * Throwable raised by the consumer in onNext goes to fail.
 */
package unnamed;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {
    public final ValueConsumer<? super T> predicate;

    public FilterObservable(StreamSource<T> source, ValueConsumer<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> extends FuseableStreamObserver<T, T> {
        public final ValueConsumer<? super T> predicate;

        public FilterObserver(StreamObserver<? super T> actual, ValueConsumer<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // The downstream observer gets the item before the consumer runs, so a consumer
            // failure only takes effect after that item has been delivered.
            actual.onNext(t);
            if (sourceMode != 0) {
                return;
            }

            try {
                predicate.accept(t);
            } catch (Throwable e) {
                fail(e);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            // A null from the queue means nothing is ready, so the consumer is skipped.
            if (v != null) {
                predicate.accept(v);
            }
            return v;
        }
    }
}
