/*
 * Binds the pay_before_user_info_view layout, a RelativeLayout root with an arrow image and a
 * status text. bind first casts the root, then looks up the two children and builds the binding.
 * The inflate overloads create the tree and route it through bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBeforeUserInfoViewBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout root;
    
    /**
     * Holds the same RelativeLayout as root, since bind derives both from rootView.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView payUserInfoArrow;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payUserInfoStatus;
    
    public PayBeforeUserInfoViewBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root, @androidx.annotation.NonNull android.widget.RelativeLayout rootLayout, @androidx.annotation.NonNull android.widget.ImageView payUserInfoArrow, @androidx.annotation.NonNull android.widget.TextView payUserInfoStatus) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.payUserInfoArrow = payUserInfoArrow;
        this.payUserInfoStatus = payUserInfoStatus;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeUserInfoViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before any lookup. A root of the wrong type therefore throws
            // ClassCastException before any child id is checked, and no missing-view message is
            // produced.
            android.widget.RelativeLayout rootLayout = (android.widget.RelativeLayout) rootView;
            id = R.id.pay_user_info_arrow;
            android.widget.ImageView payUserInfoArrow = rootView.findViewById(id);
            if (payUserInfoArrow == null) {
                break missingId;
            }
            // This is reached only when the arrow was found. If both children are missing, the
            // message names pay_user_info_arrow.
            id = R.id.pay_user_info_status;
            android.widget.TextView payUserInfoStatus = rootView.findViewById(id);
            if (payUserInfoStatus == null) {
                break missingId;
            }
            // rootView is cast again here; it is the same reference as rootLayout.
            return new PayBeforeUserInfoViewBinding((android.widget.RelativeLayout) rootView, rootLayout, payUserInfoArrow, payUserInfoStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeUserInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeUserInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, which may be null, only guides layout params. With a null parent, the root's
        // layout_ attributes are dropped.
        View root = inflater.inflate(R.layout.pay_before_user_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
