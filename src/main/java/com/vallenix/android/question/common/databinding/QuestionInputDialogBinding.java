/*
 * Binds the input dialog layout, giving typed access to the speech input view, the type switch
 * icon, the confirm label, the text field and its length label under a ConstraintLayout root.
 * inflate produces the detached root, attaches it only on request, and passes it to bind. bind
 * looks the five children up in a fixed order and throws with the resource name of the first
 * missing one.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;

import unnamed.ViewBinding2;

public final class QuestionInputDialogBinding implements ViewBinding2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SpeechInputView speechInput;

  @NonNull public final ImageView typeSwitch;

  @NonNull public final TextView confirmText;

  @NonNull public final EditText editText;

  @NonNull public final TextView lengthText;

  public QuestionInputDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SpeechInputView speechInput,
      @NonNull ImageView typeSwitch,
      @NonNull TextView confirmText,
      @NonNull EditText editText,
      @NonNull TextView lengthText) {
    this.rootView = rootView;
    this.speechInput = speechInput;
    this.typeSwitch = typeSwitch;
    this.confirmText = confirmText;
    this.editText = editText;
    this.lengthText = lengthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInputDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the dialog's root even when a
    // parent is given, which is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.question_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break from any step leaves the failing ID
    // for the message below. For example, a layout without ubb_input_len gets through four lookups
    // and then reports that name.
    missingId:
    {
      id = R.id.input_speech_input;
      SpeechInputView speechInput = rootView.findViewById(id);
      if (speechInput == null) {
        break missingId;
      }

      id = R.id.input_type_switch;
      ImageView typeSwitch = rootView.findViewById(id);
      if (typeSwitch == null) {
        break missingId;
      }

      id = R.id.ubb_input_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.ubb_input_edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ubb_input_len;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new QuestionInputDialogBinding(
          (ConstraintLayout) rootView,
          speechInput,
          typeSwitch,
          confirmText,
          editText,
          lengthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
