/*
 * Wraps the pay_coupon_info_view layout: a LinearLayout root with two TextView children for coupon
 * detail and coupon type. inflate builds the tree and calls bind. bind reuses the root as the
 * infoLayout field, then looks up the two text views by id and constructs the holder only if both
 * are found. rootView and infoLayout therefore reference the same LinearLayout.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayCouponInfoViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView payCouponDetail;

  @NonNull
  public final TextView payCouponType;

  public PayCouponInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView payCouponDetail,
      @NonNull TextView payCouponType) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.payCouponDetail = payCouponDetail;
    this.payCouponType = payCouponType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned. Manual attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pay_coupon_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCouponInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // infoLayout is the root itself, cast with no lookup, so this step cannot break out. It
      // fails only with ClassCastException if the root is not a LinearLayout.
      LinearLayout infoLayout = (LinearLayout) rootView;

      // Detail is searched before type. If detail is missing, the type lookup is skipped and the
      // error names pay_coupon_detail.
      id = R.id.pay_coupon_detail;
      TextView payCouponDetail = rootView.findViewById(id);
      if (payCouponDetail == null) {
        break missingId;
      }

      id = R.id.pay_coupon_type;
      TextView payCouponType = rootView.findViewById(id);
      if (payCouponType == null) {
        break missingId;
      }

      return new PayCouponInfoViewBinding((LinearLayout) rootView, infoLayout, payCouponDetail,
          payCouponType);
    }
    // The exception message uses getResourceName, which throws Resources.NotFoundException for an
    // id absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
