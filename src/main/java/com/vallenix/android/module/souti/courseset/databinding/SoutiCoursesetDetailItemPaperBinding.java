/*
 * Wraps an inflated course-set detail paper item so callers reach its action button, description,
 * difficulty button, indicator and title through final fields instead of repeated lookups. Both
 * inflate overloads lead into bind, which finds every child by ID and builds the instance. The
 * one-argument form inflates with no parent. A binding is only returned once all five children
 * were found, so every field is non-null after bind.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemPaperBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton btn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundCornerButton difficulty;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given with no checks; views all come from one inflated layout only when
   * the instance is built through the static factories below.
   */
  public SoutiCoursesetDetailItemPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton btn, @NonNull TextView desc,
      @NonNull RoundCornerButton difficulty, @NonNull View indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc = desc;
    this.difficulty = difficulty;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params
    // from the parent without adding the view. The addView below then attaches it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.souti_courseset_detail_item_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a check fails and breaks out of
    // the labeled block, the message names the first missing view. For example, if btn is found
    // but desc is not, the message names desc.
    int id;
    missingId: {
      id = R.id.btn;
      RoundCornerButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.difficulty;
      RoundCornerButton difficulty = rootView.findViewById(id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type fails
      // here with a ClassCastException even when all children exist.
      return new SoutiCoursesetDetailItemPaperBinding((ConstraintLayout) rootView, btn, desc,
          difficulty, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
