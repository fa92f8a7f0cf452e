/*
 * Binds the download_select_item layout, rooted in a LinearLayout, to a check box and an episode
 * container with title, subtitle and size text. inflate builds the tree detached, attaches it if
 * requested and hands the root to bind. bind resolves all five children or throws for the first
 * missing ID.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class DownloadSelectItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout episodeContainer;

  @NonNull
  public final TextView episodeSize;

  @NonNull
  public final TextView episodeSubtitle;

  @NonNull
  public final TextView episodeTitle;

  public DownloadSelectItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout episodeContainer, @NonNull TextView episodeSize,
      @NonNull TextView episodeSubtitle, @NonNull TextView episodeTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.episodeContainer = episodeContainer;
    this.episodeSize = episodeSize;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so attachment happens only through addView below. That call
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DownloadSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the missing view.
    // checkbox is checked first and episode_title last.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.episode_container;
      ConstraintLayout episodeContainer = rootView.findViewById(id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.episode_size;
      TextView episodeSize = rootView.findViewById(id);
      if (episodeSize == null) {
        break missingId;
      }

      id = R.id.episode_subtitle;
      TextView episodeSubtitle = rootView.findViewById(id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new DownloadSelectItemBinding((LinearLayout) rootView, checkbox, episodeContainer,
          episodeSize, episodeSubtitle, episodeTitle);
    }
    // Example: with episode_subtitle absent, the fourth lookup breaks and id equals
    // R.id.episode_subtitle. The NullPointerException message then ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
