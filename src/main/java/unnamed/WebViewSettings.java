package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up the web views of a page for the app's hybrid pages: JavaScript and DOM storage on, the
 * account cookies accepted.
 */
public class WebViewSettings {

    public static void apply(Activity activity) {
        CookieManager.getInstance().setAcceptCookie(true);
        apply(activity.getWindow().getDecorView());
    }

    public static void apply(View view) {
        if (view instanceof WebView) {
            WebSettings settings = ((WebView) view).getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) view, true);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }
}
