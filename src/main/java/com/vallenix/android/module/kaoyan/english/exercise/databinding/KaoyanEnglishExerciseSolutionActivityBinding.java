/*
 * Binds the solution screen layout: a LinearLayout root holding a question index view, an action
 * bar and a pager, reached through typed fields. The root itself also fills the layout field, so
 * only three children are looked up. bind throws naming the first of those three it cannot find.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseSolutionActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root rather than finding a child, so this field can
   * never be the missing one.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final QuestionIndexView questionIndex;

  @NonNull
  public final ActionBar solutionBar;

  @NonNull
  public final FbViewPager solutionViewPager;

  public KaoyanEnglishExerciseSolutionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull QuestionIndexView questionIndex,
      @NonNull ActionBar solutionBar, @NonNull FbViewPager solutionViewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionIndex = questionIndex;
    this.solutionBar = solutionBar;
    this.solutionViewPager = solutionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root; use the three-argument form to get parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand below.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-ID check.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.question_index;
      QuestionIndexView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.solution_bar;
      ActionBar solutionBar = rootView.findViewById(id);
      if (solutionBar == null) {
        break missingId;
      }

      id = R.id.solution_view_pager;
      FbViewPager solutionViewPager = rootView.findViewById(id);
      if (solutionViewPager == null) {
        break missingId;
      }

      return new KaoyanEnglishExerciseSolutionActivityBinding((LinearLayout) rootView, layout,
          questionIndex, solutionBar, solutionViewPager);
    }
    // Only the break paths reach here, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
