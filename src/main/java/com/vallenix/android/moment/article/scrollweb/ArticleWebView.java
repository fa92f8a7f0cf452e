/*
 * Loads an article into a WebView that sets its own layout height to the rendered content height.
 * loadPage creates the handler and timeout task, configures the view through initWebView and
 * starts the load. Each onPageFinished measures and applies the height, starts a height monitor
 * once and restarts a 100 ms timer whose expiry calls notifyLoadFinished. The error callbacks set
 * loadFailed for main-document errors, which decides whether the listener gets onContentReady
 * after onFinishLoad. Link clicks go to the app router only once loading has finished.
 */
package com.vallenix.android.moment.article.scrollweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import unnamed.AppLog;
import unnamed.BaseWebChromeClient;
import unnamed.FullScreenViewHelper;
import unnamed.IntentUtils;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.StringUtils2;
import unnamed.RxSchedulers;
import unnamed.UrlRouter;
import unnamed.WebPageClient;
import unnamed.WebViewSettings;

public class ArticleWebView extends FbWebView {

    /**
     * Subscription of the periodic height monitor; created at the first onPageFinished and
     * disposed in destroy.
     */
    public Disposable heightDisposable;
    public Handler handler;
    /**
     * Set only by errors whose failing URL equals the WebView's current URL, so sub-resource
     * failures don't count.
     */
    public boolean loadFailed = false;
    /**
     * Set once by notifyLoadFinished and not reset in this class; it also decides whether the URL
     * filter intercepts links.
     */
    public boolean loadFinished = false;
    public Runnable timeoutTask;
    public FullScreenViewHelper videoHelper;
    /**
     * Last height in pixels applied to the layout; 0 until the first positive measurement.
     */
    public float webHeight;

    @Override
    public void destroy() {
        super.destroy();
        Disposable disposable = this.heightDisposable;
        // Disposing after destroy stops further monitor ticks from resizing the destroyed view.
        if (disposable != null && !disposable.isDisposed()) {
            this.heightDisposable.dispose();
        }
    }

    /**
     * Call order from this class: attachWebView during initWebView, onPageStarted on each page
     * start, then onFinishLoad once, followed by onContentReady only if no main-document error was
     * recorded.
     */
    public interface PageLoadListener {
        void attachWebView(WebView webView);

        void onContentReady();

        void onFinishLoad();

        void onPageStarted();
    }

    public static class PageStateBridge {
        @JavascriptInterface
        public void domReady() {
        }

        @JavascriptInterface
        public void renderEnd() {
        }
    }

    public static class AudioPlayerBridge {
        @JavascriptInterface
        public void next(long j, long j2) {
        }

        @JavascriptInterface
        public void pause() {
        }

        @JavascriptInterface
        public void play() {
        }

        @JavascriptInterface
        public void playList(long j, long j2) {
        }

        @JavascriptInterface
        public void prev(long j, long j2) {
        }

        @JavascriptInterface
        public void setPlayMode(int i) {
        }

        @JavascriptInterface
        public void setPlayRate(float f) {
        }

        @JavascriptInterface
        public void setProgress(int i) {
        }

        @JavascriptInterface
        public void toastTimerList() {
        }

        @JavascriptInterface
        public void toastVIP() {
        }
    }

    public static class LectureBridge {
        @JavascriptInterface
        public void jumpToLecture(String str, String str2) {
        }
    }

    public static class ImageEnlargeBridge {
        @JavascriptInterface
        public void enlarge(String str) {
        }
    }

    public ArticleWebView(Context context) {
        super(context);
    }

    public ArticleWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ArticleWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public float getWebHeight() {
        return this.webHeight;
    }

    public final void setContentHeight(float height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // ceil keeps a fractional height from being cut short, e.g. 1234.2 becomes 1235.
        // getLayoutParams must not be null, so the view needs params from a parent or its
        // inflater.
        layoutParams.height = (int) Math.ceil(height);
        setLayoutParams(layoutParams);
    }

