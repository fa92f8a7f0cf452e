/*
 * Hosts a web page in a screen. onCreate reads the @RequestParam url, title and flags, and lets
 * parameters in the URL's own query override them before the status bar, title bar and Browser are
 * set up. Back presses first walk the web history, file chooser results are forwarded to Browser,
 * and a sync.member.status broadcast makes the page run a JavaScript function.
 */
package com.vallenix.android.souti.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.souti.R;
import com.vallenix.android.webview.FbWebView;

import java.util.Set;

import unnamed.BroadcastConfig;
import unnamed.DebugContext;
import unnamed.FullScreenViewHelper;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class WebBrowseActivity extends BaseActivity {
    protected @RequestParam boolean hasTitleBar = true;
    protected @RequestParam boolean isFloatBar = false;
    protected @RequestParam boolean isLightMode = false;
    protected @RequestParam String title;
    protected @RequestParam String url;

    @ViewId(R.id.title_bar)
    protected TitleBar titleBar;

    @ViewId(R.id.web_view)
    protected FbWebView webView;

    private Browser browser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty url finishes the activity before browser is created, which is why onBackPressed
        // checks browser for null.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("Illegal url");
            finish();
            return;
        }
        // Query parameters in the url override the request parameters; for example,
        // ?hasTitleBar=false hides the title bar even when true was passed. Boolean.valueOf treats
        // anything other than "true" (ignoring case) as false.
        Uri uri = Uri.parse(url);
        Set<String> set = uri.getQueryParameterNames();
        if (set.contains("title")) {
            title = uri.getQueryParameter("title");
        }

        if (set.contains("hasTitleBar")) {
            hasTitleBar = Boolean.valueOf(uri.getQueryParameter("hasTitleBar"));
        }

        if (set.contains("isFloatBar")) {
            isFloatBar = Boolean.valueOf(uri.getQueryParameter("isFloatBar"));
        }

        if (set.contains("isLightMode")) {
            isLightMode = Boolean.valueOf(uri.getQueryParameter("isLightMode"));
        }

        // Both setup calls read the flags, so they must run after the overrides above.
        setupStatusBar();

        setupTitleBar();

        // FullScreenViewHelper receives the content view and the full_screen_view container.
        browser = new Browser(this, webView,
                new FullScreenViewHelper(this,
                        findViewById(R.id.content),
                        (ViewGroup) findViewById(R.id.full_screen_view)));

        browser.loadUrl(url, isFloatBar);

        DebugContext.put("url", url);
    }

    @Override
    public void onBackPressed() {
        if (browser == null || !browser.goBack()) {
            super.onBackPressed();
        }
    }

    private void setupTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        titleBar.setRightText(getString(R.string.close));

        titleBar.setListener(new TitleBar.Listener() {
            @Override
            public boolean onLeftClick() {

                // Goes through onBackPressed, so a left click also steps back in the web history
                // before the screen closes.
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
        if (!hasTitleBar) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        browser.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Runs the page's window.onInterviewCorrectPageData function through a javascript: URL.
        if (intent.getAction().equals("sync.member.status")) {
            browser.getWebView().loadUrl("javascript:window.onInterviewCorrectPageData()");
        }
    }

    @Override
    public BroadcastConfig getBroadcastConfig() {
        // Adds sync.member.status to the base broadcast configuration so that onBroadcast receives
        // it.
        return super.getBroadcastConfig().add("sync.member.status", this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // A floating bar makes the status bar translucent with color 0, which is fully
        // transparent, so page content draws beneath it.
        if (isFloatBar) {
            StatusBarUtils.setTranslucent(getWindow());
            StatusBarUtils.setColor(getWindow(), 0);
        }

        if (isLightMode) {
            StatusBarUtils.setLightMode(getWindow());
        }
    }

    @Override
    public String getPageName() {
        return "h5page";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_browser;
    }

}
