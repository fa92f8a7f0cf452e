/*
 * Wraps the setting_welcome_audio_config_subject_header layout, a FrameLayout with one
 * subjectTitle TextView, so callers can set the header text without searching the tree. inflate
 * builds the header and delegates to bind, which needs only subject_title to be present.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingWelcomeAudioConfigSubjectHeaderBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subjectTitle;

  public SettingWelcomeAudioConfigSubjectHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the header's own root.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subject_title;
      TextView subjectTitle = rootView.findViewById(id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a FrameLayout.
      return new SettingWelcomeAudioConfigSubjectHeaderBinding((FrameLayout) rootView, subjectTitle);
    }
    // With a single lookup, id here can only be subject_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
