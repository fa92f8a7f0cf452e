/*
 * Binds the green_live_top_bar layout: a ConstraintLayout bar with back, complain, favorite,
 * mark-list and menu images, a LinearLayout container, a shadow view and a title. Both inflate
 * overloads delegate to bind. bind resolves the eight children by id in a fixed order and casts
 * the root last. The labeled block sends the first failed lookup to a single error path, which
 * throws a NullPointerException naming that id, so a returned binding never holds a null
 * reference.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class GreenLiveTopBarBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView topBarComplain;

  /**
   * Only the container itself is looked up; its children, if any, are not bound here and must be
   * reached through it.
   */
  @NonNull
  public final LinearLayout topBarExternalFuncContainer;

  @NonNull
  public final ImageView topBarFavorite;

  @NonNull
  public final ImageView topBarMarkList;

  /**
   * An ImageView like the other top-bar buttons; this class attaches no listeners to any of them.
   */
  @NonNull
  public final ImageView topBarMenu;

  /**
   * Declared as a plain View, so only the presence of the id is required, not a specific widget
   * type.
   */
  @NonNull
  public final View topBarShadow;

  /**
   * A TextView whose text is left as the layout defines it.
   */
  @NonNull
  public final TextView topBarTitle;

  public GreenLiveTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topBarBack,
      @NonNull ImageView topBarComplain, @NonNull LinearLayout topBarExternalFuncContainer,
      @NonNull ImageView topBarFavorite, @NonNull ImageView topBarMarkList,
      @NonNull ImageView topBarMenu, @NonNull View topBarShadow,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.topBarComplain = topBarComplain;
    this.topBarExternalFuncContainer = topBarExternalFuncContainer;
    this.topBarFavorite = topBarFavorite;
    this.topBarMarkList = topBarMarkList;
    this.topBarMenu = topBarMenu;
    this.topBarShadow = topBarShadow;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the bar is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenLiveTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting parent shape the layout
    // parameters. The branch below attaches it by hand, which fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.green_live_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenLiveTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order: back, complain, external_func_container, favorite, mark_list, menu, shadow,
      // title. Each step sets id before searching, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.top_bar_complain;
      ImageView topBarComplain = rootView.findViewById(id);
      if (topBarComplain == null) {
        break missingId;
      }

      id = R.id.top_bar_external_func_container;
      LinearLayout topBarExternalFuncContainer = rootView.findViewById(id);
      if (topBarExternalFuncContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_favorite;
      ImageView topBarFavorite = rootView.findViewById(id);
      if (topBarFavorite == null) {
        break missingId;
      }

      id = R.id.top_bar_mark_list;
      ImageView topBarMarkList = rootView.findViewById(id);
      if (topBarMarkList == null) {
        break missingId;
      }

      id = R.id.top_bar_menu;
      ImageView topBarMenu = rootView.findViewById(id);
      if (topBarMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_shadow;
      View topBarShadow = rootView.findViewById(id);
      if (topBarShadow == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups. A wrong root type with a complete set of
      // children therefore surfaces as ClassCastException, not as the missing-view error.
      return new GreenLiveTopBarBinding((ConstraintLayout) rootView, topBarBack, topBarComplain, topBarExternalFuncContainer, topBarFavorite, topBarMarkList, topBarMenu, topBarShadow, topBarTitle);
    }
    // For example, if back and complain are found but top_bar_external_func_container is null, id
    // holds that id and the message ends in id/top_bar_external_func_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
