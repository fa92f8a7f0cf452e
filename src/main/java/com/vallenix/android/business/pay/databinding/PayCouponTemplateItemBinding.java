/*
 * Holds typed references to the nine views of the pay_coupon_template_item layout: its root and
 * eight children. Either inflate overload builds the layout and hands its root to bind. bind looks
 * up each child by id in a fixed order and constructs the object only when every child is found.
 * Otherwise it throws an exception naming the first id that has no view. getRoot returns the
 * layout root so a caller can place or show it, and the fields are final and set once in the
 * constructor.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayCouponTemplateItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final Guideline dividerGuideline;

    @NonNull
    public final TextView priceView;

    /**
     * Kept as a plain View, so any view class under R.id.price_bg is accepted.
     */
    @NonNull
    public final View priceBgView;

    @NonNull
    public final TextView rmbView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView typeView;

    /**
     * Assigns each argument as given with no checks. The non-null promise on the fields rests on
     * bind, which never reaches this call while a view is missing.
     */
    public PayCouponTemplateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountView, @NonNull Guideline dividerGuideline, @NonNull TextView priceView, @NonNull View priceBgView, @NonNull TextView rmbView, @NonNull TextView timeView, @NonNull TextView titleView, @NonNull TextView typeView) {
        this.rootView = rootView;
        this.discountView = discountView;
        this.dividerGuideline = dividerGuideline;
        this.priceView = priceView;
        this.priceBgView = priceBgView;
        this.rmbView = rmbView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.typeView = typeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCouponTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCouponTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so root is the layout's
        // own root view rather than the parent. A non-null parent only supplies the layout params.
        View root = inflater.inflate(R.layout.pay_coupon_template_item, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCouponTemplateItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the last id looked up, so a break leaves it at the missing view's id. If
        // both R.id.price and R.id.type are absent, the lookup stops at price and only price is
        // reported.
        missingId: {
            id = R.id.discount;
            TextView discountView = (TextView) rootView.findViewById(id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.divider;
            Guideline dividerGuideline = (Guideline) rootView.findViewById(id);
            if (dividerGuideline == null) {
                break missingId;
            }

            id = R.id.price;
            TextView priceView = (TextView) rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.price_bg;
            View priceBgView = rootView.findViewById(id);
            if (priceBgView == null) {
                break missingId;
            }

            id = R.id.rmb;
            TextView rmbView = (TextView) rootView.findViewById(id);
            if (rmbView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeView = (TextView) rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.type;
            TextView typeView = (TextView) rootView.findViewById(id);
            if (typeView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, even after every child was found.
            return new PayCouponTemplateItemBinding((ConstraintLayout) rootView, discountView,
                    dividerGuideline, priceView, priceBgView, rmbView, timeView, titleView,
                    typeView);
        }
        // getResourceName turns the numeric id back into its full resource name, so the exception
        // message reads as a name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
