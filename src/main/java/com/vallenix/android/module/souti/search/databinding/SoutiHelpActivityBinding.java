/*
 * Binds the help screen's layout, which has no required children, so bind only checks the root and
 * casts it to ConstraintLayout.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.search.R;

import unnamed.ViewBinding2;

public final class SoutiHelpActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  public SoutiHelpActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.souti_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHelpActivityBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is the only point where a null root is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root isn't a ConstraintLayout.
    return new SoutiHelpActivityBinding((ConstraintLayout) rootView);
  }
}
