/*
 * Bridges selection events from a SelectableGroup to RegionSelectActivity:
 * SelectableFilters.acceptItem decides selectability, and each change is passed to onTagClicked.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.region.RegionSelectActivity;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class RegionSelectCallback implements SelectableGroup.SelectionCallback {
    public final RegionSelectActivity activity;

    public RegionSelectCallback(RegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canSelect(SelectableItem item) {
        return SelectableFilters.acceptItem(this, item);
    }

    @Override
    public final void onSelectionChanged(SelectableItem item, List list) {
        // Items must be ArticleTag instances, or this cast throws ClassCastException.
        activity.onTagClicked((ArticleTag) item, list);
    }
}
