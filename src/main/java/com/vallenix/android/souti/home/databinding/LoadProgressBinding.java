/*
 * Wraps the load_progress layout, whose root is itself a ProgressBar, so callers get the bar
 * through one object; inflate builds the tree and hands it to bind.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class LoadProgressBinding implements ViewBinding2 {
  /**
   * Same object as progressBar, because bind passes the root for both.
   */
  @NonNull
  public final ProgressBar root;

  @NonNull
  public final ProgressBar progressBar;

  public LoadProgressBinding(@NonNull ProgressBar root, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return root;
  }

  @NonNull
  public static LoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.load_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;
    return new LoadProgressBinding((ProgressBar) rootView, progressBar);
  }
}
