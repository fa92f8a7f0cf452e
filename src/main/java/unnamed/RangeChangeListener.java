package unnamed;

import androidx.annotation.Nullable;

/**
 * Receives notifications about contiguous item ranges, where start is the first affected position.
 * Only onRangeChanged carries a payload, and that payload may be null.
 */
public interface RangeChangeListener {

    /**
     * Called when a range has been inserted.
     *
     * @param start      The position at which the range starts.
     * @param itemCount  The number of items in the range.
     */
    void onRangeInserted(int start, int itemCount);

    /**
     * Called when a range has been removed.
     *
     * @param start      The position at which the range starts.
     * @param itemCount  The number of items in the range.
     */
    void onRangeRemoved(int start, int itemCount);

    /**
     * Called when a range has changed.
     *
     * @param start      The position at which the range starts.
     * @param itemCount  The number of items that have changed.
     * @param payload    An Object that describes the change. This may be null
     */
    void onRangeChanged(int start, int itemCount, @Nullable Object payload);

    /**
     * Called when a range has moved.
     *
     * @param fromPosition The previous position of the range start
     * @param itemCount  The second value of the move
     */
    void onRangeMoved(int fromPosition, int itemCount);
}
