/*
 * Binds the pay_points layout, keeping its LinearLayout root and fifteen descendants found by ID.
 * It also holds contentLayout, which is the root itself under a second name. The inflate overloads
 * build the tree and defer to bind. bind resolves the IDs in a fixed order, fails on the first one
 * absent, and otherwise calls the constructor with all of them. The references are final and set
 * once, so they describe the tree as it was when bound.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayPointsBinding implements ViewBinding2 {


    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView addressActionIcon;


    @NonNull
    public final RelativeLayout addressAdd;


    @NonNull
    public final ImageView addressArrowView;


    @NonNull
    public final TextView addressDetail;


    @NonNull
    public final LinearLayout addressDetailArea;


    @NonNull
    public final TextView addressNameAndPhone;


    /**
     * contentLayout is the same object as rootView. bind takes it from the bound view directly
     * rather than looking up an ID.
     */
    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final LinearLayout payAddressArea;


    @NonNull
    public final TextView payBtn;


    @NonNull
    public final TextView payProductMoney;


    @NonNull
    public final TextView payProductName;


    @NonNull
    public final LinearLayout payTotalArea;


    @NonNull
    public final TextView payTotalMoney;


    @NonNull
    public final TextView payTotalRmb;


    @NonNull
    public final TextView payTotalTip;


    /**
     * productDividerView is typed as a plain View, so any view class under that ID is accepted.
     */
    @NonNull
    public final View productDividerView;

    /**
     * The parameter order differs from the field declaration order: payAddressArea and payBtn come
     * before contentLayout. The bind call matches this order, so changing one means changing both.
     * Many parameters share the type TextView, LinearLayout or ImageView, so a swapped argument
     * would still compile and quietly store the wrong view.
     */
    public PayPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressActionIcon,
                             @NonNull RelativeLayout addressAdd, @NonNull ImageView addressArrowView, @NonNull TextView addressDetail, @NonNull LinearLayout addressDetailArea, @NonNull TextView addressNameAndPhone, @NonNull LinearLayout payAddressArea, @NonNull TextView payBtn, @NonNull LinearLayout contentLayout, @NonNull TextView payProductMoney, @NonNull TextView payProductName, @NonNull LinearLayout payTotalArea, @NonNull TextView payTotalMoney, @NonNull TextView payTotalRmb, @NonNull TextView payTotalTip, @NonNull View productDividerView) {
        this.rootView = rootView;
        this.addressActionIcon = addressActionIcon;
        this.addressAdd = addressAdd;
        this.addressArrowView = addressArrowView;
        this.addressDetail = addressDetail;
        this.addressDetailArea = addressDetailArea;
        this.addressNameAndPhone = addressNameAndPhone;
        this.payAddressArea = payAddressArea;
        this.payBtn = payBtn;
        this.contentLayout = contentLayout;
        this.payProductMoney = payProductMoney;
        this.payProductName = payProductName;
        this.payTotalArea = payTotalArea;
        this.payTotalMoney = payTotalMoney;
        this.payTotalRmb = payTotalRmb;
        this.payTotalTip = payTotalTip;
        this.productDividerView = productDividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that contentLayout also holds.
        return rootView;
    }

    @NonNull
    public static PayPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root. That root is what bind
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.pay_points, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPointsBinding bind(@NonNull View rootView) {

        // id lives outside the labelled block, so after a break it names the ID whose lookup
        // returned null.
        int id;
        missingId:
        {
            // The fifteen lookups run in this order, and the first failure ends the scan. For
            // example, if the first three views are found but address_detail is not, id is
            // R.id.address_detail and the later eleven IDs are never checked.
            id = R.id.address_action_icon;
            ImageView addressActionIcon = rootView.findViewById(id);
            if (addressActionIcon == null) {
                break missingId;
            }

            id = R.id.address_add;
            RelativeLayout addressAdd = rootView.findViewById(id);
            if (addressAdd == null) {
                break missingId;
            }

            id = R.id.address_arrow_view;
            ImageView addressArrowView = rootView.findViewById(id);
            if (addressArrowView == null) {
                break missingId;
            }

            id = R.id.address_detail;
            TextView addressDetail = rootView.findViewById(id);
            if (addressDetail == null) {
                break missingId;
            }

            id = R.id.address_detail_area;
            LinearLayout addressDetailArea = rootView.findViewById(id);
            if (addressDetailArea == null) {
                break missingId;
            }

            id = R.id.address_name_and_phone;
            TextView addressNameAndPhone = rootView.findViewById(id);
            if (addressNameAndPhone == null) {
                break missingId;
            }

            id = R.id.pay_address_area;
            LinearLayout payAddressArea = rootView.findViewById(id);
            if (payAddressArea == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            TextView payBtn = rootView.findViewById(id);
            if (payBtn == null) {
                break missingId;
            }

            // contentLayout is the root cast directly, with no lookup or null check. It sits
            // between pay_btn and pay_product_money in the sequence. A root that is not a
            // LinearLayout therefore throws ClassCastException only after the first eight IDs were
            // found.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.pay_product_money;
            TextView payProductMoney = rootView.findViewById(id);
            if (payProductMoney == null) {
                break missingId;
            }

            id = R.id.pay_product_name;
            TextView payProductName = rootView.findViewById(id);
            if (payProductName == null) {
                break missingId;
            }

            id = R.id.pay_total_area;
            LinearLayout payTotalArea = rootView.findViewById(id);
            if (payTotalArea == null) {
                break missingId;
            }

            id = R.id.pay_total_money;
            TextView payTotalMoney = rootView.findViewById(id);
            if (payTotalMoney == null) {
                break missingId;
            }

            id = R.id.pay_total_rmb;
            TextView payTotalRmb = rootView.findViewById(id);
            if (payTotalRmb == null) {
                break missingId;
            }

            id = R.id.pay_total_tip;
            TextView payTotalTip = rootView.findViewById(id);
            if (payTotalTip == null) {
                break missingId;
            }

            id = R.id.product_divider_view;
            // The target type is View, so the only way this lookup fails is absence of the ID.
            View productDividerView = rootView.findViewById(id);
            if (productDividerView == null) {
                break missingId;
            }

            // The root is cast a second time here. rootView and contentLayout end up as the same
            // object.
            return new PayPointsBinding((LinearLayout) rootView, addressActionIcon, addressAdd,
                addressArrowView, addressDetail, addressDetailArea, addressNameAndPhone, payAddressArea,
                payBtn, contentLayout, payProductMoney, payProductName, payTotalArea, payTotalMoney,
                payTotalRmb, payTotalTip, productDividerView);
        }
        // The message carries the package:type/entry name of the ID left in id, for example ending
        // in id/address_detail in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
