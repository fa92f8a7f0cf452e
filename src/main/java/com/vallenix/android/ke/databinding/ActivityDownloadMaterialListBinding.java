/*
 * Binds the views of the download material list layout: a divider, a title bar, a tab layout, a
 * tab container and a view pager, under a LinearLayout root. inflate turns the layout into views
 * and passes the root to bind. bind checks the ids in the order divider, tab container, tab
 * layout, title bar, view pager, and either returns a binding or throws a NullPointerException for
 * the first one not found. The divider is kept as a plain View, so a view of any type with that id
 * is accepted.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class ActivityDownloadMaterialListBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDownloadMaterialListBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout rootAlias, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootAlias = rootAlias;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is not attached to any container; the caller must add getRoot() to a
    // window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadMaterialListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root serves as its own alias; the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDownloadMaterialListBinding((LinearLayout) rootView, divider, rootAlias,
          tabContainer, tabLayout, titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing view
    // pager is reported by its view_pager name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
