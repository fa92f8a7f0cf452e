/*
 * Binds the question_annaysis_argument_option_step_item layout, whose ConstraintLayout root holds
 * a flag text view and an option RoundCornerButton. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when both
 * are found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionAnnaysisArgumentOptionStepItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView flag;

  @NonNull
  public final RoundCornerButton option;

  public QuestionAnnaysisArgumentOptionStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flag, @NonNull RoundCornerButton option) {
    this.rootView = rootView;
    this.flag = flag;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnnaysisArgumentOptionStepItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnnaysisArgumentOptionStepItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_annaysis_argument_option_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnnaysisArgumentOptionStepItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run flag, then option. The first null breaks out of the labeled block with id still
    // set to that view, so a layout lacking only option reports the option resource name in the
    // exception.
    missingId: {
      id = R.id.flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.option;
      RoundCornerButton option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout.
      return new QuestionAnnaysisArgumentOptionStepItemBinding((ConstraintLayout) rootView, flag,
          option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
