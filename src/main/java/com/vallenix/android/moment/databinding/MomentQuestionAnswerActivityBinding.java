/*
 * Binds the question-answer screen layout, a LinearLayout root holding a control bar with its
 * divider, an edit page, an input text view, a question page, a question text view and a title
 * bar. The inflate overloads load the layout and pass its root to bind, which looks up the seven
 * children by ID in a fixed order and builds the binding only when every one is found; otherwise
 * it throws with the resource name of the first absent ID. Callers that inflated the layout
 * themselves can call bind directly.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.answer.AnswerEditPage;
import com.vallenix.android.moment.question.answer.AnswerQuestionPage;

import unnamed.ViewBinding;

public final class MomentQuestionAnswerActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlBar;

  @NonNull
  public final View controlBarDivider;

  @NonNull
  public final AnswerEditPage editPage;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final AnswerQuestionPage questionPage;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TitleBar titleBar;

  public MomentQuestionAnswerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlBar, @NonNull View controlBarDivider,
      @NonNull AnswerEditPage editPage, @NonNull TextView inputView,
      @NonNull AnswerQuestionPage questionPage, @NonNull TextView questionView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.controlBarDivider = controlBarDivider;
    this.editPage = editPage;
    this.inputView = inputView;
    this.questionPage = questionPage;
    this.questionView = questionView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params are generated; attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_question_answer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionAnswerActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the remaining lookups and the return, leaving id at the view that was not
    // found.
    missingId: {
      id = R.id.control_bar;
      ConstraintLayout controlBar = rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.control_bar_divider;
      View controlBarDivider = rootView.findViewById(id);
      if (controlBarDivider == null) {
        break missingId;
      }

      id = R.id.edit_page;
      AnswerEditPage editPage = rootView.findViewById(id);
      if (editPage == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.question_page;
      AnswerQuestionPage questionPage = rootView.findViewById(id);
      if (questionPage == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      // title_bar is searched last, so a layout missing both it and an earlier view reports only
      // the earlier one.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as a ClassCastException here.
      return new MomentQuestionAnswerActivityBinding((LinearLayout) rootView, controlBar,
          controlBarDivider, editPage, inputView, questionPage, questionView, titleBar);
    }
    // The numeric id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
