/*
 * Wraps the moment_block_type_item layout in typed references to its check box and two text views.
 * Callers either inflate the layout through one of the inflate overloads, which end in bind, or
 * pass an already inflated view to bind directly. bind looks up each child by id and stops at the
 * first missing one with that id's resource name, so a built instance has all four references
 * non-null.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentBlockTypeItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBlock;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public MomentBlockTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBlock, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBlock = checkBlock;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBlockTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBlockTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and returns the new
    // root rather than parent; the view is added by hand below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.moment_block_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBlockTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so if both description and title are missing, the message
    // names description, the first one reached.
    missingId: {
      id = R.id.checkBlock;
      CheckBox checkBlock = rootView.findViewById(id);
      if (checkBlock == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MomentBlockTypeItemBinding((ConstraintLayout) rootView, checkBlock, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
