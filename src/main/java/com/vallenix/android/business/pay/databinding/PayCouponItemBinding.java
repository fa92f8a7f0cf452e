/*
 * Wraps the pay_coupon_item layout, whose root is itself a PayCouponView, so both fields reference
 * one object and there are no child lookups. inflate creates the view and passes it to bind, which
 * only checks and casts the root.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.couponlist.PayCouponView;

import unnamed.ViewBinding2;

public final class PayCouponItemBinding implements ViewBinding2 {
  @NonNull
  public final PayCouponView rootView;

  @NonNull
  public final PayCouponView payCouponView;

  public PayCouponItemBinding(@NonNull PayCouponView rootView,
      @NonNull PayCouponView payCouponView) {
    this.rootView = rootView;
    this.payCouponView = payCouponView;
  }

  @Override
  @NonNull
  public PayCouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand if asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCouponItemBinding bind(@NonNull View rootView) {
    // With no findViewById call, this explicit check is the only thing that turns a null root into
    // a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PayCouponView, or this cast throws ClassCastException. rootView and
    // payCouponView end up holding the same view.
    PayCouponView payCouponView = (PayCouponView) rootView;

    return new PayCouponItemBinding((PayCouponView) rootView, payCouponView);
  }
}
