/*
 * Binds the pay_product_items layout, whose LinearLayout root is the only view exposed, held as
 * both rootView and body. No ID lookup happens, so binding only requires a non-null root that is a
 * LinearLayout.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayProductItemsBinding implements ViewBinding2 {


    @NonNull
    public final LinearLayout rootView;


    /**
     * body is the same object as rootView, since bind assigns both from the bound view.
     */
    @NonNull
    public final LinearLayout body;

    public PayProductItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayProductItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_product_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayProductItemsBinding bind(@NonNull View rootView) {
        // bind checks the argument for null itself and throws with the message rootView. With no
        // child lookups, there is no missing-ID path in this class.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout body = (LinearLayout) rootView;
        return new PayProductItemsBinding((LinearLayout) rootView, body);
    }
}
