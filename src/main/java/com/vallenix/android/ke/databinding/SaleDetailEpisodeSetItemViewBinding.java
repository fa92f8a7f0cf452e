/*
 * Gives typed access to the views of the sale_detail_episode_set_item_view layout under a
 * ConstraintLayout root: an arrow image, count and title texts, a nested ConstraintLayout title
 * container and a RecyclerView named episodeTree. Instances come only from bind, reached directly
 * or through inflate. bind looks up the five children in a fixed order and throws on the first one
 * missing, so a holder never carries null fields.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class SaleDetailEpisodeSetItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView episodeTree;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  public SaleDetailEpisodeSetItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView count, @NonNull RecyclerView episodeTree,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.count = count;
    this.episodeTree = episodeTree;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDetailEpisodeSetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDetailEpisodeSetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. The view is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sale_detail_episode_set_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDetailEpisodeSetItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (arrow, count, episode_tree, title, title_container) decides which ID is
    // reported when several are absent: with both count and title missing, the message names
    // count.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.episode_tree;
      RecyclerView episodeTree = rootView.findViewById(id);
      if (episodeTree == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SaleDetailEpisodeSetItemViewBinding((ConstraintLayout) rootView, arrow, count,
          episodeTree, title, titleContainer);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
