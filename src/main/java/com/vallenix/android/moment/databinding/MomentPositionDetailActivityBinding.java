/*
 * Gives typed, non-null handles to the nine views of the moment_position_detail_activity layout,
 * from three ShadowButton views and a ShadowLayout to a RecyclerView and a TitleBar, under a
 * ConstraintLayout root. inflate builds the layout from the given inflater and passes the root to
 * bind; bind can also be called alone on an existing tree. Each field is set once in the
 * constructor and, being final, keeps pointing at the same view for the life of the instance.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class MomentPositionDetailActivityBinding implements ViewBinding2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ShadowButton addPosition;

  @NonNull public final ShadowButton articleDetail;

  @NonNull public final ImageView bg;

  @NonNull public final ShadowLayout bottomActionBg;

  @NonNull public final TextView comparePosition;

  @NonNull public final ShadowButton comparePositionNum;

  /**
   * Held as a plain View, so no cast is applied and any widget type with the divider ID is
   * accepted.
   */
  @NonNull public final View divider;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBar titleBar;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none are null.
   */
  public MomentPositionDetailActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShadowButton addPosition,
      @NonNull ShadowButton articleDetail,
      @NonNull ImageView bg,
      @NonNull ShadowLayout bottomActionBg,
      @NonNull TextView comparePosition,
      @NonNull ShadowButton comparePositionNum,
      @NonNull View divider,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addPosition = addPosition;
    this.articleDetail = articleDetail;
    this.bg = bg;
    this.bottomActionBg = bottomActionBg;
    this.comparePosition = comparePosition;
    this.comparePositionNum = comparePositionNum;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is created without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; attaching, if asked for, happens through
    // addView below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_position_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id at the view that was not
    // found; for example, if bg is absent, add_position and article_detail succeed and the
    // exception names bg.
    missingId: {
      id = R.id.add_position;
      ShadowButton addPosition = (ShadowButton) rootView.findViewById(id);
      if (addPosition == null) {
        break missingId;
      }

      id = R.id.article_detail;
      ShadowButton articleDetail = (ShadowButton) rootView.findViewById(id);
      if (articleDetail == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_action_bg;
      ShadowLayout bottomActionBg = (ShadowLayout) rootView.findViewById(id);
      if (bottomActionBg == null) {
        break missingId;
      }

      id = R.id.compare_position;
      TextView comparePosition = (TextView) rootView.findViewById(id);
      if (comparePosition == null) {
        break missingId;
      }

      id = R.id.compare_position_num;
      ShadowButton comparePositionNum = (ShadowButton) rootView.findViewById(id);
      if (comparePositionNum == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup has passed here; the cast requires the layout root to be a ConstraintLayout.
      return new MomentPositionDetailActivityBinding(
          (ConstraintLayout) rootView,
          addPosition,
          articleDetail,
          bg,
          bottomActionBg,
          comparePosition,
          comparePositionNum,
          divider,
          recyclerView,
          titleBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; a
    // NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
