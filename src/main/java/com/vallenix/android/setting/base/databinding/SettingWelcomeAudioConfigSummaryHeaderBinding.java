/*
 * Exposes the views of the setting_welcome_audio_config_summary_header layout: a ConstraintLayout
 * root with desc and time TextViews, each followed by a plain View field, descDot and timeDot.
 * inflate builds the tree and passes it to bind. bind resolves desc, desc_dot, time and time_dot
 * in that order and builds the holder only when all four are found.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingWelcomeAudioConfigSummaryHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a plain View, so any view class under desc_dot satisfies the lookup.
   */
  @NonNull
  public final View descDot;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeDot;

  public SettingWelcomeAudioConfigSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull View descDot, @NonNull TextView time,
      @NonNull View timeDot) {
    this.rootView = rootView;
    this.desc = desc;
    this.descDot = descDot;
    this.time = time;
    this.timeDot = timeDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning an unattached header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params while still returning
    // the header's own root for bind.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_dot;
      View descDot = rootView.findViewById(id);
      if (descDot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_dot;
      View timeDot = rootView.findViewById(id);
      if (timeDot == null) {
        break missingId;
      }

      return new SettingWelcomeAudioConfigSummaryHeaderBinding((ConstraintLayout) rootView, desc,
          descDot, time, timeDot);
    }
    // Reached only through a break; id names the first of the four lookups that returned null, for
    // example desc_dot when desc exists but desc_dot does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
