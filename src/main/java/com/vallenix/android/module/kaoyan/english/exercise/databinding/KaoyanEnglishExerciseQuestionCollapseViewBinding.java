/*
 * Binds a question layout made of a LinearLayout root with two LinearLayout children, an ImageView
 * and a plain View. inflate builds the view tree, and bind collects the four children in order.
 * bind fails with the name of the first child that is absent.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseQuestionCollapseViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionBottomView;

  @NonNull
  public final ImageView questionCollapseView;

  /**
   * Declared as plain View, so any widget class found under question_collapse_view_bg satisfies
   * the lookup.
   */
  @NonNull
  public final View questionCollapseViewBg;

  @NonNull
  public final LinearLayout questionTopView;

  public KaoyanEnglishExerciseQuestionCollapseViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionBottomView, @NonNull ImageView questionCollapseView,
      @NonNull View questionCollapseViewBg, @NonNull LinearLayout questionTopView) {
    this.rootView = rootView;
    this.questionBottomView = questionBottomView;
    this.questionCollapseView = questionCollapseView;
    this.questionCollapseViewBg = questionCollapseViewBg;
    this.questionTopView = questionTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionCollapseViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionCollapseViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_question_collapse_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseQuestionCollapseViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. For example, if
    // question_collapse_view is absent, question_bottom_view was already found, and the message
    // names question_collapse_view.
    missingId: {
      id = R.id.question_bottom_view;
      LinearLayout questionBottomView = rootView.findViewById(id);
      if (questionBottomView == null) {
        break missingId;
      }

      id = R.id.question_collapse_view;
      ImageView questionCollapseView = rootView.findViewById(id);
      if (questionCollapseView == null) {
        break missingId;
      }

      id = R.id.question_collapse_view_bg;
      View questionCollapseViewBg = rootView.findViewById(id);
      if (questionCollapseViewBg == null) {
        break missingId;
      }

      id = R.id.question_top_view;
      LinearLayout questionTopView = rootView.findViewById(id);
      if (questionTopView == null) {
        break missingId;
      }

      return new KaoyanEnglishExerciseQuestionCollapseViewBinding((LinearLayout) rootView,
          questionBottomView, questionCollapseView, questionCollapseViewBg, questionTopView);
    }
    // Reached only through a break, and turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
