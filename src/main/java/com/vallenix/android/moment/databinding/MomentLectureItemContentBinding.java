/*
 * Gives typed access to the lecture item's content layout, which has a ConstraintLayout root, a
 * background view and two text views. inflate creates the layout and passes its root to bind. bind
 * finds the three children by id and fails on the first one that is missing.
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

public final class MomentLectureItemContentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public MomentLectureItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLectureItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLectureItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the adding happens in the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.moment_lecture_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLectureItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MomentLectureItemContentBinding((ConstraintLayout) rootView, background, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
