/*
 * Yields ints from start toward end by step, counting up for a positive step and down otherwise,
 * and stops once it has returned a value equal to end.
 */
package unnamed;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        this.hasMore = this.step > 0 ? start <= end : start >= end;
        this.next = this.hasMore ? start : this.end;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Example: (1, 5, 2) returns 1, 3, 5 and then hasMore is false. An empty range such as (5,
        // 1, 1) starts at end with hasMore false, so the first call throws.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
