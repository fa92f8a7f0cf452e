/*
 * Binds a list item layout whose root is a ShadowConstraintLayout holding one
 * HomePositionItemView. inflate builds the tree from the layout resource and then calls bind,
 * which finds the item view by id and fails with its resource name if it is missing.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionItemView;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentHomePositionListItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final HomePositionItemView itemView;

  public MomentHomePositionListItemViewBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull HomePositionItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHomePositionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHomePositionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below, and asking to
    // attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_home_position_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHomePositionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view;
      HomePositionItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a ShadowConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new MomentHomePositionListItemViewBinding((ShadowConstraintLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
