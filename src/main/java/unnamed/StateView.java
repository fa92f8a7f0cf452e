package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.paging.R;

/**
 * Shows a paged list's state over its views: the loading view during the first load, the hint
 * view when the list is empty or the first load failed, else the content.
 */
public class StateView {

    public final View contentView;
    public final View loadingView;
    public final View hintView;
    public int emptyImage = R.drawable.list_empty;
    public int errorImage = R.drawable.list_empty;

    public StateView(View contentView, View loadingView, View hintView) {
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.hintView = hintView;
    }

    /** The pictures over the hint of an empty list and of a failed load. */
    public void setHintImages(int emptyImage, int errorImage) {
        this.emptyImage = emptyImage;
        this.errorImage = errorImage;
    }

    public void render(LoadState state, boolean hasContent) {
        if (state == null) {
            return;
        }
        switch (state) {
            case INIT_LOADING:
                // A refresh of a list with items keeps the items on screen.
                if (!hasContent) {
                    showLoading(loadingView);
                }
                break;
            case INIT_LOAD_FAILED:
                if (hasContent) {
                    showContent(contentView);
                } else {
                    showError(hintView);
                }
                break;
            case LOAD_FINISHED_WITHOUT_CONTENT:
                showEmpty(hintView);
                break;
            case LOAD_FINISHED:
                showNoMore(hintView);
                break;
            default:
                showContent(contentView);
                break;
        }
    }

    public void showLoading(View view) {
        setVisible(view, true);
        setVisible(hintView, false);
    }

    public void showContent(View view) {
        setVisible(view, true);
        setVisible(loadingView, false);
        setVisible(hintView, false);
    }

    public void showEmpty(View view) {
        setVisible(loadingView, false);
        setVisible(view, true);
        renderHint(view, view == null ? "" : view.getContext().getString(R.string.paging_empty), emptyImage);
    }

    public void showError(View view) {
        setVisible(loadingView, false);
        setVisible(view, true);
        renderHint(view, view == null ? "" : view.getContext().getString(R.string.paging_init_failed), errorImage);
    }

    /** The list has ended with items in it: the items show. */
    public void showNoMore(View view) {
        showContent(contentView);
    }

    public void renderHint(View view, String text, int iconRes) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(text);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
