/*
 * Wraps the video_message_item_view layout, whose root is itself a TextView with no children to
 * look up, so bind does nothing but check and cast the root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoMessageItemViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  public VideoMessageItemViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.video_message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMessageItemViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView, for example when bind is handed the
    // root of a different layout.
    return new VideoMessageItemViewBinding((TextView) rootView);
  }
}
