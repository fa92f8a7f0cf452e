/*
 * Binds souti_solution_question_dialog, a ConstraintLayout root, to ten typed children. One child
 * is an included subtree exposed as its own SoutiSolutionQuestionItemBinding rather than as a
 * View. inflate inflates the layout and calls bind, which looks up the children in alphabetical id
 * order. When bind reaches question_brief_item, it passes the found view to that nested binding's
 * bind before continuing. A missing child here ends bind with a NullPointerException naming it,
 * and any exception from the nested bind propagates unchanged.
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
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiSolutionQuestionDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBtnsLayout;

  @NonNull
  public final RoundCornerButton copyBtn;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final View dialogMask;

  @NonNull
  public final ImageView dialogShare;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the nested binding object built once during bind from the question_brief_item subtree,
   * instead of the raw view.
   */
  @NonNull
  public final SoutiSolutionQuestionItemBinding questionBriefItem;

  @NonNull
  public final NestedScrollView questionContainer;

  @NonNull
  public final RoundCornerButton searchAgainBtn;

  /**
   * Takes an already built nested binding; constructing directly skips bind's lookups, so nothing
   * here ties questionBriefItem to the same tree as the other views.
   */
  public SoutiSolutionQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBtnsLayout, @NonNull RoundCornerButton copyBtn,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogContent,
      @NonNull View dialogMask, @NonNull ImageView dialogShare, @NonNull TextView dialogTitle,
      @NonNull SoutiSolutionQuestionItemBinding questionBriefItem,
      @NonNull NestedScrollView questionContainer, @NonNull RoundCornerButton searchAgainBtn) {
    this.rootView = rootView;
    this.bottomBtnsLayout = bottomBtnsLayout;
    this.copyBtn = copyBtn;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogMask = dialogMask;
    this.dialogShare = dialogShare;
    this.dialogTitle = dialogTitle;
    this.questionBriefItem = questionBriefItem;
    this.questionContainer = questionContainer;
    this.searchAgainBtn = searchAgainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSolutionQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSolutionQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only provides layout params during
    // inflation; parent must be non-null when attachToParent is true, because addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.souti_solution_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSolutionQuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_btns_layout;
      View bottomBtnsLayout = rootView.findViewById(id);
      if (bottomBtnsLayout == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      RoundCornerButton copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_mask;
      View dialogMask = rootView.findViewById(id);
      if (dialogMask == null) {
        break missingId;
      }

      id = R.id.dialog_share;
      ImageView dialogShare = rootView.findViewById(id);
      if (dialogShare == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.question_brief_item;
      // Looked up as a plain View because only its presence is checked here; the nested bind on
      // the following line handles its inner views.
      View questionBriefItem = rootView.findViewById(id);
      if (questionBriefItem == null) {
        break missingId;
      }
      // Runs before question_container and search_again_btn are checked, so if the nested bind
      // throws, a view missing later in the order is never reported.
      SoutiSolutionQuestionItemBinding binding_questionBriefItem = SoutiSolutionQuestionItemBinding.bind(questionBriefItem);

      id = R.id.question_container;
      NestedScrollView questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.search_again_btn;
      RoundCornerButton searchAgainBtn = rootView.findViewById(id);
      if (searchAgainBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the nested bind succeed; the root cast throws
      // ClassCastException if the tree is not a ConstraintLayout.
      return new SoutiSolutionQuestionDialogBinding((ConstraintLayout) rootView, bottomBtnsLayout,
          copyBtn, dialogClose, dialogContent, dialogMask, dialogShare, dialogTitle,
          binding_questionBriefItem, questionContainer, searchAgainBtn);
    }
    // Names whichever id was set last. For example, when bottom_btns_layout through dialog_content
    // exist but dialog_mask does not, the message names dialog_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
