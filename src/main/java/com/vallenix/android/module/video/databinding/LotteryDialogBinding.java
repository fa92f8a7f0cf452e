/*
 * Gives typed access to the views of the lottery_dialog layout so callers need no lookups of their
 * own. Either inflate overload builds the view tree and passes its root to bind. bind finds each
 * required child by id, stops at the first one that is not found, and otherwise stores them all in
 * one instance whose fields are set once and never change. The layout root must be a
 * ConstraintLayout, and that one object is exposed twice, as rootView and as rootLayout.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class LotteryDialogBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final SVGAImageView backgroundSvga;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LotteryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull SVGAImageView backgroundSvga, @NonNull ImageView close,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.action = action;
    this.backgroundSvga = backgroundSvga;
    this.close = close;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so
    // layout_ attributes on the layout's top element are dropped and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the inflated root and not the
    // parent, and bind works on the right view. The parent only supplies layout params. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lottery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.background_svga;
      SVGAImageView backgroundSvga = rootView.findViewById(id);
      if (backgroundSvga == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a child lookup, so it cannot be missing. A root
      // of another class fails here with a ClassCastException, not with the missing-view
      // exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LotteryDialogBinding((ConstraintLayout) rootView, action, backgroundSvga, close,
          rootLayout);
    }
    // getResourceName turns the numeric id kept from the failing step into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
