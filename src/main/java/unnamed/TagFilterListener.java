/*
 * Adapts TagSelector callbacks to a TagFilterView. The pre-selection check is left to the shared
 * default in TagSelectionDefaults. Each selection change is forwarded to the view's
 * dispatchTagSelected with the same holder and list.
 */
package unnamed;

import com.vallenix.android.ke.my.detail.filter.TagFilterView;

import java.util.List;

public final class TagFilterListener implements TagSelector.Callback {

    public final TagFilterView tagFilterView;

    public TagFilterListener(TagFilterView tagFilterView) {
        this.tagFilterView = tagFilterView;
    }

    @Override
    public boolean onBeforeSelect(ValueHolder2 holder, List list) {
        return TagSelectionDefaults.onBeforeSelectDefault(this, holder, list);
    }

    @Override
    public final void onSelectionChanged(ValueHolder2 holder, List list) {
        this.tagFilterView.dispatchTagSelected(holder, list);
    }
}
