/*
 * Gives typed access to the children of the question-top layout: a custom EnglishMaterialView and
 * two ImageViews inside a FrameLayout root. Callers inflate through either overload, which ends in
 * bind. bind returns a filled holder or throws naming the first missing ID.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishMaterialView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseQuestionTopViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  /**
   * If the view found under question_material_view is not an EnglishMaterialView, the implicit
   * cast in bind throws ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final EnglishMaterialView questionMaterialView;

  @NonNull
  public final ImageView viewTrans;

  @NonNull
  public final ImageView viewWords;

  public KaoyanEnglishExerciseQuestionTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull EnglishMaterialView questionMaterialView, @NonNull ImageView viewTrans,
      @NonNull ImageView viewWords) {
    this.rootView = rootView;
    this.questionMaterialView = questionMaterialView;
    this.viewTrans = viewTrans;
    this.viewWords = viewWords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_question_top_view, parent, false);
    // The view is added after inflation rather than by the inflater. parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionTopViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order question_material_view, view_trans, view_words decides which ID is reported
    // when more than one is absent.
    missingId: {
      id = R.id.question_material_view;
      EnglishMaterialView questionMaterialView = rootView.findViewById(id);
      if (questionMaterialView == null) {
        break missingId;
      }

      id = R.id.view_trans;
      ImageView viewTrans = rootView.findViewById(id);
      if (viewTrans == null) {
        break missingId;
      }

      id = R.id.view_words;
      ImageView viewWords = rootView.findViewById(id);
      if (viewWords == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout.
      return new KaoyanEnglishExerciseQuestionTopViewBinding((FrameLayout) rootView,
          questionMaterialView, viewTrans, viewWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
