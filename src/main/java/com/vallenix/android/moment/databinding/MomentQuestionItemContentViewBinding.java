/*
 * Binds the content block of a question item, which has a container, title and content labels and
 * a FitRatioImageView. Callers supply an existing view to bind, which resolves the four ids in
 * order. bind returns a binding only when all four are found, otherwise it throws naming the
 * missing id. The root is stored as a plain View without a cast.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FitRatioImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionItemContentViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout questionContentContainer;

  @NonNull
  public final TextView questionItemContent;

  @NonNull
  public final FitRatioImageView questionItemImg;

  @NonNull
  public final TextView questionItemTitle;

  public MomentQuestionItemContentViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout questionContentContainer, @NonNull TextView questionItemContent,
      @NonNull FitRatioImageView questionItemImg, @NonNull TextView questionItemTitle) {
    this.rootView = rootView;
    this.questionContentContainer = questionContentContainer;
    this.questionItemContent = questionItemContent;
    this.questionItemImg = questionItemImg;
    this.questionItemTitle = questionItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup returns null when no view in the subtree has the id, and that null sends control
   * to the exception code. A view with the id but of another class fails with ClassCastException
   * at its assignment.
   */
  @NonNull
  public static MomentQuestionItemContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_content_container;
      ConstraintLayout questionContentContainer = rootView.findViewById(id);
      if (questionContentContainer == null) {
        break missingId;
      }

      id = R.id.question_item_content;
      TextView questionItemContent = rootView.findViewById(id);
      if (questionItemContent == null) {
        break missingId;
      }

      id = R.id.question_item_img;
      FitRatioImageView questionItemImg = rootView.findViewById(id);
      if (questionItemImg == null) {
        break missingId;
      }

      id = R.id.question_item_title;
      TextView questionItemTitle = rootView.findViewById(id);
      if (questionItemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, so every field of the result
      // is set.
      return new MomentQuestionItemContentViewBinding(rootView, questionContentContainer,
          questionItemContent, questionItemImg, questionItemTitle);
    }
    // getResourceName resolves the id recorded before the failed lookup, giving a name such as
    // ":id/question_item_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
