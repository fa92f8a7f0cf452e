/*
 * Wraps an activity's FbWebView as an in-app browser. The constructor registers for the activity's
 * lifecycle, so the WebView is paused, resumed and destroyed with it, and then wires the chrome
 * client, URL interceptor, page progress and downloads. JavaScript alerts, confirms and prompts
 * become native dialogs. A page's file input opens the image picker under request code 100, and
 * the result comes back through onActivityResult and handleFileChooserResult to the stored
 * callback. loadUrl normalizes and loads the URL, then injects the Share JavaScript interface.
 */
package com.vallenix.android.souti.app.activity.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.souti.app.R;
import com.vallenix.android.webview.FbWebView;

import unnamed.ActivityHelper;
import unnamed.DownloadHelper;
import unnamed.FbWebChromeClient;
import unnamed.FbWebViewClient;
import unnamed.SchemeHandler;
import unnamed.UrlHandlerRegistry;
import unnamed.UrlHandlerState;
import unnamed.UrlUtils;
import unnamed.WebViewConfig;

/**
 * web 浏览器
 */
public class Browser implements LifecycleObserver {
    public final FbActivity activity;
    public final FbWebView webView;
    public final WebViewConfig webViewConfig;

    public String url;
    /**
     * addShareInterface reads this when it builds the Share object, so loadUrl sets it first.
     */
    public boolean shareEnabled;

    public ValueCallback<Uri> uploadMessage;
    /**
     * This holds the pending callback from onShowFileChooser; every path that answers it also sets
     * it to null, so a later result can't reach a spent callback.
     */
    public ValueCallback<Uri[]> uploadMessageArray;

    public Browser(FbActivity activity, FbWebView webView,
                   WebViewConfig webViewConfig) {
        this.activity = activity;
        this.webView = webView;
        this.webViewConfig = webViewConfig;

        // This ties onPause, onResume and onDestroy below to the activity's lifecycle.
        activity.getLifecycle().addObserver(this);
        initWebView();
    }

    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // 100 is the request code openImageChooser uses; with no waiting callback there is nothing
        // to answer.
        if (requestCode != 100 || uploadMessageArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // Multiple picks arrive as clip data, one URI per item.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clip array, so three clip items plus a data string
                // give a one-element array holding the parsed string.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        /**
         *    onReceiveValue 通知 webView 上传 file
         */
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }


    public FbWebView getWebView() {
        return webView;
    }

