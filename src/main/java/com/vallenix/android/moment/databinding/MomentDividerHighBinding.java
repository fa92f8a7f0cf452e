/*
 * Wraps a layout that is a single view with no child ids, so bind simply keeps whatever root it is
 * given. inflate produces that root from moment_divider_high and hands it to bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentDividerHighBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  public MomentDividerHighBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDividerHighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDividerHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.moment_divider_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDividerHighBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail on a null root, so this explicit check is the only
    // guard; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so any view type is accepted.
    return new MomentDividerHighBinding(rootView);
  }
}
