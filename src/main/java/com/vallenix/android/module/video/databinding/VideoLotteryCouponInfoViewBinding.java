/*
 * Binds the video_lottery_coupon_info_view layout: a ConstraintLayout root with eight required
 * children, including a Guideline and two plain Views. inflate creates the layout, optionally adds
 * it to a parent, and passes it to bind. bind looks up the eight IDs in order and returns a
 * binding holding all of them. Otherwise it throws a NullPointerException carrying the resource
 * name of the first ID it could not find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoLotteryCouponInfoViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView couponItemDesc;

  /**
   * A Guideline is a View used only to position other children of the ConstraintLayout. It takes
   * part in the lookup like any visible child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline couponItemGuideline;

  @NonNull
  public final View couponItemLeft;

  @NonNull
  public final TextView couponItemPrice;

  @NonNull
  public final View couponItemRight;

  @NonNull
  public final TextView couponItemScope;

  @NonNull
  public final TextView couponItemTime;

  @NonNull
  public final ImageView couponItemType;

  public VideoLotteryCouponInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponItemDesc, @NonNull Guideline couponItemGuideline,
      @NonNull View couponItemLeft, @NonNull TextView couponItemPrice,
      @NonNull View couponItemRight, @NonNull TextView couponItemScope,
      @NonNull TextView couponItemTime, @NonNull ImageView couponItemType) {
    this.rootView = rootView;
    this.couponItemDesc = couponItemDesc;
    this.couponItemGuideline = couponItemGuideline;
    this.couponItemLeft = couponItemLeft;
    this.couponItemPrice = couponItemPrice;
    this.couponItemRight = couponItemRight;
    this.couponItemScope = couponItemScope;
    this.couponItemTime = couponItemTime;
    this.couponItemType = couponItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLotteryCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLotteryCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so the root's layout params match it, but it never attaches.
    // The explicit addView below lets bind work on this root rather than on the parent the
    // inflater would return.
    View root = inflater.inflate(R.layout.video_lottery_coupon_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent ID stops the remaining lookups, so only one missing view is reported per call
   * even if several are gone.
   */
  @NonNull
  public static VideoLotteryCouponInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coupon_item_desc;
      TextView couponItemDesc = rootView.findViewById(id);
      if (couponItemDesc == null) {
        break missingId;
      }

      id = R.id.coupon_item_guideline;
      Guideline couponItemGuideline = rootView.findViewById(id);
      if (couponItemGuideline == null) {
        break missingId;
      }

      id = R.id.coupon_item_left;
      View couponItemLeft = rootView.findViewById(id);
      if (couponItemLeft == null) {
        break missingId;
      }

      id = R.id.coupon_item_price;
      TextView couponItemPrice = rootView.findViewById(id);
      if (couponItemPrice == null) {
        break missingId;
      }

      id = R.id.coupon_item_right;
      View couponItemRight = rootView.findViewById(id);
      if (couponItemRight == null) {
        break missingId;
      }

      id = R.id.coupon_item_scope;
      TextView couponItemScope = rootView.findViewById(id);
      if (couponItemScope == null) {
        break missingId;
      }

      id = R.id.coupon_item_time;
      TextView couponItemTime = rootView.findViewById(id);
      if (couponItemTime == null) {
        break missingId;
      }

      id = R.id.coupon_item_type;
      ImageView couponItemType = rootView.findViewById(id);
      if (couponItemType == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only here, after all eight children were
      // found.
      return new VideoLotteryCouponInfoViewBinding((ConstraintLayout) rootView, couponItemDesc,
          couponItemGuideline, couponItemLeft, couponItemPrice, couponItemRight, couponItemScope,
          couponItemTime, couponItemType);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID has no entry in these
    // resources. In that case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
