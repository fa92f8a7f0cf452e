package com.vallenix.android.webview;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ContextUtils2;

/**
 * The JavaScript bridges that the app's modules register for its web pages; each bridge is
 * exposed to the page under its own JS class name.
 */
public final class JsMethodManager {

    public static final List<Class<? extends JsInterface>> jsMethods = new CopyOnWriteArrayList<>();

    private JsMethodManager() {
    }

    public static void registerJsMethod(Class<? extends JsInterface> jsMethod) {
        if (!jsMethods.contains(jsMethod)) {
            jsMethods.add(jsMethod);
        }
    }

    /**
     * A bridge bound to one web view and the screen that shows it.
     */
    public abstract static class JsInterface {
        public final WebView webView;
        public final Activity activity;

        public JsInterface(WebView webView) {
            this.webView = webView;
            this.activity = ContextUtils2.getActivity(webView);
        }

        public abstract String getJsClassName();
    }
}
