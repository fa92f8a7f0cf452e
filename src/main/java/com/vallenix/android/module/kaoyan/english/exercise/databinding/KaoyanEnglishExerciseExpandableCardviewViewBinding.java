/*
 * Wraps the expandable card view layout in a binding object holding its root and six named child
 * views. inflate builds the layout from resources and hands the root to bind, which finds each
 * child by ID and fails on the first one absent. The fields are final, so a binding never changes
 * once made.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseExpandableCardviewViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView collapseView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout titleCustomContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the views as given; bind passes in views it has already checked are present.
   */
  public KaoyanEnglishExerciseExpandableCardviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView collapseView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout titleCustomContainer,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.collapseView = collapseView;
    this.contentContainer = contentContainer;
    this.titleCustomContainer = titleCustomContainer;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseExpandableCardviewViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseExpandableCardviewViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the parent only supplies layout params;
    // attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_expandable_cardview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseExpandableCardviewViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first view not found in
    // this order and the rest are not looked up.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      TextView collapseView = rootView.findViewById(id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.expandable_cardview_title_custom;
      LinearLayout titleCustomContainer = rootView.findViewById(id);
      if (titleCustomContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new KaoyanEnglishExerciseExpandableCardviewViewBinding((LinearLayout) rootView,
          arrowView, collapseView, contentContainer, titleCustomContainer, titleContainer,
          titleView);
    }
    // The ID is turned into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
