/*
 * Coalesces a stream of range insert, remove and change notifications into fewer calls on a
 * wrapped listener. At most one event is held as pending. Each new event either extends it, when
 * it has the same type and touches or overlaps the pending range, or flushes it to the delegate
 * and becomes the new pending event. Moves are never batched: they flush first and then go
 * straight through. The last pending event is held until another unmergeable event arrives or
 * flushPending is called, so callers must flush at the end of a batch.
 */
package unnamed;

import androidx.annotation.NonNull;

public class BatchingListUpdater implements RangeChangeListener {
    // Pending各区间的状态
    static final int EMPTY = 0;
    static final int INSERTION = 1;
    static final int REMOVAL = 2;
    static final int CHANGE = 3;

    // 存储item变更的监听器
    @NonNull
    public final RangeChangeListener delegate;

    // 当前事件类型，初始化为EMPTY，表示无待处理事件
    public int pendingType = EMPTY;

    // 当前待处理事件的起始位置(同一批次事件下)
    public int pendingPosition = -1;

    // 当前待处理事件的影响数量(同一批次事件下)
    public int pendingCount = -1;

    // 待处理的Payload
    public Object pendingPayload = null;

    public BatchingListUpdater(@NonNull RangeChangeListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 通知范围插入事件。
     * 若与前一个为同类型且位置连续，则合并；否则，先刷新当前Pending事件，再设置新的事件为Pending
     *
     * @param position 插入的起始位置
     * @param count    插入的元素数量
     */
    @Override
    public void onRangeInserted(int position, int count) {
        // Merges when the new insertion starts inside the pending block or right at either end of
        // it. For example, pending position 5 with count 3, plus an insert at 8 of 2, gives
        // position 5 and count 5.
        if (pendingType == INSERTION
                && position >= pendingPosition
                && position <= pendingPosition + pendingCount) {
            pendingCount += count;
            pendingPosition = Math.min(position, pendingPosition);
            return;
        }
        flushPending();
        pendingPosition = position;
        pendingCount = count;
        pendingType = INSERTION;
    }

    /**
     * 通知范围移除事件。
     * 若与前一个为同类型且范围相连，则合并；否则，先刷新当前Pending事件，再设置新的事件为Pending
     *
     * @param position 移除的起始位置
     * @param count    移除的元素数量
     */
    @Override
    public void onRangeRemoved(int position, int count) {
        // Merges when the pending removal's start lies within the new removed range or right at
        // its end, as with repeated removals at the same index. For example, pending position 4
        // with count 2, then a removal at 4 of 3, gives position 4 and count 5.
        if (pendingType == REMOVAL
                && pendingPosition >= position
                && pendingPosition <= position + count) {
            pendingCount += count;
            pendingPosition = position;
            return;
        }
        flushPending();
        pendingPosition = position;
        pendingCount = count;
        pendingType = REMOVAL;
    }

    /**
     * 通知范围变更事件。
     * 若与前一个为同类型且Payload相同、范围相交，则合并；否则，先刷新当前Pending事件，再设置新的事件为Pending
     *
     * @param position 改变的起始位置
     * @param count    改变的范围长度
     * @param payload  改变的内容
     */
    @Override
    public void onRangeChanged(int position, int count, Object payload) {
        // Merges only for the very same payload object, compared by reference rather than equals,
        // and for ranges that overlap or touch. The result is their union: pending 2 with count 3,
        // plus a change at 5 of 2, gives position 2 and count 5.
        if (pendingType == CHANGE
                && !(position > pendingPosition + pendingCount
                || position + count < pendingPosition || pendingPayload != payload)) {
            int updatedPos = Math.min(position, pendingPosition);
            int updatedMax = Math.max(pendingPosition + pendingCount, position + count);
            pendingPosition = updatedPos;
            pendingCount = updatedMax - updatedPos;
            return;
        }
        flushPending();
        pendingPosition = position;
        pendingCount = count;
        // The payload is stored only for CHANGE, and flushPending clears it again, so a later
        // change never merges with a stale payload.
        pendingPayload = payload;
        pendingType = CHANGE;
    }

    /**
     * 当执行列表项移动时，先刷新当前待处理事件，再通知代理。
     *
     * @param fromPosition 源位置
     * @param toPosition   目标位置
     */
    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        flushPending();
        delegate.onRangeMoved(fromPosition, toPosition);
    }

    /**
     * 触发对外派发事件。
     * 基于待处理的事件类型来选择不同的通知方式，最终重置状态。
     */
    public void flushPending() {
        // Flushing resets only the type and the payload; the position and count fields stay as
        // they were, and EMPTY alone marks them as unused.
        if (pendingType == EMPTY) {
            return;
        }
        switch (pendingType) {
            case INSERTION:
                delegate.onRangeInserted(pendingPosition, pendingCount);
                break;
            case REMOVAL:
                delegate.onRangeRemoved(pendingPosition, pendingCount);
                break;
            case CHANGE:
                delegate.onRangeChanged(pendingPosition, pendingCount, pendingPayload);
                break;
        }
        pendingPayload = null;
        pendingType = EMPTY;
    }
}
