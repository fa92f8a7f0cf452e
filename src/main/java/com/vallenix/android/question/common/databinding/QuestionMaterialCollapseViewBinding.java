/*
 * Binds the question_material_collapse_view layout, whose LinearLayout root holds a bottom
 * FrameLayout, a collapse ImageView and a top LinearLayout. Both inflate overloads hand off to
 * bind, which finds the three children by id and builds the binding, or throws naming the first id
 * it could not find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionMaterialCollapseViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final LinearLayout topView;

  public QuestionMaterialCollapseViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull LinearLayout contentView,
      @NonNull ImageView collapseView, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.collapseView = collapseView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMaterialCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMaterialCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent supplying only layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.question_material_collapse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMaterialCollapseViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in bottom, collapse, top order, and id is set before each one, so the thrown
    // message names the first missing view in that order.
    missingId: {
      id = R.id.question_bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The root view itself doubles as the content view.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.question_collapse_view;
      ImageView collapseView = rootView.findViewById(id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.question_top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView and contentView receive the same object, so both fields and getRoot return one
      // view. Because the cast above runs after the bottom view is found, a root that is not a
      // LinearLayout throws ClassCastException at that point.
      return new QuestionMaterialCollapseViewBinding(contentView, bottomView,
          contentView, collapseView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
