/*
 * Binds video_scramble_mic_dialog, a FrameLayout holding two ImageViews, to final fields. The
 * one-argument inflate inflates with no parent; the longer form may attach, and both finish in
 * bind, which looks both views up before checking either.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/**
 * Holds the mic button and the close button of video_scramble_mic_dialog.
 */
public final class VideoScrambleMicDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView closeButton;

  public VideoScrambleMicDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView micButton,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.micButton = micButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoScrambleMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoScrambleMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_scramble_mic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoScrambleMicDialogBinding bind(@NonNull View rootView) {
    ImageView micButton = rootView.findViewById(R.id.video_scramble_mic_button);
    ImageView closeButton = rootView.findViewById(R.id.video_scramble_mic_close);
    // When either lookup failed, the ternary picks which id to name: the mic button's id if it is
    // absent, which covers the case where both are absent, otherwise the close button's id.
    if (micButton == null || closeButton == null) {
      String missingId = rootView.getResources().getResourceName(micButton == null
          ? R.id.video_scramble_mic_button : R.id.video_scramble_mic_close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root; any other root type throws ClassCastException even
    // though both buttons were found.
    return new VideoScrambleMicDialogBinding((FrameLayout) rootView, micButton, closeButton);
  }
}
