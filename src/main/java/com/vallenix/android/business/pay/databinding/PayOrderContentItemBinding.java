/*
 * Gives typed access to the eight children of the pay_order_content_item layout plus its
 * LinearLayout root. inflate creates the layout from R.layout.pay_order_content_item and passes
 * the root to bind. bind looks up each child in a fixed order and either returns a fully populated
 * binding or throws, naming the first ID it did not find. After that, callers set text and fill
 * the containers through the final fields without further lookups.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class PayOrderContentItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout earnestOrderInfoContainer;

  @NonNull
  public final TextView price;

  /**
   * bind requires the view with ID product_services to be an FbFlowLayout; a view of another class
   * fails the cast in the lookup.
   */
  @NonNull
  public final FbFlowLayout productServices;

  @NonNull
  public final LinearLayout teacherList;

  @NonNull
  public final FrameLayout teacherPriceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDividerLine;

  /**
   * Only assigns the fields; the null checks are done in bind before this is called.
   */
  public PayOrderContentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull FrameLayout earnestOrderInfoContainer, @NonNull TextView price,
      @NonNull FbFlowLayout productServices, @NonNull LinearLayout teacherList,
      @NonNull FrameLayout teacherPriceContainer, @NonNull TextView title,
      @NonNull View titleDividerLine) {
    this.rootView = rootView;
    this.date = date;
    this.earnestOrderInfoContainer = earnestOrderInfoContainer;
    this.price = price;
    this.productServices = productServices;
    this.teacherList = teacherList;
    this.teacherPriceContainer = teacherPriceContainer;
    this.title = title;
    this.titleDividerLine = titleDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout params, and the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.pay_order_content_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is date, earnest_order_info_container, price, product_services, teacher_list,
    // teacher_price_container, title, title_divider_line; the first null breaks out with id still
    // set to that entry.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.earnest_order_info_container;
      FrameLayout earnestOrderInfoContainer = rootView.findViewById(id);
      if (earnestOrderInfoContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_services;
      FbFlowLayout productServices = rootView.findViewById(id);
      if (productServices == null) {
        break missingId;
      }

      id = R.id.teacher_list;
      LinearLayout teacherList = rootView.findViewById(id);
      if (teacherList == null) {
        break missingId;
      }

      id = R.id.teacher_price_container;
      FrameLayout teacherPriceContainer = rootView.findViewById(id);
      if (teacherPriceContainer == null) {
        break missingId;
      }

      // The same R.id.title constant is looked up in PayOrderDiscountDetailDialogBinding; each
      // binding searches only its own root's subtree.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider_line;
      View titleDividerLine = rootView.findViewById(id);
      if (titleDividerLine == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other class, and
      // passes the eight children found above.
      return new PayOrderContentItemBinding((LinearLayout) rootView, date, earnestOrderInfoContainer, price, productServices, teacherList, teacherPriceContainer, title, titleDividerLine);
    }
    // Example: if the first seven lookups succeed and only title_divider_line is absent, id holds
    // R.id.title_divider_line and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
