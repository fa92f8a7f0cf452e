/*
 * Holds typed references to the souti_answer_search_activity_new layout: a search bar with back,
 * clear, search and icon controls, a suggestion container with its RecyclerView, and a tab strip
 * above a pager. inflate builds the tree and passes the root to bind. bind looks up eleven
 * children in a fixed order and stops at the first missing one. The constructor is reached only
 * when all eleven exist, and the root is then cast to ConstraintLayout.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerSearchActivityNewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout associateContainer;

  @NonNull
  public final RecyclerView associateRecyclerView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShadowFrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FbViewPager viewPager;

  /**
   * Takes all eleven child views and the root as given, without checks. Direct callers are
   * responsible for passing non-null views from the same tree.
   */
  public SoutiAnswerSearchActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout associateContainer, @NonNull RecyclerView associateRecyclerView,
      @NonNull ImageView back, @NonNull ImageView clear, @NonNull TextView search,
      @NonNull ConstraintLayout searchBar, @NonNull EditText searchEdit,
      @NonNull ImageView searchIcon, @NonNull ShadowFrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.associateContainer = associateContainer;
    this.associateRecyclerView = associateRecyclerView;
    this.back = back;
    this.clear = clear;
    this.search = search;
    this.searchBar = searchBar;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A supplied parent only shapes layout params, and addView below
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_answer_search_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchActivityNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if the first seven views exist but search_ic
    // does not, the break leaves id at search_ic and that name appears in the message.
    missingId: {
      id = R.id.associate_container;
      FrameLayout associateContainer = rootView.findViewById(id);
      if (associateContainer == null) {
        break missingId;
      }

      id = R.id.associate_recycler_view;
      RecyclerView associateRecyclerView = rootView.findViewById(id);
      if (associateRecyclerView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The view found under search_ic is stored in the field named searchIcon. The names differ,
      // so match by this line when renaming either one.
      id = R.id.search_ic;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_container;
      ShadowFrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-ConstraintLayout root raises
      // ClassCastException only when every child was found.
      return new SoutiAnswerSearchActivityNewBinding((ConstraintLayout) rootView,
          associateContainer, associateRecyclerView, back, clear, search, searchBar, searchEdit,
          searchIcon, tabContainer, tabLayout, viewPager);
    }
    // Resolves the failing id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
