package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Lays a solution's blocks (ViewHolderItems) out in their container, in order; a block without a
 * view is left out.
 */
public final class SolutionListUtils {

    private SolutionListUtils() {
    }

    public static void setupList(LinearLayout container, List<?> items) {
        container.removeAllViews();
        for (Object o : items) {
            if (!(o instanceof ViewHolderItem)) {
                continue;
            }
            ViewHolderItem item = (ViewHolderItem) o;
            View view = item.getView();
            if (view != null) {
                if (view.getParent() != null) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                if (item.extraSpacing) {
                    params.bottomMargin = DensityUtils.dp(10);
                }
                container.addView(view, params);
                item.onViewCreated(view);
            }
        }
    }

    /** Lays the blocks out again once the summary panel (one of them) has joined them. */
    public static void setupListWithPanel(LinearLayout container, List<?> items, ViewHolderItem panel) {
        setupList(container, items);
    }
}
