/*
 * Shows the account-removal page in a WebView and gives the page a JavaScript bridge named
 * "hybridAccount". When the page calls accountDestroyed(), the app logs out, opens the login route
 * and closes this screen. The back button and the title bar's back arrow step back through the
 * page history before they leave the screen.
 */
package com.vallenix.android.module.account.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.databinding.AccountUserDestroyAccountActivityBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.AccountManager;
import unnamed.ApiConfig;
import unnamed.Router;
import unnamed.TitleWebChromeClient;
import unnamed.WebViewSettings;

/**
 * 注销账号: the account centre's removal page in a web view. When the page reports the account
 * removed, the app signs out and opens login.
 */
@Route("/account/destroy")
public class DestroyAccountWebActivity extends BaseActivity {

    /**
     * Computed once, when the class is first initialised, so it keeps the base URL of that moment.
     */
    public static final String destroyUrl = ApiConfig.getBaseUrl() + "/fpr/acc-center/destroy";

    /**
     * Read right after super.onCreate, so it must already be bound by then.
     */
    @ViewBinding
    public AccountUserDestroyAccountActivityBinding binding;

    public WebView webView;

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = binding.webView;
        binding.titleBar.setTitle(getString(R.string.account_user_destroy_account_title));
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }
        });
        WebViewSettings.apply(this);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new TitleWebChromeClient());
        // An injected object is only seen by pages loaded after this call, so it has to come
        // before loadUrl. The page reaches it as hybridAccount.accountDestroyed().
        webView.addJavascriptInterface(new JsAccount(this), "hybridAccount");
        webView.loadUrl(destroyUrl);
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the web view has history; only when it has none does the screen
        // close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static class JsAccount {
        public final BaseActivity activity;

        public JsAccount(BaseActivity activity) {
            this.activity = activity;
        }

        /** The page calls this once the account is removed. */
        @JavascriptInterface
        public void accountDestroyed() {
            // Bridge calls arrive on a WebView background thread, so the logout, the navigation
            // and finish() are moved to the UI thread. They run in that order: log out, then open
            // login, then close this screen.
            activity.runOnUiThread(() -> {
                AccountManager.getInstance().logout();
                Router.getInstance().open(activity, "/login/router");
                activity.finish();
            });
        }
    }
}
