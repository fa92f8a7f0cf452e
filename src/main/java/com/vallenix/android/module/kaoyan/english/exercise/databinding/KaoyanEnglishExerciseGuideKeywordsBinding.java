/*
 * Wraps the keywords guide layout in a binding object holding its ConstraintLayout root, an anchor
 * image and a ConstraintLayout Placeholder. inflate builds the layout and hands the root to bind,
 * which finds both children by ID and throws naming the first one it cannot find.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseGuideKeywordsBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideAnchor;

  @NonNull
  public final Placeholder placeHolder;

  /**
   * Stores the views as given; bind passes in views it has already checked are present.
   */
  public KaoyanEnglishExerciseGuideKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideAnchor, @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.guideAnchor = guideAnchor;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideKeywordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideKeywordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_guide_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideKeywordsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view; if the anchor is
    // absent, the placeholder is never looked up.
    missingId: {
      id = R.id.guide_anchor;
      ImageView guideAnchor = rootView.findViewById(id);
      if (guideAnchor == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new KaoyanEnglishExerciseGuideKeywordsBinding((ConstraintLayout) rootView, guideAnchor,
          placeHolder);
    }
    // The resource name, not the number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
