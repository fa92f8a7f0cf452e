/*
 * Lazily maps a source sequence through a transformer: nothing is computed until iteration, and
 * each next() pulls one source element and applies the transformer to it. The static getters let
 * the local iterator class read the outer fields. flatMap passes the source, the transformer and
 * the given function to ms9.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements os9<R> {
    public final os9<T> sequence;
    public final y19<T, R> transformer;

    public TransformingSequence(os9<? extends T> sequence, y19<? super T, ? extends R> transformer) {
        a39.e(sequence, "sequence");
        a39.e(transformer, "transformer");
        this.sequence = (os9<T>) sequence;
        this.transformer = (y19<T, R>) transformer;
    }

    public static final os9 getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final y19 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    public final <E> os9<E> flatMap(y19<? super R, ? extends Iterator<? extends E>> iterator) {
        a39.e(iterator, "iterator");
        return new ms9<>(this.sequence, this.transformer, iterator);
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, m39 {
            /**
             * Each iterator() call gets its own source iterator, so separate iterations do not
             * share position.
             */
            public final Iterator<T> iterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs again on every next(); results are not cached.
                return (R) TransformingSequence.getTransformer(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
