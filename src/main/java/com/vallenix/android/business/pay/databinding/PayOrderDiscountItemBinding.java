/*
 * Binds the pay_order_discount_item layout: a LinearLayout root with the TextViews free_gift_name
 * and free_gift_numbers and a LinearLayout total_fee_container. bind uses the root itself as
 * contentRoot, checks the three child IDs in that order, and throws naming the first one that is
 * absent. The fields and lookups are the same as in PayOrderFreeGiftItemBinding; only the inflated
 * layout resource differs.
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

public final class PayOrderDiscountItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, this is the root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView freeGiftName;

  @NonNull
  public final TextView freeGiftNumbers;

  @NonNull
  public final LinearLayout totalFeeContainer;

  public PayOrderDiscountItemBinding(@NonNull LinearLayout rootView,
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
  public static PayOrderDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.pay_order_discount_item is the only difference from the matching inflate in
    // PayOrderFreeGiftItemBinding.
    View root = inflater.inflate(R.layout.pay_order_discount_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is set, so a root that is not a LinearLayout throws
      // ClassCastException before the lookups and id is never read.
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

      // The root is passed as both rootView and contentRoot.
      return new PayOrderDiscountItemBinding((LinearLayout) rootView, contentRoot, freeGiftName,
          freeGiftNumbers, totalFeeContainer);
    }
    // Example: if both TextViews are found but total_fee_container is not, id holds
    // R.id.total_fee_container when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
