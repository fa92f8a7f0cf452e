/*
 * Binds the input bar layout: camera, smart pen and speech icons, a length label and a status
 * button, under a ConstraintLayout root. inflate creates the layout detached, optionally adds it
 * to a parent, and hands the root to bind. bind checks each child in order and throws naming the
 * first ID it cannot find. QuestionInputFragmentBinding also calls bind directly on an input bar
 * nested in its own layout, so bind must work on a root that was not inflated here.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionInputBarBinding implements ViewBinding2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView cameraIcon;

  @NonNull public final TextView lengthText;

  @NonNull public final ImageView smartpenIcon;

  @NonNull public final ImageView speechIcon;

  @NonNull public final RoundCornerButton statusButton;

  @NonNull public final ConstraintLayout container;

  public QuestionInputBarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon,
      @NonNull TextView lengthText,
      @NonNull ImageView smartpenIcon,
      @NonNull ImageView speechIcon,
      @NonNull RoundCornerButton statusButton,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.lengthText = lengthText;
    this.smartpenIcon = smartpenIcon;
    this.speechIcon = speechIcon;
    this.statusButton = statusButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInputBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the bar's own root even when a parent is given.
    // Attaching is done by addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.question_input_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInputBarBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order. The first null jumps past the constructor call
    // with id still naming the failed lookup.
    missingId:
    {
      id = R.id.input_camera;
      ImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.input_len;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.input_smartpen;
      ImageView smartpenIcon = rootView.findViewById(id);
      if (smartpenIcon == null) {
        break missingId;
      }

      id = R.id.input_speech;
      ImageView speechIcon = rootView.findViewById(id);
      if (speechIcon == null) {
        break missingId;
      }

      id = R.id.input_status;
      RoundCornerButton statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      // container is the root itself, not a child, so container and rootView end up as the same
      // object. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new QuestionInputBarBinding(
          (ConstraintLayout) rootView,
          cameraIcon,
          lengthText,
          smartpenIcon,
          speechIcon,
          statusButton,
          container);
    }
    // Reached only through a break above. id holds the ID whose lookup returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
