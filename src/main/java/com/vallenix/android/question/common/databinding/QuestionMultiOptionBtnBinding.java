/*
 * Wraps an existing view that contains a RoundRecBg background and a TextView, both found by id.
 * Only bind is offered, so the caller supplies the view. The root is kept as a plain View with no
 * cast, so any view type is accepted.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.OptionButton;

import unnamed.ViewBinding2;

public final class QuestionMultiOptionBtnBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final OptionButton.RoundRecBg multiOptionBg;

  @NonNull
  public final TextView multiOptionText;

  public QuestionMultiOptionBtnBinding(@NonNull View rootView,
      @NonNull OptionButton.RoundRecBg multiOptionBg, @NonNull TextView multiOptionText) {
    this.rootView = rootView;
    this.multiOptionBg = multiOptionBg;
    this.multiOptionText = multiOptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultiOptionBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. With multi_option_bg
    // absent, the text view is never searched and the message names multi_option_bg.
    missingId: {
      id = R.id.multi_option_bg;
      OptionButton.RoundRecBg multiOptionBg = rootView.findViewById(id);
      if (multiOptionBg == null) {
        break missingId;
      }

      id = R.id.multi_option_text;
      TextView multiOptionText = rootView.findViewById(id);
      if (multiOptionText == null) {
        break missingId;
      }

      return new QuestionMultiOptionBtnBinding(rootView, multiOptionBg, multiOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
