/*
 * Binds the exercise_subjective_control_view layout, whose views are inflated straight into a
 * caller's parent. inflate requires that parent, adds the layout's views to it, and then binds the
 * parent itself. The binding's root is therefore the caller's container, not a view the layout
 * created. bind looks up six children by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.exercise.sujective.ui.QMSwitchView;
import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveControlViewBinding implements ViewBinding2 {
  /**
   * Typed as plain View because the root is whatever container the caller passes in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final QMSwitchView handover;

  @NonNull
  public final TextView keyboardView;

  @NonNull
  public final TextView notSupportAnswer;

  @NonNull
  public final ImageView smartpenState;

  @NonNull
  public final ImageView voiceView;

  public ExerciseSubjectiveControlViewBinding(@NonNull View rootView,
      @NonNull ImageView cameraView, @NonNull QMSwitchView handover, @NonNull TextView keyboardView,
      @NonNull TextView notSupportAnswer, @NonNull ImageView smartpenState,
      @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.handover = handover;
    this.keyboardView = keyboardView;
    this.notSupportAnswer = notSupportAnswer;
    this.smartpenState = smartpenState;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail
    // immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // addView is needed.
    inflater.inflate(R.layout.exercise_subjective_control_view, parent);
    // The parent is bound, not the inflated view, so every lookup searches the whole parent
    // subtree.
    return bind(parent);
  }

  @NonNull
  public static ExerciseSubjectiveControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, from camera_view to voice_view, and stop at the first failure.
    missingId: {
      id = R.id.camera_view;
      ImageView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.handover;
      QMSwitchView handover = rootView.findViewById(id);
      if (handover == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      TextView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.not_support_answer;
      TextView notSupportAnswer = rootView.findViewById(id);
      if (notSupportAnswer == null) {
        break missingId;
      }

      id = R.id.smartpen_state;
      ImageView smartpenState = rootView.findViewById(id);
      if (smartpenState == null) {
        break missingId;
      }

      id = R.id.voice_view;
      ImageView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root.
      return new ExerciseSubjectiveControlViewBinding(rootView, cameraView, handover, keyboardView,
          notSupportAnswer, smartpenState, voiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
