/*
 * Wraps the report challenge activity layout so callers get its root and four child views as typed
 * fields instead of looking each one up. The inflate methods build the view tree and pass it to
 * bind, which finds each child by id in a fixed order and builds the binding. If any lookup fails,
 * bind throws an exception naming the missing id, so a returned binding always has every field
 * set.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordReportChallengeActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topBarBg;

  /**
   * Stores the views exactly as given; only bind checks them, so direct callers must supply
   * non-null views themselves.
   */
  public KaoyanRecitewordReportChallengeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextBtn, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull View topBarBg) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.topBarBg = topBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordReportChallengeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordReportChallengeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false defers attaching
    // until the tree is bound.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_report_challenge_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordReportChallengeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bar_bg;
      View topBarBg = rootView.findViewById(id);
      if (topBarBg == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new KaoyanRecitewordReportChallengeActivityBinding((ConstraintLayout) rootView,
          nextBtn, recyclerView, titleBar, topBarBg);
    }
    // Reached only through a break, with id holding the first failed lookup; if recycler_view is
    // absent, that name is reported and title_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
