/*
 * Looks up the four views of the question_material_choice_filling_container layout and holds them
 * in final fields. Both inflate overloads end in bind, so whether the layout is inflated here or
 * elsewhere, each view is found by id once and then read through the fields or getRoot.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class QuestionMaterialChoiceFillingContainerBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FbFlowLayout options;

  @NonNull
  public final ConstraintLayout optionsContainer;

  public QuestionMaterialChoiceFillingContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull FbFlowLayout options,
      @NonNull ConstraintLayout optionsContainer) {
    this.rootView = rootView;
    this.container = container;
    this.options = options;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMaterialChoiceFillingContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMaterialChoiceFillingContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot stays false. Attaching is
    // left to the flag below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.question_material_choice_filling_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMaterialChoiceFillingContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, with container present and options absent, the message names options.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.options;
      FbFlowLayout options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, so any other root type fails this cast even
      // after all three lookups succeed.
      return new QuestionMaterialChoiceFillingContainerBinding((ConstraintLayout) rootView,
          container, options, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
