/*
 * Wraps the report_solution_bar_view layout: two RoundCornerButton views separated by a divider,
 * under a ConstraintLayout root. Either inflate method builds the views, optionally attaches the
 * root to a parent, and calls bind. bind finds the three children by id and either returns a full
 * binding or throws, naming the first missing id.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ReportSolutionBarViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton solutionAll;

  @NonNull
  public final View solutionDivider;

  @NonNull
  public final RoundCornerButton solutionWrong;

  public ReportSolutionBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton solutionAll, @NonNull View solutionDivider,
      @NonNull RoundCornerButton solutionWrong) {
    this.rootView = rootView;
    this.solutionAll = solutionAll;
    this.solutionDivider = solutionDivider;
    this.solutionWrong = solutionWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSolutionBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSolutionBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root's layout params; attachToRoot is false so the root
    // itself comes back for bind. Attaching happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.report_solution_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSolutionBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.solution_all;
      RoundCornerButton solutionAll = rootView.findViewById(id);
      if (solutionAll == null) {
        break missingId;
      }

      id = R.id.solution_divider;
      // solution_divider is typed as plain View, so any view class carrying that id satisfies the
      // lookup.
      View solutionDivider = rootView.findViewById(id);
      if (solutionDivider == null) {
        break missingId;
      }

      id = R.id.solution_wrong;
      RoundCornerButton solutionWrong = rootView.findViewById(id);
      if (solutionWrong == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ReportSolutionBarViewBinding((ConstraintLayout) rootView, solutionAll,
          solutionDivider, solutionWrong);
    }
    // Names only the first id in the order solution_all, solution_divider, solution_wrong that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
