/*
 * Exposes only the FrameLayout root of the pay_order_detail_earnest_stat layout; no child views
 * are looked up, so bind cannot fail on a missing ID. inflate creates the layout and passes the
 * root to bind, which checks it for null and casts it.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayOrderDetailEarnestStatBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  public PayOrderDetailEarnestStatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderDetailEarnestStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderDetailEarnestStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_order_detail_earnest_stat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderDetailEarnestStatBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new PayOrderDetailEarnestStatBinding((FrameLayout) rootView);
  }
}
