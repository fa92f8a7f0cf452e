package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.paging.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The state views of a paged list (the pull-to-refresh list, the progress bar and the hint) with
 * one step per state that a screen can extend, and the icons the hint shows when the list is
 * empty and when the first load failed.
 */
public class PageStateHelper extends StateView {

    public int emptyIcon = R.drawable.list_empty;
    public int errorIcon = R.drawable.list_empty;

    public PageStateHelper(PtrFrameLayout refreshLayout, ProgressBar progressBar, TextView hintView) {
        super(refreshLayout, progressBar, hintView);
    }

    public void setIcons(int emptyIcon, int errorIcon) {
        this.emptyIcon = emptyIcon;
        this.errorIcon = errorIcon;
    }

    @Override
    public final void showLoading(View view) {
        onLoading(view);
    }

    @Override
    public final void showContent(View view) {
        onContent(view);
    }

    @Override
    public final void showEmpty(View view) {
        onEmpty(view);
    }

    @Override
    public final void showError(View view) {
        onError(view);
    }

    public void onLoading(View view) {
        setVisible(view, true);
        setVisible(hintView, false);
    }

    public void onContent(View view) {
        setVisible(view, true);
        setVisible(loadingView, false);
        setVisible(hintView, false);
    }

    public void onEmpty(View view) {
        setVisible(loadingView, false);
        setVisible(view, true);
        renderHint(view, view == null ? "" : view.getContext().getString(R.string.paging_empty), emptyIcon);
    }

    public void onError(View view) {
        setVisible(loadingView, false);
        setVisible(view, true);
        renderHint(view, view == null ? "" : view.getContext().getString(R.string.paging_init_failed), errorIcon);
    }
}
