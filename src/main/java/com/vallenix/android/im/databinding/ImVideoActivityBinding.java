/*
 * Binds the video screen layout to its cover image, progress text and FbVideoPlayerView. inflate
 * builds R.layout.im_video_activity and passes the root to bind. bind returns a holder only when
 * all three children resolve under that root.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding2;

public final class ImVideoActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView progress;

  @NonNull
  public final FbVideoPlayerView video;

  public ImVideoActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView cover,
      @NonNull TextView progress, @NonNull FbVideoPlayerView video) {
    this.root = root;
    this.cover = cover;
    this.progress = progress;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView does so, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.im_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVideoActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run cover, progress, video, and the first null jumps to the error path. If only
    // video is missing, two lookups succeed and the message names R.id.video.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video;
      // A view with this id but of another class fails the generic cast with ClassCastException
      // instead of the missing-view error.
      FbVideoPlayerView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ImVideoActivityBinding((ConstraintLayout) rootView, cover, progress, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
