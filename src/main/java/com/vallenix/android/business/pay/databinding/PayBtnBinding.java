/*
 * Wraps the pay_btn layout, a RelativeLayout containing one TextView with id pay_btn. inflate
 * builds the tree and calls bind. bind throws a NullPointerException naming pay_btn if that text
 * view is absent; otherwise it returns the binding.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBtnBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payBtn;
    
    public PayBtnBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root, @androidx.annotation.NonNull android.widget.TextView payBtn) {
        this.root = root;
        this.payBtn = payBtn;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBtnBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pay_btn;
            // findViewById searches the root and all its descendants, so the text view may sit at
            // any depth. A view with this id but a class other than TextView fails at this
            // assignment with ClassCastException.
            android.widget.TextView payBtn = rootView.findViewById(id);
            if (payBtn == null) {
                break missingId;
            }
            return new PayBtnBinding((android.widget.RelativeLayout) rootView, payBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBtnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller must place the returned
        // root.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBtnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
