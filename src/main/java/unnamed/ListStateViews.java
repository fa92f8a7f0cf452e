package unnamed;

import android.view.View;

/**
 * The paged list's state views under the name the award list gives them.
 */
public class ListStateViews extends StateView {

    public ListStateViews(View contentView, View loadingView, View hintView) {
        super(contentView, loadingView, hintView);
    }
}
