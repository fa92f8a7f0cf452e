/*
 * Wraps an address area view in typed fields. It offers only bind, with no inflate, so the caller
 * supplies an already inflated tree. bind looks up six children in a fixed order and keeps the
 * root as a plain View, so the root may be of any view type.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class LecturePayAddressViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameAndPhoneText;

  @NonNull
  public final RelativeLayout addAreaLayout;

  @NonNull
  public final LinearLayout detailAreaLayout;

  /**
   * These references are only stored. bind is the path that checks that each of them exists.
   */
  public LecturePayAddressViewBinding(@NonNull View rootView, @NonNull ImageView actionIcon,
      @NonNull ImageView arrowIcon, @NonNull TextView detailText, @NonNull TextView nameAndPhoneText,
      @NonNull RelativeLayout addAreaLayout, @NonNull LinearLayout detailAreaLayout) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.arrowIcon = arrowIcon;
    this.detailText = detailText;
    this.nameAndPhoneText = nameAndPhoneText;
    this.addAreaLayout = addAreaLayout;
    this.detailAreaLayout = detailAreaLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LecturePayAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break carries the missing id to the error path. A view
    // with the right id but the wrong class fails at assignment with a ClassCastException instead.
    missingId: {
      id = R.id.address_action_icon;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.address_arrow_view;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.address_name_and_phone;
      TextView nameAndPhoneText = rootView.findViewById(id);
      if (nameAndPhoneText == null) {
        break missingId;
      }

      // The add area and the detail area are both required, so a layout that leaves either one out
      // fails here rather than later.
      id = R.id.pay_address_add_area;
      RelativeLayout addAreaLayout = rootView.findViewById(id);
      if (addAreaLayout == null) {
        break missingId;
      }

      id = R.id.pay_address_detail_area;
      LinearLayout detailAreaLayout = rootView.findViewById(id);
      if (detailAreaLayout == null) {
        break missingId;
      }

      return new LecturePayAddressViewBinding(rootView, actionIcon, arrowIcon, detailText,
          nameAndPhoneText, addAreaLayout, detailAreaLayout);
    }
    // Only the first missing view is reported, because the search stops at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
