/*
 * Passes on an upstream item only when its key, taken by keySelector, differs from the previous
 * item's key according to keyComparer. The first item always passes. The operator only wraps each
 * downstream observer in a DistinctUntilChangedSubscriber, which holds the last key. In normal
 * mode filtering happens in onNext. When fused, the consumer pulls through poll and filtering
 * happens there instead.
 */
package unnamed;

public final class DistinctUntilChangedOperator<T, K> extends UpstreamObservable<T, T>
{

    public final ThrowingFunction<? super T, K> keySelector;

    public final ThrowingBiPredicate<? super K, ? super K> keyComparer;

    public DistinctUntilChangedOperator(EventSource<T> upstream,
            ThrowingFunction<? super T, K> keySelector, ThrowingBiPredicate<? super K, ? super K> keyComparer)
    {
        super(upstream);
        this.keySelector = keySelector;
        this.keyComparer = keyComparer;
    }

    @Override
    public void subscribeActual(EventObserver<? super T> downstream) {
        source.subscribe(
                new DistinctUntilChangedSubscriber<T, K>(downstream, keySelector, keyComparer) 
        );
    }


    public static final class DistinctUntilChangedSubscriber<T, K> extends FuseableRelayObserver<T, T> {

        public final ThrowingFunction<? super T, K> keySelector;

        public final ThrowingBiPredicate<? super K, ? super K> keyComparer;

        /**
         * Updated on every item, emitted or not, so each item is compared with its direct
         * predecessor. Example: keys A, A, B, A pass items 1, 3 and 4.
         */
        public K lastKey;

        /**
         * Tells "no item seen yet" apart from a null key, since lastKey itself may hold null.
         */
        public boolean hasKey;

        public DistinctUntilChangedSubscriber(EventObserver<? super T> actual, ThrowingFunction<? super T, K> keySelector,
            ThrowingBiPredicate<? super K, ? super K> keyComparer) {
            super(actual);
            this.keySelector = keySelector;
            this.keyComparer = keyComparer;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // When fused, onNext is only a signal and the item is forwarded unfiltered; poll does
            // the filtering.
            if (sourceMode != 0) {
                downstream.onNext(t);
                return;
            }

            boolean emit;
            K key;
            // An exception from keySelector or keyComparer terminates the stream through fail, and
            // the current item is dropped.
            try {
                key = keySelector.apply(t);
                if (hasKey) {
                    emit = !keyComparer.test(lastKey, key);
                    lastKey = key;
                } else {
                    hasKey = true;
                    lastKey = key;
                    emit = true;
                }
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            if (emit) {
                downstream.onNext(t);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            // Loops past repeated items, so one poll returns the next distinct item, or null once
            // the queue is empty. Exceptions from the key functions propagate to the caller.
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);
                if (!hasKey) {
                    hasKey = true;
                    lastKey = key;
                    return v;
                }

                if (!keyComparer.test(lastKey, key)) {
                    lastKey = key;
                    return v;
                }

                lastKey = key;
            }
        }
    }
}
