package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stacks its child cards in one column, with the divider drawable between them. A child without a
 * view is left out; with no child view at all the container has no view either.
 */
public class DividerCardContainer extends ComposedItem {
    public final Context context;
    public final Drawable divider;

    public DividerCardContainer(Context context, Drawable divider) {
        this.context = context;
        this.divider = divider;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setDividerDrawable(divider);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (ViewHolderItem child : children) {
            View view = child.getView();
            if (view != null) {
                ViewUtils.addMatchWrapContent(layout, view);
                child.onViewCreated(view);
            }
        }
        return layout.getChildCount() == 0 ? null : layout;
    }
}
