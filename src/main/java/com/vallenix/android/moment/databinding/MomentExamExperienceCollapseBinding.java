/*
 * Binding for a layout that is a single ImageView, exposed both as rootView and as icon. inflate
 * inflates moment_exam_experience_collapse, and bind checks the root for null and casts it to
 * build both fields.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentExamExperienceCollapseBinding implements ViewBinding2 {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView icon;

  public MomentExamExperienceCollapseBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExamExperienceCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExamExperienceCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_exam_experience_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExamExperienceCollapseBinding bind(@NonNull View rootView) {
    // No lookup runs here, so this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the icon; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new MomentExamExperienceCollapseBinding((ImageView) rootView, icon);
  }
}
