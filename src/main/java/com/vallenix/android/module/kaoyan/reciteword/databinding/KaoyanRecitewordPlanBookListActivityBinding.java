/*
 * Collects the views of the plan book list activity layout into one object of final fields, so
 * callers reach each view without their own lookups. Both inflate overloads build the tree from
 * R.layout.kaoyan_reciteword_plan_book_list_activity and pass its root to bind. bind finds
 * fourteen child views by id, then hands them with the root to the constructor. The root must be a
 * ConstraintLayout, since bind casts it to one. An instance holds only these references, so it
 * stays tied to the one view tree it was built from.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.view.AutoScrollRecyclerView;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordPlanBookListActivityBinding implements ViewBinding2 {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View alphaMask;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AutoScrollRecyclerView avatars;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView studyCnt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShadowFrameLayout titleBg;

  @NonNull
  public final ImageView titlePrefix;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Only stores the references and does no null check of its own. bind calls it only after every
   * lookup has returned a view.
   */
  public KaoyanRecitewordPlanBookListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar,
      @NonNull AutoScrollRecyclerView avatars, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView desc, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView studyCnt, @NonNull TextView title,
      @NonNull TitleBar titleBar, @NonNull ShadowFrameLayout titleBg,
      @NonNull ImageView titlePrefix, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.avatars = avatars;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.desc = desc;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.studyCnt = studyCnt;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBg = titleBg;
    this.titlePrefix = titlePrefix;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static KaoyanRecitewordPlanBookListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate always gets false here, so it returns the inflated root rather than the
   * parent. The parent only supplies the root's layout params. When attachToParent is true, parent
   * has to be non-null, because addView is then called on it.
   */
  @NonNull
  public static KaoyanRecitewordPlanBookListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_plan_book_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view with findViewById, which searches rootView and its descendants, in
   * a fixed order. The first null ends the search, so when several ids are missing, only the
   * earliest in this order is reported.
   */
  @NonNull
  public static KaoyanRecitewordPlanBookListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.alpha_mask;
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // These casts are unchecked at compile time. A view with a matching id but the wrong class
      // throws ClassCastException rather than the NullPointerException below.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatars;
      AutoScrollRecyclerView avatars = (AutoScrollRecyclerView) rootView.findViewById(id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.desc;
      ImageView desc = (ImageView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.study_cnt;
      TextView studyCnt = (TextView) rootView.findViewById(id);
      if (studyCnt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ShadowFrameLayout titleBg = (ShadowFrameLayout) rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_prefix;
      ImageView titlePrefix = (ImageView) rootView.findViewById(id);
      if (titlePrefix == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = (ConstraintLayout) rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new KaoyanRecitewordPlanBookListActivityBinding((ConstraintLayout) rootView,
          alphaMask, appBar, avatars, collapseToolbar, coordinator, desc, divider, recyclerView,
          studyCnt, title, titleBar, titleBg, titlePrefix, topContainer);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message, for
    // example one ending in id/alpha_mask when the alpha mask view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
