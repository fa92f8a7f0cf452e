/*
 * Binds video_yuv_video_view, a FrameLayout holding a plain View, a YUVPlayer and another plain
 * View, to final fields. inflate builds the tree detached, attaches it only when asked, and calls
 * bind, which checks placeholder, player and overlay in that order and throws naming the first
 * absent one.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.yuvplayer.YUVPlayer;

import unnamed.ViewBinding2;

/**
 * Binding for the YUV video view: the placeholder shown without video, the player, and the overlay
 * shown over the player while frames arrive.
 */
public final class VideoYuvVideoViewBinding implements ViewBinding2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final YUVPlayer player;

  @NonNull
  public final View overlay;

  public VideoYuvVideoViewBinding(@NonNull FrameLayout rootView, @NonNull View placeholder,
      @NonNull YUVPlayer player, @NonNull View overlay) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.player = player;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoYuvVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.video_yuv_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoYuvVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it on the failed view; with
    // placeholder found but player missing, the message names player and overlay is never looked
    // up.
    missingId: {
      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.player;
      YUVPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      return new VideoYuvVideoViewBinding((FrameLayout) rootView, placeholder, player, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
