/*
 * Connects a WebView to its hosting activity. The constructor installs a chrome client, a page
 * client, a URL interceptor and a download listener. It also observes the activity lifecycle, so
 * create, pause, resume and destroy events register the download receiver, pause or resume the
 * view, and destroy it. URLs loaded through loadUrl get shared query parameters added when their
 * host belongs to one of two domains. Chooser and scanner results come back through
 * onActivityResult, which answers pending upload callbacks or injects a script into the page.
 * Downloads are routed by kind: data URLs, PDFs, cached file types, or anything else.
 */
package com.vallenix.android.business.common.browser;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.common.R;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.ByteString;

import unnamed.RouteRequest;
import unnamed.FileChecker;
import unnamed.IntentUtils;
import unnamed.PointProvider;
import unnamed.FileOpener;
import unnamed.Router;
import unnamed.ContextProvider;
import unnamed.RoutePriority;
import unnamed.StringUtils;
import unnamed.ImageSaver;
import unnamed.LifecycleWatcher;
import unnamed.PermissionRequester;
import unnamed.TextChecker;
import unnamed.SupportedFileTypes;
import unnamed.FbWebChromeClient;
import unnamed.WebViewHelper;
import unnamed.FbWebViewClient;
import unnamed.StringUtils2;
import unnamed.OnLifecycle;
import unnamed.ChromeClientHelper;
import unnamed.WebViewInitializer;
import unnamed.UriUtils;
import unnamed.SchemeHandler;

public class Browser implements LifecycleWatcher {

    public final FbActivity activity;
    public final FbWebView webView;
    public final ChromeClientHelper chromeHelper;
    public final PageListener pageListener;
    /**
     * Single-Uri upload callback; nothing here sets it, but onActivityResult answers it and clears
     * it so it is used at most once.
     */
    public ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser and cleared in onFileChooserResult once answered, so each chooser
     * request gets exactly one reply.
     */
    public ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * Created on ON_CREATE and unregistered on ON_DESTROY.
     */
    public DownloadReceiver downloadReceiver;
    /**
     * The last URL given to loadUrl, with extra parameters appended. DownloadReceiver compares it
     * with the page URL to decide whether to finish the activity.
     */
    public String currentUrl;

    /**
     * Static, so one supplier serves every Browser instance; while it is null, appendExtraParams
     * leaves URLs unchanged.
     */
    public static PointProvider<String> extraParamsSupplier;
    
    public Browser(FbActivity activity, FbWebView webView, ChromeClientHelper chromeHelper) {
        this(activity, webView, chromeHelper, null);
    }

    public Browser(FbActivity activity, FbWebView webView, ChromeClientHelper chromeHelper, PageListener pageListener) {
        this.activity = activity;
        this.webView = webView;
        this.chromeHelper = chromeHelper;
        this.pageListener = pageListener;
        // Registering as an observer is what makes the annotated lifecycle methods below run.
        activity.getLifecycle().addObserver(this);

        setupWebView();
    }

    public static void setExtraParamsSupplier(PointProvider<String> extraParamsSupplier) {
        Browser.extraParamsSupplier = extraParamsSupplier;
    }

