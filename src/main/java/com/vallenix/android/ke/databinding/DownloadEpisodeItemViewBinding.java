/*
 * Binds the download_episode_item_view layout, whose root must be a ConstraintLayout, to ten typed
 * child views. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind checks each required ID in turn and either returns a
 * binding holding all of them or throws for the first one absent. Fields are final and set once in
 * the constructor.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class DownloadEpisodeItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView downloadEpisodeIcon;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final ImageView downloadStatus;

  /**
   * Looked up by ID, so it may be any view in the tree carrying item_container, including the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Declared as TextView, and bind's generic findViewById result is cast to this type. The view
   * with play_status_button must therefore be a TextView or a subclass.
   */
  @NonNull
  public final TextView playStatusButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public DownloadEpisodeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView downloadEpisodeIcon,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadSize,
      @NonNull TextView downloadSpeed, @NonNull ImageView downloadStatus,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView playStatusButton,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.downloadEpisodeIcon = downloadEpisodeIcon;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
    this.downloadSpeed = downloadSpeed;
    this.downloadStatus = downloadStatus;
    this.itemContainer = itemContainer;
    this.playStatusButton = playStatusButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while false keeps the root
   * detached. The root is then added manually only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static DownloadEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_episode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadEpisodeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out leaves the ID of the first missing
    // view. Reaching the constructor call means all ten lookups succeeded.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.download_episode_ic;
      ImageView downloadEpisodeIcon = rootView.findViewById(id);
      if (downloadEpisodeIcon == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.download_status;
      ImageView downloadStatus = rootView.findViewById(id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.play_status_button;
      TextView playStatusButton = rootView.findViewById(id);
      if (playStatusButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when all children were found.
      return new DownloadEpisodeItemViewBinding((ConstraintLayout) rootView, checkBox,
          downloadEpisodeIcon, downloadProgress, downloadSize, downloadSpeed, downloadStatus,
          itemContainer, playStatusButton, subTitle, title);
    }
    // Example: if check_box is present but download_episode_ic is missing, the second lookup
    // breaks with id equal to R.id.download_episode_ic. getResourceName turns that ID into the
    // readable name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
