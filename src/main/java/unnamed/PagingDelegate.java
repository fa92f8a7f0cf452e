package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The page controller under the name the follow feed gives it, which also turns its list's
 * pull-to-refresh back on (scrolling to the top does).
 */
public class PagingDelegate<T, Key, VH extends RecyclerView.ViewHolder> extends PageController<T, Key, VH> {

    public void setEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }
}
