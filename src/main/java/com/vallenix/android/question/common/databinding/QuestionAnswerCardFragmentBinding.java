/*
 * Binds the question_answer_card_fragment layout, a FrameLayout root whose children include a
 * RecyclerView, text and image views, two ConstraintLayout Group helpers and a content
 * ConstraintLayout. bind resolves the children by id in a fixed order and stops at the first
 * absent one, reporting it by resource name. Otherwise it returns a binding with all eleven
 * references set. The root is exposed twice, as rootView and as container.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionAnswerCardFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView answerCardRecycler;

  @NonNull
  public final TextView answerCardSubmit;

  @NonNull
  public final Group captureGroup;

  @NonNull
  public final ImageView captureIcon;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final ImageView close;

  /**
   * Holds the same FrameLayout object as rootView, because bind assigns it from the root cast, not
   * from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group titleGroup;

  public QuestionAnswerCardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView answerCardRecycler, @NonNull TextView answerCardSubmit,
      @NonNull Group captureGroup, @NonNull ImageView captureIcon, @NonNull TextView captureText,
      @NonNull ImageView close, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentGroup, @NonNull TextView title,
      @NonNull Group titleGroup) {
    this.rootView = rootView;
    this.answerCardRecycler = answerCardRecycler;
    this.answerCardSubmit = answerCardSubmit;
    this.captureGroup = captureGroup;
    this.captureIcon = captureIcon;
    this.captureText = captureText;
    this.close = close;
    this.container = container;
    this.contentGroup = contentGroup;
    this.title = title;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent while returning the FrameLayout root itself, which bind needs for its casts. addView
    // then attaches it when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.question_answer_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerCardFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine ids are checked in this order. For example, if capture_icon and title are both absent,
    // the block exits at capture_icon and only that name appears in the message.
    missingId: {
      id = R.id.answer_card_recycler;
      RecyclerView answerCardRecycler = rootView.findViewById(id);
      if (answerCardRecycler == null) {
        break missingId;
      }

      id = R.id.answer_card_submit;
      TextView answerCardSubmit = rootView.findViewById(id);
      if (answerCardSubmit == null) {
        break missingId;
      }

      id = R.id.capture_group;
      Group captureGroup = rootView.findViewById(id);
      if (captureGroup == null) {
        break missingId;
      }

      id = R.id.capture_icon;
      ImageView captureIcon = rootView.findViewById(id);
      if (captureIcon == null) {
        break missingId;
      }

      id = R.id.capture_text;
      TextView captureText = rootView.findViewById(id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the given root is not a FrameLayout, before content_group and the
      // later ids are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content_group;
      ConstraintLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      return new QuestionAnswerCardFragmentBinding((FrameLayout) rootView, answerCardRecycler,
          answerCardSubmit, captureGroup, captureIcon, captureText, close, container, contentGroup,
          title, titleGroup);
    }
    // This line is reached only via break, so id names the first missing view and the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
