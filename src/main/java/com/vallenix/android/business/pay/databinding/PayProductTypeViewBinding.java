/*
 * Gives typed access to the pay_product_type_view layout, whose root LinearLayout is the only view
 * exposed. bind does no child lookups; it only checks for a null argument and casts. As a result,
 * both fields refer to the same root object, and callers fill the layout's contents themselves.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayProductTypeViewBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public PayProductTypeViewBinding(@androidx.annotation.NonNull
            android.widget.LinearLayout root, @androidx.annotation.NonNull
            android.widget.LinearLayout rootLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayProductTypeViewBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayProductTypeViewBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater. A true flag with a null parent
        // fails there.
        android.view.View root = inflater.inflate(R.layout.pay_product_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayProductTypeViewBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // A null root fails here with the message "rootView", before the cast would let a null
        // pass unnoticed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout; rootLayout and
        // root end up as one object.
        android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;

        return new PayProductTypeViewBinding((android.widget.LinearLayout) rootView, rootLayout);
    }
}
