/*
 * Binds the speed_switch_item_view layout, whose root is itself a TextView. Both fields refer to
 * that one view, so no child lookup is needed. inflate produces the TextView and bind wraps it.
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

public final class SpeedSwitchItemViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public SpeedSwitchItemViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSwitchItemViewBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root cast to TextView; a layout whose root is another type throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new SpeedSwitchItemViewBinding((TextView) rootView, text);
  }
}
