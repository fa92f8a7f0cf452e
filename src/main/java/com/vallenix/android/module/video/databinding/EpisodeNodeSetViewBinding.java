/*
 * Binds the episode_node_set_view layout: a ConstraintLayout root holding an arrow image, an icon
 * and a title, with the root exposed again as the background container. inflate builds the tree
 * and hands its root to bind. bind looks up arrow and icon, casts the root, then looks up title.
 * Any missing child ends in a NullPointerException naming the id that failed.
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

import unnamed.ViewBinding2;

public final class EpisodeNodeSetViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final TextView title;

  public EpisodeNodeSetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull ConstraintLayout backgroundContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.backgroundContainer = backgroundContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeNodeSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeNodeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root because the flag is forced to false; the branch below
    // does the attaching, and it throws NullPointerException if asked to attach with a null
    // parent.
    View root = inflater.inflate(R.layout.episode_node_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeNodeSetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run arrow, icon, title, and the first null among them decides which id is
      // reported.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Placed after the arrow and icon lookups. A root of the wrong type that has both of those
      // fails here with ClassCastException before title is ever checked.
      ConstraintLayout backgroundContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EpisodeNodeSetViewBinding((ConstraintLayout) rootView, arrow, icon, backgroundContainer, title);
    }
    // For example, if arrow and icon exist but title does not, id equals R.id.title and the
    // message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
