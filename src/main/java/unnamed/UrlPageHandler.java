/*
 * Page handler whose URL is the web view's current URL; onSave and onRestore write and read
 * nothing.
 */
package unnamed;

import android.os.Bundle;

public final class UrlPageHandler extends UrlPageBase {

    @Override
    public final String getUrl() {
        return webView.getUrl();
    }

    @Override
    public final void onSave(Bundle outState) {
    }

    @Override
    public final void onRestore(Bundle savedInstanceState) {
    }
}
