/*
 * Wraps a constraint layout holding an analysis text view and a recycler of labels, and exposes
 * both as typed fields. Both inflate overloads build the tree from the layout resource and hand
 * the root to bind. bind looks up each child and throws if one is missing, so every path ends in
 * bind.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionCompositionAnalysisBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewContent;

  @NonNull
  public final RecyclerView viewLabels;

  public SolutionCompositionAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewContent, @NonNull RecyclerView viewLabels) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewLabels = viewLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionCompositionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionCompositionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build LayoutParams for the
    // root from the parent's type without adding it. Attaching is then done by hand below, and a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.solution_composition_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionCompositionAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.viewContent;
      TextView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLabels;
      RecyclerView viewLabels = rootView.findViewById(id);
      if (viewLabels == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after both lookups have succeeded.
      return new SolutionCompositionAnalysisBinding((ConstraintLayout) rootView, viewContent,
          viewLabels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
