/*
 * Binds the lecture_pay_activity layout, a ConstraintLayout root holding a title bar, a scrolling
 * content area, coupon and invitation-code views, a payment channel view, a pay bar and two
 * FrameLayouts whose ids end in stub. inflate inflates the layout and delegates to bind, which
 * looks up eight ids in order and builds the object only if all eight are found. When a view is
 * missing, bind throws NullPointerException carrying the name of the first absent id.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;

import unnamed.ViewBinding2;

public final class LecturePayActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CouponView lecturePayCoupon;

    @NonNull
    public final InvitationCodeView lecturePayInvite;

    /**
     * Typed as FrameLayout despite the stub in its name, so it stays in the tree as an ordinary
     * container and is not a ViewStub that replaces itself.
     */
    @NonNull
    public final FrameLayout payAddressStub;

    @NonNull
    public final PayBar payBar;

    @NonNull
    public final PayChannelVerticalView payChannel;

    /**
     * ScrollView, so it can host only one direct child view.
     */
    @NonNull
    public final ScrollView payContentArea;

    /**
     * Also a FrameLayout, bound the same way as payAddressStub.
     */
    @NonNull
    public final FrameLayout payUserInfoStub;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores references unchecked; bind supplies only views it has already confirmed exist.
     */
    public LecturePayActivityBinding(@NonNull ConstraintLayout root,
            @NonNull CouponView lecturePayCoupon, @NonNull InvitationCodeView lecturePayInvite,
            @NonNull FrameLayout payAddressStub, @NonNull PayBar payBar,
            @NonNull PayChannelVerticalView payChannel, @NonNull ScrollView payContentArea,
            @NonNull FrameLayout payUserInfoStub, @NonNull TitleBar titleBar) {
        this.root = root;
        this.lecturePayCoupon = lecturePayCoupon;
        this.lecturePayInvite = lecturePayInvite;
        this.payAddressStub = payAddressStub;
        this.payBar = payBar;
        this.payChannel = payChannel;
        this.payContentArea = payContentArea;
        this.payUserInfoStub = payUserInfoStub;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LecturePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only while inflating, with attachToRoot false, and attaches afterwards, so that
     * bind receives the layout root instead of parent.
     */
    @NonNull
    public static LecturePayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_pay_activity, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eight ids one after another and breaks out at the first null. For example, if
     * pay_bar is missing, the three lookups before it succeed, the four after it are skipped, and
     * the error names pay_bar.
     */
    @NonNull
    public static LecturePayActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.lecture_pay_coupon;
            CouponView lecturePayCoupon = rootView.findViewById(id);
            if (lecturePayCoupon == null) {
                break missingId;
            }

            id = R.id.lecture_pay_invite;
            InvitationCodeView lecturePayInvite = rootView.findViewById(id);
            if (lecturePayInvite == null) {
                break missingId;
            }

            id = R.id.pay_address_stub;
            FrameLayout payAddressStub = rootView.findViewById(id);
            if (payAddressStub == null) {
                break missingId;
            }

            id = R.id.pay_bar;
            PayBar payBar = rootView.findViewById(id);
            if (payBar == null) {
                break missingId;
            }

            id = R.id.pay_channel;
            PayChannelVerticalView payChannel = rootView.findViewById(id);
            if (payChannel == null) {
                break missingId;
            }

            id = R.id.pay_content_area;
            ScrollView payContentArea = rootView.findViewById(id);
            if (payContentArea == null) {
                break missingId;
            }

            id = R.id.pay_user_info_stub;
            FrameLayout payUserInfoStub = rootView.findViewById(id);
            if (payUserInfoStub == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout only here, after every lookup succeeded, so a
            // root of the wrong class throws ClassCastException at this point.
            return new LecturePayActivityBinding((ConstraintLayout) rootView, lecturePayCoupon,
                    lecturePayInvite, payAddressStub, payBar, payChannel, payContentArea,
                    payUserInfoStub, titleBar);
        }
        // The recorded id is resolved to its resource name to build the text of the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
