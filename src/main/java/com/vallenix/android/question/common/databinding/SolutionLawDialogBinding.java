/*
 * Holds typed references to the views of the solution_law_dialog layout: a FrameLayout root with a
 * background frame, two linear containers, a second label and a scroll view. Both inflate
 * overloads create the tree and delegate to bind. bind checks five child IDs in order and reuses
 * the root as rootContainer, returning a complete binding or throwing on the first missing ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionLawDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerBg;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final TextView labelSecond;

  /**
   * Set from the cast root in bind, so it is the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  public SolutionLawDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerBg, @NonNull LinearLayout containerFirst,
      @NonNull LinearLayout containerSecond, @NonNull TextView labelSecond,
      @NonNull FrameLayout rootContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.labelSecond = labelSecond;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionLawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionLawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies LayoutParams. If attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.solution_law_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionLawDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.container_bg;
      FrameLayout containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.container_first;
      LinearLayout containerFirst = rootView.findViewById(id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.container_second;
      LinearLayout containerSecond = rootView.findViewById(id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = rootView.findViewById(id);
      if (labelSecond == null) {
        break missingId;
      }

      // This cast sits between the label_second and scroll_view lookups. A root that is not a
      // FrameLayout passes the first four checks and then throws ClassCastException here, before
      // scroll_view is looked up.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root is cast again for rootView,
      // giving the same instance as rootContainer.
      return new SolutionLawDialogBinding((FrameLayout) rootView, containerBg, containerFirst,
          containerSecond, labelSecond, rootContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
