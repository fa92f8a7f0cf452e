/*
 * Wraps the action_bar_item layout, whose root is the ImageView itself, so binding needs no child
 * lookups. inflate inflates unattached and optionally adds the root to the parent before bind.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;

import unnamed.ViewBinding2;

public final class ActionBarItemBinding implements ViewBinding2 {
  @NonNull
  public final ImageView rootView;

  public ActionBarItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the item itself rather than the parent.
    View root = inflater.inflate(R.layout.action_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarItemBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, or the cast throws.
    return new ActionBarItemBinding((ImageView) rootView);
  }
}
