/*
 * Forwards only the upstream items that pass the predicate, and supports RxJava operator fusion.
 * Unfused, onNext tests each item and a predicate exception ends the stream through fail. Fused,
 * downstream pulls values through poll, which skips failing items.
 */
package unnamed;

public final class ObservableFilter<T> extends AbstractObservableWithUpstream<T, T> {

    public final Predicate<? super T> predicate;

    public ObservableFilter(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new FilterObserver<T>(t, predicate));
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

        public final Predicate<? super T> predicate;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // 0: the source is not fused
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    // fail disposes the upstream and sends the exception downstream as the
                    // terminal error.
                    fail(ex);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode the null onNext only signals that data is ready; downstream then
                // pulls it through poll.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion requests that cross an async boundary are refused, so the predicate keeps
            // running on the emitting thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            for (; ; ) {
                T v = qd.poll();
                // Loops until an item passes or the queue returns null for empty; a predicate
                // exception is thrown to whoever called poll.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
