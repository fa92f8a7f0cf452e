/*
 * Binds the moment_my_position_item layout, rooted in a ShadowConstraintLayout, to a holder
 * exposing a HomePositionItemView and a select image. inflate creates the tree and calls bind.
 * bind finds item_view, then select, and throws a NullPointerException naming the first absent id,
 * so a holder it returns has both views.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionItemView;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentMyPositionItemBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final HomePositionItemView itemView;

  @NonNull
  public final ImageView select;

  /**
   * Stores the given views without checks. bind is the checked path.
   */
  public MomentMyPositionItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull HomePositionItemView itemView, @NonNull ImageView select) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.select = select;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMyPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMyPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout params from it but does not attach the root. When
    // attachToParent is true, the root is added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_my_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMyPositionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // item_view is checked first, so if both children are missing the message names item_view.
      id = R.id.item_view;
      HomePositionItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a ShadowConstraintLayout.
      return new MomentMyPositionItemBinding((ShadowConstraintLayout) rootView, itemView, select);
    }
    // Converts the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
