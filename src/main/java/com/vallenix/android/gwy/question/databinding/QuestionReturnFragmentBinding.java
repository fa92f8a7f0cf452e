/*
 * Binds the three text views of question_return_fragment to typed fields. inflate always inflates
 * detached, then adds the root itself when asked. bind looks up each id in turn; the first one not
 * found stops the lookup and throws a NullPointerException that names that resource. The root view
 * is cast to LinearLayout.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

/**
 * Holds the views of question_return_fragment, the page after a sheet's last question.
 */
public final class QuestionReturnFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView browseAgainButton;

  public QuestionReturnFragmentBinding(@NonNull LinearLayout root, @NonNull TextView hintView,
      @NonNull TextView backButton, @NonNull TextView browseAgainButton) {
    this.root = root;
    this.hintView = hintView;
    this.backButton = backButton;
    this.browseAgainButton = browseAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionReturnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root, while
    // the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.question_return_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionReturnFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break skips the return and lands at the throw, with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.note;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.back;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.browse_again;
      TextView browseAgainButton = rootView.findViewById(id);
      if (browseAgainButton == null) {
        break missingId;
      }

      return new QuestionReturnFragmentBinding((LinearLayout) rootView, hintView, backButton,
          browseAgainButton);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
