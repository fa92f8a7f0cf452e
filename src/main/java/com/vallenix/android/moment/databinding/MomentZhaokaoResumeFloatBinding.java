/*
 * Binds the moment_zhaokao_resume_float layout, a ConstraintLayout that holds a close image, a
 * RoundCornerButton and a background image. inflate builds the tree and calls bind, which resolves
 * the three children by id or throws with the name of the first id not found. Callers use the
 * final fields instead of searching the tree again.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeFloatBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeResume;

  /**
   * Typed as RoundCornerButton, so bind's cast throws ClassCastException if the view under
   * R.id.go_complete_resume is of any other class.
   */
  @NonNull
  public final RoundCornerButton goCompleteResume;

  @NonNull
  public final ImageView resumeFloatBg;

  public MomentZhaokaoResumeFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeResume, @NonNull RoundCornerButton goCompleteResume,
      @NonNull ImageView resumeFloatBg) {
    this.rootView = rootView;
    this.closeResume = closeResume;
    this.goCompleteResume = goCompleteResume;
    this.resumeFloatBg = resumeFloatBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoResumeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params; the view is added through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MomentZhaokaoResumeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_resume_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoResumeFloatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // If close_resume and go_complete_resume are found but resume_float_bg is not, the break
    // leaves id at R.id.resume_float_bg, and that name appears in the exception message.
    missingId: {
      id = R.id.close_resume;
      ImageView closeResume = (ImageView) rootView.findViewById(id);
      if (closeResume == null) {
        break missingId;
      }

      id = R.id.go_complete_resume;
      RoundCornerButton goCompleteResume = (RoundCornerButton) rootView.findViewById(id);
      if (goCompleteResume == null) {
        break missingId;
      }

      id = R.id.resume_float_bg;
      ImageView resumeFloatBg = (ImageView) rootView.findViewById(id);
      if (resumeFloatBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new MomentZhaokaoResumeFloatBinding((ConstraintLayout) rootView, closeResume,
          goCompleteResume, resumeFloatBg);
    }
    // getResourceName converts the numeric id so the message shows a resource name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
