/*
 * Holds typed references to a list item layout whose RelativeLayout root contains two TextViews.
 * inflate builds the item and passes its root to bind. bind finds both texts by id or throws
 * naming the missing one. The RecyclerView of the instalment dialog is a likely consumer, but this
 * class has no link to it.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayInstalmentSelectDialogItemBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView serviceChargeView;

    /**
     * Stores the root and both TextViews without checks. Only bind guarantees they are non-null.
     */
    public PayInstalmentSelectDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView priceView, @NonNull TextView serviceChargeView) {
        this.rootView = rootView;
        this.priceView = priceView;
        this.serviceChargeView = serviceChargeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInstalmentSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the item is created detached and without a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayInstalmentSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the item take its layout params from
        // that parent yet keeps root as the item's own RelativeLayout.
        View root = inflater.inflate(R.layout.pay_instalment_select_dialog_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInstalmentSelectDialogItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If both texts are missing, id is left at R.id.instalment_item_price because that lookup
        // fails first.
        missingId: {
            id = R.id.instalment_item_price;
            TextView priceView = (TextView) rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.instalment_item_service_charge;
            TextView serviceChargeView = (TextView) rootView.findViewById(id);
            if (serviceChargeView == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the item layout.
            return new PayInstalmentSelectDialogItemBinding((RelativeLayout) rootView, priceView,
                    serviceChargeView);
        }
        // The id is reported by resource name so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
