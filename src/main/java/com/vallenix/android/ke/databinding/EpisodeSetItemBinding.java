/*
 * Binds the episode_set_item layout, rooted in a LinearLayout, to a title text view and an arrow
 * image. inflate builds the tree detached, attaches it when asked and passes the root to bind.
 * bind requires both IDs and throws naming the first missing one.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class EpisodeSetItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView episodeSetTitle;

  @NonNull
  public final ImageView profileArrow;

  public EpisodeSetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView episodeSetTitle, @NonNull ImageView profileArrow) {
    this.rootView = rootView;
    this.episodeSetTitle = episodeSetTitle;
    this.profileArrow = profileArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since otherwise addView is called on
   * it.
   */
  @NonNull
  public static EpisodeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeSetItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, a
    // layout without profileArrow breaks on the second lookup with id equal to R.id.profileArrow.
    missingId: {
      id = R.id.episode_set_title;
      TextView episodeSetTitle = rootView.findViewById(id);
      if (episodeSetTitle == null) {
        break missingId;
      }

      id = R.id.profileArrow;
      ImageView profileArrow = rootView.findViewById(id);
      if (profileArrow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new EpisodeSetItemBinding((LinearLayout) rootView, episodeSetTitle, profileArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
