/*
 * Binds the episode_node_view layout: a ConstraintLayout root holding a background container and a
 * RecyclerView. Unlike in the sibling item bindings, the background container here is a descendant
 * found by id, and the root is exposed separately as episodeNodeView. Both inflate overloads route
 * through bind. bind fails with a NullPointerException naming the first missing id, and with a
 * ClassCastException if the root is not a ConstraintLayout.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class EpisodeNodeViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.background_container. findViewById also tests the view it is called on, so this
   * is the root itself only when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, set by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout episodeNodeView;

  public EpisodeNodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout episodeNodeView) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.recyclerView = recyclerView;
    this.episodeNodeView = episodeNodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeNodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeNodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only informs layout parameters, and addView below is the sole
    // path that attaches the root. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.episode_node_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeNodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run background_container and then recycler_view; a failure reports
      // whichever of them it hit first.
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows both lookups, so missing children are reported before a wrong root type
      // is detected.
      ConstraintLayout episodeNodeView = (ConstraintLayout) rootView;

      return new EpisodeNodeViewBinding((ConstraintLayout) rootView, backgroundContainer, recyclerView, episodeNodeView);
    }
    // For example, if background_container is found but recycler_view is null, the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
