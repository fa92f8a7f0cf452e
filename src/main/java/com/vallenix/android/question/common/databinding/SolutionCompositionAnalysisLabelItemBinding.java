/*
 * Binds a single label item: a constraint layout whose only looked-up child is the label text
 * view. inflate creates it from its layout resource, and bind checks that one child, throwing with
 * its resource name if it is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionCompositionAnalysisLabelItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewLabelContent;

  public SolutionCompositionAnalysisLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewLabelContent) {
    this.rootView = rootView;
    this.viewLabelContent = viewLabelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionCompositionAnalysisLabelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to generate LayoutParams for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionCompositionAnalysisLabelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solution_composition_analysis_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionCompositionAnalysisLabelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.viewLabelContent;
      TextView viewLabelContent = rootView.findViewById(id);
      if (viewLabelContent == null) {
        break missingId;
      }

      // Only reached when viewLabelContent was found. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SolutionCompositionAnalysisLabelItemBinding((ConstraintLayout) rootView,
          viewLabelContent);
    }
    // For example, a layout without viewLabelContent yields a message ending in
    // id/viewLabelContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
