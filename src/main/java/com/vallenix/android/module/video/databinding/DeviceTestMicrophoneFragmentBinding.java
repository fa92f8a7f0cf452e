/*
 * Binds the device test microphone fragment layout: a root ConstraintLayout with two image views,
 * negative and positive text views, a spacer, tips title and content texts, and a
 * DeviceTestVolumeView. Both inflate methods lead into bind, which looks up the eight children by
 * id in field order and returns a binding only if all are found. A missing view stops the lookups
 * at once and leads to a NullPointerException whose message carries that view's resource name.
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

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.devicetest.DeviceTestVolumeView;

import unnamed.ViewBinding2;

public final class DeviceTestMicrophoneFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView microphoneCardBg;

  @NonNull
  public final ImageView microphoneImg;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  /**
   * findViewById is generic, and its result is cast implicitly to this custom type on assignment,
   * so a different widget under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final DeviceTestVolumeView volumeView;

  public DeviceTestMicrophoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView microphoneCardBg, @NonNull ImageView microphoneImg,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull View space,
      @NonNull TextView tipsContent, @NonNull TextView tipsTitle,
      @NonNull DeviceTestVolumeView volumeView) {
    this.rootView = rootView;
    this.microphoneCardBg = microphoneCardBg;
    this.microphoneImg = microphoneImg;
    this.negative = negative;
    this.positive = positive;
    this.space = space;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTestMicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestMicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root; the parent, if given,
    // only provides layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.device_test_microphone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestMicrophoneFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are eight lookups, with microphone_card_bg first and volume_view last. The negative,
    // positive, space, tips_content and tips_title ids are the same R.id constants the camera
    // fragment binding uses, but here they are searched only within this root's tree.
    missingId: {
      id = R.id.microphone_card_bg;
      ImageView microphoneCardBg = rootView.findViewById(id);
      if (microphoneCardBg == null) {
        break missingId;
      }

      id = R.id.microphone_img;
      ImageView microphoneImg = rootView.findViewById(id);
      if (microphoneImg == null) {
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

      id = R.id.volume_view;
      DeviceTestVolumeView volumeView = rootView.findViewById(id);
      if (volumeView == null) {
        break missingId;
      }

      // All eight views are non-null at this point; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DeviceTestMicrophoneFragmentBinding((ConstraintLayout) rootView, microphoneCardBg,
          microphoneImg, negative, positive, space, tipsContent, tipsTitle, volumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
