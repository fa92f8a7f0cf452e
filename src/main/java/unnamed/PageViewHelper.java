package unnamed;

import android.view.View;

/**
 * The paged list's state views as the lecture screens name them: a StateView whose hint is set
 * through showHint.
 */
public class PageViewHelper extends StateView {

    public PageViewHelper(View contentView, View loadingView, View hintView) {
        super(contentView, loadingView, hintView);
    }

    public void showHint(View view, String text, int iconRes) {
        renderHint(view, text, iconRes);
    }
}
