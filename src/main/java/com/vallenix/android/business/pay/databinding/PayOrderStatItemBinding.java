/*
 * Binds the pay_order_stat_item layout, exposing its FrameLayout root and the single
 * RoundCornerButton found under the stat_text ID. Either inflate overload builds the tree and
 * hands it to bind, which resolves the button once and keeps it in a final field.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class PayOrderStatItemBinding implements ViewBinding2 {


    @NonNull
    public final FrameLayout rootView;


    @NonNull
    public final RoundCornerButton statText;

    public PayOrderStatItemBinding(@NonNull FrameLayout rootView, @NonNull RoundCornerButton statText) {
        this.rootView = rootView;
        this.statText = statText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayOrderStatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOrderStatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself. Attaching
        // to parent happens afterwards, and only when asked.
        View root = inflater.inflate(R.layout.pay_order_stat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOrderStatItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.stat_text;
            // findViewById searches the root and its descendants. A view with this ID that is not
            // a RoundCornerButton fails with ClassCastException on assignment, rather than taking
            // the missing-ID path.
            RoundCornerButton statText = rootView.findViewById(id);
            if (statText == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout for this cast to succeed.
            return new PayOrderStatItemBinding((FrameLayout) rootView, statText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
