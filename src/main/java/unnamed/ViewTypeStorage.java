package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the local view types of wrapped adapters to global view types and looks up the
 * wrapper that owns a global view type.
 */
public interface ViewTypeStorage {

    /**
     * Creates the mapping between the local view types of the given wrapper and global view types.
     */
    @NonNull
    ViewTypeMapping createMapping(@NonNull ItemViewWrapper wrapper);

    /**
     * Returns the wrapper for the given global view type
     */
    @NonNull
    ItemViewWrapper getWrapper(int globalViewType);

    interface ViewTypeMapping {
        int toLocalType(int globalViewType);
        int toGlobalType(int localViewType);
    }

    /**
     * ViewTypeStorage that assigns a new global view type for each local view type of each wrapper,
     * so views are not re-used among different adapters.
     */
    class IsolatedViewTypeStorage implements ViewTypeStorage {

        /**
         * Global types are handed out in increasing order from 0 and never reused, so each local
         * type of each wrapper gets a distinct global type.
         */
        public int nextViewType = 0;
        // related adapter for each view type.
        public SparseArray<ItemViewWrapper> wrappers = new SparseArray<>();

        @NonNull
        @Override
        public ViewTypeMapping createMapping(@NonNull ItemViewWrapper wrapper) {
            return new IsolatedViewTypeMapping(wrapper);
        }

        @NonNull
        @Override
        public ItemViewWrapper getWrapper(int viewType) {
            ItemViewWrapper itemViewWrapper = wrappers.get(viewType);
            if (itemViewWrapper == null) {
                throw new IllegalArgumentException("Cannot find the wrapper for global view type "
                        + viewType);
            }
            return itemViewWrapper;
        }

        public int addWrapper(ItemViewWrapper wrapper) {
            int globalViewType = nextViewType++;
            wrappers.put(globalViewType, wrapper);
            return globalViewType;
        }

        /**
         * Keeps a two-way map per wrapper so global types resolve back to the wrapper's own local
         * type.
         */
        public class IsolatedViewTypeMapping implements ViewTypeMapping {

            public SparseIntArray localToGlobal = new SparseIntArray(1);
            public SparseIntArray globalToLocal = new SparseIntArray(1);
            public final ItemViewWrapper wrapper;

            public IsolatedViewTypeMapping(ItemViewWrapper wrapper) {
                this.wrapper = wrapper;
            }

            @Override
            public int toLocalType(int globalViewType) {
                // Only types this mapping assigned can be resolved; any other global type is an
                // error, not a passthrough.
                int index = globalToLocal.indexOfKey(globalViewType);
                if (index < 0) {
                    throw new IllegalStateException("requested global type " + globalViewType
                            + " does not belong to the adapter:"
                            + wrapper.adapter);
                }
                return globalToLocal.valueAt(index);
            }

            @Override
            public int toGlobalType(int localViewType) {
                int index = localToGlobal.indexOfKey(localViewType);
                if (index > -1) {
                    return localToGlobal.valueAt(index);
                }
                // assign a new global type.
                int globalType = addWrapper(wrapper);
                localToGlobal.put(localViewType, globalType);
                globalToLocal.put(globalType, localViewType);
                return globalType;
            }
        }
    }

    /**
     * ViewTypeStorage that does not re-assign view types. Instead, it keeps the mapping from a
     * view type to the wrappers that use it.
     */
    class SharedViewTypeStorage implements ViewTypeStorage {

        // related adapter for each view type.
        public SparseArray<List<ItemViewWrapper>> wrapperLists = new SparseArray<>();

        @NonNull
        @Override
        public ViewTypeMapping createMapping(@NonNull ItemViewWrapper wrapper) {
            return new SharedViewTypeMapping(wrapper);
        }

        @NonNull
        @Override
        public ItemViewWrapper getWrapper(int viewType) {
            List<ItemViewWrapper> itemViewWrappers = wrapperLists.get(viewType);
            if (itemViewWrappers == null || itemViewWrappers.isEmpty()) {
                throw new IllegalArgumentException("Cannot find the wrapper for global view type "
                        + viewType);
            }
            // Wrappers sharing a view type are assumed to create compatible holders, so the first
            // registered one is used to create views.
            return itemViewWrappers.get(0);
        }

        public class SharedViewTypeMapping implements ViewTypeMapping {

            public final ItemViewWrapper wrapper;

            public SharedViewTypeMapping(ItemViewWrapper wrapper) {
                this.wrapper = wrapper;
            }

            @Override
            public int toLocalType(int globalViewType) {
                return globalViewType;
            }

            @Override
            public int toGlobalType(int localViewType) {
                List<ItemViewWrapper> wrapperList = wrapperLists.get(localViewType);
                if (wrapperList == null) {
                    wrapperList = new ArrayList<>();
                    wrapperLists.put(localViewType, wrapperList);
                }
                // Guarded so repeated lookups for the same wrapper do not grow the list.
                if (!wrapperList.contains(wrapper)) {
                    wrapperList.add(wrapper);
                }
                return localViewType;
            }

        }
    }
}
