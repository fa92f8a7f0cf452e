/*
 * Binds the device test camera fragment layout: a root ConstraintLayout holding a CardView,
 * negative and positive text views, a spacer view, and tips title and content texts. inflate
 * builds the view tree unattached, optionally adds it to the parent, and passes it to bind. bind
 * resolves the six children by id in a fixed order and either returns the binding or throws an
 * exception naming the first absent id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class DeviceTestCameraFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  /**
   * Declared as a plain View, so whatever widget carries this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  public DeviceTestCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull View space, @NonNull TextView tipsContent, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.negative = negative;
    this.positive = positive;
    this.space = space;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTestCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not the parent, so bind
    // searches the right tree; the parent, if any, only provides layout parameters until addView
    // runs.
    View root = inflater.inflate(R.layout.device_test_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestCameraFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is card_view, negative, positive, space, tips_content, tips_title. The labeled
    // block is left at the first null result, with id still holding the id of that lookup.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new DeviceTestCameraFragmentBinding((ConstraintLayout) rootView, cardView, negative,
          positive, space, tipsContent, tipsTitle);
    }
    // This line is reached only through a break, so id is always the one that failed. The
    // NullPointerException reports a layout that lacks a required view, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
