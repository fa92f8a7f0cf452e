/*
 * Wraps the question fragment layout, a ConstraintLayout root holding one WordQuestionCardView, in
 * a binding object. inflate builds the tree from R.layout.kaoyan_reciteword_question_fragment and
 * passes it to bind. bind finds the card view by id and stores it with the root.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.question.render.WordQuestionCardView;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordQuestionFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id word_question_view; the only child view this binding keeps.
   */
  @NonNull
  public final WordQuestionCardView wordQuestionView;

  public KaoyanRecitewordQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WordQuestionCardView wordQuestionView) {
    this.rootView = rootView;
    this.wordQuestionView = wordQuestionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, with the parent only supplying layout params.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that returns null leads to a NullPointerException naming word_question_view. A view
   * of another class under that id throws ClassCastException instead.
   */
  @NonNull
  public static KaoyanRecitewordQuestionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.word_question_view;
      WordQuestionCardView wordQuestionView = (WordQuestionCardView) rootView.findViewById(id);
      if (wordQuestionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new KaoyanRecitewordQuestionFragmentBinding((ConstraintLayout) rootView,
          wordQuestionView);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
