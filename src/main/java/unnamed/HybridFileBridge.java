/*
 * Lets page JavaScript call openPdf on the object registered as hybridFile, which routes to
 * /pdf/view with the given URI.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class HybridFileBridge {
    public final Activity activity;

    public HybridFileBridge(WebView webView) {
        this.activity = ContextUtils2.getActivity(webView);
        webView.addJavascriptInterface(this, "hybridFile");
    }

    @JavascriptInterface
    public void openPdf(String pdfUri) {
        // No activity was found for the view, so the call does nothing.
        if (activity == null) {
            return;
        }
        Router.getInstance().navigate(activity, new RouteRequest.RouteBuilder()
                .path("/pdf/view")
                .param("pdfUri", pdfUri)
                .build()
        );
    }
}
