/*
 * Holds typed references to the views of the pay_coupon_view layout: a ConstraintLayout root, two
 * nested ConstraintLayout panels, a CheckBox, an ImageView, eight TextViews and a plain background
 * View. inflate creates the layout and passes its root to bind. bind fetches the thirteen children
 * one by one and either builds the object from all of them or throws naming the first missing id.
 * getRoot exposes the root so a caller can add it to a hierarchy, and all fields are final and
 * assigned once.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayCouponViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout amountPanel;

    @NonNull
    public final View bgView;

    /**
     * The only interactive widget in this layout that has its own field. Its checked state lives
     * in the CheckBox, since this class keeps no state of its own.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView couponView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final TextView howView;

    @NonNull
    public final ConstraintLayout leftCouponAmountAndLabelPanel;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView rmbView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final TextView useView;

    /**
     * Stores the fourteen arguments unchanged. Callers that build the object directly get no null
     * or type checks, which bind otherwise provides.
     */
    public PayCouponViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout amountPanel, @NonNull View bgView, @NonNull CheckBox checkBox, @NonNull ImageView couponView, @NonNull TextView discountView, @NonNull TextView howView, @NonNull ConstraintLayout leftCouponAmountAndLabelPanel, @NonNull TextView priceView, @NonNull TextView rmbView, @NonNull TextView timeView, @NonNull TextView titleView, @NonNull TextView typeView, @NonNull TextView useView) {
        this.rootView = rootView;
        this.amountPanel = amountPanel;
        this.bgView = bgView;
        this.checkBox = checkBox;
        this.couponView = couponView;
        this.discountView = discountView;
        this.howView = howView;
        this.leftCouponAmountAndLabelPanel = leftCouponAmountAndLabelPanel;
        this.priceView = priceView;
        this.rmbView = rmbView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.typeView = typeView;
        this.useView = useView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root has no layout params from a parent
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCouponViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself, which
        // bind needs. Attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.pay_coupon_view, parent, false);
        // attachToParent true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCouponViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // naming the view that was not found. The lookups run in alphabetical order of the id
        // names, so the earliest missing name in that order is the one reported.
        missingId: {
            id = R.id.amountPanel;
            // findViewById searches the root and all its descendants, so amountPanel may sit at
            // any depth in the layout.
            ConstraintLayout amountPanel = (ConstraintLayout) rootView.findViewById(id);
            if (amountPanel == null) {
                break missingId;
            }

            id = R.id.bg;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.coupon;
            ImageView couponView = (ImageView) rootView.findViewById(id);
            if (couponView == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discountView = (TextView) rootView.findViewById(id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.how;
            TextView howView = (TextView) rootView.findViewById(id);
            if (howView == null) {
                break missingId;
            }

            id = R.id.leftCouponAmountAndLabelPanel;
            // A wrong class under this id fails at the cast with ClassCastException before the
            // null check runs.
            ConstraintLayout leftCouponAmountAndLabelPanel = (ConstraintLayout) rootView.findViewById(id);
            if (leftCouponAmountAndLabelPanel == null) {
                break missingId;
            }

            id = R.id.price;
            TextView priceView = (TextView) rootView.findViewById(id);
            if (priceView == null) {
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

            id = R.id.use;
            TextView useView = (TextView) rootView.findViewById(id);
            if (useView == null) {
                break missingId;
            }

            // Only reached once all thirteen lookups returned non-null. The root cast still
            // requires the layout root to be a ConstraintLayout.
            return new PayCouponViewBinding((ConstraintLayout) rootView, amountPanel, bgView,
                    checkBox, couponView, discountView, howView, leftCouponAmountAndLabelPanel,
                    priceView, rmbView, timeView, titleView, typeView, useView);
        }
        // The numeric id is converted to its resource name so the message identifies which layout
        // entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
