/*
 * Binds the adapter_lecture_detail_member_hint layout, whose root is a ConstraintLayout, to five
 * required child views plus the root. inflate builds the tree and calls bind, which looks up each
 * child by ID in order. bind builds the binding only when all five are present; otherwise it
 * throws a NullPointerException naming the first missing ID. There is no alias field for the root,
 * and the root cast happens only after every lookup succeeds.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class AdapterLectureDetailMemberHintBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView memberPrice;

  @NonNull
  public final TextView memberPriceInfo;

  @NonNull
  public final ImageView memberTypeIcon;

  @NonNull
  public final TextView rmb;

  /**
   * The view with ID show_member_intro must actually be a RoundCornerButton. Otherwise the
   * assignment after findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerButton showMemberIntro;

  public AdapterLectureDetailMemberHintBinding(@NonNull ConstraintLayout root,
      @NonNull TextView memberPrice, @NonNull TextView memberPriceInfo,
      @NonNull ImageView memberTypeIcon, @NonNull TextView rmb,
      @NonNull RoundCornerButton showMemberIntro) {
    this.root = root;
    this.memberPrice = memberPrice;
    this.memberPriceInfo = memberPriceInfo;
    this.memberTypeIcon = memberTypeIcon;
    this.rmb = rmb;
    this.showMemberIntro = showMemberIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLectureDetailMemberHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLectureDetailMemberHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so bind receives the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.adapter_lecture_detail_member_hint, parent, false);
    // Calling with attachToParent true and a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLectureDetailMemberHintBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.member_price;
      TextView memberPrice = rootView.findViewById(id);
      if (memberPrice == null) {
        break missingId;
      }

      id = R.id.member_price_info;
      TextView memberPriceInfo = rootView.findViewById(id);
      if (memberPriceInfo == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = rootView.findViewById(id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = rootView.findViewById(id);
      if (rmb == null) {
        break missingId;
      }

      id = R.id.show_member_intro;
      RoundCornerButton showMemberIntro = rootView.findViewById(id);
      if (showMemberIntro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups. A root of another
      // type passes every lookup and then fails with ClassCastException.
      return new AdapterLectureDetailMemberHintBinding((ConstraintLayout) rootView, memberPrice,
          memberPriceInfo, memberTypeIcon, rmb, showMemberIntro);
    }
    // The numeric ID is turned into its resource name, so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
