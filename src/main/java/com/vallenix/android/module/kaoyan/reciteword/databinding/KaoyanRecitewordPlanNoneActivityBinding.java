/*
 * Collects the views of the plan none activity layout into final fields, so callers use them
 * without their own lookups. inflate builds the tree from
 * R.layout.kaoyan_reciteword_plan_none_activity and passes the root to bind. bind looks up
 * eighteen views in a fixed order and gives them to the constructor. One of them, plan_container,
 * is wrapped in a nested KaoyanRecitewordBookCardPlanBinding instead of being stored as a view.
 * The root must be a ConstraintLayout, since bind casts it to one.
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
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.view.AutoScrollRecyclerView;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordPlanNoneActivityBinding implements ViewBinding2 {
  /**
   * Root of the inflated tree, returned by getRoot and obtained in bind by casting the view passed
   * in.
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
  public final ImageView changeBook;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView jumpPlan;

  /**
   * A nested binding built from the view with id plan_container, so the card's own children are
   * reached through it.
   */
  @NonNull
  public final KaoyanRecitewordBookCardPlanBinding planContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startPlan;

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
   * Stores the references only; null checks are left to bind, which calls this only after every
   * lookup has succeeded.
   */
  public KaoyanRecitewordPlanNoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar,
      @NonNull AutoScrollRecyclerView avatars, @NonNull ImageView changeBook,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView desc, @NonNull View divider, @NonNull TextView jumpPlan,
      @NonNull KaoyanRecitewordBookCardPlanBinding planContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView startPlan,
      @NonNull TextView studyCnt, @NonNull TextView title, @NonNull TitleBar titleBar,
      @NonNull ShadowFrameLayout titleBg, @NonNull ImageView titlePrefix,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.avatars = avatars;
    this.changeBook = changeBook;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.desc = desc;
    this.divider = divider;
    this.jumpPlan = jumpPlan;
    this.planContainer = planContainer;
    this.scrollView = scrollView;
    this.startPlan = startPlan;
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
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static KaoyanRecitewordPlanNoneActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate makes it return the new root rather than the parent.
   * Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static KaoyanRecitewordPlanNoneActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_plan_none_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one at a time in the order below and stops at the first absent one. So if both
   * change_book and start_plan are missing, the message names change_book.
   */
  @NonNull
  public static KaoyanRecitewordPlanNoneActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.alpha_mask;
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Unchecked casts: a view found under one of these ids but of another class throws
      // ClassCastException here, not the NullPointerException at the end.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatars;
      AutoScrollRecyclerView avatars = (AutoScrollRecyclerView) rootView.findViewById(id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.change_book;
      ImageView changeBook = (ImageView) rootView.findViewById(id);
      if (changeBook == null) {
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

      id = R.id.jump_plan;
      TextView jumpPlan = (TextView) rootView.findViewById(id);
      if (jumpPlan == null) {
        break missingId;
      }

      id = R.id.plan_container;
      View planContainer = rootView.findViewById(id);
      if (planContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. An exception from it leaves this
      // method before scroll_view through top_container are looked up.
      KaoyanRecitewordBookCardPlanBinding binding_planContainer = KaoyanRecitewordBookCardPlanBinding.bind(planContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_plan;
      TextView startPlan = (TextView) rootView.findViewById(id);
      if (startPlan == null) {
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

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new KaoyanRecitewordPlanNoneActivityBinding((ConstraintLayout) rootView, alphaMask,
          appBar, avatars, changeBook, collapseToolbar, coordinator, desc, divider, jumpPlan,
          binding_planContainer, scrollView, startPlan, studyCnt, title, titleBar, titleBg,
          titlePrefix, topContainer);
    }
    // Turns the id of the first missing view into its full resource name, so the message shows a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
