/*
 * Binds the hot search ranking screen layout: a ConstraintLayout root holding a TitleBar, a top
 * background image, a Space and a RecyclerView for the list. inflate creates the tree from the
 * layout resource and passes it to bind, which resolves the four children by id in order. The
 * binding is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first id not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotSearchRankActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Held as a Space, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBgView;

  public MomentHotSearchRankActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull Space space, @NonNull TitleBar titleBar,
      @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.listView = listView;
    this.space = space;
    this.titleBar = titleBar;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotSearchRankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotSearchRankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_hot_search_rank_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotSearchRankActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If title_bar is the first missing child, id equals
    // R.id.title_bar at the break and top_bg is never looked up.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element and throws ClassCastException
      // otherwise.
      return new MomentHotSearchRankActivityBinding((ConstraintLayout) rootView, listView, space,
          titleBar, topBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
