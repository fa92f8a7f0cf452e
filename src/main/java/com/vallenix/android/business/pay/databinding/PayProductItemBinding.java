/*
 * Binds the pay_product_item layout, keeping its ConstraintLayout root, a plain View under bg, and
 * five TextViews under ori_price, period, price, recommend_flag and rmb. The inflate overloads
 * build the tree and delegate to bind. bind checks these six IDs in that order and throws naming
 * the first absent one. When all are found, it passes them to the constructor.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayProductItemBinding implements ViewBinding2 {


    @NonNull
    public final ConstraintLayout rootView;


    /**
     * bg is typed as a plain View, so any view class under that ID is accepted, and its lookup
     * fails only when the ID is absent.
     */
    @NonNull
    public final View bg;


    @NonNull
    public final TextView oriPrice;


    @NonNull
    public final TextView period;


    @NonNull
    public final TextView price;


    @NonNull
    public final TextView recommendFlag;


    @NonNull
    public final TextView rmb;

    /**
     * The five TextView parameters are matched by position. A swap here or in the bind call would
     * still compile and store the wrong view in a field.
     */
    public PayProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg, @NonNull TextView oriPrice, @NonNull TextView period, @NonNull TextView price, @NonNull TextView recommendFlag, @NonNull TextView rmb) {
        this.rootView = rootView;
        this.bg = bg;
        this.oriPrice = oriPrice;
        this.period = period;
        this.price = price;
        this.recommendFlag = recommendFlag;
        this.rmb = rmb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than the parent.
        // Attaching follows separately when requested.
        View root = inflater.inflate(R.layout.pay_product_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayProductItemBinding bind(@NonNull View rootView) {

        // id is declared outside the labelled block, so after a break it still holds the ID that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            // The lookups stop at the first failure. For example, if bg and ori_price are found
            // but period is not, id is R.id.period, and price, recommend_flag and rmb are never
            // checked.
            id = R.id.ori_price;
            TextView oriPrice = rootView.findViewById(id);
            if (oriPrice == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = rootView.findViewById(id);
            if (period == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.recommend_flag;
            TextView recommendFlag = rootView.findViewById(id);
            if (recommendFlag == null) {
                break missingId;
            }

            id = R.id.rmb;
            TextView rmb = rootView.findViewById(id);
            if (rmb == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Another root type fails with
            // ClassCastException here, after all six children were found.
            return new PayProductItemBinding((ConstraintLayout) rootView, bg, oriPrice, period,
                price, recommendFlag, rmb);
        }
        // The exception message ends with the package:type/entry name of the saved ID, such as
        // id/period in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
