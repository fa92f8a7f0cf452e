/*
 * Holds the views of the exercise_image_input_view layout: a nested content ConstraintLayout, a
 * close image, a confirm button, a RecyclerView and a title. bind looks up each child by id in a
 * fixed order and constructs the holder, or throws with the name of the first missing id.
 * inputLayout is never searched for; it is set to the root itself, so rootView and inputLayout
 * hold the same object.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ExerciseImageInputViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView inputClose;

  @NonNull
  public final RoundCornerButton inputConfirm;

  @NonNull
  public final RecyclerView inputEdit;

  @NonNull
  public final TextView title;

  public ExerciseImageInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout inputLayout,
      @NonNull ImageView inputClose, @NonNull RoundCornerButton inputConfirm,
      @NonNull RecyclerView inputEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.inputLayout = inputLayout;
    this.inputClose = inputClose;
    this.inputConfirm = inputConfirm;
    this.inputEdit = inputEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseImageInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseImageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, so bind
    // always starts from the inflated root.
    View root = inflater.inflate(R.layout.exercise_image_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseImageInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, input_close, input_confirm, input_edit, then title. id is overwritten
      // before each lookup, so the error path reports whichever view failed first: if both
      // input_confirm and title are missing, only input_confirm is named.
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root cast comes after the content lookup, so a missing content view is reported before
      // a wrong root type could raise ClassCastException.
      ConstraintLayout self = (ConstraintLayout) rootView;

      id = R.id.input_close;
      ImageView inputClose = rootView.findViewById(id);
      if (inputClose == null) {
        break missingId;
      }

      id = R.id.input_confirm;
      RoundCornerButton inputConfirm = rootView.findViewById(id);
      if (inputConfirm == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // input_edit is bound as a RecyclerView; its field name does not change that type.
      RecyclerView inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // self fills the inputLayout slot, which is why the same root appears twice in this call.
      return new ExerciseImageInputViewBinding((ConstraintLayout) rootView, content, self,
          inputClose, inputConfirm, inputEdit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
