/*
 * Shows the privacy-consent revocation web page in a WebView and lets that page trigger the
 * revocation through a JavaScript bridge. onCreate sets up the title bar and then the WebView,
 * whose clients update the title and show a loading dialog for each page load. HybridConfig's URL
 * processor, when present, may rewrite the URL before it loads. The page calls
 * hybridAccount.revokePrivacy, which reports disagreement through PrivacyApi and restarts the app
 * in onFinish. The activity also closes itself when a login.page.started broadcast arrives.
 */
package com.vallenix.android.module.account.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.databinding.AccountUserDestroyAccountActivityBinding;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiConfig;
import unnamed.HybridConfig;
import unnamed.LoadingDialog;
import unnamed.MainScheduler;
import unnamed.BroadcastConfig;
import unnamed.PrivacyApi;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.TitleWebChromeClient;
import unnamed.WebPageClient;
import unnamed.WebViewSettings;

@Route("/account/revoke/privacy")
public class RevokePrivacyActivity extends BaseActivity {

    /**
     * Built once when the class is initialized, from the base URL that ApiConfig returns at that
     * moment.
     */
    public static final String revokeUrl = ApiConfig.getBaseUrl() + "/fpr/acc-center/revoke";

    @ViewBinding
    public AccountUserDestroyAccountActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initWebView();
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig params = super.createBroadcastConfig();
        // Registers for the login-page-started action; onBroadcast closes this screen on it and
        // still passes the intent on to the base handler.
        params.addReceiver("login.page.started", this);
        return params;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("login.page.started".equals(intent.getAction())) {
            finish();
        }
        super.onBroadcast(intent);
    }

    public final void initTitleBar() {
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }

            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
        binding.titleBar.setTitle("撤回同意隐私协议");
    }

    /**
     * Web contents debugging follows the app's debug mode, and mixed content uses compatibility
     * mode on Lollipop and later. The bridge is added before loadUrl so that hybridAccount already
     * exists in the first page the WebView loads.
     */
    @SuppressLint("AddJavascriptInterface")
    public final void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebugMode());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebChromeClient(new TitleWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty page title falls back to the fixed screen title also set in
                // initTitleBar.
                binding.titleBar.setTitle(StringUtils.isEmpty(title) ? "撤回同意隐私协议" : title);
            }
        });
        WebPageClient pageClient = new WebPageClient(this);
        binding.webView.setWebViewClient(pageClient);
        pageClient.setListener(new WebPageClient.PageListener() {
            // A new dialog is created at each page start and dismissed at that page's finish, but
            // only if it is still showing.
            public LoadingDialog loadingDialog;

            @Override
            public void onPageStarted(WebView view, String url) {
                loadingDialog = new LoadingDialog(getSelf(), getDialogManager());
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        new JsAccount(binding.webView, this).bindJsInterface();

        WebViewSettings.apply(this);

        String targetUrl = revokeUrl;
        // Without a URL processor the revoke URL is loaded unchanged.
        if (HybridConfig.getInstance().getUrlProcessor() != null) {
            targetUrl = HybridConfig.getInstance().getUrlProcessor().apply(targetUrl);
        }
        binding.webView.loadUrl(targetUrl);
        SensorsDataAutoTrackHelper.loadUrl2(binding.webView, targetUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when no history is
        // left; the title bar's back and left clicks also go through here.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Exposed to page script under the name hybridAccount. It holds the activity to show a
     * progress dialog and the WebView to post work onto the UI thread.
     */
    public static class JsAccount {


        public final BaseActivity activity;
        public final WebView webView;

        public JsAccount(WebView webView, BaseActivity activity) {
            this.webView = webView;
            this.activity = activity;
        }


        public void bindJsInterface() {
            webView.addJavascriptInterface(this, "hybridAccount");
        }

        @JavascriptInterface
        public void revokePrivacy() {
            // JavascriptInterface methods run off the UI thread, so the progress dialog is posted
            // through the WebView. The report runs on the io scheduler and its result is observed
            // on the main one.
            webView.post(() -> activity.getDialogManager().showProgress(activity, ""));
            PrivacyApi.getInstance().reportAgreement(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.main())
                    .subscribe(new BaseRspObserver<Boolean>() {

                        // The returned Boolean is ignored; the restart is tied to onFinish rather
                        // than onValue, so it does not depend on the reported value.
                        @Override
                        public void onValue(@NonNull Boolean object) {
                            //do nothing
                        }

                        @Override
                        public void onFinish() {
                            PrivacyManager.restartApp();
                        }
                    });
        }
    }
}
