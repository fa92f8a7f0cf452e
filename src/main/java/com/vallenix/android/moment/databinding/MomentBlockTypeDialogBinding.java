/*
 * Binds the block type dialog layout: a ConstraintLayout root, two ShadowLayout buttons (cancel
 * and confirm), a nickname text view, a RecyclerView and a tip text view. The root also serves as
 * contentLayout. inflate delegates to bind. bind checks cancel, confirm, nick, recycler_view and
 * tip in that order, and throws a NullPointerException naming the first absent id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class MomentBlockTypeDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout cancel;

  @NonNull
  public final ShadowLayout confirm;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tip;

  public MomentBlockTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout cancel, @NonNull ShadowLayout confirm, @NonNull TextView nick,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.nick = nick;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog view is inflated detached; parent only provides layout parameters. The explicit
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_block_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBlockTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and leaves id set to the child that was just looked up and found
    // missing.
    missingId: {
      id = R.id.cancel;
      ShadowLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShadowLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the root itself, so no lookup happens and id keeps recycler_view until
      // the tip lookup below replaces it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // tip is checked after contentLayout is assigned. If only tip is missing, the four earlier
      // views have already been found, but the method still throws.
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Both rootView and contentLayout receive the same ConstraintLayout instance.
      return new MomentBlockTypeDialogBinding((ConstraintLayout) rootView, cancel, confirm, nick,
          recyclerView, contentLayout, tip);
    }
    // The failing id is resolved to its package:id/entry name and placed after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