    public final void scheduleHeightCheck() {
        // Removing the pending task first makes this a debounce: several onPageFinished calls
        // within 100 ms lead to one notifyLoadFinished. It relies on the handler and task that
        // loadPage creates.
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, 100L);
    }

    public final void initWebView(final PageLoadListener pageLoadListener) {
        setFocusable(false);
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents is turned on only in debug mode.
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebugMode());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets a secure page load some insecure sub-resources instead of
            // blocking all of them.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (pageLoadListener != null) {
            pageLoadListener.attachWebView(this);
        }
        setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the view; the URL is handed to IntentUtils.openUrl.
                IntentUtils.openUrl(ArticleWebView.this.getContext(), url);
            }
        });
        WebPageClient webPageClient = new WebPageClient(getContext()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // getContentHeight is in CSS pixels, and multiplying by getScale gives screen
                // pixels, e.g. 1000 at scale 3.0 becomes 3000. A result of 0 means nothing is laid
                // out yet and leaves the height as it was.
                float contentHeight = ArticleWebView.this.getContentHeight() * ArticleWebView.this.getScale();
                if (contentHeight > 0.0f) {
                    ArticleWebView.this.webHeight = contentHeight;
                    ArticleWebView.this.setContentHeight(contentHeight);
                }
                // The null check keeps one monitor per view even when onPageFinished fires several
                // times.
                if (ArticleWebView.this.heightDisposable == null) {
                    ArticleWebView articleWebView = ArticleWebView.this;
                    articleWebView.heightDisposable = articleWebView.createHeightMonitor();
                }
                ArticleWebView.this.scheduleHeightCheck();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                PageLoadListener listener = pageLoadListener;
                if (listener != null) {
                    listener.onPageStarted();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (StringUtils2.contentEquals(webView.getUrl(), failingUrl)) {
                    ArticleWebView.this.loadFailed = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (Build.VERSION.SDK_INT >= 21 && StringUtils2.contentEquals(webView.getUrl(), webResourceRequest.getUrl().toString())) {
                    ArticleWebView.this.loadFailed = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, and super is not called.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (Build.VERSION.SDK_INT >= 23 && StringUtils2.contentEquals(webView.getUrl(), webResourceRequest.getUrl().toString())) {
                    ArticleWebView.this.loadFailed = true;
                }
            }
        };
        setWebViewClient(webPageClient);
        // Links are only intercepted once the page has finished loading.
        webPageClient.setUrlFilter(url -> {
            if (!ArticleWebView.this.loadFinished) {
                return Boolean.FALSE;
            }
            // After loading, http and https URLs open a new /browser route and other schemes go to
            // UrlRouter; both return the router's result.
            if (URLUtil.isNetworkUrl(url)) {
                Router instance = Router.getInstance();
                Context context = getContext();
                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.setPath("/browser");
                routeBuilder.addParam("url", url);
                return instance.open(context, routeBuilder.build());
            }
            return UrlRouter.getInstance().open(getContext(), url);
        });
        BaseWebChromeClient chromeClient = new BaseWebChromeClient();
        // videoHelper is read here, so a helper set by setupVideoContainer after loadPage is not
        // given to this chrome client.
        chromeClient.setFullScreenHelper(this.videoHelper);
        setWebChromeClient(chromeClient);
    }

    public final synchronized void notifyLoadFinished(long id, PageLoadListener pageLoadListener) {
        // synchronized plus this check let the body run only once, even if the timeout task is
        // posted again later.
        if (!this.loadFinished) {
            this.loadFinished = true;
            if (pageLoadListener != null) {
                pageLoadListener.onFinishLoad();
            }
            // With a recorded main-document error the listener gets onFinishLoad but not
            // onContentReady.
            if (!this.loadFailed && pageLoadListener != null) {
                pageLoadListener.onContentReady();
            }
        }
    }

    /**
     * Must run before any page event, since it creates the handler and timeout task. With
     * presetHeight set, the view first gets 2/3 of the real screen height, e.g. 2400 px gives
     * 1600 px, until content is measured.
     */
    public void loadPage(final long id, String url, final PageLoadListener pageLoadListener, boolean presetHeight) {
        // The no-argument Handler binds to the calling thread's Looper, so loadPage has to run on
        // a thread with a Looper.
        this.handler = new Handler();
        // The task captures this call's id and listener, and scheduleHeightCheck later posts it.
        this.timeoutTask = () -> notifyLoadFinished(id, pageLoadListener);
        initWebView(pageLoadListener);
        WebViewSettings.apply(this);
        if (presetHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Integer math: a 2400 px screen gives 4800 / 3 = 1600 px.
            layoutParams.height = (ScreenUtils.getRealScreenHeight() * 2) / 3;
            setLayoutParams(layoutParams);
        }
        loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(this, url);
    }

    public final Disposable createHeightMonitor() {
        // Ticks every second and stops after 60 seconds. Changes of 20 px or less are ignored:
        // with webHeight 3000, a measured 3015 keeps 3000, while a measured 3030 is applied and
        // logged with delta 30.
        return Observable.interval(1, TimeUnit.SECONDS).take(60, TimeUnit.SECONDS).subscribeOn(RxSchedulers.newThread()).observeOn(MainScheduler.get()).subscribe(l -> {
            float contentHeight = ArticleWebView.this.getContentHeight() * ArticleWebView.this.getScale();
            float abs = Math.abs(ArticleWebView.this.webHeight - contentHeight);
            if (contentHeight > 0.0f && abs > 20.0f) {
                ArticleWebView.this.webHeight = contentHeight;
                ArticleWebView.this.setContentHeight(contentHeight);
                AppLog.errorLogger.info(ExternalMarker.create("moment"), "adjust article content height: url = " + ArticleWebView.this.getUrl() + ", deltaHeight = " + abs);
            }
        });
    }

    public void setupVideoContainer(FbActivity fbActivity, View view, ViewGroup viewGroup) {
        // Has to run before loadPage, since initWebView passes videoHelper to the chrome client
        // only once.
        this.videoHelper = new FullScreenViewHelper(fbActivity, view, viewGroup);
    }
}
