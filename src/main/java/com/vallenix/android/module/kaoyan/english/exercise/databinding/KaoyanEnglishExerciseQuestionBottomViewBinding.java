/*
 * Holds direct references to the pager and two tab views of one inflated question-bottom layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds each child in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseQuestionBottomViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager questionViewPager;

  @NonNull
  public final TabLayout questionsTab;

  @NonNull
  public final TabLayout questionsTab2;

  public KaoyanEnglishExerciseQuestionBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager questionViewPager, @NonNull TabLayout questionsTab,
      @NonNull TabLayout questionsTab2) {
    this.rootView = rootView;
    this.questionViewPager = questionViewPager;
    this.questionsTab = questionsTab;
    this.questionsTab2 = questionsTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionBottomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent-derived layout params, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // Adding the root, if requested, is done separately below.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_question_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. Breaking out of this block therefore leaves it holding
    // exactly the ID whose lookup came back null.
    missingId: {
      id = R.id.question_viewpager;
      ViewPager questionViewPager = rootView.findViewById(id);
      if (questionViewPager == null) {
        break missingId;
      }

      id = R.id.questions_tab;
      TabLayout questionsTab = rootView.findViewById(id);
      if (questionsTab == null) {
        break missingId;
      }

      id = R.id.questions_tab2;
      TabLayout questionsTab2 = rootView.findViewById(id);
      if (questionsTab2 == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The root must be a
      // LinearLayout or this cast throws.
      return new KaoyanEnglishExerciseQuestionBottomViewBinding((LinearLayout) rootView,
          questionViewPager, questionsTab, questionsTab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
