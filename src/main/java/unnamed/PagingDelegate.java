package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.R;

/**
 * The page controller under the name the follow feed gives it, which also turns its list's
 * pull-to-refresh back on (scrolling to the top does). The list's pull-to-refresh container, of
 * whatever kind, is what shows when the list has content: the follow feed hides it while it
 * offers users to follow, and its list shows again once they are followed.
 */
public class PagingDelegate<T, Key, VH extends RecyclerView.ViewHolder> extends PageController<T, Key, VH> {

    @Override
    public void attach(View root) {
        super.attach(root);
        View refresh = root.findViewById(R.id.pull_refresh_container);
        if (refreshLayout == null && refresh != null) {
            stateView = new StateView(refresh, root.findViewById(R.id.loading), root.findViewById(R.id.hint));
        }
    }

    public void setEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }
}
