/*
 * Binds the moment_zhaokao_resume_group_item layout, which holds an ImageView found under
 * R.id.select and a TextView title inside a ConstraintLayout root. inflate creates the item view
 * and calls bind, which either returns the filled binding or throws with the name of the first
 * missing id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeGroupItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  public MomentZhaokaoResumeGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoResumeGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; adding to parent happens
   * separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MomentZhaokaoResumeGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_resume_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoResumeGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // select is checked before title, so if both are missing the message names select; if only
    // title is missing, id holds R.id.title at the break.
    missingId: {
      id = R.id.select;
      ImageView select = (ImageView) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MomentZhaokaoResumeGroupItemBinding((ConstraintLayout) rootView, select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
