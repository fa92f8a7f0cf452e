/*
 * Binds the pay_activity layout: a ConstraintLayout root with 23 required children. Among them are
 * a ScrollView content area, text views for product name and money, a coupon view, a payment
 * channel view, a pay bar, a TitleBar, a flow layout and three FrameLayouts. inflate creates the
 * tree and passes it to bind. bind looks the children up one by one in alphabetical ID order, and
 * either builds the holder or throws for the first ID it cannot find. Every field is final and set
 * once in the constructor, so callers read views through the fields and never reassign them.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class PayActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView applicableArea;

  @NonNull
  public final LinearLayout applicableAreaWrapper;

  /**
   * Typed View, so a view of any class with the divide_line ID passes the lookup; the ID is
   * divide_line, whereas OrderExpressItemBinding uses divider_line.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView earnestTips;

  /**
   * Found by the lecture_pay_coupon ID and typed CouponView, so the layout must declare that class
   * or a subclass at this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CouponView lecturePayCoupon;

  /**
   * payAddressStub, payInviteCodeStub and payUserInfoStub are FrameLayouts, not ViewStubs, so they
   * exist from inflation and are looked up as ordinary containers.
   */
  @NonNull
  public final FrameLayout payAddressStub;

  @NonNull
  public final PayBar payBar;

  @NonNull
  public final PayChannelVerticalView payChannel;

  /**
   * A ScrollView accepts only one direct child, so content added under payContentArea must go
   * inside that child.
   */
  @NonNull
  public final ScrollView payContentArea;

  @NonNull
  public final FrameLayout payInviteCodeStub;

  @NonNull
  public final TextView payProductMoney;

  @NonNull
  public final TextView payProductName;

  @NonNull
  public final FrameLayout payUserInfoStub;

  @NonNull
  public final FbFlowLayout productServices;

  @NonNull
  public final LinearLayout serviceLifeWrapper;

  @NonNull
  public final TextView timeLimit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView useHint;

  @NonNull
  public final TextView useHintTitle;

  /**
   * useHintWrapper is a ConstraintLayout, while applicableAreaWrapper, serviceLifeWrapper and
   * usePeriodWrapper are LinearLayouts; the layout must keep these classes at those IDs.
   */
  @NonNull
  public final ConstraintLayout useHintWrapper;

  @NonNull
  public final LinearLayout useInfo;

  @NonNull
  public final TextView usePeriod;

  @NonNull
  public final LinearLayout usePeriodWrapper;

  /**
   * Takes the root and all 23 children in alphabetical ID order, the order bind passes them.
   * Callers outside bind must match that order, since adjacent parameters such as payProductMoney
   * and payProductName share a type and a swap would still compile.
   */
  public PayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applicableArea,
                             @NonNull LinearLayout applicableAreaWrapper, @NonNull View divideLine,
                             @NonNull TextView earnestTips, @NonNull CouponView lecturePayCoupon,
                             @NonNull FrameLayout payAddressStub, @NonNull PayBar payBar,
                             @NonNull PayChannelVerticalView payChannel,
                             @NonNull ScrollView payContentArea,
                             @NonNull FrameLayout payInviteCodeStub,
                             @NonNull TextView payProductMoney, @NonNull TextView payProductName,
                             @NonNull FrameLayout payUserInfoStub,
                             @NonNull FbFlowLayout productServices,
                             @NonNull LinearLayout serviceLifeWrapper, @NonNull TextView timeLimit,
                             @NonNull TitleBar titleBar, @NonNull TextView useHint,
                             @NonNull TextView useHintTitle,
                             @NonNull ConstraintLayout useHintWrapper,
                             @NonNull LinearLayout useInfo, @NonNull TextView usePeriod,
                             @NonNull LinearLayout usePeriodWrapper) {
    this.rootView = rootView;
    this.applicableArea = applicableArea;
    this.applicableAreaWrapper = applicableAreaWrapper;
    this.divideLine = divideLine;
    this.earnestTips = earnestTips;
    this.lecturePayCoupon = lecturePayCoupon;
    this.payAddressStub = payAddressStub;
    this.payBar = payBar;
    this.payChannel = payChannel;
    this.payContentArea = payContentArea;
    this.payInviteCodeStub = payInviteCodeStub;
    this.payProductMoney = payProductMoney;
    this.payProductName = payProductName;
    this.payUserInfoStub = payUserInfoStub;
    this.productServices = productServices;
    this.serviceLifeWrapper = serviceLifeWrapper;
    this.timeLimit = timeLimit;
    this.titleBar = titleBar;
    this.useHint = useHint;
    this.useHintTitle = useHintTitle;
    this.useHintWrapper = useHintWrapper;
    this.useInfo = useInfo;
    this.usePeriod = usePeriod;
    this.usePeriodWrapper = usePeriodWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params; the
    // caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params and bind gets the
    // pay_activity root; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup casts to the declared local type, so a view found with the wrong class throws
    // ClassCastException rather than taking the break path.
    missingId: {
      id = R.id.applicable_area;
      TextView applicableArea = rootView.findViewById(id);
      if (applicableArea == null) {
        break missingId;
      }

      id = R.id.applicable_area_wrapper;
      LinearLayout applicableAreaWrapper = rootView.findViewById(id);
      if (applicableAreaWrapper == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.earnest_tips;
      TextView earnestTips = rootView.findViewById(id);
      if (earnestTips == null) {
        break missingId;
      }

      id = R.id.lecture_pay_coupon;
      CouponView lecturePayCoupon = rootView.findViewById(id);
      if (lecturePayCoupon == null) {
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

      id = R.id.pay_invite_code_stub;
      FrameLayout payInviteCodeStub = rootView.findViewById(id);
      if (payInviteCodeStub == null) {
        break missingId;
      }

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

      id = R.id.pay_user_info_stub;
      FrameLayout payUserInfoStub = rootView.findViewById(id);
      if (payUserInfoStub == null) {
        break missingId;
      }

      id = R.id.product_services;
      FbFlowLayout productServices = rootView.findViewById(id);
      if (productServices == null) {
        break missingId;
      }

      // Unlike applicable_area and use_period, no separate text view is looked up beside
      // service_life_wrapper; only the wrapper is bound.
      id = R.id.service_life_wrapper;
      LinearLayout serviceLifeWrapper = rootView.findViewById(id);
      if (serviceLifeWrapper == null) {
        break missingId;
      }

      id = R.id.time_limit;
      TextView timeLimit = rootView.findViewById(id);
      if (timeLimit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.use_hint;
      TextView useHint = rootView.findViewById(id);
      if (useHint == null) {
        break missingId;
      }

      id = R.id.use_hint_title;
      TextView useHintTitle = rootView.findViewById(id);
      if (useHintTitle == null) {
        break missingId;
      }

      id = R.id.use_hint_wrapper;
      ConstraintLayout useHintWrapper = rootView.findViewById(id);
      if (useHintWrapper == null) {
        break missingId;
      }

      id = R.id.use_info;
      LinearLayout useInfo = rootView.findViewById(id);
      if (useInfo == null) {
        break missingId;
      }

      id = R.id.use_period;
      TextView usePeriod = rootView.findViewById(id);
      if (usePeriod == null) {
        break missingId;
      }

      id = R.id.use_period_wrapper;
      LinearLayout usePeriodWrapper = rootView.findViewById(id);
      if (usePeriodWrapper == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new PayActivityBinding((ConstraintLayout) rootView, applicableArea,
          applicableAreaWrapper, divideLine, earnestTips, lecturePayCoupon, payAddressStub, payBar,
          payChannel, payContentArea, payInviteCodeStub, payProductMoney, payProductName,
          payUserInfoStub, productServices, serviceLifeWrapper, timeLimit, titleBar, useHint,
          useHintTitle, useHintWrapper, useInfo, usePeriod, usePeriodWrapper);
    }
    // Example: if every view through pay_bar is found but pay_channel is absent, id is
    // R.id.pay_channel and later IDs are never checked. Only that one is reported, even if others
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
