/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single SelectableGroup. Both
 * inflate overloads inflate the layout resource and finish in bind. bind can also be called
 * directly on a root inflated elsewhere. It looks up the required child and throws if it is
 * absent, so a returned binding always has both fields set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinding2;

public final class MomentZhaokaoFilterGroupBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableGroup selectableGroup;

  public MomentZhaokaoFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableGroup selectableGroup) {
    this.rootView = rootView;
    this.selectableGroup = selectableGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root instead of the parent,
    // while a non-null parent still supplies its layout params. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoFilterGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.selectable_group;
      SelectableGroup selectableGroup = rootView.findViewById(id);
      if (selectableGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new MomentZhaokaoFilterGroupBinding((ConstraintLayout) rootView, selectableGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
