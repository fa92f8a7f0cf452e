/*
 * Binds the mark_list_view layout. It holds a background container, a TabLayout and a ViewPager2,
 * plus the root exposed as both rootView and rootLayout. bind finds the children in the order
 * background_container, tab_layout, mark_view_pager, stops at the first one that is absent, and
 * names it in the thrown exception. The binding only locates these views and does not connect the
 * tabs to the pager.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.video.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

public final class MarkListViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up by the id mark_view_pager, not by an id matching this field's name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public MarkListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The inflated root is added to it below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.mark_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      // Taking rootLayout from the root between lookups leaves id unchanged. A failure in a later
      // step still reports that step's own id, because each step sets id again first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Because the field name does not follow this id, search for mark_view_pager, not viewPager,
      // when you match the layout to this binding.
      id = R.id.mark_view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MarkListViewBinding((ConstraintLayout) rootView, backgroundContainer, rootLayout,
          tabLayout, viewPager);
    }
    // The resource name is added to the message, so a missing tab_layout produces a message ending
    // in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
