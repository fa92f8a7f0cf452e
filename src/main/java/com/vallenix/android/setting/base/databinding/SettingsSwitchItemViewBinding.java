/*
 * Binds the settings_switch_item_view layout, a ConstraintLayout row pairing a switchLabel
 * TextView with a SwitchView. inflate builds the row and forwards it to bind, which checks
 * switch_label and then switch_view and throws for the first one missing.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingsSwitchItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView switchLabel;

  /**
   * SwitchView comes from the app's own ui package; the lookup result is cast to it, so another
   * view type under switch_view throws ClassCastException.
   */
  @NonNull
  public final SwitchView switchView;

  public SettingsSwitchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView switchLabel, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.switchLabel = switchLabel;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only sets layout params, and the branch below
    // adds the row when asked.
    View root = inflater.inflate(R.layout.settings_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_label;
      TextView switchLabel = rootView.findViewById(id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // All lookups succeeded at this point; the root must be a ConstraintLayout for this cast.
      return new SettingsSwitchItemViewBinding((ConstraintLayout) rootView, switchLabel,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
