/*
 * Binds the word list activity layout: a TitleBar, a TabLayout and an FbViewPager under a
 * ConstraintLayout root, which is also exposed as container. Either inflate overload inflates
 * detached, optionally attaches, and calls bind. bind checks the root type first, then finds
 * tab_layout, title_bar and view_pager in that order and throws with the name of the first one
 * missing. The resulting fields are final, so container and rootView stay the same object.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordWordListActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbViewPager viewPager;

  public KaoyanRecitewordWordListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordWordListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, root layout_ attributes get no parent layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordWordListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root that bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_word_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordWordListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, and because this step never breaks out, the missing-view path
      // never reads an unset id.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // container and rootView receive the same root object.
      return new KaoyanRecitewordWordListActivityBinding((ConstraintLayout) rootView, container,
          tabLayout, titleBar, viewPager);
    }
    // id is tab_layout, title_bar or view_pager, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
