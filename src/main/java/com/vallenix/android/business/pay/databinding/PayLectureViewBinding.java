/*
 * Gives typed access to the root and thirteen child views of the pay_lecture_view layout through
 * final fields, so callers need not look views up again. Both inflate overloads build the layout
 * from R.layout.pay_lecture_view and pass the new root to bind. bind looks up each child by ID and
 * either builds a populated instance or throws, naming the first ID it could not find. The fields
 * are set once in the constructor and only hold references into that view tree.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayLectureViewBinding implements ViewBinding2 {
  /**
   * The view passed to bind, cast to LinearLayout; every other field was found by searching from
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addressActionIcon;

  @NonNull
  public final RelativeLayout addressAdd;

  @NonNull
  public final ImageView addressArrowView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressDetailArea;

  @NonNull
  public final TextView addressNameAndPhone;

  @NonNull
  public final LinearLayout payAddressArea;

  @NonNull
  public final TextView payProductMoney;

  @NonNull
  public final TextView payProductName;

  @NonNull
  public final RelativeLayout payUserInfoArea;

  @NonNull
  public final View productDividerView;

  @NonNull
  public final ImageView userInfoArrowView;

  @NonNull
  public final TextView userInfoTipsView;

  /**
   * Stores the references without checking them; bind is the path that confirms each child is
   * non-null before calling this.
   */
  public PayLectureViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressActionIcon,
      @NonNull RelativeLayout addressAdd, @NonNull ImageView addressArrowView,
      @NonNull TextView addressDetail, @NonNull LinearLayout addressDetailArea,
      @NonNull TextView addressNameAndPhone, @NonNull LinearLayout payAddressArea,
      @NonNull TextView payProductMoney, @NonNull TextView payProductName,
      @NonNull RelativeLayout payUserInfoArea, @NonNull View productDividerView,
      @NonNull ImageView userInfoArrowView, @NonNull TextView userInfoTipsView) {
    this.rootView = rootView;
    this.addressActionIcon = addressActionIcon;
    this.addressAdd = addressAdd;
    this.addressArrowView = addressArrowView;
    this.addressDetail = addressDetail;
    this.addressDetailArea = addressDetailArea;
    this.addressNameAndPhone = addressNameAndPhone;
    this.payAddressArea = payAddressArea;
    this.payProductMoney = payProductMoney;
    this.payProductName = payProductName;
    this.payUserInfoArea = payUserInfoArea;
    this.productDividerView = productDividerView;
    this.userInfoArrowView = userInfoArrowView;
    this.userInfoTipsView = userInfoTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLectureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLectureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pay_lecture_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PayLectureViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each lookup sets id first and breaks on null, so the first ID missing in this order is the
    // one reported; reaching the return means all thirteen were found.
    missingId: {
      id = R.id.address_action_icon;
      // The result is cast to the local variable's type, so a view with this ID but of another
      // class throws ClassCastException instead of being reported as missing.
      ImageView addressActionIcon = rootView.findViewById(id);
      if (addressActionIcon == null) {
        break missingId;
      }

      id = R.id.address_add;
      RelativeLayout addressAdd = rootView.findViewById(id);
      if (addressAdd == null) {
        break missingId;
      }

      id = R.id.address_arrow_view;
      ImageView addressArrowView = rootView.findViewById(id);
      if (addressArrowView == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_detail_area;
      LinearLayout addressDetailArea = rootView.findViewById(id);
      if (addressDetailArea == null) {
        break missingId;
      }

      id = R.id.address_name_and_phone;
      TextView addressNameAndPhone = rootView.findViewById(id);
      if (addressNameAndPhone == null) {
        break missingId;
      }

      id = R.id.pay_address_area;
      LinearLayout payAddressArea = rootView.findViewById(id);
      if (payAddressArea == null) {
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

      id = R.id.pay_user_info_area;
      RelativeLayout payUserInfoArea = rootView.findViewById(id);
      if (payUserInfoArea == null) {
        break missingId;
      }

      id = R.id.product_divider_view;
      View productDividerView = rootView.findViewById(id);
      if (productDividerView == null) {
        break missingId;
      }

      id = R.id.user_info_arrow_view;
      ImageView userInfoArrowView = rootView.findViewById(id);
      if (userInfoArrowView == null) {
        break missingId;
      }

      id = R.id.user_info_tips_view;
      TextView userInfoTipsView = rootView.findViewById(id);
      if (userInfoTipsView == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, otherwise ClassCastException; this same
      // object is what getRoot returns.
      return new PayLectureViewBinding((LinearLayout) rootView, addressActionIcon, addressAdd,
          addressArrowView, addressDetail, addressDetailArea, addressNameAndPhone, payAddressArea,
          payProductMoney, payProductName, payUserInfoArea, productDividerView, userInfoArrowView,
          userInfoTipsView);
    }
    // Example: if address_action_icon is found but address_add is not, id still equals
    // R.id.address_add, and getResourceName gives its full name, of the form
    // package:id/address_add.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails as soon as bind runs,
    // without any checked exception for callers to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
