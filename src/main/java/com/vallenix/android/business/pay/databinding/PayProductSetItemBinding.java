/*
 * Gives typed access to the views of the pay_product_set_item layout: a ConstraintLayout root
 * holding a background view, name, recommend and tip texts, and a selection image. Both inflate
 * methods end in bind, which resolves the five children in a fixed order. It returns a binding
 * only when all five are found and otherwise throws, naming the first id that is missing. Unlike
 * several sibling bindings, this one keeps no separate rootLayout field; the root is reachable
 * only through root and getRoot.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayProductSetItemBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    /**
     * Typed as a plain View, so bind accepts any view class under product_set_bg.
     */
    @androidx.annotation.NonNull
    public final android.view.View productSetBg;

    @androidx.annotation.NonNull
    public final android.widget.TextView productSetName;

    @androidx.annotation.NonNull
    public final android.widget.TextView productSetRecommend;

    @androidx.annotation.NonNull
    public final android.widget.ImageView productSetSelect;

    @androidx.annotation.NonNull
    public final android.widget.TextView productSetTip;

    public PayProductSetItemBinding(@androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull
            android.view.View productSetBg, @androidx.annotation.NonNull
            android.widget.TextView productSetName, @androidx.annotation.NonNull
            android.widget.TextView productSetRecommend, @androidx.annotation.NonNull
            android.widget.ImageView productSetSelect, @androidx.annotation.NonNull
            android.widget.TextView productSetTip) {
        this.root = root;
        this.productSetBg = productSetBg;
        this.productSetName = productSetName;
        this.productSetRecommend = productSetRecommend;
        this.productSetSelect = productSetSelect;
        this.productSetTip = productSetTip;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayProductSetItemBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which yields a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayProductSetItemBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, so that addView can be
        // called explicitly below. Passing a null parent with a true flag throws at addView.
        android.view.View root = inflater.inflate(R.layout.pay_product_set_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayProductSetItemBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // No cast of the root happens before the lookups here. A root that is not a
            // ConstraintLayout is only noticed at the cast in the return, after all five children
            // have been found.
            id = R.id.product_set_bg;
            android.view.View productSetBg = rootView.findViewById(id);
            if (productSetBg == null) {
                break missingId;
            }

            id = R.id.product_set_name;
            android.widget.TextView productSetName = rootView.findViewById(id);
            if (productSetName == null) {
                break missingId;
            }

            id = R.id.product_set_recommend;
            android.widget.TextView productSetRecommend = rootView.findViewById(id);
            if (productSetRecommend == null) {
                break missingId;
            }

            id = R.id.product_set_select;
            android.widget.ImageView productSetSelect = rootView.findViewById(id);
            if (productSetSelect == null) {
                break missingId;
            }

            id = R.id.product_set_tip;
            android.widget.TextView productSetTip = rootView.findViewById(id);
            if (productSetTip == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only at this point. A layout whose root has
            // another type gets past all five lookups and then fails with ClassCastException.
            return new PayProductSetItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, productSetBg,
                    productSetName, productSetRecommend, productSetSelect, productSetTip);
        }
        // Resolves the numeric id to its resource name for the message. For example, if
        // product_set_select is missing, the message names it, and product_set_tip is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
