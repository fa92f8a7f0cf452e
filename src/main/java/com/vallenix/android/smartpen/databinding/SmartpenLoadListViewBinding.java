/*
 * Binds the smartpen_load_list_view layout: a FrameLayout root containing a RecyclerView list and
 * a PtrFrameLayout pull-to-refresh container. It also holds a hint area made of a
 * ConstraintLayout, an icon, a text, and a ShadowLayout tip with its own text. inflate produces
 * the tree, and bind resolves all seven children in a fixed order, keeping them in final fields
 * for callers. The first child that is not found stops bind with a NullPointerException carrying
 * that child's resource name.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.R;
import com.lihang.ShadowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class SmartpenLoadListViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field is named hintLayout, but bind resolves it from R.id.hint.
   */
  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShadowLayout hintTip;

  @NonNull
  public final TextView hintTipText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  public SmartpenLoadListViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout hintLayout, @NonNull ImageView hintIcon,
      @NonNull TextView hintText, @NonNull ShadowLayout hintTip, @NonNull TextView hintTipText,
      @NonNull RecyclerView listView, @NonNull PtrFrameLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.hintTip = hintTip;
    this.hintTipText = hintTipText;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenLoadListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenLoadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params matching it. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smartpen_load_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenLoadListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run hint, hint_icon, hint_text, hint_tip, hint_tip_text, list_view,
      // pull_refresh_container. A break reports only the first failure: a layout lacking both
      // hint_tip and list_view yields an error that names hint_tip.
      id = R.id.hint;
      ConstraintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = rootView.findViewById(id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_tip;
      ShadowLayout hintTip = rootView.findViewById(id);
      if (hintTip == null) {
        break missingId;
      }

      id = R.id.hint_tip_text;
      TextView hintTipText = rootView.findViewById(id);
      if (hintTipText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new SmartpenLoadListViewBinding((FrameLayout) rootView, hintLayout, hintIcon, hintText,
          hintTip, hintTipText, listView, pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
