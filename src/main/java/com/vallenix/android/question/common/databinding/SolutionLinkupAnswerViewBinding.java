/*
 * Binds a LinearLayout root holding two LinkUpView children, one for the correct answer and one
 * for the user's answer, so callers can fill each separately. inflate builds the tree from its
 * layout, and bind finds both views, throwing with the resource name of the first one that is
 * absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

import unnamed.ViewBinding2;

public final class SolutionLinkupAnswerViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinkUpView correctAnswer;

  @NonNull
  public final LinkUpView userAnswer;

  public SolutionLinkupAnswerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinkUpView correctAnswer, @NonNull LinkUpView userAnswer) {
    this.rootView = rootView;
    this.correctAnswer = correctAnswer;
    this.userAnswer = userAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionLinkupAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionLinkupAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from it.
    // Attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.solution_linkup_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionLinkupAnswerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.correct_answer;
      LinkUpView correctAnswer = rootView.findViewById(id);
      if (correctAnswer == null) {
        break missingId;
      }

      // Checked only after correct_answer is found, so when both views are missing the message
      // names correct_answer.
      id = R.id.user_answer;
      LinkUpView userAnswer = rootView.findViewById(id);
      if (userAnswer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even
      // though both answer views were found.
      return new SolutionLinkupAnswerViewBinding((LinearLayout) rootView, correctAnswer, userAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
