/*
 * Binds the pay_price_view_bar layout, exposing its LinearLayout root both as rootView and as
 * body, along with the TextView under pay_total_money. Both inflate paths end in bind. There the
 * root cast happens first and the single ID lookup follows.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayPriceViewBarBinding implements ViewBinding2 {


    @NonNull
    public final LinearLayout rootView;


    /**
     * body is the same object as rootView, since bind assigns both from the bound view.
     */
    @NonNull
    public final LinearLayout body;


    @NonNull
    public final TextView payTotalMoney;

    public PayPriceViewBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body, @NonNull TextView payTotalMoney) {
        this.rootView = rootView;
        this.body = body;
        this.payTotalMoney = payTotalMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPriceViewBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPriceViewBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.pay_price_view_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPriceViewBarBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup. A root of another type fails with ClassCastException
        // even when pay_total_money exists.
        LinearLayout body = (LinearLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.pay_total_money;
            // pay_total_money is the only required child and the only way to reach the missing-ID
            // exception.
            TextView payTotalMoney = rootView.findViewById(id);
            if (payTotalMoney == null) {
                break missingId;
            }

            return new PayPriceViewBarBinding((LinearLayout) rootView, body, payTotalMoney);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
