package com.vallenix.android.module.pay.payagreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an agreement's page (signed online) inside the agreement screen: its scripts run, and its
 * links open in the same view.
 */
public class BestSignWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BestSignWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
