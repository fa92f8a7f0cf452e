/*
 * Holds typed references to the large, medium and small radio buttons of a font bar, found under a
 * root view the caller already has. There is no inflate helper, so callers inflate or obtain the
 * root themselves and pass it to bind, which either returns a filled binding or throws naming the
 * first ID it could not find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionFontBarBinding implements ViewBinding2 {
  @NonNull public final View rootView;

  @NonNull public final RadioButton largeButton;

  @NonNull public final RadioButton mediumButton;

  @NonNull public final RadioButton smallButton;

  public QuestionFontBarBinding(
      @NonNull View rootView,
      @NonNull RadioButton largeButton,
      @NonNull RadioButton mediumButton,
      @NonNull RadioButton smallButton) {
    this.rootView = rootView;
    this.largeButton = largeButton;
    this.mediumButton = mediumButton;
    this.smallButton = smallButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFontBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so id still holds the
    // ID that failed. For example, if large and medium are found but small is not, the exception
    // names font_bar_small.
    missingId:
    {
      id = R.id.font_bar_large;
      RadioButton largeButton = rootView.findViewById(id);
      if (largeButton == null) {
        break missingId;
      }

      id = R.id.font_bar_medium;
      RadioButton mediumButton = rootView.findViewById(id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.font_bar_small;
      RadioButton smallButton = rootView.findViewById(id);
      if (smallButton == null) {
        break missingId;
      }

      return new QuestionFontBarBinding(rootView, largeButton, mediumButton, smallButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
