/*
 * Wraps the question bottom-view layout, whose root is itself a LinearLayout and the only view
 * held, in a binding object. inflate creates the layout from resources and bind wraps a view that
 * already exists.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseBrowerQuestionBottomViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  public KaoyanEnglishExerciseBrowerQuestionBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseBrowerQuestionBottomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseBrowerQuestionBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done by hand below, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_brower_question_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseBrowerQuestionBottomViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, so both fields hold the same object; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new KaoyanEnglishExerciseBrowerQuestionBottomViewBinding((LinearLayout) rootView,
        contentLayout);
  }
}
