/*
 * Wraps an existing view that contains a LinearLayout with ID video_center_loading. Unlike the
 * other bindings it has no inflate methods and keeps the root as a plain View with no cast.
 * Callers must therefore supply a hierarchy they already built, and any root type is accepted.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoLoadingViewBinding implements ViewBinding2 {

  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout videoCenterLoading;

  public VideoLoadingViewBinding(@NonNull View rootView,
      @NonNull LinearLayout videoCenterLoading) {
    this.rootView = rootView;
    this.videoCenterLoading = videoCenterLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.video_center_loading;
      LinearLayout videoCenterLoading = rootView.findViewById(id);
      if (videoCenterLoading == null) {
        break missingId;
      }

      // Only the child is checked; rootView is stored as passed.
      return new VideoLoadingViewBinding(rootView, videoCenterLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
