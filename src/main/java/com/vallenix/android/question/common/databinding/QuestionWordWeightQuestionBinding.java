/*
 * Wraps the question_word_weight_question layout, which holds two word buttons, two Space anchors
 * and the scale images. Either inflate method builds the views, optionally attaches the root to a
 * parent, and passes that root to bind. bind resolves all nine children by id in a fixed order and
 * stores them in final fields. It returns only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionWordWeightQuestionBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space leftPanAnchor;

  @NonNull
  public final RoundCornerButton leftWord;

  @NonNull
  public final Space rightPanAnchor;

  @NonNull
  public final RoundCornerButton rightWord;

  @NonNull
  public final ImageView scaleBody;

  @NonNull
  public final ImageView scalePan;

  @NonNull
  public final ConstraintLayout scalePanGroup;

  @NonNull
  public final ImageView scalePointer;

  @NonNull
  public final ImageView scalePointerBase;

  public QuestionWordWeightQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space leftPanAnchor, @NonNull RoundCornerButton leftWord,
      @NonNull Space rightPanAnchor, @NonNull RoundCornerButton rightWord,
      @NonNull ImageView scaleBody, @NonNull ImageView scalePan,
      @NonNull ConstraintLayout scalePanGroup, @NonNull ImageView scalePointer,
      @NonNull ImageView scalePointerBase) {
    this.rootView = rootView;
    this.leftPanAnchor = leftPanAnchor;
    this.leftWord = leftWord;
    this.rightPanAnchor = rightPanAnchor;
    this.rightWord = rightWord;
    this.scaleBody = scaleBody;
    this.scalePan = scalePan;
    this.scalePanGroup = scalePanGroup;
    this.scalePointer = scalePointer;
    this.scalePointerBase = scalePointerBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWordWeightQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWordWeightQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the layout root instead of the parent.
    // The parent still supplies layout params, and the manual addView below does the attaching. A
    // true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.question_word_weight_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWordWeightQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.left_pan_anchor;
      // Lookups run in this order: left_pan_anchor, left_word, right_pan_anchor, right_word,
      // scale_body, scale_pan, scale_pan_group, scale_pointer, scale_pointer_base. Reordering them
      // changes which id the error names when several are absent.
      Space leftPanAnchor = rootView.findViewById(id);
      if (leftPanAnchor == null) {
        break missingId;
      }

      id = R.id.left_word;
      RoundCornerButton leftWord = rootView.findViewById(id);
      if (leftWord == null) {
        break missingId;
      }

      id = R.id.right_pan_anchor;
      Space rightPanAnchor = rootView.findViewById(id);
      if (rightPanAnchor == null) {
        break missingId;
      }

      id = R.id.right_word;
      RoundCornerButton rightWord = rootView.findViewById(id);
      if (rightWord == null) {
        break missingId;
      }

      id = R.id.scale_body;
      ImageView scaleBody = rootView.findViewById(id);
      if (scaleBody == null) {
        break missingId;
      }

      id = R.id.scale_pan;
      ImageView scalePan = rootView.findViewById(id);
      if (scalePan == null) {
        break missingId;
      }

      id = R.id.scale_pan_group;
      // scale_pan_group is looked up like any other child, so this field holds a nested
      // ConstraintLayout found beneath the root, separate from rootView.
      ConstraintLayout scalePanGroup = rootView.findViewById(id);
      if (scalePanGroup == null) {
        break missingId;
      }

      id = R.id.scale_pointer;
      ImageView scalePointer = rootView.findViewById(id);
      if (scalePointer == null) {
        break missingId;
      }

      id = R.id.scale_pointer_base;
      ImageView scalePointerBase = rootView.findViewById(id);
      if (scalePointerBase == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all nine lookups succeed. A layout whose
      // root has a different type therefore passes every check and then throws ClassCastException
      // here.
      return new QuestionWordWeightQuestionBinding((ConstraintLayout) rootView, leftPanAnchor,
          leftWord, rightPanAnchor, rightWord, scaleBody, scalePan, scalePanGroup, scalePointer,
          scalePointerBase);
    }
    // Reached only through a break, so id holds the first missing view's id; for example, if only
    // scale_pan is absent, the message names scale_pan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
