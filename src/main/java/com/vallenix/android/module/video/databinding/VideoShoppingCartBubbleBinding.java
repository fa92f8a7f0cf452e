/*
 * Binds video_shopping_cart_bubble, a ConstraintLayout with an ImageView and a LinearLayout, to
 * final fields. The one-argument inflate passes a null parent and no attach to the full inflate,
 * which creates the tree, adds it to the parent only when asked and calls bind. bind checks close
 * first, then content_container, and stops at the first one missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/**
 * Binding for the live room's cart bubble: the card it shows and its close button.
 */
public final class VideoShoppingCartBubbleBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentContainer;

  public VideoShoppingCartBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.close = close;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShoppingCartBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShoppingCartBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_shopping_cart_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShoppingCartBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so the code after it runs only for a missing
    // view, with id naming that view; e.g. R.id.content_container when close was found but the
    // container was not.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      return new VideoShoppingCartBubbleBinding((ConstraintLayout) rootView, close, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
