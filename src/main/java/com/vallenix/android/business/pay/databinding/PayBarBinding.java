/*
 * Holds typed references to the button, price and tip text views of the pay_bar layout, which is
 * rooted in a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind directly on a view tree they already have.
 * bind checks the three ids in turn and throws if any of them is absent.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBarBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payBarBtn;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payBarPrice;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payBarTip;
    
    public PayBarBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root, @androidx.annotation.NonNull android.widget.TextView payBarBtn, @androidx.annotation.NonNull android.widget.TextView payBarPrice, @androidx.annotation.NonNull android.widget.TextView payBarTip) {
        this.root = root;
        this.payBarBtn = payBarBtn;
        this.payBarPrice = payBarPrice;
        this.payBarTip = payBarTip;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBarBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The checks run pay_bar_btn, then pay_bar_price, then pay_bar_tip. For example, if only
        // pay_bar_price is missing, id still holds that value at the break, so the message names
        // pay_bar_price.
        missingId: {
            id = R.id.pay_bar_btn;
            android.widget.TextView payBarBtn = rootView.findViewById(id);
            if (payBarBtn == null) {
                break missingId;
            }
            id = R.id.pay_bar_price;
            android.widget.TextView payBarPrice = rootView.findViewById(id);
            if (payBarPrice == null) {
                break missingId;
            }
            id = R.id.pay_bar_tip;
            android.widget.TextView payBarTip = rootView.findViewById(id);
            if (payBarTip == null) {
                break missingId;
            }
            return new PayBarBinding((android.widget.RelativeLayout) rootView, payBarBtn, payBarPrice, payBarTip);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the inflated root are not turned into
        // layout params, and the root is attached nowhere; the caller must add it.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_bar, parent, false);
        // A true flag with a null parent makes this call throw NullPointerException, so callers
        // that pass true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
