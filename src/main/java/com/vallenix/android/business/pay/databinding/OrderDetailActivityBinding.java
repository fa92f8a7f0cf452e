/*
 * Binds the order detail screen layout to typed fields: an actions row, cancel and pay texts, a
 * list, a mask view, a red packet entry icon and a title bar, along with the ConstraintLayout
 * root, which is also exposed as pageLayout. inflate creates the tree, and bind resolves the
 * children in a fixed order, failing on the first one missing with an exception that names its
 * resource id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderDetailActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * This is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView redPacketEntryIcon;

  @NonNull
  public final TitleBar titleBar;

  public OrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull TextView cancelText,
      @NonNull ConstraintLayout pageLayout, @NonNull RecyclerView listView, @NonNull View maskView,
      @NonNull TextView payText, @NonNull ImageView redPacketEntryIcon,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.cancelText = cancelText;
    this.pageLayout = pageLayout;
    this.listView = listView;
    this.maskView = maskView;
    this.payText = payText;
    this.redPacketEntryIcon = redPacketEntryIcon;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, after inflation with false. A true attachToParent together
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.actions;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // This sits between lookups but does no search, so it cannot trigger the missing-id path.
      // Only the cast can fail, with a ClassCastException, if the root is not a ConstraintLayout.
      ConstraintLayout pageLayout = (ConstraintLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mask;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.red_packet_entry;
      ImageView redPacketEntryIcon = rootView.findViewById(id);
      if (redPacketEntryIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar must be found with this exact type. A view with this id but another class
      // fails at assignment rather than at the null check.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new OrderDetailActivityBinding((ConstraintLayout) rootView, actionsLayout, cancelText,
          pageLayout, listView, maskView, payText, redPacketEntryIcon, titleBar);
    }
    // For example, with every view present except red_packet_entry, id holds R.id.red_packet_entry
    // and title_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
