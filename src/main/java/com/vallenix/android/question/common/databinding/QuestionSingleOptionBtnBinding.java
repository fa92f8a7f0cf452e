/*
 * Binds an option button's circular background and its text label to typed fields. There is only
 * bind and no inflate, so callers pass a view tree that already exists. rootView is kept as a
 * plain View without a cast, so any root type is accepted.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.OptionButton;

import unnamed.ViewBinding2;

public final class QuestionSingleOptionBtnBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final OptionButton.CircleBg background;

  @NonNull
  public final TextView text;

  public QuestionSingleOptionBtnBinding(@NonNull View rootView,
      @NonNull OptionButton.CircleBg background, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSingleOptionBtnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.single_option_bg;
      // OptionButton.CircleBg is nested in OptionButton. The generic findViewById result is cast
      // on assignment, so a view with this id but another type throws ClassCastException.
      OptionButton.CircleBg background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.single_option_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Builds the binding only after both lookups succeed; the root is stored as given.
      return new QuestionSingleOptionBtnBinding(rootView, background, text);
    }
    // Names single_option_bg or single_option_text, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
