/*
 * Binds the question_argument_page_item layout, rooted in a NestedScrollView, to a flow layout and
 * a linear layout for options, a question content text and a StepProgressView. inflate creates the
 * tree and calls bind. bind looks up the four ids in turn and builds the binding only when all are
 * found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class QuestionArgumentPageItemBinding implements ViewBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FbFlowLayout optionsFlow;

  @NonNull
  public final LinearLayout optionsLinear;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final StepProgressView stepProgress;

  public QuestionArgumentPageItemBinding(@NonNull NestedScrollView rootView,
      @NonNull FbFlowLayout optionsFlow, @NonNull LinearLayout optionsLinear,
      @NonNull TextView questionContent, @NonNull StepProgressView stepProgress) {
    this.rootView = rootView;
    this.optionsFlow = optionsFlow;
    this.optionsLinear = optionsLinear;
    this.questionContent = questionContent;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionArgumentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionArgumentPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the NestedScrollView root, which bind casts.
    // Attaching is done separately, so both inflate paths return the same kind of object.
    View root = inflater.inflate(R.layout.question_argument_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionArgumentPageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is options_flow, options_linear, question_content, step_progress, and the first
    // null leaves id on that view. For example, a tree lacking only question_content reports
    // question_content even though options_flow and options_linear were found.
    missingId: {
      id = R.id.options_flow;
      FbFlowLayout optionsFlow = rootView.findViewById(id);
      if (optionsFlow == null) {
        break missingId;
      }

      id = R.id.options_linear;
      LinearLayout optionsLinear = rootView.findViewById(id);
      if (optionsLinear == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.step_progress;
      StepProgressView stepProgress = rootView.findViewById(id);
      if (stepProgress == null) {
        break missingId;
      }

      // Both options containers are required, so a layout variant with only one of them cannot be
      // bound here.
      return new QuestionArgumentPageItemBinding((NestedScrollView) rootView, optionsFlow,
          optionsLinear, questionContent, stepProgress);
    }
    // This line is reached only by break, so getResourceName resolves the id of a missing view,
    // giving the full package:type/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
