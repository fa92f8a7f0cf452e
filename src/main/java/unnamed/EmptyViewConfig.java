package unnamed;

import android.view.View;

import com.vallenix.android.paging.R;

/**
 * The state views of a paged list, found under its root by their standard ids, whose empty hint
 * shows the screen's own icon and text.
 */
public class EmptyViewConfig extends StateView {

    public final int emptyIcon;
    public final String emptyText;

    public EmptyViewConfig(View rootView, int emptyIcon, String emptyText) {
        super(rootView.findViewById(R.id.pull_refresh_container) != null
                        ? rootView.findViewById(R.id.pull_refresh_container) : rootView.findViewById(R.id.list_view),
                rootView.findViewById(R.id.loading), rootView.findViewById(R.id.hint));
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @Override
    public void showEmpty(View view) {
        setVisible(loadingView, false);
        setVisible(view, true);
        renderHint(view, emptyText, emptyIcon);
    }
}
