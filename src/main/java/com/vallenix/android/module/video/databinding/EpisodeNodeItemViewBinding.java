/*
 * Gives typed access to the episode_node_item_view layout: a ConstraintLayout root, a playing
 * icon, a small dot and a title. inflate produces the view tree and delegates to bind. bind casts
 * the root, looks up the three children in order and throws a NullPointerException carrying the
 * resource name of the first child that is missing.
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

public final class EpisodeNodeItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the single cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ImageView playing;

  /**
   * Typed as a plain View, so its presence is checked but its kind is not.
   */
  @NonNull
  public final View smallDot;

  @NonNull
  public final TextView title;

  public EpisodeNodeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ImageView playing,
      @NonNull View smallDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.playing = playing;
    this.smallDot = smallDot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeNodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeNodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below attaches it only on request, and
    // that request needs a non-null parent.
    View root = inflater.inflate(R.layout.episode_node_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeNodeItemViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of the wrong type therefore fails with
    // ClassCastException even when children are also missing.
    ConstraintLayout backgroundContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The order playing, small_dot, title decides which id appears in the error when more than
      // one view is absent.
      id = R.id.playing;
      ImageView playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.small_dot;
      View smallDot = rootView.findViewById(id);
      if (smallDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EpisodeNodeItemViewBinding((ConstraintLayout) rootView, backgroundContainer, playing, smallDot, title);
    }
    // For example, with playing present and small_dot absent, id is R.id.small_dot and the message
    // ends in id/small_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
