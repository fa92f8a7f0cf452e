/*
 * Binds the reasoning item layout's single SVGView to a typed field, next to its ConstraintLayout
 * root. inflate builds the tree from R.layout.question_reasoning_item and passes it to bind. bind
 * looks up reasoning_item_svg and either wraps both views or throws, naming that id.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionReasoningItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGView reasoningItemSvg;

  public QuestionReasoningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGView reasoningItemSvg) {
    this.rootView = rootView;
    this.reasoningItemSvg = reasoningItemSvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionReasoningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionReasoningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the returned view as the item's root, which is what bind needs.
    View root = inflater.inflate(R.layout.question_reasoning_item, parent, false);
    // parent must be non-null whenever attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionReasoningItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.reasoning_item_svg;
      SVGView reasoningItemSvg = rootView.findViewById(id);
      if (reasoningItemSvg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; other types throw
      // ClassCastException.
      return new QuestionReasoningItemBinding((ConstraintLayout) rootView, reasoningItemSvg);
    }
    // The only way here is a missing reasoning_item_svg, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
