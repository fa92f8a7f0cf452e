/*
 * Gives typed access to the root and two text views of layout moment_expandable_horizontal_text.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find. Calling bind
 * directly also works on a tree inflated elsewhere that has the same children. The object keeps no
 * state beyond its three final view references.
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

public final class MomentExpandableHorizontalTextBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView expandView;

  public MomentExpandableHorizontalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView expandView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExpandableHorizontalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only shapes the root's layout params, then
   * attaches the root by hand when asked; passing true with a null parent fails at addView.
   */
  @NonNull
  public static MomentExpandableHorizontalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_expandable_horizontal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExpandableHorizontalTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.expand_view;
      TextView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of the wrong
      // type throws ClassCastException rather than the missing-view message.
      return new MomentExpandableHorizontalTextBinding((ConstraintLayout) rootView, contentView,
          expandView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
