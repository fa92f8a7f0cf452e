/*
 * Holds typed references to every view of the order_detail_earnest_order_msg layout, so callers
 * can fill in the earnest and final rows without repeated lookups. A caller either calls inflate,
 * which inflates the layout and passes the new tree to bind, or calls bind on a tree it already
 * has. bind looks up each required id under the root and hands the results to the constructor,
 * which only stores them. Because every field is final, one instance stays tied to one view tree.
 * If any id is absent, no binding is created and a NullPointerException naming the missing
 * resource is thrown instead.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

/**
 * Implements getRoot from ViewBinding2 and otherwise only exposes public final view fields, so it
 * has no state that changes after construction.
 */
public final class OrderDetailEarnestOrderMsgBinding implements ViewBinding2 {

    /**
     * Top-level LinearLayout of the tree; getRoot returns it, and it is the same object that
     * container holds.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView earnestDiscount;

    @NonNull
    public final FrameLayout earnestDiscountContainer;

    @NonNull
    public final TextView earnestFee;

    @NonNull
    public final FrameLayout earnestFeeContainer;

    @NonNull
    public final TextView earnestFeeTitle;

    @NonNull
    public final TextView earnestOrderId;

    /**
     * Not found by id: bind casts the root view itself into this field, so it refers to the same
     * LinearLayout as root.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView earnestPayTime;

    @NonNull
    public final TextView earnestPrice;

    @NonNull
    public final FrameLayout earnestPriceContainer;

    @NonNull
    public final FrameLayout earnestTitleContainer;

    @NonNull
    public final TextView finalDiscount;

    @NonNull
    public final FrameLayout finalDiscountContainer;

    @NonNull
    public final ImageView finalDiscountUnfoldIcon;

    @NonNull
    public final TextView finalFee;

    @NonNull
    public final FrameLayout finalFeeContainer;

    @NonNull
    public final TextView finalFeeTitle;

    /**
     * Typed as a plain View, so bind accepts any widget class that carries this id.
     */
    @NonNull
    public final View finalOrderDivider;

    @NonNull
    public final TextView finalOrderEndTime;

    @NonNull
    public final TextView finalPayTime;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final FrameLayout finalPriceContainer;

    @NonNull
    public final TextView finalPriceTitle;

    @NonNull
    public final FrameLayout finalTitleContainer;

    @NonNull
    public final FrameLayout huabeiContainer;

    @NonNull
    public final TextView huabeiFee;

    /**
     * Like finalDiscountUnfoldIcon, this must be an ImageView in the layout, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView preDiscountUnfoldIcon;

    @NonNull
    public final TextView totalFee;

    @NonNull
    public final FrameLayout totalFeeContainer;

    @NonNull
    public final View totalFeeDivider;

    /**
     * Stores each view as passed, with no null or type checks of its own; bind is the path that
     * checks every lookup for null first, so a direct caller must supply non-null views itself.
     */
    public OrderDetailEarnestOrderMsgBinding(@NonNull LinearLayout rootView,
            @NonNull TextView earnestDiscount, @NonNull FrameLayout earnestDiscountContainer,
            @NonNull TextView earnestFee, @NonNull FrameLayout earnestFeeContainer,
            @NonNull TextView earnestFeeTitle, @NonNull TextView earnestOrderId,
            @NonNull LinearLayout container, @NonNull TextView earnestPayTime,
            @NonNull TextView earnestPrice, @NonNull FrameLayout earnestPriceContainer,
            @NonNull FrameLayout earnestTitleContainer, @NonNull TextView finalDiscount,
            @NonNull FrameLayout finalDiscountContainer,
            @NonNull ImageView finalDiscountUnfoldIcon, @NonNull TextView finalFee,
            @NonNull FrameLayout finalFeeContainer, @NonNull TextView finalFeeTitle,
            @NonNull View finalOrderDivider, @NonNull TextView finalOrderEndTime,
            @NonNull TextView finalPayTime, @NonNull TextView finalPrice,
            @NonNull FrameLayout finalPriceContainer, @NonNull TextView finalPriceTitle,
            @NonNull FrameLayout finalTitleContainer, @NonNull FrameLayout huabeiContainer,
            @NonNull TextView huabeiFee, @NonNull ImageView preDiscountUnfoldIcon,
            @NonNull TextView totalFee, @NonNull FrameLayout totalFeeContainer,
            @NonNull View totalFeeDivider) {
        this.root = rootView;
        this.earnestDiscount = earnestDiscount;
        this.earnestDiscountContainer = earnestDiscountContainer;
        this.earnestFee = earnestFee;
        this.earnestFeeContainer = earnestFeeContainer;
        this.earnestFeeTitle = earnestFeeTitle;
        this.earnestOrderId = earnestOrderId;
        this.container = container;
        this.earnestPayTime = earnestPayTime;
        this.earnestPrice = earnestPrice;
        this.earnestPriceContainer = earnestPriceContainer;
        this.earnestTitleContainer = earnestTitleContainer;
        this.finalDiscount = finalDiscount;
        this.finalDiscountContainer = finalDiscountContainer;
        this.finalDiscountUnfoldIcon = finalDiscountUnfoldIcon;
        this.finalFee = finalFee;
        this.finalFeeContainer = finalFeeContainer;
        this.finalFeeTitle = finalFeeTitle;
        this.finalOrderDivider = finalOrderDivider;
        this.finalOrderEndTime = finalOrderEndTime;
        this.finalPayTime = finalPayTime;
        this.finalPrice = finalPrice;
        this.finalPriceContainer = finalPriceContainer;
        this.finalPriceTitle = finalPriceTitle;
        this.finalTitleContainer = finalTitleContainer;
        this.huabeiContainer = huabeiContainer;
        this.huabeiFee = huabeiFee;
        this.preDiscountUnfoldIcon = preDiscountUnfoldIcon;
        this.totalFee = totalFee;
        this.totalFeeContainer = totalFeeContainer;
        this.totalFeeDivider = totalFeeDivider;
    }

