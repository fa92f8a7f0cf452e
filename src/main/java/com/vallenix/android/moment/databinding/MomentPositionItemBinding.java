/*
 * Wraps a moment_position_item view: a ConstraintLayout root holding title and value TextViews. It
 * follows the same flow as the other bindings in this package, where inflate builds the tree and
 * bind resolves the views by ID, but its root type differs from MomentPositionInfoItemBinding,
 * which uses the same two IDs under a LinearLayout.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentPositionItemBinding implements ViewBinding2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView title;

  @NonNull public final TextView value;

  public MomentPositionItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionItemBinding bind(@NonNull View rootView) {
    int id;
    // title is looked up before value, so when both are absent the exception names title.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; the same IDs under another root type throw
      // ClassCastException.
      return new MomentPositionItemBinding((ConstraintLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
