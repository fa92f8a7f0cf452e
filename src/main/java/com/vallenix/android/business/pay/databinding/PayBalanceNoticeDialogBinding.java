/*
 * Wraps the pay_balance_notice_dialog layout, whose root is a ConstraintLayout, in an object with
 * typed references to its buy button and its container. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each child by id in a fixed order. It either returns a filled
 * binding or throws, naming the first id it could not find. The fields are final and set once in
 * the constructor, so a binding stays tied to the tree it was built from.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBalanceNoticeDialogBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.RoundCornerButton buyButton;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    
    public PayBalanceNoticeDialogBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton buyButton, @androidx.annotation.NonNull android.widget.LinearLayout container) {
        this.root = root;
        this.buyButton = buyButton;
        this.container = container;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBalanceNoticeDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The lookup order is buy, then container. If both are absent, only buy is reported,
        // because the break skips the rest.
        missingId: {
            id = R.id.buy;
            com.vallenix.android.ui.RoundCornerButton buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.container;
            android.widget.LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The root is cast only after both lookups succeed. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than with the
            // missing-view error.
            return new PayBalanceNoticeDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buyButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBalanceNoticeDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBalanceNoticeDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent without adding the view. Attaching by hand below means bind always gets the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.pay_balance_notice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
