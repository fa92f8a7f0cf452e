/*
 * Same shape as the sales_comments_activity binding but for the sales_comments_activity_new
 * layout: a single LinearLayout root exposed through both fields. The inflate overloads feed bind,
 * which needs no id lookups because content is the root.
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

public final class SalesCommentsActivityNewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout content;

    public SalesCommentsActivityNewBinding(@NonNull LinearLayout root, @NonNull LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesCommentsActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesCommentsActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attachment happens only through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.sales_comments_activity_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesCommentsActivityNewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException before any
        // object is built.
        LinearLayout content = (LinearLayout) rootView;

        return new SalesCommentsActivityNewBinding((LinearLayout) rootView, content);
    }
}
