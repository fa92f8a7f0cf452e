/*
 * Walks an int array from index 0 as a Kotlin IntIterator, with hasNext comparing the position to
 * the array length.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayIterator extends IntIterator {
    public final int[] array;
    public int index;

    public IntArrayIterator(int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public int nextInt() {
        try {
            int[] iArr = array;
            int i = index;
            this.index = i + 1;
            return iArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The read failed after index had already advanced, so it is stepped back to keep
            // hasNext false; the error surfaces as NoSuchElementException.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
