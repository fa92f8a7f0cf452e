/*
 * Binds the moment_search_activity layout, giving typed access to a SearchBar, a RecyclerView
 * named suggest, a TabLayout and a ViewPager under a ConstraintLayout root. The inflate overloads
 * build the view tree and pass it to bind. bind checks search_bar, suggest, tab_layout and
 * view_pager in that order and returns only when all four exist. The binding holds these
 * references and nothing else, so any wiring between them is done by its callers.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class MomentSearchActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView suggest;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public MomentSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchBar, @NonNull RecyclerView suggest, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.suggest = suggest;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets default layout params from its own attributes only
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than
    // parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.moment_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If search_bar is found but suggest is not, the break leaves id as R.id.suggest, and
      // tab_layout and view_pager are not searched.
      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.suggest;
      RecyclerView suggest = rootView.findViewById(id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new MomentSearchActivityBinding((ConstraintLayout) rootView, searchBar, suggest,
          tabLayout, viewPager);
    }
    // The message is built from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
