/*
 * Binds the mp4_activity layout, a ConstraintLayout screen, to thirteen child views plus its root.
 * The children include frame and linear containers, a plain lock-screen cover view, and five view
 * classes declared elsewhere in this module: the mark list, more settings, quality switch, speed
 * switch and teacher info views. inflate builds the tree and passes its root to bind, which
 * resolves every child by id in a fixed order and throws on the first one missing. The finished
 * binding holds final references that the constructor sets once.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.mark.MarkListView;
import com.vallenix.android.module.video.play.page.common.ui.MoreSettingsView;
import com.vallenix.android.module.video.play.page.common.ui.SpeedSwitchView;
import com.vallenix.android.module.video.play.page.mp4.Mp4QualitySwitchView;
import com.vallenix.android.module.video.play.page.mp4.Mp4TeacherInfoView;

import unnamed.ViewBinding2;

public final class Mp4ActivityBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final LinearLayout episodeNodeContainer;

  @NonNull
  public final LinearLayout landCenterBarContainer;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View lockScreenCover;

  /**
   * Declared as the module's MarkListView class, so the layout element with this id must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MarkListView markList;

  @NonNull
  public final MoreSettingsView moreSettings;

  @NonNull
  public final Mp4QualitySwitchView qualitySwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SpeedSwitchView speedSwitch;

  @NonNull
  public final Mp4TeacherInfoView teacherInfo;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final LinearLayout videoInputContainer;

  /**
   * Fourteen views in a fixed order that the one call in bind must match. Several parameters share
   * a type, such as FrameLayout, LinearLayout and ConstraintLayout, so swapping two of them still
   * compiles but binds the wrong view.
   */
  public Mp4ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBarContainer, @NonNull LinearLayout episodeNodeContainer,
      @NonNull LinearLayout landCenterBarContainer, @NonNull View lockScreenCover,
      @NonNull MarkListView markList, @NonNull MoreSettingsView moreSettings,
      @NonNull Mp4QualitySwitchView qualitySwitch, @NonNull ConstraintLayout rootLayout,
      @NonNull SpeedSwitchView speedSwitch, @NonNull Mp4TeacherInfoView teacherInfo,
      @NonNull FrameLayout topBarContainer, @NonNull ConstraintLayout videoArea,
      @NonNull LinearLayout videoInputContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.episodeNodeContainer = episodeNodeContainer;
    this.landCenterBarContainer = landCenterBarContainer;
    this.lockScreenCover = lockScreenCover;
    this.markList = markList;
    this.moreSettings = moreSettings;
    this.qualitySwitch = qualitySwitch;
    this.rootLayout = rootLayout;
    this.speedSwitch = speedSwitch;
    this.teacherInfo = teacherInfo;
    this.topBarContainer = topBarContainer;
    this.videoArea = videoArea;
    this.videoInputContainer = videoInputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp4ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no layout params from a parent and belongs to no
    // view group when it is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp4ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root, which bind needs. When
    // attachToParent is true, the parent is joined by hand below and must not be null.
    View root = inflater.inflate(R.layout.mp4_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp4ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so if both bottom_bar_container and video_input_container
    // are absent, only bottom_bar_container is named.
    missingId: {
      id = R.id.bottom_bar_container;
      FrameLayout bottomBarContainer = rootView.findViewById(id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.episode_node_container;
      LinearLayout episodeNodeContainer = rootView.findViewById(id);
      if (episodeNodeContainer == null) {
        break missingId;
      }

      id = R.id.land_center_bar_container;
      LinearLayout landCenterBarContainer = rootView.findViewById(id);
      if (landCenterBarContainer == null) {
        break missingId;
      }

      id = R.id.lock_screen_cover;
      View lockScreenCover = rootView.findViewById(id);
      if (lockScreenCover == null) {
        break missingId;
      }

      id = R.id.mark_list;
      // findViewById's result is cast to the declared custom class when it is assigned. A
      // different class with this id throws a ClassCastException, not the missing-view exception
      // below.
      MarkListView markList = rootView.findViewById(id);
      if (markList == null) {
        break missingId;
      }

      id = R.id.more_settings;
      MoreSettingsView moreSettings = rootView.findViewById(id);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.quality_switch;
      Mp4QualitySwitchView qualitySwitch = rootView.findViewById(id);
      if (qualitySwitch == null) {
        break missingId;
      }

      // rootLayout reuses the root and does not change id, so the speed_switch step that follows
      // still sets and reports its own id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.speed_switch;
      SpeedSwitchView speedSwitch = rootView.findViewById(id);
      if (speedSwitch == null) {
        break missingId;
      }

      id = R.id.teacher_info;
      Mp4TeacherInfoView teacherInfo = rootView.findViewById(id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      FrameLayout topBarContainer = rootView.findViewById(id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.video_area;
      // video_area is looked up as a child even though the root is also a ConstraintLayout, so it
      // must be a descendant with this id, or the root itself if the root carries it.
      ConstraintLayout videoArea = rootView.findViewById(id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.video_input_container;
      LinearLayout videoInputContainer = rootView.findViewById(id);
      if (videoInputContainer == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object. rootLayout goes in ninth, between
      // qualitySwitch and speedSwitch, following the constructor's parameter order.
      return new Mp4ActivityBinding((ConstraintLayout) rootView, bottomBarContainer,
          episodeNodeContainer, landCenterBarContainer, lockScreenCover, markList, moreSettings,
          qualitySwitch, rootLayout, speedSwitch, teacherInfo, topBarContainer, videoArea,
          videoInputContainer);
    }
    // The id kept from the failing step becomes its package:type/name form. For example, a missing
    // teacher_info view gives a message ending in id/teacher_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
