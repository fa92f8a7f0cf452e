/*
 * Holds typed references to the sales_group_header_video_view layout, a ConstraintLayout root with
 * a background image, a play icon, a FrameLayout container and a SaleHeaderVideoView player. A
 * binding is built only by bind, reached directly or via inflate, which looks up the four child
 * ids in order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has every field set.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.group.SaleHeaderVideoView;

import unnamed.ViewBinding2;

public final class SalesGroupHeaderVideoViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerVideoBg;

  @NonNull
  public final ImageView headerVideoPlayIcon;

  @NonNull
  public final SaleHeaderVideoView player;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Stores the views found by bind without further checks.
   */
  public SalesGroupHeaderVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerVideoBg, @NonNull ImageView headerVideoPlayIcon,
      @NonNull SaleHeaderVideoView player, @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.headerVideoBg = headerVideoBg;
    this.headerVideoPlayIcon = headerVideoPlayIcon;
    this.player = player;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupHeaderVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is attached with addView when attachToParent is
   * true, so parent must be non-null then.
   */
  @NonNull
  public static SalesGroupHeaderVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_header_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupHeaderVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.header_video_bg;
      ImageView headerVideoBg = rootView.findViewById(id);
      if (headerVideoBg == null) {
        break missingId;
      }

      id = R.id.header_video_play_icon;
      ImageView headerVideoPlayIcon = rootView.findViewById(id);
      if (headerVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.player;
      // The view with this id must be a SaleHeaderVideoView; any other class throws
      // ClassCastException at this assignment.
      SaleHeaderVideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is cast to ConstraintLayout here.
      return new SalesGroupHeaderVideoViewBinding((ConstraintLayout) rootView, headerVideoBg,
          headerVideoPlayIcon, player, playerContainer);
    }
    // Example: if player_container is missing, id is R.id.player_container and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
