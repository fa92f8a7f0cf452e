/*
 * Binds the smartpen_load_progress layout, whose root view is itself the ProgressBar, so the
 * binding needs no child lookup.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.smartpen.R;

import unnamed.ViewBinding2;

public final class SmartpenLoadProgressBinding implements ViewBinding2 {
  @NonNull
  public final ProgressBar rootView;

  /**
   * This field refers to the same object as rootView, since both are filled from the one root
   * view.
   */
  @NonNull
  public final ProgressBar progressBar;

  public SmartpenLoadProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenLoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenLoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView attaches it. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_load_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenLoadProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the progress bar. A root of another type makes this cast throw
    // ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new SmartpenLoadProgressBinding((ProgressBar) rootView, progressBar);
  }
}