    /**
     * Inserts the supplier's parameters before any fragment. For example, ".../p?a=1#top" with
     * "k=v" becomes ".../p?a=1&k=v#top", and ".../p#top" becomes ".../p?k=v#top". Empty URLs,
     * hostless URLs, untrusted hosts and an empty supplier result all return the input unchanged.
     */
    public final String appendExtraParams(String originUrl) {
        if (StringUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        Uri uri = Uri.parse(originUrl);
        String host = uri.getHost();
        if (StringUtils.isEmpty(host)) {
            return originUrl;
        }
        // Only the two listed domains and their subdomains receive the parameters; every other
        // host gets the URL untouched.
        if (!isTrustedHost(host, "vallenix.com") && !isTrustedHost(host, "fenbilantian.cn")) {
            return originUrl;
        }
        String extraParams = extraParamsSupplier != null
                ? extraParamsSupplier.get()
                : null;
        if (StringUtils.isEmpty(extraParams)) {
            return originUrl;
        }
        // Splits at the first '#', so the parameters land in the query part rather than the
        // fragment, which is never sent to the server.
        int hashIndex = originUrl.indexOf('#');
        String base = hashIndex >= 0 ? originUrl.substring(0, hashIndex) : originUrl;
        String fragment = hashIndex >= 0 ? originUrl.substring(hashIndex) : "";
        // The parsed query decides the separator: '?' starts a new query, '&' extends an existing
        // one.
        if (StringUtils.isEmpty(uri.getQuery())) {
            return base + "?" + extraParams + fragment;
        } else {
            return base + "&" + extraParams + fragment;
        }
    }

    /**
     * The dot in the suffix check means that, for a domain d.cn, the host m.d.cn matches while
     * md.cn does not.
     */
    private static boolean isTrustedHost(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public FbWebView getWebView() {
        return webView;
    }

    /**
     * Runs once, from the constructor, before any URL is loaded.
     */
    public final void setupWebView() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents is turned on only in debug builds, and only on API
            // 19 and above.
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebug());
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        FbWebChromeClient chromeClient = new ChromeClient();
        chromeClient.setHelper(chromeHelper);
        webView.setWebChromeClient(chromeClient);

        FbWebViewClient webViewClient = new FbWebViewClient(activity);
        webView.setWebViewClient(webViewClient);

        // Returning true means the URL was handled here and the WebView will not load it;
        // returning false lets the WebView load it. The checks run in order: app router, plain
        // http(s), the scheme handler, then an external browsable intent.
        webViewClient.setUrlInterceptor(s -> {
            Router router = Router.getInstance();
            RoutePriority previousPriority = router.getPriority();
            // The router priority is forced to DEFAULT only for this call and then put back, so
            // other users of the shared router keep their setting.
            router.setPriority(RoutePriority.DEFAULT);
            boolean routed = router.handleUrl(activity, s);
            router.setPriority(previousPriority);

            if (routed) {
                return true;
            }
            if (s.startsWith("http")) {
                return false;
            }

            if (SchemeHandler.getInstance().handle(activity, s)) {
                return true;
            }

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector means the intent is resolved only by action,
                // category and data.
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= 15) {
                    intent.setSelector(null);
                }
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        webViewClient.setPageCallback(new FbWebViewClient.PageCallback() {
            @Override
            public void onPageStarted(WebView view, String url) {
                // The same progress dialog is also shown by loadUrl; onPageFinished dismisses it.
                activity.getDialogManager().showProgress(activity, activity.getString(R.string.loading));
                if (pageListener != null) {
                    pageListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.getDialogManager().dismissProgress();
                if (pageListener != null) {
                    pageListener.onPageFinished(view, url);
                }
            }
        });

        new WebViewHelper(webView);
        webView.setDownloadListener(createDownloadListener(activity, webView));
    }
    
    @OnLifecycle(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The receiver must exist before any download completes, because downloadFile only
        // enqueues the request and the receiver opens the file.
        registerDownloadReceiver();
    }

    @OnLifecycle(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The receiver is unregistered before the view is destroyed, pairing with the registration
        // in onCreate.
        activity.unregisterReceiver(downloadReceiver);
        if (webView != null) {
            webView.destroy();
        }
    }

    @OnLifecycle(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @OnLifecycle(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }
    
    /**
     * An empty URL only records currentUrl and loads nothing. Otherwise the WebView is
     * initialised, the parameters are appended, a progress dialog is shown and the page is loaded.
     */
    public void loadUrl(@NonNull String url, boolean noCache) {
        currentUrl = url;
        if (!TextUtils.isEmpty(url)) {
            WebViewInitializer.init(activity);
            currentUrl = appendExtraParams(url);
            activity.getDialogManager().showProgress(activity, activity.getString(R.string.loading));
            getWebView().loadUrl(currentUrl);
            // Reports the loaded URL to the analytics helper alongside the real load.
            SensorsDataAutoTrackHelper.loadUrl2(getWebView(), currentUrl);
            onUrlLoaded();
        }
    }
    
    public final void onUrlLoaded() {
    }

    /**
     * The activity must forward its results here. Request 100 is the file chooser and request 101
     * is the scanner.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            // On cancel or missing data, both upload callbacks get null and are cleared, so the
            // page is not left waiting for a file.
            if (requestCode == 100) {
                onFileChooserResult(requestCode, resultCode, intent);
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
            return;
        }
        switch (requestCode) {
            case 100: {
                if (uploadCallback == null && uploadCallbackArray == null) {
                    return;
                }
                Uri result = intent.getData();
                // When both callbacks are set, the array callback takes precedence.
                if (uploadCallbackArray != null) {
                    onFileChooserResult(requestCode, resultCode, intent);
                } else if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
                break;
            }
            case 101: {
                // An empty or blank scan result injects no script.
                String qrCodeResult = intent.getStringExtra("scan.result");
                if (!TextChecker.isBlank(qrCodeResult)) {
                    // 扫码结果放入脚本字符串前先转义，javascript: 链接会先做百分号解码
                    String escapedResult = qrCodeResult.replace("\\", "\\\\")
                            .replace("'", "\\'")
                            .replace("\n", "\\n")
                            .replace("\r", "\\r")
                            .replace("%", "%25");
                    // The guard calls the page listener only if the page defines it. For example,
                    // "it's 5%" is escaped to "it\'s 5%25", which percent-decoding turns back into
                    // a valid quoted it\'s 5%.
                    String script = String.format("javascript:if (window['hybridQrListener']) hybridQrListener.onScanResult('%s');", escapedResult);
                    getWebView().loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(getWebView(), script);
                }
                break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Does nothing unless this is a chooser result and an array callback is waiting.
        if (requestCode != 100 || uploadCallbackArray == null) {
            return;
        }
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
            // A data string replaces any ClipData results, so a single selection yields one Uri.
            // With neither present, null is delivered, which the WebView treats as a cancel.
            if (dataString != null) {
                results = new Uri[] { Uri.parse(dataString) };
            }
        }
        uploadCallbackArray.onReceiveValue(results);
        uploadCallbackArray = null;
    }

    /**
     * Returns true when the back press was consumed by WebView history; false lets the caller
     * handle it.
     */
    public boolean handleBackPress() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return false;
    }

    public final void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        activity.registerReceiver(downloadReceiver, filter);
    }

    public class ChromeClient extends FbWebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this callback will be answered later, in
            // onFileChooserResult.
            uploadCallbackArray = filePathCallback;
            openFileChooser();
            return true;
        }