    /**
     * Returns the LinearLayout type rather than a plain View, so callers need no cast to use
     * LinearLayout methods on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent goes to the inflater only so the root gets layout params that suit it; attaching
     * is done here by addView, and only when attachToParent is true. parent may be null only when
     * attachToParent is false, since addView is then called on it and a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static OrderDetailEarnestOrderMsgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned View is the layout root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.order_detail_earnest_order_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * No parent: the root gets no parent-derived layout params and stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static OrderDetailEarnestOrderMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the views in a fixed order and stops at the first absent one, so the error names
     * only the earliest missing id, not all of them. A view found under a right id but of another
     * class is not treated as missing; the implicit cast on assignment throws ClassCastException
     * instead.
     */
    @NonNull
    public static OrderDetailEarnestOrderMsgBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value, the id of the failed lookup,
        // can still be read after a break.
        int id;
        // Labeled block used as one shared exit for every failed lookup; only a full pass through
        // all lookups reaches the return inside it.
        missingId:
        {
            // Each id is stored before its lookup so that a break carries the matching id out; for
            // example, if earnest_fee is absent, the block exits with id equal to R.id.earnest_fee
            // and the message names that resource.
            id = R.id.earnest_discount;
            TextView earnestDiscount = rootView.findViewById(id);
            if (earnestDiscount == null) {
                break missingId;
            }

            id = R.id.earnest_discount_container;
            FrameLayout earnestDiscountContainer = rootView.findViewById(id);
            if (earnestDiscountContainer == null) {
                break missingId;
            }

            id = R.id.earnest_fee;
            TextView earnestFee = rootView.findViewById(id);
            if (earnestFee == null) {
                break missingId;
            }

            id = R.id.earnest_fee_container;
            FrameLayout earnestFeeContainer = rootView.findViewById(id);
            if (earnestFeeContainer == null) {
                break missingId;
            }

            id = R.id.earnest_fee_title;
            TextView earnestFeeTitle = rootView.findViewById(id);
            if (earnestFeeTitle == null) {
                break missingId;
            }

            id = R.id.earnest_order_id;
            TextView earnestOrderId = rootView.findViewById(id);
            if (earnestOrderId == null) {
                break missingId;
            }

            // A cast, not a lookup: no null check is needed since rootView is a non-null
            // parameter, but a root that is not a LinearLayout throws ClassCastException here,
            // before the later ids are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.earnest_pay_time;
            TextView earnestPayTime = rootView.findViewById(id);
            if (earnestPayTime == null) {
                break missingId;
            }

            id = R.id.earnest_price;
            TextView earnestPrice = rootView.findViewById(id);
            if (earnestPrice == null) {
                break missingId;
            }

            id = R.id.earnest_price_container;
            FrameLayout earnestPriceContainer = rootView.findViewById(id);
            if (earnestPriceContainer == null) {
                break missingId;
            }

            id = R.id.earnest_title_container;
            FrameLayout earnestTitleContainer = rootView.findViewById(id);
            if (earnestTitleContainer == null) {
                break missingId;
            }

            id = R.id.final_discount;
            TextView finalDiscount = rootView.findViewById(id);
            if (finalDiscount == null) {
                break missingId;
            }

            id = R.id.final_discount_container;
            FrameLayout finalDiscountContainer = rootView.findViewById(id);
            if (finalDiscountContainer == null) {
                break missingId;
            }

            id = R.id.final_discount_unfold_icon;
            ImageView finalDiscountUnfoldIcon = rootView.findViewById(id);
            if (finalDiscountUnfoldIcon == null) {
                break missingId;
            }

            id = R.id.final_fee;
            TextView finalFee = rootView.findViewById(id);
            if (finalFee == null) {
                break missingId;
            }

            id = R.id.final_fee_container;
            FrameLayout finalFeeContainer = rootView.findViewById(id);
            if (finalFeeContainer == null) {
                break missingId;
            }

            id = R.id.final_fee_title;
            TextView finalFeeTitle = rootView.findViewById(id);
            if (finalFeeTitle == null) {
                break missingId;
            }

            // Found as a plain View, so the null check is the only requirement this divider must
            // meet.
            id = R.id.final_order_divider;
            View finalOrderDivider = rootView.findViewById(id);
            if (finalOrderDivider == null) {
                break missingId;
            }

            id = R.id.final_order_end_time;
            TextView finalOrderEndTime = rootView.findViewById(id);
            if (finalOrderEndTime == null) {
                break missingId;
            }

            id = R.id.final_pay_time;
            TextView finalPayTime = rootView.findViewById(id);
            if (finalPayTime == null) {
                break missingId;
            }

            id = R.id.final_price;
            TextView finalPrice = rootView.findViewById(id);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.final_price_container;
            FrameLayout finalPriceContainer = rootView.findViewById(id);
            if (finalPriceContainer == null) {
                break missingId;
            }

            id = R.id.final_price_title;
            TextView finalPriceTitle = rootView.findViewById(id);
            if (finalPriceTitle == null) {
                break missingId;
            }

            id = R.id.final_title_container;
            FrameLayout finalTitleContainer = rootView.findViewById(id);
            if (finalTitleContainer == null) {
                break missingId;
            }

            id = R.id.huabei_container;
            FrameLayout huabeiContainer = rootView.findViewById(id);
            if (huabeiContainer == null) {
                break missingId;
            }

            // Same lookup pattern as the rest; the huabei views are required, so a layout without
            // them can't be bound at all.
            id = R.id.huabei_fee;
            TextView huabeiFee = rootView.findViewById(id);
            if (huabeiFee == null) {
                break missingId;
            }

            id = R.id.pre_discount_unfold_icon;
            ImageView preDiscountUnfoldIcon = rootView.findViewById(id);
            if (preDiscountUnfoldIcon == null) {
                break missingId;
            }

            id = R.id.total_fee;
            TextView totalFee = rootView.findViewById(id);
            if (totalFee == null) {
                break missingId;
            }

            id = R.id.total_fee_container;
            FrameLayout totalFeeContainer = rootView.findViewById(id);
            if (totalFeeContainer == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all thirty child views were found.
            id = R.id.total_fee_divider;
            View totalFeeDivider = rootView.findViewById(id);
            if (totalFeeDivider == null) {
                break missingId;
            }

            // The root is cast once more for the root field, so root and container end up holding
            // the same object.
            return new OrderDetailEarnestOrderMsgBinding((LinearLayout) rootView, earnestDiscount,
                    earnestDiscountContainer, earnestFee, earnestFeeContainer, earnestFeeTitle,
                    earnestOrderId, container, earnestPayTime, earnestPrice, earnestPriceContainer,
                    earnestTitleContainer, finalDiscount, finalDiscountContainer,
                    finalDiscountUnfoldIcon, finalFee, finalFeeContainer, finalFeeTitle,
                    finalOrderDivider, finalOrderEndTime, finalPayTime, finalPrice,
                    finalPriceContainer, finalPriceTitle, finalTitleContainer, huabeiContainer,
                    huabeiFee, preDiscountUnfoldIcon, totalFee, totalFeeContainer, totalFeeDivider);
        }
        // Reached only by break; getResourceName turns the stored int id into its full resource
        // name for the message, and itself throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