    public class JsDialogChromeClient extends FbWebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, JsResult result) {
            AlertDialog.Builder b2 = new AlertDialog.Builder(
                    view.getContext() );
            b2.setTitle("对话框").setMessage(message)
                    .setPositiveButton("确定", null);

            // This swallows every key, back included, and together with setCancelable(false) it
            // leaves the button as the only way to close the dialog.
            b2.setOnKeyListener((dialog, keyCode, event) -> true );
            b2.setCancelable( false );
            b2.create().show();
            // The alert is confirmed at once, so the page's script goes on while the dialog is
            // still showing; returning true tells the WebView the alert was handled here.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message,
                                        final JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(
                    view.getContext());
            b.setTitle("对话框").setMessage(message)
                    .setPositiveButton("确定",
                            (dialog, which) -> result.confirm())
                    .setNeutralButton("取消",
                            (dialog, which) -> result.cancel());
            // A cancelled dialog answers the page with cancel, so the script isn't left waiting on
            // an open result.
            b.setOnCancelListener(dialog -> result.cancel());
            // 拦截das的返回键
            b.setOnKeyListener((dialog, keyCode, event) -> true );
            b.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(
                    view.getContext());
            b.setTitle("对话框").setMessage(message);
            // The field is single-line and prefilled with the page's default value; its text at
            // the moment 确定 is pressed becomes the prompt's answer.
            final EditText et = new EditText(view.getContext());
            et.setSingleLine();
            et.setText(defaultValue);
            b.setView(et)
                    .setPositiveButton("确定",
                            (dialog, which) -> result.confirm(et.getText().toString()))
                    .setNeutralButton("取消",
                            (dialog, which) -> result.cancel());
            b.setOnCancelListener(dialog -> result.cancel());
            // 拦截das的返回键
            b.setOnKeyListener((dialog, keyCode, event) -> true );
            b.create().show();
            return true;
        }

        /**
         * 通过GET_CONTENT打开图片获取路径，跳转到图库（单选）
         */
        public final void openImageChooser() {
            // Request code 100 here must match the checks in handleFileChooserResult and
            // onActivityResult.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // 文件浏览器
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            //图片
            //  打开图库，此处为在activity中打开图库，回调在activity中处理，处理好在执行 onReceiveValue
            activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 100);
        }

        // For Android >5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is kept for onActivityResult. The chooser parameters are ignored, so
            // every file input gets the image picker, and returning true tells the WebView the app
            // will answer the callback.
            uploadMessageArray = filePathCallback;
            openImageChooser();
            return true;
        }
    }

    public final void initWebView() {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            // Remote debugging of page content follows the app's debug flag, on API 19 and above.
            WebView.setWebContentsDebuggingEnabled( FbAppConfig.getInstance().isDebug() );
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP
            // subresources.
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        FbWebChromeClient webClient = new JsDialogChromeClient();
        webClient.setWebViewConfig(webViewConfig);
        webView.setWebChromeClient(webClient);
        FbWebViewClient webViewClient = new FbWebViewClient(activity);
        webView.setWebViewClient(webViewClient);
        webViewClient
                .setUrlInterceptor( url -> {
                    // The registry's state is cleared for this one call and put back afterwards,
                    // so the lookup runs with no state while the earlier state survives it.
                    UrlHandlerRegistry registry = UrlHandlerRegistry.getInstance();
                    UrlHandlerState state = registry.getState();
                    registry.setState(null);
                    boolean handled = registry.handle(activity, url);
                    registry.setState(state);
                    if (handled) {
                        return true;
                    }
                    // Web URLs the registry didn't take are left to the WebView; other schemes go
                    // to SchemeHandler and then to the system.
                    if (url.startsWith("http")) {
                        return false;
                    }
                    if ( SchemeHandler.getInstance().handle(activity, url)) {
                        return true;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared, the system resolves the intent by
                        // its action, BROWSABLE category and data alone.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        activity.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                });

        webViewClient.setPageListener( new FbWebViewClient.PageListener() {
            @Override
            public void onPageStarted( WebView view, String s) {
                // This is the same loading dialog loadUrl shows, and onPageFinished dismisses it.
                activity.getDialogManager().showProgress( activity, activity.getString(R.string.loading));
            }

            @Override
            public void onPageFinished( WebView view, String url) {
                activity.getDialogManager().dismissProgress();
            }
        } );
        // Each download is handed to DownloadHelper with only the URL; the user agent, MIME type
        // and length are not passed on.
        webView.setDownloadListener( ( url, userAgent, contentDisposition, mimetype, contentLength) ->
                DownloadHelper.download( activity, url ) );
    }

    public boolean goBack() {
        // False lets the caller handle the back press itself when there is no history.
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public final void onPageStartHook() {
    }

    public final void onWebViewReadyHook(WebView webView) {

    }

    public void loadUrl(@NonNull String url, boolean shareEnabled) {
        this.shareEnabled = shareEnabled;

        this.url = url;

        // An empty or null URL skips the load and the progress dialog, but the Share interface and
        // the ready hook below still run.
        if (!TextUtils.isEmpty(url)) {
            ActivityHelper.prepare(activity);
            // This rewrites the url field in place, so the normalized form is what loads and what
            // later reads of url see.
            normalizeUrl();
            activity.getDialogManager().showProgress( activity,activity.getString(R.string.loading));
            webView.loadUrl(this.url);

            onPageStartHook();
        }
        addShareInterface(webView);
        onWebViewReadyHook(webView);
    }

    public final void normalizeUrl() {
        url = UrlUtils.normalize(url);
    }

    public final void addShareInterface(WebView webView) {
        //分享的接口对象注入js
        final ShareWebInterface call = new ShareWebInterface(
                activity.getActivity(), shareEnabled);
        // Page scripts reach this object under the name Share, and it is built with the
        // shareEnabled value current at this call.
        webView.addJavascriptInterface(call, "Share");
    }

    public void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Every case other than an OK result with data for request 100 ends in this branch.
        if ( data == null || resultCode != Activity.RESULT_OK || 100 != requestCode) {
            // A cancelled chooser hands the page null, so that it can open the chooser again.
            if (100 == requestCode && uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            } else if (100 == requestCode && uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        // An OK result with no waiting callback is dropped.
        if ( uploadMessage == null && uploadMessageArray == null) {
            return;
        }
        Uri result = data.getData();
        if (uploadMessageArray != null) {
            // The array callback comes first and gets the full handling, multiple picks included,
            // while the single-URI callback gets only getData().
            handleFileChooserResult(requestCode, resultCode, data);
        } else if ( uploadMessage!= null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }
}
