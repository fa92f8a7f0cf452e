/*
 * Binds the translation input layout: a ConstraintLayout root with a RoundCornerButton, an
 * EditText and a plain View. Inflation goes through either overload to bind, which finds those
 * three views in order. bind returns the holder, or throws naming the first missing ID.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseTranslationViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton confirmBtn;

  @NonNull
  public final EditText editText;

  /**
   * Declared as plain View, so any widget class under edit_text_mask satisfies the lookup.
   */
  @NonNull
  public final View editTextMask;

  public KaoyanEnglishExerciseTranslationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton confirmBtn, @NonNull EditText editText,
      @NonNull View editTextMask) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editText = editText;
    this.editTextMask = editTextMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseTranslationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseTranslationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_translation_view, parent, false);
    // Adding happens here instead of in inflate, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseTranslationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if edit_text is absent, the break leaves
    // id on edit_text, and edit_text_mask is not searched.
    missingId: {
      id = R.id.confirm_btn;
      RoundCornerButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_mask;
      View editTextMask = rootView.findViewById(id);
      if (editTextMask == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or this cast throws.
      return new KaoyanEnglishExerciseTranslationViewBinding((ConstraintLayout) rootView,
          confirmBtn, editText, editTextMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
