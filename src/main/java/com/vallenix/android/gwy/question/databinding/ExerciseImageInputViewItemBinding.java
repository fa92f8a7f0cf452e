/*
 * Binds the exercise_image_input_view_item layout: a ConstraintLayout root with a delete icon and
 * an ImageFilterView. inflate creates the tree detached and attaches it by hand when requested.
 * bind resolves delete, then image, by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseImageInputViewItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageFilterView image;

  public ExerciseImageInputViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseImageInputViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseImageInputViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated item itself is returned. The parent only lends
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.exercise_image_input_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseImageInputViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete is searched before image, so when both are absent the message names delete.
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The constructor only stores the references, so both children must already be non-null
      // here.
      return new ExerciseImageInputViewItemBinding((ConstraintLayout) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
