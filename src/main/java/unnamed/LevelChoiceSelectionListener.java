/*
 * Forwards selection changes from a selectable tag group to a LevelChoiceView, tagging each change
 * with the fixed position given at construction. This lets the view tell which of its groups
 * changed.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.LevelChoiceView;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class LevelChoiceSelectionListener implements SelectableGroup.SelectionCallback {

    public final LevelChoiceView view;
    public final int position;

    public LevelChoiceSelectionListener(LevelChoiceView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public boolean canSelect(SelectableItem selectable) {
        // Delegates to SelectableFilters.acceptItem, which accepts every item.
        return SelectableFilters.acceptItem(this, selectable);
    }

    @Override
    public final void onSelectionChanged(SelectableItem sel, List selectedItems) {
        // The changed item is cast to ArticleTag, so the group must hold only ArticleTag items;
        // any other type throws ClassCastException.
        view.onTagSelected(position, (ArticleTag) sel, selectedItems);
    }
}
