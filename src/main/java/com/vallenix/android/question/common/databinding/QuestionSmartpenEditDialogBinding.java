/*
 * Gives typed access to the views of the question_smartpen_edit_dialog layout: a content area, a
 * close image, a confirm button, an answer image, a scrolling edit container and two text views.
 * Callers either inflate the layout or pass an already inflated root to bind. Both routes look up
 * every required child by ID, and the constructor runs only after all seven lookups succeed. The
 * root ConstraintLayout is returned by getRoot and also kept as rootContainer.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionSmartpenEditDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView inputClose;

  @NonNull
  public final RoundCornerButton inputConfirm;

  @NonNull
  public final ImageView smartpenAnswer;

  @NonNull
  public final ScrollView smartpenEditContainer;

  @NonNull
  public final TextView smartpenTip;

  @NonNull
  public final TextView title;

  public QuestionSmartpenEditDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView inputClose, @NonNull RoundCornerButton inputConfirm,
      @NonNull ImageView smartpenAnswer, @NonNull ScrollView smartpenEditContainer,
      @NonNull TextView smartpenTip, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.rootContainer = rootContainer;
    this.inputClose = inputClose;
    this.inputConfirm = inputConfirm;
    this.smartpenAnswer = smartpenAnswer;
    this.smartpenEditContainer = smartpenEditContainer;
    this.smartpenTip = smartpenTip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSmartpenEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSmartpenEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand with addView, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.question_smartpen_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSmartpenEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks here with id holding the ID just tried. For example, with content,
    // input_close and input_confirm present but smartpen_answer absent, the message names
    // smartpen_answer and the later lookups are skipped.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This runs after content is found, so a missing content view is reported before a root of
      // the wrong type raises ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

      id = R.id.smartpen_answer;
      ImageView smartpenAnswer = rootView.findViewById(id);
      if (smartpenAnswer == null) {
        break missingId;
      }

      id = R.id.smartpen_edit_container;
      ScrollView smartpenEditContainer = rootView.findViewById(id);
      if (smartpenEditContainer == null) {
        break missingId;
      }

      id = R.id.smartpen_tip;
      TextView smartpenTip = rootView.findViewById(id);
      if (smartpenTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new QuestionSmartpenEditDialogBinding((ConstraintLayout) rootView, content,
          rootContainer, inputClose, inputConfirm, smartpenAnswer, smartpenEditContainer, smartpenTip,
          title);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
