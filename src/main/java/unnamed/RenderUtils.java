package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Places the views of items one below the other in a container, in list order.
 */
public final class RenderUtils {

    public static void render(ViewGroup container, List<? extends ViewHolderItem> items) {
        for (ViewHolderItem item : items) {
            View view = item.getView();
            if (view == null) {
                // An item with nothing to show takes no place.
                continue;
            }
            ViewUtils.addMatchWrapContent(container, view);
            // A view that an item hands over later takes the place of the one placed here; either
            // way the item is told again, so it can adjust the new content.
            item.setContentCallback(newView -> {
                if (newView == null) {
                    return;
                }
                View placed = item.view;
                if (newView != placed && newView.getParent() != container) {
                    int index = container.indexOfChild(placed);
                    if (index < 0) {
                        return;
                    }
                    container.removeViewAt(index);
                    container.addView(newView, index, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    item.view = newView;
                }
                item.onViewCreated(newView);
            });
            item.onViewCreated(view);
        }
    }
}
