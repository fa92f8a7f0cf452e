/*
 * Holds a tag-group layout whose root is a SelectableGroup; bind rejects a null root, casts it and
 * stores the same object as both rootView and rootGroup, with no child lookups. Both inflate
 * overloads end in bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinding;

public final class MomentPostTagGroupBinding implements ViewBinding {
  @NonNull
  public final SelectableGroup rootView;

  @NonNull
  public final SelectableGroup rootGroup;

  /**
   * The two parameters are one object when the binding is built through bind.
   */
  public MomentPostTagGroupBinding(@NonNull SelectableGroup rootView,
      @NonNull SelectableGroup rootGroup) {
    this.rootView = rootView;
    this.rootGroup = rootGroup;
  }

  @Override
  @NonNull
  public SelectableGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; adding to it happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_post_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostTagGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a SelectableGroup throws a ClassCastException here.
    SelectableGroup rootGroup = (SelectableGroup) rootView;

    return new MomentPostTagGroupBinding((SelectableGroup) rootView, rootGroup);
  }
}
