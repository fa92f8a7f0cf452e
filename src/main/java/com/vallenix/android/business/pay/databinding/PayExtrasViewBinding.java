/*
 * Holds typed references to the pay_extras_view layout: a LinearLayout root with two LinearLayout
 * sections, two FrameLayouts and three custom views from the huabei pay module. inflate builds the
 * layout and passes the root to bind. bind looks up the seven children and returns a binding only
 * when all are present, otherwise it throws naming the first absent id. Callers reach the custom
 * views through the fields, and through getRoot insert the whole panel into their own hierarchy.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelHorizontalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;

import unnamed.ViewBinding2;

public final class PayExtrasViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout discountPart;

    /**
     * Declared as a FrameLayout, so the view under R.id.pay_address_stub must be a FrameLayout or
     * a subclass of it.
     */
    @NonNull
    public final FrameLayout payAddressStub;

    /**
     * Typed as the custom PayChannelHorizontalView, so the layout must declare exactly that class,
     * or a subclass, under R.id.pay_channel.
     */
    @NonNull
    public final PayChannelHorizontalView payChannel;

    @NonNull
    public final CouponView payCoupon;

    @NonNull
    public final InvitationCodeView payInvite;

    @NonNull
    public final FrameLayout payUserInfoStub;

    @NonNull
    public final LinearLayout userInfoPart;

    /**
     * Assigns the eight arguments unchanged with no validation. bind is the path that guarantees
     * they are non-null.
     */
    public PayExtrasViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountPart, @NonNull FrameLayout payAddressStub, @NonNull PayChannelHorizontalView payChannel, @NonNull CouponView payCoupon, @NonNull InvitationCodeView payInvite, @NonNull FrameLayout payUserInfoStub, @NonNull LinearLayout userInfoPart) {
        this.rootView = rootView;
        this.discountPart = discountPart;
        this.payAddressStub = payAddressStub;
        this.payChannel = payChannel;
        this.payCoupon = payCoupon;
        this.payInvite = payInvite;
        this.payUserInfoStub = payUserInfoStub;
        this.userInfoPart = userInfoPart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayExtrasViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached and has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayExtrasViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own LinearLayout,
        // which bind casts below. Any attaching is done separately.
        View root = inflater.inflate(R.layout.pay_extras_view, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayExtrasViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup first overwrites id, so on a break id names the failing view. If pay_coupon
        // and user_info_part are both missing, only pay_coupon is reported because it is looked up
        // first.
        missingId: {
            id = R.id.discount_part;
            LinearLayout discountPart = (LinearLayout) rootView.findViewById(id);
            if (discountPart == null) {
                break missingId;
            }

            id = R.id.pay_address_stub;
            FrameLayout payAddressStub = (FrameLayout) rootView.findViewById(id);
            if (payAddressStub == null) {
                break missingId;
            }

            id = R.id.pay_channel;
            // Inflation has already run the custom view's constructor, so the instance returned
            // here is fully created. A different class under this id throws ClassCastException.
            PayChannelHorizontalView payChannel = (PayChannelHorizontalView) rootView.findViewById(id);
            if (payChannel == null) {
                break missingId;
            }

            id = R.id.pay_coupon;
            CouponView payCoupon = (CouponView) rootView.findViewById(id);
            if (payCoupon == null) {
                break missingId;
            }

            id = R.id.pay_invite;
            InvitationCodeView payInvite = (InvitationCodeView) rootView.findViewById(id);
            if (payInvite == null) {
                break missingId;
            }

            id = R.id.pay_user_info_stub;
            FrameLayout payUserInfoStub = (FrameLayout) rootView.findViewById(id);
            if (payUserInfoStub == null) {
                break missingId;
            }

            id = R.id.user_info_part;
            LinearLayout userInfoPart = (LinearLayout) rootView.findViewById(id);
            if (userInfoPart == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws, even though all seven children
            // were found.
            return new PayExtrasViewBinding((LinearLayout) rootView, discountPart, payAddressStub,
                    payChannel, payCoupon, payInvite, payUserInfoStub, userInfoPart);
        }
        // The missing id is reported by resource name so the message points at a layout entry
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
