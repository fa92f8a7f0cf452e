/*
 * Binds the video_lottery_header layout, a ConstraintLayout whose one required child is a ViewStub
 * with ID lottery_result. inflate and bind follow the same lookup-then-construct path as the other
 * bindings. If the stub is missing, bind throws with its resource name.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoLotteryHeaderBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the stub itself, not the layout it will inflate. After ViewStub.inflate the stub
   * removes itself from the hierarchy, so this field then points at a detached view. The inflated
   * content has to be taken from the inflate return value.
   */
  @NonNull
  public final ViewStub lotteryResult;

  public VideoLotteryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub lotteryResult) {
    this.rootView = rootView;
    this.lotteryResult = lotteryResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLotteryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLotteryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_lottery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLotteryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lottery_result;
      ViewStub lotteryResult = rootView.findViewById(id);
      if (lotteryResult == null) {
        break missingId;
      }

      return new VideoLotteryHeaderBinding((ConstraintLayout) rootView, lotteryResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
