/*
 * Gives typed access to the setting_welcome_audio_config_activity screen: a FrameLayout root
 * containing an audio RecyclerView, a back ImageView, an empty-state TextView and a title
 * TextView. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or pass an existing tree to bind directly. The resulting object keeps the five
 * views in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingWelcomeAudioConfigActivityBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView title;

  public SettingWelcomeAudioConfigActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioList, @NonNull ImageView back, @NonNull TextView emptyTip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.back = back;
    this.emptyTip = emptyTip;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_activity, parent, false);
    // Attaching after inflation, rather than inside the inflater call, keeps the returned root
    // equal to the layout root instead of the parent; this branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order audio_list, back, empty_tip, title; if both back and title are
      // absent, only back is named in the exception.
      id = R.id.audio_list;
      RecyclerView audioList = rootView.findViewById(id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SettingWelcomeAudioConfigActivityBinding((FrameLayout) rootView, audioList, back,
          emptyTip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so a layout change that drops one of these
    // IDs fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
