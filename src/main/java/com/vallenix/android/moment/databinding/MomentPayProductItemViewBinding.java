/*
 * Holds four required TextViews of the moment_pay_product_item_view layout under its
 * ConstraintLayout root: payPrice, price, recommendDesc and title. bind looks them up in that
 * order and stops at the first absent one, throwing a NullPointerException with its resource name.
 * The inflate overloads inflate detached, attach only on request, then reach bind. No text is set
 * here, so all four show whatever the layout defines until callers change them.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentPayProductItemViewBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * payPrice and price are separate views found by separate ids; the binding does not relate
     * their contents.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView payPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView price;
    @androidx.annotation.NonNull
    public final android.widget.TextView recommendDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Stores the four TextViews in parameter order. They share one type, so a swapped argument
     * would compile unnoticed.
     */
    public MomentPayProductItemViewBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull android.widget.TextView payPrice,
            @androidx.annotation.NonNull android.widget.TextView price,
            @androidx.annotation.NonNull android.widget.TextView recommendDesc,
            @androidx.annotation.NonNull android.widget.TextView title
    ) {
        this.root = root;
        this.payPrice = payPrice;
        this.price = price;
        this.recommendDesc = recommendDesc;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static MomentPayProductItemViewBinding bind(
            @androidx.annotation.NonNull View rootView) {
        // Reassigned before each lookup, so the error path names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.pay_price;
            android.widget.TextView payPrice = rootView.findViewById(R.id.pay_price);
            if (payPrice == null) {
                break missingId;
            }
            id = R.id.price;
            android.widget.TextView price = rootView.findViewById(R.id.price);
            if (price == null) {
                break missingId;
            }
            id = R.id.recommend_desc;
            android.widget.TextView recommendDesc = rootView.findViewById(R.id.recommend_desc);
            if (recommendDesc == null) {
                break missingId;
            }
            // title is checked last, so it is reported only when the other three were found.
            id = R.id.title;
            android.widget.TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MomentPayProductItemViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, payPrice, price, recommendDesc, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentPayProductItemViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentPayProductItemViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.moment_pay_product_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
