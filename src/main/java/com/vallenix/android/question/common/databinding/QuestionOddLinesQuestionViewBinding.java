/*
 * Binds the question_odd_lines_question_view layout, a ConstraintLayout root holding one SVGView.
 * With a single required child, bind needs no labeled block: one lookup either yields the SVGView
 * or throws naming odd_svg_view.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionOddLinesQuestionViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGView oddSvgView;

  public QuestionOddLinesQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGView oddSvgView) {
    this.rootView = rootView;
    this.oddSvgView = oddSvgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionOddLinesQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionOddLinesQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent only providing layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.question_odd_lines_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionOddLinesQuestionViewBinding bind(@NonNull View rootView) {
    int id = R.id.odd_svg_view;
    SVGView oddSvgView = rootView.findViewById(id);
    // A null result means neither the root nor any descendant has this id. In that case the method
    // throws instead of returning a binding with a null field.
    if (oddSvgView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast.
    return new QuestionOddLinesQuestionViewBinding((ConstraintLayout) rootView, oddSvgView);
  }
}
