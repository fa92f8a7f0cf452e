package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client for pages whose title the screen shows: it keeps the last title received.
 */
public class TitleWebChromeClient extends WebChromeClient {

    public String title;

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.title = title;
    }
}
