/*
 * Binds a constraint layout whose one required child is a rich text view for the user's own
 * answer. Both inflate overloads end in bind, which throws if that child is absent and otherwise
 * casts the root.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class SolutionManualTextMyAnswerViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UbbView myAnswerView;

  public SolutionManualTextMyAnswerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbbView myAnswerView) {
    this.rootView = rootView;
    this.myAnswerView = myAnswerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionManualTextMyAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the addView branch of the three-argument
    // form is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionManualTextMyAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solution_manual_text_my_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionManualTextMyAnswerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.my_answer_view;
      // findViewById returns null rather than throwing when the ID is absent, which is why the
      // result is tested before use.
      UbbView myAnswerView = rootView.findViewById(id);
      if (myAnswerView == null) {
        break missingId;
      }

      return new SolutionManualTextMyAnswerViewBinding((ConstraintLayout) rootView, myAnswerView);
    }
    // Only reached through the break, so id is R.id.my_answer_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
