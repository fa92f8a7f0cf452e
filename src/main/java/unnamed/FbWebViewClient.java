package unnamed;

import android.content.Context;

/**
 * The app's web view client ({@link WebPageClient}) under the name the browsers use: links go to
 * the app's router first, then to the URL interceptor; the page listener (or callback) hears
 * when a page starts and finishes.
 */
public class FbWebViewClient extends WebPageClient {

    public FbWebViewClient(Context context) {
        super(context);
    }

    public void setUrlInterceptor(ArticlePredicate<String, Boolean> interceptor) {
        setUrlFilter(interceptor);
    }

    public void setPageListener(WebPageClient.PageListener listener) {
        setListener(listener);
    }

    public void setPageCallback(WebPageClient.PageListener callback) {
        setListener(callback);
    }

    public interface PageListener extends WebPageClient.PageListener {
    }

    public interface PageCallback extends WebPageClient.PageListener {
    }
}
