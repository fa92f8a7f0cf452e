/*
 * Binds a small layout whose only required child is the length label. The ConstraintLayout root is
 * exposed both as rootView and as container. inflate creates the root detached, optionally
 * attaches it, and passes it to bind, which throws naming input_len if that label is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionInputLengthBinding implements ViewBinding2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView lengthText;

  @NonNull public final ConstraintLayout container;

  public QuestionInputLengthBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView lengthText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.lengthText = lengthText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInputLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInputLengthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns this layout's root even when a parent is given. That
    // lets bind search and cast the right view, and addView attaches it afterwards on request.
    View root = inflater.inflate(R.layout.question_input_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInputLengthBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup here, so a break can only carry input_len into the message below.
    missingId:
    {
      id = R.id.input_len;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      // The root serves as container, and rootView holds the same object. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new QuestionInputLengthBinding((ConstraintLayout) rootView, lengthText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
