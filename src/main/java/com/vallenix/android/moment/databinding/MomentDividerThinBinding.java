/*
 * Binding whose root view is also exposed as divider, so both fields hold the same object. inflate
 * builds the view from moment_divider_thin, and bind wraps it after a null check.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentDividerThinBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  public MomentDividerThinBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDividerThinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDividerThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes the layout params, and attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_divider_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDividerThinBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because no findViewById call runs
    // that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself rather than a child found by id, so any change made through
    // divider also shows through getRoot().
    View divider = rootView;

    return new MomentDividerThinBinding(rootView, divider);
  }
}
