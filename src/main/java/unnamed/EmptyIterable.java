/*
 * A shared, stateless empty sequence: trimming by any count returns the same instance, and
 * iteration yields no elements.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable
implements TrimmableSequence,
ItemSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public EmptyIterable trim(int count) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
