/*
 * Binds solution_exercise_activity's answer card button, question index and solution pager to
 * typed fields, with the LinearLayout root returned by getRoot. inflate inflates detached and adds
 * the root to the parent only when attachToParent is true. bind checks the ids in the order card,
 * index, pager. The first one not found stops the lookup and throws a NullPointerException that
 * names it, so a layout lacking several of them reports only the earliest.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

/**
 * Holds the views of solution_exercise_activity: questionBarAnswercard the answer card button,
 * questionIndex the question index, solutionViewPager the solution pager.
 */
public final class SolutionExerciseActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView questionBarAnswercard;

  @NonNull
  public final QuestionIndexView questionIndex;

  @NonNull
  public final FbViewPager solutionViewPager;

  public SolutionExerciseActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView questionBarAnswercard,
      @NonNull QuestionIndexView questionIndex, @NonNull FbViewPager solutionViewPager) {
    this.rootView = rootView;
    this.questionBarAnswercard = questionBarAnswercard;
    this.questionIndex = questionIndex;
    this.solutionViewPager = solutionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so that bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.solution_exercise_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionExerciseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break jumps to the throw below with id set to the view being looked up.
    missingId: {
      id = R.id.question_bar_answercard;
      ImageView questionBarAnswercard = rootView.findViewById(id);
      if (questionBarAnswercard == null) {
        break missingId;
      }

      id = R.id.question_index;
      QuestionIndexView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.solution_view_pager;
      FbViewPager solutionViewPager = rootView.findViewById(id);
      if (solutionViewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast to LinearLayout.
      return new SolutionExerciseActivityBinding((LinearLayout) rootView, questionBarAnswercard, questionIndex, solutionViewPager);
    }
    // Turns the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
