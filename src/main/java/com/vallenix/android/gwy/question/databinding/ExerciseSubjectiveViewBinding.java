/*
 * Binds the subjective exercise screen layout: a QuestionIndexView, a TabLayout and an FbViewPager
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks
 * up the three views in the fixed order question_index, tab_layout, view_pager, and stops at the
 * first one that is absent with a NullPointerException naming it. The holder keeps final
 * references, so it reflects only the views found at bind time.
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
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuestionIndexView questionIndex;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FbViewPager viewPager;

  public ExerciseSubjectiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuestionIndexView questionIndex, @NonNull TabLayout tabLayout,
      @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.questionIndex = questionIndex;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays unattached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSubjectiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params taken from parent when one is given. It is
    // added to parent only if attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_subjective_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSubjectiveViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.question_index;
      QuestionIndexView questionIndex = (QuestionIndexView) rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = (FbViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type throws
      // ClassCastException even when every child is present.
      return new ExerciseSubjectiveViewBinding((ConstraintLayout) rootView, questionIndex, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
