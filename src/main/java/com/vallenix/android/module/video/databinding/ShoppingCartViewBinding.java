/*
 * Binds the shopping_cart_view layout, a ConstraintLayout root holding a background container, a
 * close ImageView, a RecyclerView and a title. inflate produces the view tree, and bind resolves
 * the four children by id in order, throwing with the name of the first missing id. The container
 * field is the root cast rather than a found child, so container and rootView share one object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class ShoppingCartViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  public ShoppingCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.close = close;
    this.recyclerView = recyclerView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; whether the parent gets
    // the view is decided by the flag below.
    View root = inflater.inflate(R.layout.shopping_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is background_container, close, recycler_view, title. If close and title are
    // both absent, the exception names close, because the block is left at the first null.
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is a cast instead of a lookup, so container cannot fail as missing; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the constructor and is the same object as container.
      return new ShoppingCartViewBinding((ConstraintLayout) rootView, backgroundContainer, close,
          recyclerView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
