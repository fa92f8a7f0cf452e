/*
 * Wraps the views of the souti_scan_solution_activity layout in typed final fields so callers need
 * no repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id and throws a NullPointerException naming the first one that is
 * absent; otherwise it builds the binding. All references are fixed at construction, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.module.souti.solution.scansearch.SolutionTabView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiScanSolutionActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final View solutionBottomBg;

  @NonNull
  public final RoundCornerButton solutionSearchAgain;

  @NonNull
  public final SolutionTabView solutionTabView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbViewPager viewPager;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each is
   * non-null and comes from the same root.
   */
  public SoutiScanSolutionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infoLayout, @NonNull View solutionBottomBg,
      @NonNull RoundCornerButton solutionSearchAgain, @NonNull SolutionTabView solutionTabView,
      @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.solutionBottomBg = solutionBottomBg;
    this.solutionSearchAgain = solutionSearchAgain;
    this.solutionTabView = solutionTabView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiScanSolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiScanSolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when attachToParent is true, so a non-null
    // parent only supplies layout params. The addView below does the attaching, and a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.souti_scan_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiScanSolutionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into the shared variable before searching, so a break leaves the
    // id of the first missing view. Lookups run in alphabetical id order, so a tree missing both
    // title_bar and view_pager reports title_bar.
    missingId: {
      id = R.id.info_layout;
      FrameLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.solution_bottom_bg;
      View solutionBottomBg = rootView.findViewById(id);
      if (solutionBottomBg == null) {
        break missingId;
      }

      id = R.id.solution_search_again;
      RoundCornerButton solutionSearchAgain = rootView.findViewById(id);
      if (solutionSearchAgain == null) {
        break missingId;
      }

      id = R.id.solution_tab_view;
      SolutionTabView solutionTabView = rootView.findViewById(id);
      if (solutionTabView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root, so a tree whose root is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new SoutiScanSolutionActivityBinding((ConstraintLayout) rootView, infoLayout,
          solutionBottomBg, solutionSearchAgain, solutionTabView, titleBar, viewPager);
    }
    // getResourceName turns the recorded int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
