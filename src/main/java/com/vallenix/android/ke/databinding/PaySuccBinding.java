/*
 * Binds a LinearLayout-rooted layout with four required children: a nested LinearLayout, a close
 * ImageView, a Button and a tip TextView. The inflate overloads create the view and pass it to
 * bind. bind looks each child up by id from the root and throws with the first missing id's name.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class PaySuccBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A separate LinearLayout found by the pay_succ id, distinct from rootView. bind never checks
     * whether it is the root.
     */
    @NonNull
    public final LinearLayout paySucc;

    @NonNull
    public final ImageView paySuccClose;

    @NonNull
    public final Button paySuccGoto;

    @NonNull
    public final TextView paySuccGotoTip;

    public PaySuccBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout paySucc,
            @NonNull ImageView paySuccClose, @NonNull Button paySuccGoto,
            @NonNull TextView paySuccGotoTip) {
        this.rootView = rootView;
        this.paySucc = paySucc;
        this.paySuccClose = paySuccClose;
        this.paySuccGoto = paySuccGoto;
        this.paySuccGotoTip = paySuccGotoTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaySuccBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run as pay_succ, pay_succ_close, pay_succ_goto, pay_succ_goto_tip. Each
            // assigns id first, so a break leaves id naming the view that was not found.
            id = R.id.pay_succ;
            LinearLayout paySucc = rootView.findViewById(id);
            if (paySucc == null) {
                break missingId;
            }

            id = R.id.pay_succ_close;
            ImageView paySuccClose = rootView.findViewById(id);
            if (paySuccClose == null) {
                break missingId;
            }

            id = R.id.pay_succ_goto;
            Button paySuccGoto = rootView.findViewById(id);
            if (paySuccGoto == null) {
                break missingId;
            }

            id = R.id.pay_succ_goto_tip;
            TextView paySuccGotoTip = rootView.findViewById(id);
            if (paySuccGotoTip == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A root that is not a
            // LinearLayout throws a ClassCastException here instead of the missing-view error.
            return new PaySuccBinding((LinearLayout) rootView, paySucc, paySuccClose, paySuccGoto,
                    paySuccGotoTip);
        }
        // Only reached by a break. For example, if pay_succ_goto is missing, the first two lookups
        // pass and the message names pay_succ_goto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaySuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySuccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only, because the inflater does not attach.
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pay_succ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
