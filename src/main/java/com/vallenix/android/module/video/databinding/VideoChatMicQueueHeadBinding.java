/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up: inflate
 * builds R.layout.video_chat_mic_queue_head and hands the root to bind, which only checks and
 * casts it.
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

public final class VideoChatMicQueueHeadBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  public VideoChatMicQueueHeadBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatMicQueueHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatMicQueueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // adding it is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_chat_mic_queue_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatMicQueueHeadBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so this explicit check is the only thing that rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoChatMicQueueHeadBinding((TextView) rootView);
  }
}
