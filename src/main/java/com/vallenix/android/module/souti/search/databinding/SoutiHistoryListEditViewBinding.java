/*
 * Holds typed references to the clear and delete text views of the souti_history_list_edit_view
 * layout, plus its root. The inflate methods build the view tree from that layout and pass it to
 * bind. bind looks up each child ID in turn and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiHistoryListEditViewBinding implements ViewBinding2 {
  @NonNull
  public final ShadowFrameLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView delete;

  /**
   * This is the same object as rootView, because bind fills both fields from the one root cast to
   * ShadowFrameLayout.
   */
  @NonNull
  public final ShadowFrameLayout container;

  public SoutiHistoryListEditViewBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull TextView clear, @NonNull TextView delete,
      @NonNull ShadowFrameLayout container) {
    this.rootView = rootView;
    this.clear = clear;
    this.delete = delete;
    this.container = container;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryListEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryListEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters and
    // attaching is done separately below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.souti_history_list_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryListEditViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // A root that is not a ShadowFrameLayout throws ClassCastException here, not the missing-ID
      // error.
      ShadowFrameLayout container = (ShadowFrameLayout) rootView;

      return new SoutiHistoryListEditViewBinding((ShadowFrameLayout) rootView, clear, delete,
          container);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
