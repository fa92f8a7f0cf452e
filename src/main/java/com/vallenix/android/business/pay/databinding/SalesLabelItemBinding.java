/*
 * Wraps the sales_label_item layout, whose root is itself a TextView, so the binding has no child
 * fields and getRoot returns that TextView.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesLabelItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    public SalesLabelItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the TextView to parent only if attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static SalesLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.sales_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no id lookups; a null view throws a NullPointerException with the message rootView, and
     * a view that is not a TextView fails the cast.
     */
    @NonNull
    public static SalesLabelItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SalesLabelItemBinding((TextView) rootView);
    }
}
