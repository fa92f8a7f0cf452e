/*
 * Passes a page's full-screen requests to a helper that setFullScreenHelper installs; until one is
 * set, show requests are refused through the callback and hide requests do nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * The app's chrome client: a page's full-screen view goes through the screen's
 * {@link FullScreenViewHelper}.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private FullScreenViewHelper fullScreenHelper;

    public void setFullScreenHelper(FullScreenViewHelper fullScreenHelper) {
        this.fullScreenHelper = fullScreenHelper;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (fullScreenHelper == null) {
            // Declining at once keeps the page from waiting in its full-screen state.
            callback.onCustomViewHidden();
            return;
        }
        fullScreenHelper.show(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (fullScreenHelper != null) {
            fullScreenHelper.hide();
        }
    }
}
