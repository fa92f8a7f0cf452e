/*
 * Gives typed access to the two TextViews, text and volume, in the sales_sales_element layout,
 * whose root is a ConstraintLayout. inflate creates the views and delegates to bind. bind looks up
 * text first, then volume, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first one missing, in that order.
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

import unnamed.ViewBinding;

public final class SalesSalesElementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView volume;

    public SalesSalesElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
            @NonNull TextView volume) {
        this.rootView = rootView;
        this.text = text;
        this.volume = volume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesSalesElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesSalesElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attaching is a separate step below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sales_sales_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesSalesElementBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps out of this block with id still set. If both views are missing,
        // the message names text, the first one checked.
        missingId: {
            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.volume;
            TextView volume = (TextView) rootView.findViewById(id);
            if (volume == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SalesSalesElementBinding((ConstraintLayout) rootView, text, volume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
