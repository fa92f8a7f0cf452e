/*
 * Binds the order_detail_head layout, whose root is a ConstraintLayout, to typed fields for its
 * header views. inflate inflates the layout without attaching, optionally adds it to the parent,
 * and defers to bind. bind resolves twenty views by id in the order the fields are declared and
 * passes them, with the cast root, to the constructor, which only stores them. Two Barrier fields
 * and one Group field are ConstraintLayout helpers, looked up by id like ordinary views. A missing
 * id stops the lookups and raises a NullPointerException naming that id's resource.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderDetailHeadBinding implements ViewBinding2 {

    /**
     * The only handle on the ConstraintLayout; unlike the LinearLayout bindings, there is no
     * separate container field pointing at the root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView discountTitle;

    @NonNull
    public final ImageView discountUnfoldIcon;

    @NonNull
    public final View dividerLine;

    /**
     * Barrier is a ConstraintLayout helper object; it is found and cast like any view, so the
     * layout must declare it with this id and this class.
     */
    @NonNull
    public final Barrier orderDivider;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView orderName;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView paidStatus;

    @NonNull
    public final TextView payFee;

    @NonNull
    public final TextView payInstalmentFee;

    @NonNull
    public final TextView payInstalmentTip;

    @NonNull
    public final TextView payStatus;

    @NonNull
    public final TextView price;

    /**
     * Group is a ConstraintLayout helper; setting its visibility applies to the views it
     * references rather than to anything drawn by the Group itself.
     */
    @NonNull
    public final Group priceGroup;

    @NonNull
    public final View titleDividerLine;

    @NonNull
    public final Barrier topDivider;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView totalTitle;

    @NonNull
    public final TextView viewMore;

    /**
     * Plain field assignment in parameter order; swapping two same-typed arguments, such as two
     * TextViews, would compile and silently bind the wrong views.
     */
    public OrderDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discount,
            @NonNull TextView discountTitle, @NonNull ImageView discountUnfoldIcon,
            @NonNull View dividerLine, @NonNull Barrier orderDivider, @NonNull TextView orderId,
            @NonNull TextView orderName, @NonNull TextView orderTime, @NonNull TextView paidStatus,
            @NonNull TextView payFee, @NonNull TextView payInstalmentFee,
            @NonNull TextView payInstalmentTip, @NonNull TextView payStatus,
            @NonNull TextView price, @NonNull Group priceGroup, @NonNull View titleDividerLine,
            @NonNull Barrier topDivider, @NonNull TextView total, @NonNull TextView totalTitle,
            @NonNull TextView viewMore) {
        this.root = rootView;
        this.discount = discount;
        this.discountTitle = discountTitle;
        this.discountUnfoldIcon = discountUnfoldIcon;
        this.dividerLine = dividerLine;
        this.orderDivider = orderDivider;
        this.orderId = orderId;
        this.orderName = orderName;
        this.orderTime = orderTime;
        this.paidStatus = paidStatus;
        this.payFee = payFee;
        this.payInstalmentFee = payInstalmentFee;
        this.payInstalmentTip = payInstalmentTip;
        this.payStatus = payStatus;
        this.price = price;
        this.priceGroup = priceGroup;
        this.titleDividerLine = titleDividerLine;
        this.topDivider = topDivider;
        this.total = total;
        this.totalTitle = totalTitle;
        this.viewMore = viewMore;
    }

    /**
     * Covariant override, so callers get the ConstraintLayout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true with a null parent throws NullPointerException from addView; the
     * inflater is never asked to attach.
     */
    @NonNull
    public static OrderDetailHeadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Every field except the root comes from findViewById; the root is cast only when the binding
     * is built, so a root that is not a ConstraintLayout fails with ClassCastException only after
     * all twenty lookups succeed.
     */
    @NonNull
    public static OrderDetailHeadBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null leaves this block with id holding that lookup's id.
        missingId:
        {
            id = R.id.discount;
            TextView discount = rootView.findViewById(id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discount_title;
            TextView discountTitle = rootView.findViewById(id);
            if (discountTitle == null) {
                break missingId;
            }

            id = R.id.discount_unfold_icon;
            ImageView discountUnfoldIcon = rootView.findViewById(id);
            if (discountUnfoldIcon == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            // A view with id order_divider but of another class, for example a plain View, fails
            // the assignment with ClassCastException rather than breaking out as missing.
            id = R.id.order_divider;
            Barrier orderDivider = rootView.findViewById(id);
            if (orderDivider == null) {
                break missingId;
            }

            id = R.id.order_id;
            TextView orderId = rootView.findViewById(id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.order_name;
            TextView orderName = rootView.findViewById(id);
            if (orderName == null) {
                break missingId;
            }

            id = R.id.order_time;
            TextView orderTime = rootView.findViewById(id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.paid_status;
            TextView paidStatus = rootView.findViewById(id);
            if (paidStatus == null) {
                break missingId;
            }

            id = R.id.pay_fee;
            TextView payFee = rootView.findViewById(id);
            if (payFee == null) {
                break missingId;
            }

            id = R.id.pay_instalment_fee;
            TextView payInstalmentFee = rootView.findViewById(id);
            if (payInstalmentFee == null) {
                break missingId;
            }

            id = R.id.pay_instalment_tip;
            TextView payInstalmentTip = rootView.findViewById(id);
            if (payInstalmentTip == null) {
                break missingId;
            }

            id = R.id.pay_status;
            TextView payStatus = rootView.findViewById(id);
            if (payStatus == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            // Group is checked for null like the others, so a layout that drops this helper can't
            // be bound.
            id = R.id.price_group;
            Group priceGroup = rootView.findViewById(id);
            if (priceGroup == null) {
                break missingId;
            }

            id = R.id.title_divider_line;
            View titleDividerLine = rootView.findViewById(id);
            if (titleDividerLine == null) {
                break missingId;
            }

            id = R.id.top_divider;
            Barrier topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_title;
            TextView totalTitle = rootView.findViewById(id);
            if (totalTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return means all twenty ids were present.
            id = R.id.view_more;
            TextView viewMore = rootView.findViewById(id);
            if (viewMore == null) {
                break missingId;
            }

            return new OrderDetailHeadBinding((ConstraintLayout) rootView, discount, discountTitle,
                    discountUnfoldIcon, dividerLine, orderDivider, orderId, orderName, orderTime,
                    paidStatus, payFee, payInstalmentFee, payInstalmentTip, payStatus, price,
                    priceGroup, titleDividerLine, topDivider, total, totalTitle, viewMore);
        }
        // Converts the int id of the failed lookup into its resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
