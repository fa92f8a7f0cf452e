/*
 * Binds the lottery_small_view layout. It keeps the root, cast to ConstraintLayout, along with the
 * action text and the SVGA background view. inflate creates the tree, and bind finds the two
 * children by id and throws on the first one it cannot find. Unlike the dialog bindings above, it
 * keeps no separate rootLayout field.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class LotterySmallViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final SVGAImageView backgroundSvga;

  public LotterySmallViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull SVGAImageView backgroundSvga) {
    this.rootView = rootView;
    this.action = action;
    this.backgroundSvga = backgroundSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotterySmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotterySmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottery_small_view, parent, false);
    // The root is added only after inflation, so bind receives the layout root itself even when a
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotterySmallViewBinding bind(@NonNull View rootView) {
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

      // The cast of the root is checked only here, so a layout whose top element is not a
      // ConstraintLayout throws a ClassCastException after both lookups succeed.
      return new LotterySmallViewBinding((ConstraintLayout) rootView, action, backgroundSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value from the step that broke out. That is why each step assigns id
    // before its lookup; a step that skipped this would report the previous view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
