/*
 * Binds the order_detail_logistics layout to typed fields for a ConstraintLayout root and eight
 * child views found by id. inflate inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind stops at the first id not found and throws a NullPointerException
 * with that id's resource name, so no binding is ever built with a null field. The constructor
 * only stores what bind found.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderDetailLogisticsBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView date;

    @NonNull
    public final View divider;

    /**
     * Group helper from ConstraintLayout: its visibility applies to the views it references, not
     * to a view of its own.
     */
    @NonNull
    public final Group logisticsStatus;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView receiver;

    @NonNull
    public final TextView status;

    /**
     * Stores the views unchecked; only bind verifies they are non-null.
     */
    public OrderDetailLogisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView address, @NonNull ImageView arrow, @NonNull TextView date,
            @NonNull View divider, @NonNull Group logisticsStatus, @NonNull TextView phone,
            @NonNull TextView receiver, @NonNull TextView status) {
        this.root = rootView;
        this.address = address;
        this.arrow = arrow;
        this.date = date;
        this.divider = divider;
        this.logisticsStatus = logisticsStatus;
        this.phone = phone;
        this.receiver = receiver;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only with attachToParent false; otherwise addView on it throws
     * NullPointerException.
     */
    @NonNull
    public static OrderDetailLogisticsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookups run in field order and end at the first missing id; a view found with the wrong
     * class throws ClassCastException on assignment instead.
     */
    @NonNull
    public static OrderDetailLogisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.logistics_status;
            Group logisticsStatus = rootView.findViewById(id);
            if (logisticsStatus == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.receiver;
            TextView receiver = rootView.findViewById(id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a root that is not
            // a ConstraintLayout throws ClassCastException at this point.
            return new OrderDetailLogisticsBinding((ConstraintLayout) rootView, address, arrow,
                    date, divider, logisticsStatus, phone, receiver, status);
        }
        // Reached only by break, with id still holding the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
