/*
 * Tracks, for each RecyclerView view holder, the layout info captured before and after a layout
 * pass, plus flags saying whether the holder was removed, appeared, or has pre or post info. The
 * record methods create a pooled InfoRecord on first use and OR in a flag. popPreInfo and
 * popPostInfo take one piece back and free the record once neither pre nor post remains.
 * processInfos empties the map, sending each holder to an InfoProcessor callback chosen by its
 * flag combination. A separate map keeps holders keyed by a long id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimationInfoStore {
    /**
     * The flags are distinct bits, so a single record can carry several of them at once.
     */
    private static final int FLAG_REMOVED = 1;
    private static final int FLAG_APPEAR = 2;
    private static final int FLAG_PRE = 4;
    private static final int FLAG_POST = 8;
    private static final int FLAG_PRE_AND_POST = FLAG_PRE | FLAG_POST;

    @VisibleForTesting
    public final SimpleArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new SimpleArrayMap<>();
    @VisibleForTesting
    public final LongSparseArray<RecyclerView.ViewHolder> offscreenHolders = new LongSparseArray<>();

    public void clear() {
        infoMap.clear();
        offscreenHolders.clear();
    }

    public RecyclerView.ViewHolder getOffscreen(long key) {
        return offscreenHolders.get(key);
    }

    public boolean isRemoved(RecyclerView.ViewHolder holder) {
        final InfoRecord record = infoMap.get(holder);
        return record != null && (record.flags & FLAG_REMOVED) != 0;
    }

    public void clearRemovedFlag(RecyclerView.ViewHolder holder) {
        final InfoRecord record = infoMap.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~FLAG_REMOVED;
    }

    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // The offscreen map is keyed by id rather than by holder, so it is scanned by value; only
        // the first match found from the end is removed.
        for (int i = offscreenHolders.size() - 1; i >= 0; i--) {
            if (holder == offscreenHolders.valueAt(i)) {
                offscreenHolders.removeAt(i);
                break;
            }
        }
        // The removed record goes back to the shared pool, where a later obtain call can reuse it.
        final InfoRecord val = infoMap.remove(holder);
        if (val != null) {
            InfoRecord.recycle(val);
        }
    }

    public void recordAppeared(
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(viewHolder, record);
        }
        // An appearance stores its info in preInfo, the same slot that recordPreInfo uses, but
        // sets only FLAG_APPEAR, so hasPreInfo stays false for it.
        record.flags |= FLAG_APPEAR;
        record.preInfo = info;
    }

    public void recordPreInfo(
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(viewHolder, record);
        }
        record.preInfo = info;
        record.flags |= FLAG_PRE;
    }

    public void recordRemoved(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = infoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(viewHolder, record);
        }
        record.flags |= FLAG_REMOVED;
    }

    public void recordPostInfo(
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(viewHolder, record);
        }
        record.postInfo = info;
        record.flags |= FLAG_POST;
    }

    public boolean hasPreInfo(RecyclerView.ViewHolder viewHolder) {
        final InfoRecord record = infoMap.get(viewHolder);
        return record != null && (record.flags & FLAG_PRE) != 0;
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(
            RecyclerView.ViewHolder holder) {
        return popInfo(holder, FLAG_PRE);
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(
            RecyclerView.ViewHolder holder) {
        return popInfo(holder, FLAG_POST);
    }
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(
            RecyclerView.ViewHolder holder, int flag) {
        // The index is looked up once, so the record can later be removed by index without a
        // second search.
        final int index = infoMap.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        final InfoRecord record = infoMap.valueAt(index);
        RecyclerView.ItemAnimator.ItemHolderInfo info;
        // Returns null when the flag is not set, so popping the same info twice gives null the
        // second time.
        if (record == null || (record.flags & flag) == 0) {
            return null;
        }
        record.flags &= ~flag;
        if (flag == FLAG_PRE) {
            info = record.preInfo;
        } else if (flag == FLAG_POST) {
            info = record.postInfo;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // if not pre/post anymore, we can remove the record
        if ((record.flags & (FLAG_PRE | FLAG_POST)) == 0) {
            infoMap.removeAt(index);
            InfoRecord.recycle(record);
        }
        return info;
    }

    // Hands each record to the processor according to its flags, then recycles it
    public void processInfos(InfoProcessor processor) {
        // Walks backwards so that removeAt does not shift the indexes still to be visited.
        for (int index = infoMap.size() - 1; index >= 0; index--) {
            final RecyclerView.ViewHolder viewHolder = infoMap.keyAt(index);
            final InfoRecord record = infoMap.removeAt(index);
            // The order of these tests matters: removed together with appeared is caught here,
            // before the plain removed test. Flags PRE and POST (12) go to processChanged, PRE
            // alone (4) goes to processAppearing with no post info, and POST alone (8) goes to
            // processDisappearing. A record with only APPEAR, or with no flags, gets no callback.
            if ((record.flags & (FLAG_REMOVED | FLAG_APPEAR)) == (FLAG_REMOVED | FLAG_APPEAR)) {
                processor.processRemoved(viewHolder);
            } else if ((record.flags & FLAG_REMOVED) != 0) {
                // Removed
                if (record.preInfo == null) {
                    processor.processRemoved(viewHolder);
                } else {
                    processor.processAppearing(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & (FLAG_APPEAR | FLAG_PRE | FLAG_POST)) == (FLAG_APPEAR | FLAG_PRE | FLAG_POST)) {
                processor.processDisappearing(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE_AND_POST) == FLAG_PRE_AND_POST) {
                processor.processChanged(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE) != 0) {
                processor.processAppearing(viewHolder, record.preInfo, null);
            } else if ((record.flags & FLAG_POST) != 0) {
                processor.processDisappearing(viewHolder, record.preInfo, record.postInfo);
            }

            // Every record is recycled, whether or not any callback was made for it.
            InfoRecord.recycle(record);
        }
    }

    public static class InfoRecord {
        public int flags;
        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
        /**
         * This static field holds one pool that every store instance shares.
         */
        public static ReusablePool<InfoRecord> pool = new BoundedPool<>(20);

        public static InfoRecord obtain() {
            final InfoRecord record = pool.acquire();
            // A null from the pool means it has nothing to give, so a new record is allocated.
            return record == null ? new InfoRecord() : record;
        }

        public static void recycle(InfoRecord record) {
            // The fields are cleared so that a reused record starts with no flags and no infos.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }

        public static void drainPool() {
            // Acquired records are discarded until the pool returns null.
            while (pool.acquire() != null){

            }
        }
    }

    public void putOffscreen(long id, RecyclerView.ViewHolder holder) {
        offscreenHolders.put(id,holder);
    }

    public void clearPool() {
        InfoRecord.drainPool();
    }

    /**
     * Delegates to clearRemovedFlag; a holder with no record is ignored.
     */
    public void dropRemovedFlag(RecyclerView.ViewHolder holder) {
        clearRemovedFlag(holder);
    }

    public interface InfoProcessor {
        void processRemoved(RecyclerView.ViewHolder holder);
        void processChanged(RecyclerView.ViewHolder holder,
                            @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                            @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
        void processDisappearing(RecyclerView.ViewHolder holder,
                                 @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                                 RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
        void processAppearing(RecyclerView.ViewHolder holder,
                              @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                              @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

    }
}
