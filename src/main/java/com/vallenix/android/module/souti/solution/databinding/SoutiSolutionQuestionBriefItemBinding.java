/*
 * Binds souti_solution_question_brief_item, rooted in a ConstraintLayout, to fourteen typed child
 * views. They are two UbbView content areas, each with a mask view and a mask arrow, two
 * ConstraintLayout sections, three text views, a divider and two RoundCornerButtons. Both inflate
 * overloads end in bind, which checks every reference before the constructor runs. A single absent
 * id makes the whole bind throw, so every one of these views must exist in any layout bound here.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiSolutionQuestionBriefItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton copySolution;

  @NonNull
  public final View divider;

  @NonNull
  public final UbbView questionContent;

  @NonNull
  public final View questionContentMask;

  @NonNull
  public final ImageView questionContentMaskArrow;

  @NonNull
  public final TextView questionFeedback;

  @NonNull
  public final ConstraintLayout questionPart;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RoundCornerButton seeDetail;

  @NonNull
  public final UbbView solutionContent;

  @NonNull
  public final View solutionContentMask;

  @NonNull
  public final ImageView solutionContentMaskArrow;

  @NonNull
  public final ConstraintLayout solutionPart;

  @NonNull
  public final TextView solutionTitle;

  /**
   * Takes fifteen parameters in field order, and swapping two views of the same type still
   * compiles. For example, questionContentMask and solutionContentMask are both View, and
   * questionContent and solutionContent are both UbbView, so direct callers must keep the order
   * exact.
   */
  public SoutiSolutionQuestionBriefItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton copySolution, @NonNull View divider,
      @NonNull UbbView questionContent, @NonNull View questionContentMask,
      @NonNull ImageView questionContentMaskArrow, @NonNull TextView questionFeedback,
      @NonNull ConstraintLayout questionPart, @NonNull TextView questionTitle,
      @NonNull RoundCornerButton seeDetail, @NonNull UbbView solutionContent,
      @NonNull View solutionContentMask, @NonNull ImageView solutionContentMaskArrow,
      @NonNull ConstraintLayout solutionPart, @NonNull TextView solutionTitle) {
    this.rootView = rootView;
    this.copySolution = copySolution;
    this.divider = divider;
    this.questionContent = questionContent;
    this.questionContentMask = questionContentMask;
    this.questionContentMaskArrow = questionContentMaskArrow;
    this.questionFeedback = questionFeedback;
    this.questionPart = questionPart;
    this.questionTitle = questionTitle;
    this.seeDetail = seeDetail;
    this.solutionContent = solutionContent;
    this.solutionContentMask = solutionContentMask;
    this.solutionContentMaskArrow = solutionContentMaskArrow;
    this.solutionPart = solutionPart;
    this.solutionTitle = solutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSolutionQuestionBriefItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSolutionQuestionBriefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; the addView below does it
    // instead and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.souti_solution_question_brief_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSolutionQuestionBriefItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. Views are checked alphabetically by id, so a layout missing both see_detail and
    // solution_title reports see_detail.
    missingId: {
      id = R.id.copy_solution;
      RoundCornerButton copySolution = rootView.findViewById(id);
      if (copySolution == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question_content;
      UbbView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_content_mask;
      // The mask views are typed as plain View, so any view class with this id satisfies the
      // lookup; only its absence fails it.
      View questionContentMask = rootView.findViewById(id);
      if (questionContentMask == null) {
        break missingId;
      }

      id = R.id.question_content_mask_arrow;
      ImageView questionContentMaskArrow = rootView.findViewById(id);
      if (questionContentMaskArrow == null) {
        break missingId;
      }

      id = R.id.question_feedback;
      TextView questionFeedback = rootView.findViewById(id);
      if (questionFeedback == null) {
        break missingId;
      }

      id = R.id.question_part;
      ConstraintLayout questionPart = rootView.findViewById(id);
      if (questionPart == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.see_detail;
      RoundCornerButton seeDetail = rootView.findViewById(id);
      if (seeDetail == null) {
        break missingId;
      }

      id = R.id.solution_content;
      UbbView solutionContent = rootView.findViewById(id);
      if (solutionContent == null) {
        break missingId;
      }

      id = R.id.solution_content_mask;
      View solutionContentMask = rootView.findViewById(id);
      if (solutionContentMask == null) {
        break missingId;
      }

      id = R.id.solution_content_mask_arrow;
      ImageView solutionContentMaskArrow = rootView.findViewById(id);
      if (solutionContentMaskArrow == null) {
        break missingId;
      }

      id = R.id.solution_part;
      ConstraintLayout solutionPart = rootView.findViewById(id);
      if (solutionPart == null) {
        break missingId;
      }

      id = R.id.solution_title;
      TextView solutionTitle = rootView.findViewById(id);
      if (solutionTitle == null) {
        break missingId;
      }

      // Returned only when all fourteen lookups were non-null; the root cast throws
      // ClassCastException for a tree not rooted in a ConstraintLayout.
      return new SoutiSolutionQuestionBriefItemBinding((ConstraintLayout) rootView, copySolution,
          divider, questionContent, questionContentMask, questionContentMaskArrow, questionFeedback,
          questionPart, questionTitle, seeDetail, solutionContent, solutionContentMask,
          solutionContentMaskArrow, solutionPart, solutionTitle);
    }
    // Converts the recorded id to its package:type/entry resource name, for example one ending in
    // id/copy_solution when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
