/*
 * Wraps the pay_channel_horizontal layout, a LinearLayout whose only required child is a
 * RecyclerView. bind checks for that RecyclerView and throws, naming pay_channel_container, if it
 * is absent. The inflate overloads build the tree and delegate to bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayChannelHorizontalBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    /**
     * This binding attaches no adapter to the RecyclerView; whatever uses the binding must do so.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView payChannelContainer;
    
    public PayChannelHorizontalBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView payChannelContainer) {
        this.root = root;
        this.payChannelContainer = payChannelContainer;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pay_channel_container;
            androidx.recyclerview.widget.RecyclerView payChannelContainer = rootView.findViewById(id);
            if (payChannelContainer == null) {
                break missingId;
            }
            // The LinearLayout cast comes after the container lookup, so a missing container is
            // reported even if the root type is also wrong.
            return new PayChannelHorizontalBinding((android.widget.LinearLayout) rootView, payChannelContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // When reached from the one-argument overload, parent is null and the flag is false, so
        // the root is inflated without layout params from any container.
        View root = inflater.inflate(R.layout.pay_channel_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
