/*
 * Binds the exercise_math_option_item layout: a RelativeLayout root with a solution image and an
 * option text. bind casts the root, finds the two children by id and constructs the holder.
 * container is the root itself rather than a separate child, so rootView and container are the
 * same object. A missing child makes bind throw a NullPointerException carrying the resource name
 * of its id.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseMathOptionItemBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView optionSolutionImage;

  @NonNull
  public final TextView optionValue;

  public ExerciseMathOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView optionSolutionImage,
      @NonNull TextView optionValue) {
    this.rootView = rootView;
    this.container = container;
    this.optionSolutionImage = optionSolutionImage;
    this.optionValue = optionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView attaches the view
    // afterwards when requested.
    View root = inflater.inflate(R.layout.exercise_math_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any child is checked.
      RelativeLayout self = (RelativeLayout) rootView;

      // option_solution_image is checked before option_value, so it is the one reported when both
      // are missing.
      id = R.id.option_solution_image;
      ImageView optionSolutionImage = rootView.findViewById(id);
      if (optionSolutionImage == null) {
        break missingId;
      }

      id = R.id.option_value;
      TextView optionValue = rootView.findViewById(id);
      if (optionValue == null) {
        break missingId;
      }

      return new ExerciseMathOptionItemBinding((RelativeLayout) rootView, self, optionSolutionImage,
          optionValue);
    }
    // Only reachable through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
