/*
 * Gives typed access to the pay_service_option_item layout, whose root is a single TextView with
 * no children. bind only rejects null and casts, so the binding holds nothing beyond root.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayServiceOptionItemBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.TextView root;
    

    public PayServiceOptionItemBinding(@androidx.annotation.NonNull
            android.widget.TextView root) {
        this.root = root;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.TextView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayServiceOptionItemBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayServiceOptionItemBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView below.
        android.view.View root = inflater.inflate(R.layout.pay_service_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayServiceOptionItemBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Throws with the message "rootView" when null, because a null would pass the cast below
        // without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        return new PayServiceOptionItemBinding((android.widget.TextView) rootView);
    }
}
