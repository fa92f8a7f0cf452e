/*
 * Binds the moment_browse_post_content_view layout, exposing its text content, image list and
 * root. bind looks up the text view and the RecyclerView by id and reuses the root itself for the
 * container field. Only those two lookups can fail, and a failure reports the missing id's
 * resource name.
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

import unnamed.ViewBinding2;

public final class MomentBrowsePostContentViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout container;

  public MomentBrowsePostContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RecyclerView images,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.content = content;
    this.images = images;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBrowsePostContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBrowsePostContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the return value equal to the
    // new root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.moment_browse_post_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBrowsePostContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root view itself, so container and rootView
      // always refer to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MomentBrowsePostContentViewBinding((ConstraintLayout) rootView, content, images,
          container);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, a missing images view yields a message ending in the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
