/*
 * Binds the pay_price_view layout, keeping its ConstraintLayout root and four TextViews found
 * under pay_btn, pay_total_label, pay_total_money and pay_total_rmb. The inflate overloads create
 * the tree and pass it to bind. bind checks the four IDs in that order and throws on the first
 * absent one, before any binding object exists.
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

public final class PayPriceViewBinding implements ViewBinding2 {


    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final TextView payBtn;


    @NonNull
    public final TextView payTotalLabel;


    @NonNull
    public final TextView payTotalMoney;


    @NonNull
    public final TextView payTotalRmb;

    /**
     * All four views are TextViews and are matched by position only. Swapping two arguments here
     * or in bind would compile and store the wrong view.
     */
    public PayPriceViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView payBtn, @NonNull TextView payTotalLabel, @NonNull TextView payTotalMoney, @NonNull TextView payTotalRmb) {
        this.rootView = rootView;
        this.payBtn = payBtn;
        this.payTotalLabel = payTotalLabel;
        this.payTotalMoney = payTotalMoney;
        this.payTotalRmb = payTotalRmb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPriceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.pay_price_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null for addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPriceViewBinding bind(@NonNull View rootView) {

        // id stays in scope after the block, so it names the lookup that returned null.
        int id;
        missingId:
        {
            // For example, if pay_btn and pay_total_label are found but pay_total_money is not, id
            // is R.id.pay_total_money when the block is left, and pay_total_rmb is never checked.
            id = R.id.pay_btn;
            TextView payBtn = rootView.findViewById(id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.pay_total_label;
            TextView payTotalLabel = rootView.findViewById(id);
            if (payTotalLabel == null) {
                break missingId;
            }

            id = R.id.pay_total_money;
            TextView payTotalMoney = rootView.findViewById(id);
            if (payTotalMoney == null) {
                break missingId;
            }

            id = R.id.pay_total_rmb;
            TextView payTotalRmb = rootView.findViewById(id);
            if (payTotalRmb == null) {
                break missingId;
            }

            // The bound view must itself be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all four children were found.
            return new PayPriceViewBinding((ConstraintLayout) rootView, payBtn, payTotalLabel,
                payTotalMoney, payTotalRmb);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
