/*
 * Binds the video_normal_live_bottom_bar layout: a ConstraintLayout root holding four ImageViews,
 * four TextViews and one plain View. Either inflate overload creates the tree and passes its root
 * to bind. bind finds the nine children by id in order and either returns a binding with every
 * field set or throws, naming the first missing view.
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

public final class VideoNormalLiveBottomBarBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bottomBarFullScreenSwitch;

  @NonNull
  public final TextView bottomBarKeynotePageIndex;

  @NonNull
  public final TextView bottomBarKeynotePageNum;

  @NonNull
  public final ImageView bottomBarLiveState;

  @NonNull
  public final ImageView bottomBarOrientationSwitch;

  @NonNull
  public final TextView bottomBarTime;

  @NonNull
  public final ImageView bottomBarVideoSwitch;

  @NonNull
  public final TextView episodeTreeEntry;

  /**
   * Kept as a plain View, so the shadow_bg lookup accepts any widget type; the other eight fields
   * are narrowed to ImageView or TextView and must match the layout.
   */
  @NonNull
  public final View shadowBg;

  /**
   * Arguments are positional and must follow the order used in bind's final call; the constructor
   * itself validates none of them.
   */
  public VideoNormalLiveBottomBarBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bottomBarFullScreenSwitch,
      @NonNull TextView bottomBarKeynotePageIndex, @NonNull TextView bottomBarKeynotePageNum,
      @NonNull ImageView bottomBarLiveState, @NonNull ImageView bottomBarOrientationSwitch,
      @NonNull TextView bottomBarTime, @NonNull ImageView bottomBarVideoSwitch,
      @NonNull TextView episodeTreeEntry, @NonNull View shadowBg) {
    this.root = root;
    this.bottomBarFullScreenSwitch = bottomBarFullScreenSwitch;
    this.bottomBarKeynotePageIndex = bottomBarKeynotePageIndex;
    this.bottomBarKeynotePageNum = bottomBarKeynotePageNum;
    this.bottomBarLiveState = bottomBarLiveState;
    this.bottomBarOrientationSwitch = bottomBarOrientationSwitch;
    this.bottomBarTime = bottomBarTime;
    this.bottomBarVideoSwitch = bottomBarVideoSwitch;
    this.episodeTreeEntry = episodeTreeEntry;
    this.shadowBg = shadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the layout params declared on the XML root are ignored, and the view is
   * returned unattached.
   */
  @NonNull
  public static VideoNormalLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormalLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // container, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.video_normal_live_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormalLiveBottomBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      // Lookup order matches field order. A missing view stops the sequence, so a missing
      // bottom_bar_time is the one reported even if shadow_bg is also absent.
      id = R.id.bottom_bar_full_screen_switch;
      ImageView bottomBarFullScreenSwitch = rootView.findViewById(id);
      if (bottomBarFullScreenSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_bar_keynote_page_index;
      TextView bottomBarKeynotePageIndex = rootView.findViewById(id);
      if (bottomBarKeynotePageIndex == null) {
        break missingId;
      }

      id = R.id.bottom_bar_keynote_page_num;
      TextView bottomBarKeynotePageNum = rootView.findViewById(id);
      if (bottomBarKeynotePageNum == null) {
        break missingId;
      }

      id = R.id.bottom_bar_live_state;
      ImageView bottomBarLiveState = rootView.findViewById(id);
      if (bottomBarLiveState == null) {
        break missingId;
      }

      id = R.id.bottom_bar_orientation_switch;
      ImageView bottomBarOrientationSwitch = rootView.findViewById(id);
      if (bottomBarOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_bar_time;
      TextView bottomBarTime = rootView.findViewById(id);
      if (bottomBarTime == null) {
        break missingId;
      }

      id = R.id.bottom_bar_video_switch;
      ImageView bottomBarVideoSwitch = rootView.findViewById(id);
      if (bottomBarVideoSwitch == null) {
        break missingId;
      }

      id = R.id.episode_tree_entry;
      TextView episodeTreeEntry = rootView.findViewById(id);
      if (episodeTreeEntry == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      View shadowBg = rootView.findViewById(id);
      if (shadowBg == null) {
        break missingId;
      }

      // The root is cast without its own lookup, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new VideoNormalLiveBottomBarBinding((ConstraintLayout) rootView,
          bottomBarFullScreenSwitch, bottomBarKeynotePageIndex, bottomBarKeynotePageNum,
          bottomBarLiveState, bottomBarOrientationSwitch, bottomBarTime, bottomBarVideoSwitch,
          episodeTreeEntry, shadowBg);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
