/*
 * Gives typed access to the six child views of the writing-exercise fragment layout: a UbbView, a
 * divider, a camera image, a status label, a NestedScrollView and a source label. Inflating goes
 * through bind, which looks up each child by id in order and builds the binding from the
 * ConstraintLayout root and those views. The lookup stops at the first id that is not found and
 * throws, with a message that names that id's resource. A returned binding therefore never holds a
 * null field.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding;

/**
 * Instances come from inflate or bind; the public constructor takes the views as given and checks
 * none of them.
 */
public final class KaoyanEnglishExerciseWritingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UbbView descUbb;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView inputCamera;

  @NonNull
  public final TextView inputStatus;

  @NonNull
  public final NestedScrollView materialScrollView;

  @NonNull
  public final TextView source;

  public KaoyanEnglishExerciseWritingFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull UbbView descUbb, @NonNull View divider, @NonNull ImageView inputCamera,
      @NonNull TextView inputStatus, @NonNull NestedScrollView materialScrollView,
      @NonNull TextView source) {
    this.root = root;
    this.descUbb = descUbb;
    this.divider = divider;
    this.inputCamera = inputCamera;
    this.inputStatus = inputStatus;
    this.materialScrollView = materialScrollView;
    this.source = source;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout parameters; when attachToParent is
    // true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_writing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in the order desc_ubb, divider, input_camera, input_status,
    // material_scroll_view, source, and the first missing one ends the block. If input_status is
    // absent, id is left at R.id.input_status and that name is reported, even though the earlier
    // three were found.
    missingId: {
      id = R.id.desc_ubb;
      UbbView descUbb = rootView.findViewById(id);
      if (descUbb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_camera;
      ImageView inputCamera = rootView.findViewById(id);
      if (inputCamera == null) {
        break missingId;
      }

      id = R.id.input_status;
      TextView inputStatus = rootView.findViewById(id);
      if (inputStatus == null) {
        break missingId;
      }

      id = R.id.material_scroll_view;
      NestedScrollView materialScrollView = rootView.findViewById(id);
      if (materialScrollView == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new KaoyanEnglishExerciseWritingFragmentBinding((ConstraintLayout) rootView, descUbb,
          divider, inputCamera, inputStatus, materialScrollView, source);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
