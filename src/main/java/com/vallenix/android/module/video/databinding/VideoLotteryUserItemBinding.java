/*
 * Binds the video_lottery_user_item layout: a LinearLayout root with two TextViews, user_lottery
 * and user_name. inflate builds the row and hands it to bind, which finds both IDs and then
 * constructs the binding. A missing ID ends in a NullPointerException naming that resource.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoLotteryUserItemBinding implements ViewBinding2 {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userLottery;

  @NonNull
  public final TextView userName;

  public VideoLotteryUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userLottery, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userLottery = userLottery;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLotteryUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLotteryUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the row layout params suited to that
    // container. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.video_lottery_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLotteryUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // user_lottery is checked before user_name, so if both are absent the message names
      // user_lottery.
      id = R.id.user_lottery;
      TextView userLottery = rootView.findViewById(id);
      if (userLottery == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new VideoLotteryUserItemBinding((LinearLayout) rootView, userLottery, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
