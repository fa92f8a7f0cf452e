/*
 * Binds the favorite practice layout, whose ConstraintLayout root holds a QuestionIndexView, an
 * ExerciseBar and an FbViewPager. inflate creates the view tree and passes its root to bind. bind
 * reads contentLayout straight from the root and finds the three children by ID, throwing a
 * NullPointerException that names the first one missing. contentLayout and rootView end up as the
 * same object.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

public final class QuestionFavoritePracticeActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate view: bind fills it with the root, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final QuestionIndexView questionIndex;

  /**
   * Found under the solution_bar ID. It is the same ExerciseBar type that the question activity
   * layout finds under question_bar.
   */
  @NonNull
  public final ExerciseBar solutionBar;

  @NonNull
  public final FbViewPager solutionViewPager;

  public QuestionFavoritePracticeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull QuestionIndexView questionIndex,
      @NonNull ExerciseBar solutionBar, @NonNull FbViewPager solutionViewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.questionIndex = questionIndex;
    this.solutionBar = solutionBar;
    this.solutionViewPager = solutionViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFavoritePracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays unattached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFavoritePracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.question_favorite_practice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFavoritePracticeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A cast of the root, not an ID lookup. This is the first line to fail, with
      // ClassCastException, when the root is some other type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.question_index;
      QuestionIndexView questionIndex = (QuestionIndexView) rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.solution_bar;
      ExerciseBar solutionBar = (ExerciseBar) rootView.findViewById(id);
      if (solutionBar == null) {
        break missingId;
      }

      // Last lookup. When only the pager is missing, id keeps solution_view_pager and the error
      // names it.
      id = R.id.solution_view_pager;
      FbViewPager solutionViewPager = (FbViewPager) rootView.findViewById(id);
      if (solutionViewPager == null) {
        break missingId;
      }

      return new QuestionFavoritePracticeActivityBinding((ConstraintLayout) rootView, contentLayout,
          questionIndex, solutionBar, solutionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
