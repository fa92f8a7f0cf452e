/*
 * Binds the pay_before_address_info_view layout: a LinearLayout root holding two icons, a detail
 * text, a name-and-phone text, an add area and a detail area. bind resolves the six child ids in a
 * set order. inflate feeds a fresh tree into bind, so both routes produce the same kind of object
 * or the same missing-view error. The root is exposed twice, as root and as rootLayout, and both
 * point at the same LinearLayout instance.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBeforeAddressInfoViewBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView addressActionIcon;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView addressArrowView;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView addressDetail;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView addressNameAndPhone;
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout payAddressAddArea;
    
    /**
     * This is the same object as root, because both come from casting the same rootView reference.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout payAddressDetailArea;
    
    public PayBeforeAddressInfoViewBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull android.widget.ImageView addressActionIcon, @androidx.annotation.NonNull android.widget.ImageView addressArrowView, @androidx.annotation.NonNull android.widget.TextView addressDetail, @androidx.annotation.NonNull android.widget.TextView addressNameAndPhone, @androidx.annotation.NonNull android.widget.RelativeLayout payAddressAddArea, @androidx.annotation.NonNull android.widget.LinearLayout rootLayout, @androidx.annotation.NonNull android.widget.LinearLayout payAddressDetailArea) {
        this.root = root;
        this.addressActionIcon = addressActionIcon;
        this.addressArrowView = addressArrowView;
        this.addressDetail = addressDetail;
        this.addressNameAndPhone = addressNameAndPhone;
        this.payAddressAddArea = payAddressAddArea;
        this.rootLayout = rootLayout;
        this.payAddressDetailArea = payAddressDetailArea;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeAddressInfoViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Six ids are checked in this order: address_action_icon, address_arrow_view,
        // address_detail, address_name_and_phone, pay_address_add_area, pay_address_detail_area.
        // The first null ends the block with id set to that entry.
        missingId: {
            id = R.id.address_action_icon;
            android.widget.ImageView addressActionIcon = rootView.findViewById(id);
            if (addressActionIcon == null) {
                break missingId;
            }
            id = R.id.address_arrow_view;
            android.widget.ImageView addressArrowView = rootView.findViewById(id);
            if (addressArrowView == null) {
                break missingId;
            }
            id = R.id.address_detail;
            android.widget.TextView addressDetail = rootView.findViewById(id);
            if (addressDetail == null) {
                break missingId;
            }
            id = R.id.address_name_and_phone;
            android.widget.TextView addressNameAndPhone = rootView.findViewById(id);
            if (addressNameAndPhone == null) {
                break missingId;
            }
            id = R.id.pay_address_add_area;
            android.widget.RelativeLayout payAddressAddArea = rootView.findViewById(id);
            if (payAddressAddArea == null) {
                break missingId;
            }
            // The root is cast between the fifth and sixth lookups. A root that is not a
            // LinearLayout throws ClassCastException before pay_address_detail_area is checked.
            // For example, a wrong root type with pay_address_detail_area also missing reports the
            // cast, not the id.
            android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;
            id = R.id.pay_address_detail_area;
            android.widget.LinearLayout payAddressDetailArea = rootView.findViewById(id);
            if (payAddressDetailArea == null) {
                break missingId;
            }
            // This cast of rootView repeats the one above on the same reference, so root and
            // rootLayout are identical.
            return new PayBeforeAddressInfoViewBinding((android.widget.LinearLayout) rootView, addressActionIcon, addressArrowView, addressDetail, addressNameAndPhone, payAddressAddArea, rootLayout, payAddressDetailArea);
        }
        // For example, if address_detail is absent, the first two lookups succeed and id holds
        // R.id.address_detail at the break. That id is resolved here to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeAddressInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBeforeAddressInfoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout_ attributes become
        // params of the parent's type. Attachment, when asked for, is done by hand, so root stays
        // the inflated LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.pay_before_address_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
