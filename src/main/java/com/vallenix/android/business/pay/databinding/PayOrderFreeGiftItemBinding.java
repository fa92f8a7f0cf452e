/*
 * Binds the pay_order_free_gift_item layout, a LinearLayout root holding the TextViews
 * free_gift_name and free_gift_numbers and a LinearLayout total_fee_container. bind takes the root
 * itself as contentRoot, then checks the three child IDs in order and throws naming the first
 * absent one. The members and lookups mirror PayOrderDiscountItemBinding; only
 * R.layout.pay_order_free_gift_item differs.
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

public final class PayOrderFreeGiftItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, this holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView freeGiftName;

  @NonNull
  public final TextView freeGiftNumbers;

  @NonNull
  public final LinearLayout totalFeeContainer;

  public PayOrderFreeGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull TextView freeGiftName,
      @NonNull TextView freeGiftNumbers, @NonNull LinearLayout totalFeeContainer) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.freeGiftName = freeGiftName;
    this.freeGiftNumbers = freeGiftNumbers;
    this.totalFeeContainer = totalFeeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, is bound below.
    View root = inflater.inflate(R.layout.pay_order_free_gift_item, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderFreeGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any ID is checked; a root of another class throws
      // ClassCastException without reaching the missing-ID message.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.free_gift_name;
      TextView freeGiftName = rootView.findViewById(id);
      if (freeGiftName == null) {
        break missingId;
      }

      id = R.id.free_gift_numbers;
      TextView freeGiftNumbers = rootView.findViewById(id);
      if (freeGiftNumbers == null) {
        break missingId;
      }

      id = R.id.total_fee_container;
      LinearLayout totalFeeContainer = rootView.findViewById(id);
      if (totalFeeContainer == null) {
        break missingId;
      }

      // The root fills both the rootView and contentRoot parameters.
      return new PayOrderFreeGiftItemBinding((LinearLayout) rootView, contentRoot, freeGiftName,
          freeGiftNumbers, totalFeeContainer);
    }
    // Example: if free_gift_name is missing, the chain stops at the first lookup and id holds
    // R.id.free_gift_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
