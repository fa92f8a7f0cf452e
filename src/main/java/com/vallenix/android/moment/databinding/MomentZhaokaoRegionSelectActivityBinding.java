/*
 * Wraps the inflated moment_zhaokao_region_select_activity layout in an object that holds its
 * ConstraintLayout root and eight named child views in final fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order, then either
 * calls the constructor or throws with the name of the first id it could not find. Callers keep
 * the binding and reach views through its fields, so they never repeat the findViewById lookups.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class MomentZhaokaoRegionSelectActivityBinding implements ViewBinding2 {
  /**
   * The exact object passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FbFlowLayout flowLayout;

  @NonNull
  public final TextView regionTips;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectedRegionCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbViewPager viewPager;

  public MomentZhaokaoRegionSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FbFlowLayout flowLayout, @NonNull TextView regionTips,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectedRegionCount,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.regionTips = regionTips;
    this.scrollView = scrollView;
    this.selectedRegionCount = selectedRegionCount;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to produce layout params
   * from, and the result is not attached anywhere.
   */
  @NonNull
  public static MomentZhaokaoRegionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoRegionSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it.
    View root = inflater.inflate(R.layout.moment_zhaokao_region_select_activity, parent, false);
    // The view is added by hand only on request; when attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoRegionSelectActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block past the constructor call while id still holds the
    // failing id; for example, if divider and flow_layout are found but region_tips is not, id
    // equals R.id.region_tips when the break runs.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view under this id is not an FbFlowLayout.
      FbFlowLayout flowLayout = (FbFlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.region_tips;
      TextView regionTips = (TextView) rootView.findViewById(id);
      if (regionTips == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_region_count;
      TextView selectedRegionCount = (TextView) rootView.findViewById(id);
      if (selectedRegionCount == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = (FbViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MomentZhaokaoRegionSelectActivityBinding((ConstraintLayout) rootView, divider,
          flowLayout, regionTips, scrollView, selectedRegionCount, tabLayout, titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name; because lookups stop
    // at the first miss, only one missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
