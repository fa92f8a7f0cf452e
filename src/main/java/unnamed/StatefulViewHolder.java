package unnamed;

import android.view.View;

/**
 * The state views of a paged list under the name some screens build them by, with the names
 * those screens give the empty state and its hint.
 */
public class StatefulViewHolder extends StateView {

    public StatefulViewHolder(View contentView, View loadingView, View hintView) {
        super(contentView, loadingView, hintView);
    }

    @Override
    public void showEmpty(View view) {
        onEmpty(view);
    }

    public void onEmpty(View view) {
        super.showEmpty(view);
    }

    public void showPlaceholder(View view, String text, int iconRes) {
        renderHint(view, text, iconRes);
    }
}
