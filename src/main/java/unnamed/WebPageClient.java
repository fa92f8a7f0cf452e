/*
 * WebView client that passes page start and finish events to an optional listener and sends each
 * link navigation through the global Router first. While the router handles a URL, its state is
 * set to OVERRIDING and then put back. If the router takes the URL, the WebView is told not to
 * load it. Otherwise the optional urlFilter decides, and with no filter the WebView loads the page
 * itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageClient extends WebViewClient {
    public Context context;
    public PageListener listener;
    public ArticlePredicate<String, Boolean> urlFilter;

    public WebPageClient(Context context){
        this.context = context;
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setUrlFilter(ArticlePredicate<String, Boolean> urlFilter){
        this.urlFilter = urlFilter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Router router = Router.getInstance();
        WebUrlState oldState = router.getState();
        // The previous state is saved so it can be restored on both outcomes below. This keeps
        // OVERRIDING limited to the handleUrl call.
        router.setState(WebUrlState.OVERRIDING);
        boolean result = router.handleUrl(context, url);
        if (result) {
            router.setState(oldState);
            return true;
        }else {
            router.setState(oldState);
            if(urlFilter != null){
                // A true from the filter stops the WebView from loading this URL, and false lets
                // it load normally.
                return urlFilter.apply(url);
            }
            return false;
        }
    }

    //页面加载监听
    public interface PageListener {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url);
    }
}
