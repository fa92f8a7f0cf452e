/*
 * Binds the moment_tab_sub_exam_experience_fragment layout, which exposes only its
 * ConstraintLayout root, so binding reduces to a null check and a cast.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentTabSubExamExperienceFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  public MomentTabSubExamExperienceFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTabSubExamExperienceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTabSubExamExperienceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params from the parent without
    // attaching; attachment, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_tab_sub_exam_experience_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTabSubExamExperienceFragmentBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView; otherwise the only failure is a ClassCastException
    // when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MomentTabSubExamExperienceFragmentBinding((ConstraintLayout) rootView);
  }
}
