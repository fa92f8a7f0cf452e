/*
 * Binds the setting_welcome_audio_config_select_non_item layout, a FrameLayout holding a name
 * TextView and a checkbox ImageView. The inflate overloads create the view tree and call bind.
 * bind fetches audio_name and then checkbox, and throws naming the first one that is missing.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingWelcomeAudioConfigSelectNonItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView checkbox;

  public SettingWelcomeAudioConfigSelectNonItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView audioName, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the row root, not the parent, comes back; it is added to
    // parent below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_select_non_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_name;
      TextView audioName = rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new SettingWelcomeAudioConfigSelectNonItemBinding((FrameLayout) rootView, audioName,
          checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
