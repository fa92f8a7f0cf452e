/*
 * Typed holder for the solution overlay layout's views: close, copy and away buttons, a tab view
 * driving a ViewPager, collapse and content containers, a mask and a progress frame. inflate
 * builds the layout and passes the root to bind, which resolves all eleven children by ID and
 * throws NullPointerException naming the first one missing. The root must be a ConstraintLayout,
 * and getRoot returns it for attaching to a window.
 */
package com.vallenix.android.module.souti.suspend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.souti.solution.scansearch.SolutionTabView;
import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

/**
 * Contains the view binding info corresponding to the souti_suspend_solution_view.xml layout.
 */
public final class SoutiSuspendSolutionViewBinding implements ViewBinding2 {
  /**
   * Top-level view returned by getRoot; the eleven other fields are views found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton btnAway;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundCornerButton btnCopy;

  @NonNull
  public final FrameLayout collapseContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final View solutionBottomBg;

  @NonNull
  public final SolutionTabView solutionTabView;

  @NonNull
  public final ImageView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout viewProgress;

  public SoutiSuspendSolutionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton btnAway, @NonNull ImageView btnClose,
      @NonNull RoundCornerButton btnCopy, @NonNull FrameLayout collapseContainer,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout mask,
      @NonNull View solutionBottomBg, @NonNull SolutionTabView solutionTabView,
      @NonNull ImageView title, @NonNull ViewPager viewPager, @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.btnAway = btnAway;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.collapseContainer = collapseContainer;
    this.contentContainer = contentContainer;
    this.mask = mask;
    this.solutionBottomBg = solutionBottomBg;
    this.solutionTabView = solutionTabView;
    this.title = title;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSuspendSolutionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root with no parent, as an overlay added through WindowManager needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSuspendSolutionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so bind always gets the layout root, and adds it to parent only
    // afterward if asked.
    View root = inflater.inflate(R.layout.souti_suspend_solution_view, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSuspendSolutionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID, which is also the order failures are reported: if
    // both mask and title are missing, the message names mask, because it is checked first.
    missingId: {
      id = R.id.btn_away;
      RoundCornerButton btnAway = rootView.findViewById(id);
      if (btnAway == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      RoundCornerButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.collapse_container;
      FrameLayout collapseContainer = rootView.findViewById(id);
      if (collapseContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.solution_bottom_bg;
      // Typed as a plain View, so any view class can carry solution_bottom_bg in the XML.
      View solutionBottomBg = rootView.findViewById(id);
      if (solutionBottomBg == null) {
        break missingId;
      }

      id = R.id.solution_tab_view;
      SolutionTabView solutionTabView = rootView.findViewById(id);
      if (solutionTabView == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_progress;
      FrameLayout viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new SoutiSuspendSolutionViewBinding((ConstraintLayout) rootView, btnAway, btnClose,
          btnCopy, collapseContainer, contentContainer, mask, solutionBottomBg, solutionTabView,
          title, viewPager, viewProgress);
    }
    // Turns the ID of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
