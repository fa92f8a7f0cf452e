/*
 * Binds the pay_channel_horizontal_item_2 layout: a ConstraintLayout root with a channel image, a
 * selection image and a label. bind resolves the three children in order and fails on the first
 * missing id. inflate creates the tree, optionally attaches it, then binds it. Each inflate call
 * yields a new tree and a new binding, so separate inflations never share view references.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayChannelHorizontalItem2Binding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView payChannelImage;
    
    /**
     * A second ImageView, separate from the channel image. This binding sets neither its drawable
     * nor its visibility.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView payChannelSelect;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payChannelText;
    
    public PayChannelHorizontalItem2Binding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull android.widget.ImageView payChannelImage, @androidx.annotation.NonNull android.widget.ImageView payChannelSelect, @androidx.annotation.NonNull android.widget.TextView payChannelText) {
        this.root = root;
        this.payChannelImage = payChannelImage;
        this.payChannelSelect = payChannelSelect;
        this.payChannelText = payChannelText;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalItem2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The order is pay_channel_image, pay_channel_select, pay_channel_text. For example, with
        // select and text both absent, the break happens at select and only that id is named.
        missingId: {
            id = R.id.pay_channel_image;
            android.widget.ImageView payChannelImage = rootView.findViewById(id);
            if (payChannelImage == null) {
                break missingId;
            }
            id = R.id.pay_channel_select;
            android.widget.ImageView payChannelSelect = rootView.findViewById(id);
            if (payChannelSelect == null) {
                break missingId;
            }
            id = R.id.pay_channel_text;
            android.widget.TextView payChannelText = rootView.findViewById(id);
            if (payChannelText == null) {
                break missingId;
            }
            // The root is cast last, after all three lookups, so a wrong root type surfaces only
            // once every child has been found.
            return new PayChannelHorizontalItem2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, payChannelImage, payChannelSelect, payChannelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayChannelHorizontalItem2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params that match
        // that parent. It also keeps the returned view as the item root, which bind needs.
        View root = inflater.inflate(R.layout.pay_channel_horizontal_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
