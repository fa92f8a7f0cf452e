/*
 * Binds the check_submit_answer layout, a LinearLayout root holding one TextView. inflate creates
 * the tree detached and adds it to the parent only when asked. bind resolves the single child by
 * id and throws a NullPointerException naming the id if it is absent.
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

public final class CheckSubmitAnswerBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkSubmitAnswer;

  public CheckSubmitAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkSubmitAnswer) {
    this.rootView = rootView;
    this.checkSubmitAnswer = checkSubmitAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.check_submit_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSubmitAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report check_submit_answer.
      id = R.id.check_submit_answer;
      TextView checkSubmitAnswer = rootView.findViewById(id);
      if (checkSubmitAnswer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new CheckSubmitAnswerBinding((LinearLayout) rootView, checkSubmitAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
