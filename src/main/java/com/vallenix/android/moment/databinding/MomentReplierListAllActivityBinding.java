/*
 * Binds the moment_replier_list_all_activity layout: a LinearLayout root with a tab strip, a
 * RecyclerView with ID tags and a ViewPager. Both inflate overloads build the tree and end in
 * bind. bind checks tab_layout, tags and view_pager in that order. It throws NullPointerException
 * naming the first missing ID, or returns a binding with all three children set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class MomentReplierListAllActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the TabLayout from com.vallenix.android.ui.tablayout, as the import decides. It is not
   * the Material components class of the same simple name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView tagsView;

  @NonNull
  public final ViewPager viewPager;

  public MomentReplierListAllActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView tagsView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tagsView = tagsView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentReplierListAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentReplierListAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_replier_list_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentReplierListAllActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The generic findViewById result is cast to the TabLayout type on assignment. If the layout
      // declares a different class under tab_layout, ClassCastException is thrown rather than the
      // missing-ID error.
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      RecyclerView tagsView = rootView.findViewById(R.id.tags);
      if (tagsView == null) {
        id = R.id.tags;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // The root must be a LinearLayout; the three children only need to exist somewhere beneath
      // it.
      return new MomentReplierListAllActivityBinding((LinearLayout) rootView, tabLayout, tagsView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
