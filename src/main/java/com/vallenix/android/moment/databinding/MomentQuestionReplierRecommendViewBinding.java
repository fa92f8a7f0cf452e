/*
 * Gives typed access to the replier recommendation section layout, a ConstraintLayout root with
 * text, image, plain View and SelectableGroup children. The inflate overloads inflate the layout,
 * optionally attach it to parent, and forward the root to bind. bind resolves six required
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent. A
 * layout change that drops or renames any of these IDs therefore fails at bind time.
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
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinding2;

public final class MomentQuestionReplierRecommendViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allReplier;

  @NonNull
  public final ImageView allReplierArrow;

  /**
   * Held as plain View, so any view class under this ID is accepted. The TextView, ImageView and
   * SelectableGroup fields instead fail with ClassCastException if the layout uses another type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View indicator;

  @NonNull
  public final SelectableGroup selectableGroup;

  @NonNull
  public final TextView title;

  public MomentQuestionReplierRecommendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allReplier, @NonNull ImageView allReplierArrow, @NonNull View divider,
      @NonNull View indicator, @NonNull SelectableGroup selectableGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.allReplier = allReplier;
    this.allReplierArrow = allReplierArrow;
    this.divider = divider;
    this.indicator = indicator;
    this.selectableGroup = selectableGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionReplierRecommendViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionReplierRecommendViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_question_replier_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionReplierRecommendViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failing one.
    // For example, a missing indicator stops the checks before selectable_group and title.
    missingId: {
      id = R.id.all_replier;
      TextView allReplier = rootView.findViewById(id);
      if (allReplier == null) {
        break missingId;
      }

      id = R.id.all_replier_arrow;
      ImageView allReplierArrow = rootView.findViewById(id);
      if (allReplierArrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.selectable_group;
      SelectableGroup selectableGroup = rootView.findViewById(id);
      if (selectableGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MomentQuestionReplierRecommendViewBinding((ConstraintLayout) rootView, allReplier,
          allReplierArrow, divider, indicator, selectableGroup, title);
    }
    // Builds the message from the resource name rather than the raw integer, so it reads like
    // package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
