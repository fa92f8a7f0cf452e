/*
 * Swaps a WebChromeClient custom view into a container in place of the page content and back, and
 * toggles the window's full-screen flag with it. The stored callback marks whether a custom view
 * is showing: show sets it, and hide reports the view hidden and clears it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

/**
 * Shows a web page's full-screen view (a playing video) in place of the page's content, and puts
 * the content back when the page leaves full screen.
 */
public class FullScreenViewHelper {
    private final Activity activity;
    private final View contentView;
    private final ViewGroup fullScreenContainer;
    private WebChromeClient.CustomViewCallback callback;

    public FullScreenViewHelper(Activity activity, View contentView, ViewGroup fullScreenContainer) {
        this.activity = activity;
        this.contentView = contentView;
        this.fullScreenContainer = fullScreenContainer;
    }

    public void show(View view, WebChromeClient.CustomViewCallback callback) {
        // While a view is already showing, the new request is declined at once by telling its own
        // callback the view is hidden.
        if (this.callback != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.callback = callback;
        fullScreenContainer.addView(view);
        fullScreenContainer.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hide() {
        if (callback == null) {
            return;
        }
        fullScreenContainer.removeAllViews();
        fullScreenContainer.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The callback hears of the hide only after the content is back, then is cleared so a
        // later show is accepted.
        callback.onCustomViewHidden();
        callback = null;
    }
}
