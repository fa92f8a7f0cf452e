/*
 * Binds the pay_orders_activity layout, whose LinearLayout root is exposed twice, as rootView and
 * as body, next to the TitleBar found under title_bar. The inflate overloads create the tree and
 * pass it to bind. bind is the only step that resolves title_bar, and it throws naming that ID
 * when it is absent.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayOrdersActivityBinding implements ViewBinding2 {


    @NonNull
    public final LinearLayout rootView;


    /**
     * body refers to the same object as rootView, since bind assigns both from the bound view.
     * Changes made through either one reach a single LinearLayout.
     */
    @NonNull
    public final LinearLayout body;


    @NonNull
    public final TitleBar titleBar;

    public PayOrdersActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.body = body;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayOrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOrdersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.pay_orders_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOrdersActivityBinding bind(@NonNull View rootView) {
        // This cast runs before any ID lookup. A root that is not a LinearLayout therefore fails
        // with ClassCastException even when title_bar exists.
        LinearLayout body = (LinearLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            // title_bar is the only required child, so its absence is the only way to reach the
            // missing-ID exception.
            if (titleBar == null) {
                break missingId;
            }

            return new PayOrdersActivityBinding((LinearLayout) rootView, body, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
