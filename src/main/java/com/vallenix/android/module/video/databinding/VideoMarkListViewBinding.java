/*
 * Binds the video_mark_list_view layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, a TabLayout and a ViewPager2. Both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves the three children by id and either returns a binding with
 * every field set or throws, naming the first child it could not find.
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

public final class VideoMarkListViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout menuArea;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public VideoMarkListViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout menuArea, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.menuArea = menuArea;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoMarkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMarkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens separately below, so the
    // same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.video_mark_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMarkListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run menu_area, tab_layout, view_pager in that order; id follows the current one so
      // the code after the block can name the missing view.
      id = R.id.menu_area;
      ConstraintLayout menuArea = rootView.findViewById(id);
      if (menuArea == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new VideoMarkListViewBinding((ConstraintLayout) rootView, menuArea, tabLayout,
          viewPager);
    }
    // Reached only through a break, so id is the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
