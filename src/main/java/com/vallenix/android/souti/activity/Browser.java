/*
 * Wraps an FbWebView owned by an FbActivity. The constructor registers for lifecycle events and
 * installs the web clients, and loadUrl then adds app parameters to the URL and loads the page.
 * Navigation goes through handleUrl, which tries the app Router first, lets http(s) URLs load in
 * the web view, and otherwise passes the URL to a scheme handler or an ACTION_VIEW intent. File
 * picks start in FileChooserChromeClient with request code 100, and the host activity must forward
 * onActivityResult to handleActivityResult so the page's callback gets its answer. JavaScript
 * alert, confirm and prompt calls are shown as native dialogs.
 */
package com.vallenix.android.souti.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.souti.R;
import com.vallenix.android.webview.FbWebView;

import unnamed.BaseWebChromeClient;
import unnamed.FbWebViewClient;
import unnamed.FullScreenViewHelper;
import unnamed.LifecycleObserver;
import unnamed.OnLifecycleEvent;
import unnamed.Router;
import unnamed.IntentUtils;
import unnamed.StringUtils;
import unnamed.UrlSchemeHandler;
import unnamed.WebUrlState;
import unnamed.WebViewSettings;

public class Browser implements LifecycleObserver {
    private final FullScreenViewHelper pageManager;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file chooser callback stored by FileChooserChromeClient. It is answered once in
     * handleFileChooserResult and then set back to null.
     */
    private ValueCallback<Uri[]> uploadMessageLollipop;
    /**
     * Passed to the Share JavaScript interface when loadUrl registers it, so it must be set before
     * addJsInterface runs.
     */
    private boolean isFloatBar;

    /**
     * Holds the URL given to loadUrl, possibly rewritten by appendAppParams before the web view
     * loads it.
     */
    protected String url;

    private final FbActivity activity;
    private final FbWebView webView;

    /**
     * Registers as a lifecycle observer so that onResume, onPause and onDestroy follow the
     * activity. No page loads until loadUrl is called.
     */
    public Browser(FbActivity activity, FbWebView webView, FullScreenViewHelper pageManager) {
        this.activity = activity;
        this.webView = webView;
        this.pageManager = pageManager;
        activity.getLifecycle().addObserver(this);
        initWebView();
    }

    public FbWebView getWebView() {
        return webView;
    }

    /**
     * Order matters here: appendAppParams rewrites this.url, so the web view loads the field and
     * not the argument. With a null or empty URL, nothing loads and no progress dialog is shown,
     * but the Share interface is still added.
     */
    public void loadUrl(String url, boolean isFloatBar) {
        this.isFloatBar = isFloatBar;
        this.url = url;
        if (!TextUtils.isEmpty(url)) {
            WebViewSettings.apply(activity);
            appendAppParams();
            activity.getDialogManager().showProgress(activity, activity.getString(R.string.loading));
            webView.loadUrl(this.url);
            onUrlLoaded();
        }
        addJsInterface(webView);
        onWebViewInit(webView);
    }

    private void initWebView() {
        // setWebContentsDebuggingEnabled is static and needs API 19. It is turned on only when
        // FbAppConfig reports a debug build.
        if (Build.VERSION.SDK_INT >= 19) {
            FbWebView webView = this.webView;
            FbWebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebug());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, which the API 21+
            // default blocks.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        FileChooserChromeClient chromeClient = new FileChooserChromeClient();
        chromeClient.setFullScreenHelper(pageManager);
        webView.setWebChromeClient(chromeClient);
        final FbWebViewClient webViewClient = new FbWebViewClient(activity);
        webView.setWebViewClient(webViewClient);
        // Every URL the client hands over is passed to handleUrl, which returns true when it has
        // dealt with the URL itself.
        webViewClient.setUrlInterceptor(Browser.this::handleUrl);

        // Shows the loading dialog on each page start and dismisses it on each finish, so the
        // dialog opened in loadUrl is closed by the first onPageFinished.
        webViewClient.setPageListener(new FbWebViewClient.PageListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                activity.getDialogManager().showProgress(activity, activity.getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.getDialogManager().dismissProgress();
            }
        });

