package unnamed;

import com.vallenix.android.ui.selectable.SelectableGroup;

public final class SelectableFilters {

    /**
     * Returns false for every call; neither argument is read.
     */
    public static boolean acceptItem(SelectableGroup.SelectionCallback callback, SelectableItem item) {
        return false;
    }
}
