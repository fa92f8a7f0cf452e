/*
 * Tracks excluded (index, i) pairs for one group as formatted string keys in a set, optionally
 * backed by a key-value store. createExcludeStore returns the caller's PageRangeIndex when one is
 * given. Otherwise it builds a store on the global storage and loads the saved set. put, remove
 * and clear change only memory; compact writes the set to storage under a per-group key.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

public class OptionExcludeFactory {
    public static class OptionExcludeStore implements PageRangeIndex {
        public final long groupId;
        public final KeyValueStorage storage;
        public final Set<String> excludedKeys = new HashSet<>();

        public OptionExcludeStore(long groupId, KeyValueStorage storage) {
            this.groupId = groupId;
            this.storage = storage;
        }

        /**
         * Example: groupId 5, index 12, i 3 gives "option_exclude_5_12_3".
         */
        public static String buildKey(long groupId, long index, int i) {
            return String.format("option_exclude_%s_%s_%s", groupId, index, i);
        }

        @Override
        public void put(long index, int i) {
            this.excludedKeys.add(buildKey(this.groupId, index, i));
        }

        @Override
        public void remove(long index, int i) {
            this.excludedKeys.remove(buildKey(this.groupId, index, i));
        }

        @Override
        public void compact() {
            if (this.storage == null) {
                return;
            }
            // An empty set is not written; the value stored before is removed instead.
            if (StringUtils.isNotEmpty(this.excludedKeys)) {
                this.storage.put("option_exclude_" + this.groupId, JsonUtils2.toJson(this.excludedKeys));
            } else {
                this.storage.remove("option_exclude_" + this.groupId);
            }
        }

        @Override
        public void clear() {
            this.excludedKeys.clear();
        }

        @Override
        public boolean contains(long index, int i) {
            return this.excludedKeys.contains(buildKey(this.groupId, index, i));
        }

        /**
         * Adds the saved keys to whatever the set already holds, without clearing it first; with
         * no storage nothing is loaded.
         */
        public void loadFromStorage() {
            if (this.storage == null) {
                return;
            }
            Set<String> storageValue = this.storage.get("option_exclude_" + this.groupId, new TypeToken<Set<String>>() {
            }.getType());
            if (StringUtils.isNotEmpty(storageValue)) {
                this.excludedKeys.addAll(storageValue);
            }
        }
    }

    /**
     * A non-null index is returned as it is, and nothing is loaded from storage for it.
     */
    public static PageRangeIndex createExcludeStore(long groupId, PageRangeIndex pageRangeIndex) {
        if (pageRangeIndex != null) {
            return pageRangeIndex;
        }
        KeyValueStorage storage = GlobalConfig.getInstance().getStorage();
        OptionExcludeStore optionExcludeStore = new OptionExcludeStore(groupId, storage);
        optionExcludeStore.loadFromStorage();
        return optionExcludeStore;
    }
}
