/*
 * Binds the question activity layout, whose LinearLayout root holds an ExerciseBar, a
 * QuestionIndexView and an FbViewPager. inflate creates the tree and bind collects the views by
 * ID, throwing a NullPointerException that names the first ID not found. contentLayout is not a
 * separate lookup: it is the root view itself, so contentLayout and rootView refer to the same
 * LinearLayout.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

public final class QuestionActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either field affect the one root layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExerciseBar exerciseBar;

  @NonNull
  public final QuestionIndexView questionIndex;

  @NonNull
  public final FbViewPager viewPager;

  public QuestionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ExerciseBar exerciseBar,
      @NonNull QuestionIndexView questionIndex, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exerciseBar = exerciseBar;
    this.questionIndex = questionIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root by cast, not by ID, so no ID check applies to it. A root that is not a
      // LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The bar is found under the question_bar ID but stored as exerciseBar. The layout must keep
      // that ID for this lookup to succeed.
      id = R.id.question_bar;
      ExerciseBar exerciseBar = (ExerciseBar) rootView.findViewById(id);
      if (exerciseBar == null) {
        break missingId;
      }

      id = R.id.question_index;
      QuestionIndexView questionIndex = (QuestionIndexView) rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = (FbViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new QuestionActivityBinding((LinearLayout) rootView, contentLayout, exerciseBar,
          questionIndex, viewPager);
    }
    // id holds the last ID tried. For example, if the first two views were found and the pager was
    // not, the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
