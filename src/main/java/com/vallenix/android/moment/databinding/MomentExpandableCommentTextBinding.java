/*
 * Binds an expandable comment text layout with a ConstraintLayout root and four children found by
 * id: arrowView, contentView, expandCollectView and expandView. bind looks them up in the order
 * arrow_view, content_view, expand_collect_view, expand_view and stops at the first missing one.
 * inflate builds the layout and hands its root to the same bind. Unlike the header and item
 * bindings, the root is not exposed under a second field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentExpandableCommentTextBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView expandCollectView;

  /**
   * Found by id rather than taken from the root; findViewById also checks the view it is called
   * on, so the expand_view id may sit anywhere in the tree, root included.
   */
  @NonNull
  public final ConstraintLayout expandView;

  public MomentExpandableCommentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView contentView,
      @NonNull TextView expandCollectView, @NonNull ConstraintLayout expandView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.contentView = contentView;
    this.expandCollectView = expandCollectView;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExpandableCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExpandableCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, the parent only shapes the layout params, and a null parent fails at addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_expandable_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExpandableCommentTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // arrow_view is the first lookup, so if every id is absent the error names it.
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.expand_collect_view;
      TextView expandCollectView = rootView.findViewById(id);
      if (expandCollectView == null) {
        break missingId;
      }

      id = R.id.expand_view;
      // The result is cast to ConstraintLayout at this assignment; a view of another type under
      // expand_view throws ClassCastException instead of the missing-view error.
      ConstraintLayout expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of the wrong type throws
      // ClassCastException here.
      return new MomentExpandableCommentTextBinding((ConstraintLayout) rootView, arrowView,
          contentView, expandCollectView, expandView);
    }
    // id holds the first of the four ids whose lookup returned null, for example content_view when
    // only the arrow was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