        // The web view does not save downloads; the download URL is handed to IntentUtils.openUrl
        // instead.
        webView.setDownloadListener(Browser.this::startDownload);
    }

    /**
     * Tries the following in order: the app Router with its WebUrlState cleared, the web view for
     * http(s), UrlSchemeHandler, then an ACTION_VIEW intent. For example, a mailto: URL that
     * neither the router nor the scheme handler claims is sent to ACTION_VIEW. If no activity can
     * take it, startActivity throws and the method returns false.
     */
    private Boolean handleUrl(String url) {
        // route without the current interceptor, then put it back
        Router router = Router.getInstance();
        WebUrlState previous = router.getState();
        router.setState(null);
        boolean routed = router.route(activity, url);
        router.setState(previous);
        if (routed) {
            return true;
        }
        // Any URL beginning with "http", including "https", is left for the web view to load.
        if (url.startsWith("http")) {
            return false;
        }
        if (UrlSchemeHandler.getInstance().handle(activity, url)) {
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype,
                               long contentLength){
        IntentUtils.openUrl(activity, url);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one openFileChooser uses. When the array callback is pending, it
        // is answered here even for a cancelled result or null data, so the page's chooser is
        // released.
        if (requestCode == 100 && uploadMessageLollipop != null) {
            handleFileChooserResult(requestCode, resultCode, data);
            return;
        }

        if(data == null
                || resultCode != Activity.RESULT_OK
                || requestCode != 100) {
            return;
        }

        if (uploadMessage == null && uploadMessageLollipop == null) {
            return;
        }

        Uri result = data.getData();

        if (uploadMessageLollipop != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        } else if(uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Builds the array for the page. It stays null when the user cancels or there is no intent,
     * and holds one Uri per ClipData item otherwise. A non-null data string replaces that array
     * with a single Uri, so two clip items plus a data string yield one Uri.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 100 || uploadMessageLollipop == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageLollipop.onReceiveValue(results);
        // Cleared after delivery so that a later result cannot reach a callback that has already
        // been answered.
        uploadMessageLollipop = null;
    }

    private void appendAppParams() {
        if(StringUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(StringUtils.isEmpty(host)) {
            return;
        }
        if(isTrustedHost(host, "site-a.example") || isTrustedHost(host, "site-b.example")) {
            String params = String.format("app=%s&av=%s&kav=%s&hav=%s",
                    FbAppConfig.getInstance().getAppName(),
                    57, 23, 3
            );

            int hashIndex = url.indexOf('#');
            String fragment = hashIndex >= 0 ? url.substring(hashIndex) : "";
            String base = hashIndex >= 0 ? url.substring(0, hashIndex) : url;
            if(StringUtils.isEmpty(uri.getQuery())) {
                url = base + "?" + params + fragment;
            } else {
                url = base + "&" + params + fragment;
            }
        }
    }

    /**
     * Matches the exact domain or any subdomain. The leading dot in the suffix check keeps
     * xsite-a.example from matching site-a.example.
     */
    private static boolean isTrustedHost(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Returns false when there is no history, so WebBrowseActivity.onBackPressed falls back to
     * closing the screen.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Ties the web view's lifetime to the activity; the view must not be used after ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Exposes a ShareWebInterface to page scripts under the name Share. It reads isFloatBar, which
     * loadUrl sets before calling this.
     */
    private void addJsInterface(WebView webView) {
        webView.addJavascriptInterface(new ShareWebInterface(activity.getActivity(), isFloatBar) , "Share");
    }

    private void onWebViewInit(WebView webView) {
    }

    private void onUrlLoaded() {
    }

    /**
     * An inner class, so it can store the page's callback in the outer uploadMessageLollipop field
     * and start the chooser from the activity.
     */
    class FileChooserChromeClient extends BaseWebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Storing the callback links the later handleActivityResult call with request code 100
            // back to this page's request.
            uploadMessageLollipop = filePathCallback;
            openFileChooser();
            // Returning true tells WebView that the app will answer the callback.
            return true;
        }

        private void openFileChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only images are offered, whatever accept types the page requested in
            // fileChooserParams.
            i.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 100);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            (dialog, which) -> result.confirm())
                    .setNeutralButton("取消",
                            (dialog, which) -> result.cancel());
            builder.setOnCancelListener(dialog -> result.cancel());
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("对话框").setMessage(message);
            final EditText et = new EditText(view.getContext());
            et.setSingleLine();
            et.setText(defaultValue);
            builder.setView(et)
                    .setPositiveButton("确定", (dialog, which) -> result.confirm(et.getText().toString()))
                    .setNeutralButton("取消",
                            (dialog, which) -> result.cancel());
            builder.setOnCancelListener(dialog -> result.cancel());
            // 禁止响应按back键的事件
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            builder.create().show();
            return true;
        }
    }
}
