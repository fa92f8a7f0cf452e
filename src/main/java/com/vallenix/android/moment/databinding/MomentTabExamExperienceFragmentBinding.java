/*
 * Inflates or binds the moment_tab_exam_experience_fragment layout and keeps typed references to
 * its ConstraintLayout root and four children: a cover view, a TabLayout, a sort ImageView and a
 * ViewPager. Both inflate overloads end in bind, which looks each child up by ID in a fixed order
 * and builds the object only when every lookup succeeds, so no field is null after construction.
 * The root appears twice, as rootView and as root.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

public final class MomentTabExamExperienceFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iconCover;

  /**
   * Same object as rootView; bind casts the one root view and passes it into both constructor
   * slots.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final ImageView tabSort;

  @NonNull
  public final ViewPager viewPager;

  public MomentTabExamExperienceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View iconCover, @NonNull ConstraintLayout root,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @NonNull ImageView tabSort, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tabSort = tabSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no parent layout params are applied to the root and nothing is
   * attached.
   */
  @NonNull
  public static MomentTabExamExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params for the root; when
   * attachToParent is true the view is added here, which requires a non-null parent.
   */
  @NonNull
  public static MomentTabExamExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_tab_exam_experience_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTabExamExperienceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing ID; for
    // example, with iconCover and tab_layout present but tab_sort absent, the message names
    // tab_sort and view_pager is never searched.
    missingId: {
      id = R.id.iconCover;
      View iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      // This cast runs after the cover lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_sort;
      ImageView tabSort = rootView.findViewById(id);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MomentTabExamExperienceFragmentBinding((ConstraintLayout) rootView, iconCover,
          root, tabLayout, tabSort, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
