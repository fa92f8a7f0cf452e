/*
 * Wraps the pay_before_info_view layout, a LinearLayout with one required child, the divider view.
 * bind checks only that divider, then uses the root view for both root and rootLayout. The inflate
 * overloads just build the tree and pass it to bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBeforeInfoViewBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    /**
     * Typed as a plain View, so a view of any class with this id satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View beforeInfoDivider;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    
    public PayBeforeInfoViewBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull View beforeInfoDivider, @androidx.annotation.NonNull android.widget.LinearLayout rootLayout) {
        this.root = root;
        this.beforeInfoDivider = beforeInfoDivider;
        this.rootLayout = rootLayout;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeInfoViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.before_info_divider;
            View beforeInfoDivider = rootView.findViewById(id);
            if (beforeInfoDivider == null) {
                break missingId;
            }
            // The single cast result is passed twice to the constructor, so root and rootLayout
            // are the same instance. The cast happens after the divider check, so a missing
            // divider is reported even when the root type is wrong.
            android.widget.LinearLayout root = (android.widget.LinearLayout) rootView;
            return new PayBeforeInfoViewBinding(root, beforeInfoDivider, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that bind gets the inflated LinearLayout, not the parent
        // the inflater would otherwise return.
        View root = inflater.inflate(R.layout.pay_before_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
