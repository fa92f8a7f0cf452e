/*
 * Binds the souti_answer_directory_activity layout, a CoordinatorLayout root with an AppBarLayout,
 * a CollapsingToolbarLayout, a RecyclerView, an ImageView, a FrameLayout, a TitleBar and a plain
 * View, to one typed object. inflate creates the tree without attaching, adds it to the parent
 * only when asked, and calls bind. bind checks the seven child ids one by one, stops at the first
 * that cannot be found, and otherwise hands every view to the constructor, which stores them as
 * they are. The root must be a CoordinatorLayout for the final cast to succeed.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.answer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerDirectoryActivityBinding implements ViewBinding2 {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Typed only as View, so callers get just the methods common to every view unless they cast it.
   */
  @NonNull
  public final View alphaMask;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView chapterContainer;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TitleBar titleBar;

  public SoutiAnswerDirectoryActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView chapterContainer,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageView headBg,
      @NonNull FrameLayout headerContainer, @NonNull TitleBar titleBar) {
    this.root = root;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.chapterContainer = chapterContainer;
    this.collapseToolbar = collapseToolbar;
    this.headBg = headBg;
    this.headerContainer = headerContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDirectoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDirectoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.souti_answer_directory_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDirectoryActivityBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so the throw after the block can name
    // exactly the view that was missing.
    int id;
    missingId: {
      // Lookup order is alpha_mask, app_bar, chapter_container, collapse_toolbar, head_bg,
      // header_container, title_bar; when several views are missing, the earliest in this order is
      // reported.
      id = R.id.alpha_mask;
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chapter_container;
      RecyclerView chapterContainer = rootView.findViewById(id);
      if (chapterContainer == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All seven children are non-null here; the root is cast without a check and throws
      // ClassCastException if it is not a CoordinatorLayout.
      return new SoutiAnswerDirectoryActivityBinding((CoordinatorLayout) rootView, alphaMask,
          appBar, chapterContainer, collapseToolbar, headBg, headerContainer, titleBar);
    }
    // Example: if only head_bg is absent, five lookups succeed, the sixth breaks out and the
    // message names head_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
