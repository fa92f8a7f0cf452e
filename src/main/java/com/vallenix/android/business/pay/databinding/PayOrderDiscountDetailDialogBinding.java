/*
 * Binds the pay_order_discount_detail_dialog layout: a ConstraintLayout root holding a close icon,
 * a background view, a Divider, a RecyclerView, a title, a total fee text and a FrameLayout
 * container. bind looks up those seven children by ID and throws on the first one that is absent.
 * contentRoot is not looked up: bind passes the root itself as both rootView and contentRoot.
 * inflate creates the layout and delegates to bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.Divider;

import unnamed.ViewBinding2;

public final class PayOrderDiscountDetailDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * When built by bind, this is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View dialogContentBg;

  @NonNull
  public final Divider divider;

  @NonNull
  public final RecyclerView orderDiscountDetailList;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout totalDiscountContainer;

  @NonNull
  public final TextView totalFee;

  public PayOrderDiscountDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout contentRoot,
      @NonNull View dialogContentBg, @NonNull Divider divider,
      @NonNull RecyclerView orderDiscountDetailList, @NonNull TextView title,
      @NonNull FrameLayout totalDiscountContainer, @NonNull TextView totalFee) {
    this.rootView = rootView;
    this.close = close;
    this.contentRoot = contentRoot;
    this.dialogContentBg = dialogContentBg;
    this.divider = divider;
    this.orderDiscountDetailList = orderDiscountDetailList;
    this.title = title;
    this.totalDiscountContainer = totalDiscountContainer;
    this.totalFee = totalFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderDiscountDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderDiscountDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the dialog's root and not the parent.
    View root = inflater.inflate(R.layout.pay_order_discount_detail_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderDiscountDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // No ID is set or checked here, so this step can never lead to the missing-ID message; a
      // root of another class throws ClassCastException instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.dialog_content_bg;
      View dialogContentBg = rootView.findViewById(id);
      if (dialogContentBg == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.order_discount_detail_list;
      // bind only locates the list; nothing in this class sets its adapter.
      RecyclerView orderDiscountDetailList = rootView.findViewById(id);
      if (orderDiscountDetailList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_discount_container;
      FrameLayout totalDiscountContainer = rootView.findViewById(id);
      if (totalDiscountContainer == null) {
        break missingId;
      }

      id = R.id.total_fee;
      TextView totalFee = rootView.findViewById(id);
      if (totalFee == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentRoot, so both fields point
      // to one view.
      return new PayOrderDiscountDetailDialogBinding((ConstraintLayout) rootView, close,
          contentRoot, dialogContentBg, divider, orderDiscountDetailList, title,
          totalDiscountContainer, totalFee);
    }
    // Example: if close is found but dialog_content_bg is not, the break leaves id at
    // R.id.dialog_content_bg and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
