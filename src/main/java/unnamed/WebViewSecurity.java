package unnamed;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Makes settings in webview to improve security. So far, contains safe settings:
 * <code>
 * webView.getSettings().setAllowContentAccess(false);
 * </code>
 * This restricts access to all content providers (API 11 and higher);
 * should not be used if you need to load content from a ContentProvider
 * <code>
 * webView.removeJavascriptInterface("searchBoxJavaBridge_");
 * webView.removeJavascriptInterface("accessibility");
 * webView.removeJavascriptInterface("accessibilityTraversal");
 * </code>
 * Unused javascript interfaces that could be used as a security leak (API 11 and higher)
 * <code>
 * webView.getSettings().setAllowFileAccess(false);
 * </code>
 * And from API 16:
 * <code>
 * webView.getSettings().setAllowFileAccessFromFileURLs(false);
 * webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
 * </code>
 * This restricts APIs to access files
 * <code>
 * webView.getSettings().setGeolocationEnabled(false);
 * </code>
 * This restricts all access to geolocation API
 * <code>
 * webView.getSettings().setSavePassword(false);
 * </code>
 * no passwords are saved by the WebView (API 18 and lower)
 * <code>
 * webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
 * </code>
 * Never allow mixed content (API 21 and higher)
 */

public class WebViewSecurity {

    /**
     * Applies every restriction below to one WebView. Each helper checks its own API level, so
     * this can be called on any version.
     */
    public static void secure(WebView webView) {
        WebView view = webView;
        WebSettings settings = view.getSettings();
        disableFileAccess(settings);
        removeJavascriptInterfaces(view);
        disableSavePassword(settings);
        disableGeolocation(settings);
        disableMixedContent(settings);
        disableContentAccess(settings);
    }

    public static void disableFileAccess(WebSettings settings) {
        settings.setAllowFileAccess(false);
        // The file-URL access switches exist only from API 16. Older versions get only the general
        // file-access switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public static void removeJavascriptInterfaces(WebView view) {
        // removeJavascriptInterface exists from API 11. Older versions are left as they are.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.removeJavascriptInterface("searchBoxJavaBridge_");
            view.removeJavascriptInterface("accessibility");
            view.removeJavascriptInterface("accessibilityTraversal");
        }

    }

    public static void disableSavePassword(WebSettings settings) {
        // Applied only up to API 18, the range the class doc gives for saved passwords.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }
    }

    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    public static void disableMixedContent(WebSettings settings) {
        // Mixed content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public static void disableContentAccess(WebSettings settings) {
        // From API 11, this stops the WebView from loading content from any ContentProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(false);
        }
    }
}
