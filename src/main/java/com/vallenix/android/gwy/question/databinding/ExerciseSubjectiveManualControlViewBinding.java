/*
 * Binds the exercise_subjective_manual_control_view layout into a caller-supplied parent. It holds
 * a QMSwitchView and an upload area. inflate adds the layout's content to that parent and binds
 * the parent, so getRoot returns the caller's container. bind fails with a NullPointerException
 * that names whichever of the two ids is missing first.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.exercise.sujective.ui.QMSwitchView;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveManualControlViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final QMSwitchView handover;

  @NonNull
  public final ShadowLinearLayout uploadImage;

  public ExerciseSubjectiveManualControlViewBinding(@NonNull View rootView,
      @NonNull QMSwitchView handover, @NonNull ShadowLinearLayout uploadImage) {
    this.rootView = rootView;
    this.handover = handover;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveManualControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at once, because the annotation does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the content to parent by itself.
    inflater.inflate(R.layout.exercise_subjective_manual_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExerciseSubjectiveManualControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // handover is checked before upload_image, so when both are missing the error names handover.
    missingId: {
      id = R.id.handover;
      QMSwitchView handover = rootView.findViewById(id);
      if (handover == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ShadowLinearLayout uploadImage = rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      // rootView is stored uncast, since it is the parent passed to inflate.
      return new ExerciseSubjectiveManualControlViewBinding(rootView, handover, uploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
