/*
 * Binds the shopping_cart_episode_card layout and exposes its background ImageView and its
 * ShadowConstraintLayout root. inflate builds the view tree and hands it to bind, which checks the
 * one required child and then constructs the binding. The card field and rootView hold the same
 * root object, so a change made through either one acts on a single view.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class ShoppingCartEpisodeCardBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ShadowConstraintLayout card;

  public ShoppingCartEpisodeCardBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ShadowConstraintLayout card) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartEpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartEpisodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_cart_episode_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartEpisodeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only background is looked up, so a missing-view failure always reports R.id.background.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // card is not found by id; it is the root itself, cast to ShadowConstraintLayout, and the
      // cast throws ClassCastException if the layout root is another type.
      ShadowConstraintLayout card = (ShadowConstraintLayout) rootView;

      return new ShoppingCartEpisodeCardBinding((ShadowConstraintLayout) rootView, background, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
