/*
 * Binds the question_annaysis_argument_page_item layout, rooted in a NestedScrollView, to its
 * depict button, options_linear LinearLayout and step_progress StepProgressView. The one-argument
 * inflate delegates with no parent. The three-argument form inflates, optionally attaches, then
 * calls bind, which checks the three ids in turn and throws on the first one absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionAnnaysisArgumentPageItemBinding implements ViewBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundCornerButton depict;

  @NonNull
  public final LinearLayout optionsLinear;

  @NonNull
  public final StepProgressView stepProgress;

  public QuestionAnnaysisArgumentPageItemBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundCornerButton depict, @NonNull LinearLayout optionsLinear,
      @NonNull StepProgressView stepProgress) {
    this.rootView = rootView;
    this.depict = depict;
    this.optionsLinear = optionsLinear;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnnaysisArgumentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnnaysisArgumentPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching separately keeps the return value the same whether or not
    // attachToParent is set, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.question_annaysis_argument_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnnaysisArgumentPageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.depict;
      RoundCornerButton depict = rootView.findViewById(id);
      if (depict == null) {
        break missingId;
      }

      id = R.id.options_linear;
      LinearLayout optionsLinear = rootView.findViewById(id);
      if (optionsLinear == null) {
        break missingId;
      }

      id = R.id.step_progress;
      StepProgressView stepProgress = rootView.findViewById(id);
      if (stepProgress == null) {
        break missingId;
      }

      return new QuestionAnnaysisArgumentPageItemBinding((NestedScrollView) rootView, depict,
          optionsLinear, stepProgress);
    }
    // getResourceName turns the failing id back into its package:type/name form for the message.
    // This line is reached only through a break, so id always holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
