/*
 * Binds the report test activity layout, exposing its root, three text views, a RecyclerView and a
 * TitleBar as typed fields. inflate builds the tree and passes it to bind. bind looks up the five
 * children in a fixed order and either builds the binding or throws, naming the first id that was
 * not found.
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

public final class KaoyanRecitewordReportTestActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restBtn;

  @NonNull
  public final TextView restartBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are set without checks; a binding built here directly skips the lookups bind performs.
   */
  public KaoyanRecitewordReportTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextBtn, @NonNull RecyclerView recyclerView, @NonNull TextView restBtn,
      @NonNull TextView restartBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.restBtn = restBtn;
    this.restartBtn = restartBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordReportTestActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordReportTestActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_report_test_activity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordReportTestActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.next_btn;
      // A view of another type under this id makes the typed assignment throw ClassCastException
      // instead of breaking out.
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // restBtn and restartBtn use separate ids; a layout that has only one of them fails at the
      // other.
      id = R.id.rest_btn;
      TextView restBtn = rootView.findViewById(id);
      if (restBtn == null) {
        break missingId;
      }

      id = R.id.restart_btn;
      TextView restartBtn = rootView.findViewById(id);
      if (restartBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new KaoyanRecitewordReportTestActivityBinding((ConstraintLayout) rootView, nextBtn,
          recyclerView, restBtn, restartBtn, titleBar);
    }
    // If rest_btn is missing, id stops at rest_btn, and restart_btn and title_bar are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
