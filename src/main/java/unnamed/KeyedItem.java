/*
 * An item with a sort order and a string key, where equality depends on the key alone.
 */
package unnamed;

import android.text.TextUtils;

public class KeyedItem {
    public int sortOrder = 0;
    public String key = "";

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof KeyedItem)) {
            return false;
        }
        KeyedItem other = (KeyedItem) o;
        // An item whose key is null or empty equals nothing, so two items with empty keys are
        // never equal. sortOrder plays no part.
        if (TextUtils.isEmpty(other.key)) {
            return false;
        }
        return other.key.equals(key);
    }
}
