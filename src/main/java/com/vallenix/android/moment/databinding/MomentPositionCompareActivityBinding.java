/*
 * Wraps the views of the moment_position_compare_activity layout in one object whose fields give
 * typed access to a ConstraintLayout root, a nested MomentCompareItemHeaderBinding, a LinearLayout
 * container, a CompareTopHeaderView, a RecyclerView and a TitleBar. Callers get an instance either
 * from inflate, which builds the layout and then hands its root to bind, or from bind on a view
 * tree that already exists. bind resolves every view up front, so a returned instance never holds
 * a null field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.compare.CompareTopHeaderView;

import unnamed.ViewBinding2;

public final class MomentPositionCompareActivityBinding implements ViewBinding2 {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Binding for the included header_sticky view, built by delegating to
   * MomentCompareItemHeaderBinding.bind so its own children are resolved too.
   */
  @NonNull public final MomentCompareItemHeaderBinding headerSticky;

  @NonNull public final LinearLayout headerStickyContainer;

  @NonNull public final CompareTopHeaderView headerView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBar titleBar;

  public MomentPositionCompareActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MomentCompareItemHeaderBinding headerSticky,
      @NonNull LinearLayout headerStickyContainer,
      @NonNull CompareTopHeaderView headerView,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.headerSticky = headerSticky;
    this.headerStickyContainer = headerStickyContainer;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionCompareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionCompareActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root can take layout params from it; attaching is
    // done separately below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_position_compare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionCompareActivityBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails and control breaks out of the
    // labeled block, the message names exactly that view. Lookups run in a fixed order, so only
    // the first missing view is reported.
    int id;
    missingId: {
      id = R.id.header_sticky;
      View headerSticky = rootView.findViewById(id);
      if (headerSticky == null) {
        break missingId;
      }
      // A missing child inside the header throws from the nested bind, before the later lookups
      // here run.
      MomentCompareItemHeaderBinding binding_headerSticky =
          MomentCompareItemHeaderBinding.bind(headerSticky);

      id = R.id.header_sticky_container;
      LinearLayout headerStickyContainer = (LinearLayout) rootView.findViewById(id);
      if (headerStickyContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      CompareTopHeaderView headerView = (CompareTopHeaderView) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new MomentPositionCompareActivityBinding(
          (ConstraintLayout) rootView,
          binding_headerSticky,
          headerStickyContainer,
          headerView,
          recyclerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
