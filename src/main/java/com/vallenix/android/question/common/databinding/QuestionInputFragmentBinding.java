/*
 * Binds the full input fragment layout: a content area, a nested input bar, a close icon, a
 * confirm button, a text field, a speech input view and a title. bind looks the children up in
 * order and hands the nested input bar to QuestionInputBarBinding.bind. An error inside that bar
 * therefore comes out of the nested call before the later lookups here run. The root is exposed
 * twice, as rootView and as container.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionInputFragmentBinding implements ViewBinding2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView closeIcon;

  @NonNull public final RoundCornerButton confirmButton;

  @NonNull public final EditText editText;

  @NonNull public final SpeechInputView speechInput;

  @NonNull public final TextView title;

  public QuestionInputFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout container,
      @NonNull QuestionInputBarBinding inputBar,
      @NonNull ImageView closeIcon,
      @NonNull RoundCornerButton confirmButton,
      @NonNull EditText editText,
      @NonNull SpeechInputView speechInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.speechInput = speechInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the fragment layout's root rather than the parent.
    // The addView below attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.question_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the lookups. A null from any of them breaks out with id naming
    // that lookup, and the code after the block turns it into the exception message.
    missingId:
    {
      id = R.id.content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout, not a separate child. If the root has
      // another type, this cast throws ClassCastException before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_bar;
      // The input bar is first found as a plain View, so its absence is reported here under
      // input_bar.
      View inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }
      // The nested bind casts the bar to ConstraintLayout and checks its five children. A missing
      // child there throws with that child's ID, not input_bar, and the close, confirm, edit,
      // speech and title lookups never run.
      QuestionInputBarBinding binding = QuestionInputBarBinding.bind(inputBar);

      id = R.id.input_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.input_confirm;
      RoundCornerButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_speech_input;
      SpeechInputView speechInput = rootView.findViewById(id);
      if (speechInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only once every lookup and the nested bind have succeeded.
      return new QuestionInputFragmentBinding(
          (ConstraintLayout) rootView,
          contentLayout,
          container,
          binding,
          closeIcon,
          confirmButton,
          editText,
          speechInput,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
