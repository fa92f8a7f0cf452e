/*
 * Binds the queation_quick_ask_title_view_item layout, a ConstraintLayout with a title TextView
 * and a close ImageView, to typed fields. inflate creates the row, and bind looks up both children
 * by id, returning a binding only when both exist and otherwise throwing with the missing id's
 * resource name.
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

import unnamed.ViewBinding2;

public final class QueationQuickAskTitleViewItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView askQuestionTitle;

  @NonNull
  public final ImageView closeAskDialog;

  /**
   * Assigns the views as given. bind is the path that checks them first.
   */
  public QueationQuickAskTitleViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askQuestionTitle, @NonNull ImageView closeAskDialog) {
    this.rootView = rootView;
    this.askQuestionTitle = askQuestionTitle;
    this.closeAskDialog = closeAskDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueationQuickAskTitleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueationQuickAskTitleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.queation_quick_ask_title_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueationQuickAskTitleViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing id.
      id = R.id.ask_question_title;
      TextView askQuestionTitle = (TextView) rootView.findViewById(id);
      if (askQuestionTitle == null) {
        break missingId;
      }

      id = R.id.close_ask_dialog;
      ImageView closeAskDialog = (ImageView) rootView.findViewById(id);
      if (closeAskDialog == null) {
        break missingId;
      }

      return new QueationQuickAskTitleViewItemBinding((ConstraintLayout) rootView, askQuestionTitle,
          closeAskDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
