/*
 * Binds the video_live_guide_gestrue layout: a ConstraintLayout root with two ImageViews,
 * guide_brightness and guide_volume, and a RoundCornerButton, guide_next. The inflate overloads
 * create the hierarchy and pass it to bind. bind checks the three IDs in order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoLiveGuideGestrueBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideBrightness;

  @NonNull
  public final RoundCornerButton guideNext;

  @NonNull
  public final ImageView guideVolume;

  public VideoLiveGuideGestrueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideBrightness, @NonNull RoundCornerButton guideNext,
      @NonNull ImageView guideVolume) {
    this.rootView = rootView;
    this.guideBrightness = guideBrightness;
    this.guideNext = guideNext;
    this.guideVolume = guideVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveGuideGestrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveGuideGestrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.video_live_guide_gestrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveGuideGestrueBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guide_brightness;
      ImageView guideBrightness = rootView.findViewById(id);
      if (guideBrightness == null) {
        break missingId;
      }

      // The found view is cast to RoundCornerButton at this assignment. A view of another class
      // under this ID fails with ClassCastException rather than the missing-view error.
      id = R.id.guide_next;
      RoundCornerButton guideNext = rootView.findViewById(id);
      if (guideNext == null) {
        break missingId;
      }

      id = R.id.guide_volume;
      ImageView guideVolume = rootView.findViewById(id);
      if (guideVolume == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new VideoLiveGuideGestrueBinding((ConstraintLayout) rootView, guideBrightness,
          guideNext, guideVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
