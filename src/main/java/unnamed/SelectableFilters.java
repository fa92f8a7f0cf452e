package unnamed;

import com.vallenix.android.ui.selectable.SelectableGroup;

public final class SelectableFilters {

    /**
     * The callback's default canSelect: every item may be selected; neither argument is read.
     */
    public static boolean acceptItem(SelectableGroup.SelectionCallback callback, SelectableItem item) {
        return true;
    }
}
