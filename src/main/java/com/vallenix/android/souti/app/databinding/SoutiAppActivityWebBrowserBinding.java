/*
 * Binds the web browser activity layout: a root FrameLayout plus a content RelativeLayout, a
 * full-screen FrameLayout, a TitleBar and a FbWebView. bind checks the children in that order and
 * throws a NullPointerException naming the first absent id. inflate builds the layout and hands
 * its root to bind.
 */
package com.vallenix.android.souti.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.app.R;
import com.vallenix.android.webview.FbWebView;

import unnamed.ViewBinding2;

public final class SoutiAppActivityWebBrowserBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final FrameLayout fullScreenView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final FbWebView webView;

    public SoutiAppActivityWebBrowserBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout content, @NonNull FrameLayout fullScreenView, @NonNull TitleBar titleBar, @NonNull FbWebView webView) {
        this.rootView = rootView;
        this.content = content;
        this.fullScreenView = fullScreenView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    public static SoutiAppActivityWebBrowserBinding bind(@NonNull View view) {
        RelativeLayout relativeLayout;
        int id = R.id.content;
        View findViewById = view.findViewById(id);
        // The null check on the cast repeats the one before it; id is left as R.id.content if this
        // lookup fails.
        if (findViewById != null && (relativeLayout = (RelativeLayout) findViewById) != null) {
            // Casting before the check is harmless: a null from findViewById casts to null and is
            // caught by the check after it, while a view of another type throws
            // ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.full_screen_view);
            if (frameLayout != null) {
                TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
                if (titleBar != null) {
                    // The generic findViewById infers FbWebView from the assignment, so no
                    // explicit cast is needed.
                    FbWebView findViewById2 = view.findViewById(R.id.web_view);
                    if (findViewById2 != null) {
                        // Requires the layout's root to be a FrameLayout; any other root type
                        // fails this cast.
                        return new SoutiAppActivityWebBrowserBinding((FrameLayout) view, relativeLayout, frameLayout, titleBar, findViewById2);
                    }
                    // Each failing branch sets id to the id that was missing, so that the message
                    // below names that view.
                    id = R.id.web_view;
                } else {
                    id = R.id.title_bar;
                }
            } else {
                id = R.id.full_screen_view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SoutiAppActivityWebBrowserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the result is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // unnamed.ViewBinding2
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SoutiAppActivityWebBrowserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here so that inflate returns the new root rather than viewGroup;
        // attaching, when asked for, happens through addView below.
        View inflate = layoutInflater.inflate(R.layout.souti_app_activity_web_browser, viewGroup, false);
        // A true attachToParent with a null viewGroup throws a NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