        public final void openFileChooser() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // The chooser asks for image content, and request code 100 matches the case in
            // onActivityResult.
            activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 100);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b =  new AlertDialog.Builder(view.getContext());
            b.setTitle("对话框").setMessage(message).setPositiveButton("确定",null);
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url,
                                        String message, JsResult result) {
            // Leaves beforeunload handling to the parent client.
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            AlertDialog.Builder b =  new AlertDialog.Builder(view.getContext());
            b.setTitle("对话框").setMessage(message)
                    .setPositiveButton("确定",
                            (dialog, which) -> {
                                result.confirm();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                    .setNeutralButton("取消",
                            (dialog, which) -> {
                                result.cancel();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            });
            b.setOnCancelListener(dialog -> result.cancel());
            b.setOnKeyListener((dialog, keyCode, event) -> {
                return true;
            });
            b.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle("对话框").setMessage(message);

            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            b.setView(input)
                    .setPositiveButton("确定",
                            (dialog, which) -> {
                                result.confirm(input.getText().toString());
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                    .setNeutralButton("取消",
                            (dialog, which) -> {
                                result.cancel();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            });
            b.setOnCancelListener(dialog -> result.cancel());
            b.setOnKeyListener((dialog, keyCode, event) -> {
                //禁止响应按back键的事件
                return true;
            });
            b.create().show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (pageListener != null) {
                pageListener.onTitleReceived(getWebView(), title);
            }
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics helper before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (StringUtils2.isEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())) {
                // Falls back to -1 when the id extra is missing. The completed file is then opened
                // against currentUrl, which closes the activity when that URL is still on screen.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri fileUri = manager.getUriForDownloadedFile(downloadId);
                File file = UriUtils.toFile(fileUri);
                openFileOrUrl(activity, getWebView(), currentUrl, file);
            }
        }
    }

    /**
     * Each download first asks for storage permission, then runs the routing in the permission
     * callback. Data URLs are saved as images, PDFs go to an in-app viewer, listed MIME types are
     * cached and opened, and anything else is opened externally.
     */
    public static DownloadListener createDownloadListener(Activity activity, WebView webView) {
        return (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Runnable runnable = () -> {
                if (url.startsWith("data:")) {
                    DataUrl dataUrl = DataUrl.parse(url);
                    // Only base64 data URLs are decoded into a bitmap and saved; other data URLs
                    // are ignored.
                    if (StringUtils.isNotEmpty(dataUrl.encoding) && "base64".equals(dataUrl.encoding)) {
                        byte[] decodedBytes = Base64.decode(dataUrl.content, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, null);
                        ImageSaver.saveBitmap(activity, bitmap);
                    }
                    return;
                }
                // PDFs are routed to the in-app viewer with sharing enabled, and the current
                // activity is finished.
                if (TextUtils.equals(mimetype, "application/pdf")) {
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.uriPath("/pdf/view");
                    builder.addParam("enableShare", Boolean.TRUE);
                    builder.addParam("pdfUri", url);
                    Router.getInstance().route(activity, builder.build());
                    activity.finish();
                    return;
                }
                if (SupportedFileTypes.getMimeTypes().contains(mimetype)) {
                    File externalCacheDir = ContextProvider.getInstance().getContext().getExternalCacheDir();
                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    // The path is view_browser_file_temp/<md5 hex of the URL>/<guessed name>, so
                    // the same URL always maps to the same cache file. An existing file is opened
                    // at once; otherwise it is downloaded and DownloadReceiver opens it on
                    // completion.
                    File file = new File(externalCacheDir, String.format("view_browser_file_temp/%s/%s", ByteString.encodeUtf8(url).md5().hex(), fileName));
                    if (FileChecker.exists(file)) {
                        openFileOrUrl(activity, webView, url, file);
                        return;
                    }
                    downloadFile(activity, url, file);
                    return;
                }
                IntentUtils.openUrl(activity, url);
            };
            PermissionRequester requester = PermissionRequester.with(activity);
            requester.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            requester.request(granted -> runnable.run());
        };
    }

    /**
     * A null file only shows a toast. When the file cannot be opened, its URL is handed to an
     * external opener instead. The activity finishes when the WebView is still showing that URL.
     */
    public static void openFileOrUrl(Activity activity, WebView webView, String fileUrl, File cacheFile) {
        if (cacheFile == null) {
            ToastUtils.showShort("当前文件为空");
            return;
        }
        if (!FileOpener.open(activity, cacheFile)) {
            // 打开失败
            IntentUtils.openUrl(activity, fileUrl);
        }
        if (StringUtils2.isEqual(fileUrl, webView.getUrl())) {
            activity.finish();
        }
    }

    /**
     * The returned download id is not kept; DownloadReceiver reads the id from the completion
     * broadcast instead.
     */
    public static void downloadFile(Activity activity, String fileUrl, File targetFile) {
        DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(fileUrl));
        // 不在系统下载列表中显示
        downloadRequest.setVisibleInDownloadsUi(false);
        // The destination is the cache file that createDownloadListener checks for on the next
        // request for the same URL.
        downloadRequest.setDestinationUri(Uri.fromFile(targetFile));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(downloadRequest);
    }

    /**
     * Optional page callbacks; Browser checks for null before each call, so passing none is
     * allowed.
     */
    public interface PageListener {
        void onPageStarted(WebView webView, String url);
        void onPageFinished(WebView webView, String url);
        void onTitleReceived(WebView webView, String title);
    }

    /**
     * Holds the encoding and payload of a data: URL. parse returns null for empty or non-data
     * input; if the pattern does not match, both fields stay null.
     */
    public static class DataUrl {
        public String encoding;
        public String content;
        public static DataUrl parse(String url) {
            DataUrl dataUrl = new DataUrl();
            if (StringUtils.isEmpty(url) || !url.startsWith("data:")) {
                return null;
            }
            // Group 5 is everything between the separating ';' and the last comma, and group 6 is
            // the payload after that comma. For example, "data:image/png;base64,<payload>" gives
            // encoding "base64", while ";name=a;base64" gives "name=a;base64".
            Pattern pattern = Pattern.compile("data:([^;]*)(;charset=([^;]*))?(;(.*))?,(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String mimeType = matcher.group(1);
                String charset = matcher.group(3);
                dataUrl.encoding = matcher.group(5);
                dataUrl.content = matcher.group(6);
            }
            return dataUrl;
        }
    }

}
