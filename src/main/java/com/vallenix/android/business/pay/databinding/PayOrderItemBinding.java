/*
 * Inflates or wraps the pay_order_item layout and keeps final references to its ConstraintLayout
 * root and nine descendant views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, the only place where children are resolved. bind can also be called on a
 * view inflated elsewhere. Every reference is set once in the constructor, so the object reflects
 * the view tree as it was when it was bound.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayOrderItemBinding implements ViewBinding2 {


    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancel;


    @NonNull
    public final LinearLayout earnestContainer;


    @NonNull
    public final LinearLayout items;


    @NonNull
    public final TextView logistics;


    @NonNull
    public final TextView orderId;


    @NonNull
    public final TextView pay;


    @NonNull
    public final TextView payFee;


    @NonNull
    public final TextView productCount;


    @NonNull
    public final TextView status;

    /**
     * Stores the views exactly as given, with no lookup or null check of its own. bind is the path
     * that guarantees each one was actually found.
     */
    public PayOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull LinearLayout earnestContainer, @NonNull LinearLayout items, @NonNull TextView logistics, @NonNull TextView orderId, @NonNull TextView pay, @NonNull TextView payFee, @NonNull TextView productCount, @NonNull TextView status) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.earnestContainer = earnestContainer;
        this.items = items;
        this.logistics = logistics;
        this.orderId = orderId;
        this.pay = pay;
        this.payFee = payFee;
        this.productCount = productCount;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, which is the same view bind received. The
        // ConstraintLayout return type narrows the interface method, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static PayOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, and parent only supplies layout params. The
        // inflater therefore returns the layout's own root rather than the parent, which is the
        // view bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.pay_order_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOrderItemBinding bind(@NonNull View rootView) {

        // id is declared outside the labelled block, so after any break it still holds the
        // resource ID whose lookup returned null.
        int id;
        missingId:
        {
            // The lookups run in a fixed order, and the first null one stops the scan. For
            // example, if cancel, earnest_container and items are found but logistics is not, id
            // is R.id.logistics when the block is left, and the five IDs after it are never
            // checked.
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.earnest_container;
            LinearLayout earnestContainer = rootView.findViewById(id);
            if (earnestContainer == null) {
                break missingId;
            }

            id = R.id.items;
            LinearLayout items = rootView.findViewById(id);
            if (items == null) {
                break missingId;
            }

            id = R.id.logistics;
            TextView logistics = rootView.findViewById(id);
            if (logistics == null) {
                break missingId;
            }

            id = R.id.order_id;
            TextView orderId = rootView.findViewById(id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.pay;
            TextView pay = rootView.findViewById(id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.pay_fee;
            TextView payFee = rootView.findViewById(id);
            if (payFee == null) {
                break missingId;
            }

            id = R.id.product_count;
            TextView productCount = rootView.findViewById(id);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a ConstraintLayout. Any other root
            // type fails here with ClassCastException, after all nine children were found.
            return new PayOrderItemBinding((ConstraintLayout) rootView, cancel, earnestContainer,
                items, logistics, orderId, pay, payFee, productCount, status);
        }
        // getResourceName turns the saved numeric ID into its package:type/entry name for the
        // message. In the case above, the text ends in id/logistics.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
