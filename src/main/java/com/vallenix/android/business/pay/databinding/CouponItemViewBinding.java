/*
 * Binds the coupon item layout to typed fields: inflate creates the view tree, and bind looks up
 * eight child views by id and wraps them together with the ConstraintLayout root. Inflation always
 * passes false for attaching and attaches afterwards, so the parent's layout parameters still
 * apply when one is given. Views are resolved in a fixed order, and the first one not found ends
 * the search with an exception naming its resource id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class CouponItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView scopeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * This only stores the references given. Building an instance through bind guarantees that they
   * all came from one inflated tree.
   */
  public CouponItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull Guideline guideline, @NonNull View leftView, @NonNull TextView priceText,
      @NonNull View rightView, @NonNull TextView scopeText, @NonNull TextView timeText,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.descText = descText;
    this.guideline = guideline;
    this.leftView = leftView;
    this.priceText = priceText;
    this.rightView = rightView;
    this.scopeText = scopeText;
    this.timeText = timeText;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false still lets its layout parameters be applied. The actual
    // attachment is done on the next line, so parent must not be null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.coupon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // that was not found.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with a single
    // break, instead of nesting the eight checks.
    missingId: {
      id = R.id.coupon_item_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.coupon_item_guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.coupon_item_left;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.coupon_item_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.coupon_item_right;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.coupon_item_scope;
      TextView scopeText = rootView.findViewById(id);
      if (scopeText == null) {
        break missingId;
      }

      id = R.id.coupon_item_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.coupon_item_type;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout, even
      // after every child was found.
      return new CouponItemViewBinding((ConstraintLayout) rootView, descText, guideline, leftView,
          priceText, rightView, scopeText, timeText, typeIcon);
    }
    // For example, if only coupon_item_price is absent, id still holds R.id.coupon_item_price and
    // the message carries that resource name. Views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
