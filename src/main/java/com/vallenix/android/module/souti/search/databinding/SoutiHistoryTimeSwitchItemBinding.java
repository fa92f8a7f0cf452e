/*
 * Wraps the souti_history_time_switch_item layout, whose root is itself a RoundCornerButton. The
 * layout has no children to look up, so bind only checks the root and casts it.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiHistoryTimeSwitchItemBinding implements ViewBinding2 {
  @NonNull
  public final RoundCornerButton rootView;

  public SoutiHistoryTimeSwitchItemBinding(@NonNull RoundCornerButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryTimeSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryTimeSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only provides layout parameters, and attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_history_time_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryTimeSwitchItemBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, the only check is on the root itself, and a null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundCornerButton throws ClassCastException.
    return new SoutiHistoryTimeSwitchItemBinding((RoundCornerButton) rootView);
  }
}
