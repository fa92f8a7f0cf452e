/*
 * Binds the video_normal_activity layout, whose ConstraintLayout root holds twelve LinearLayouts,
 * a nested ConstraintLayout, a TextView, a plain View and three views of project classes. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up eighteen children by
 * id in a fixed order and throws on the first one that is absent. The root is stored twice, as
 * root and as contentContainer, because bind passes its own cast of the root view for that
 * constructor argument.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.note.KeTangNoteView;
import com.vallenix.android.module.video.play.page.common.mark.MarkListView;
import com.vallenix.android.module.video.play.page.common.ui.SpeedSwitchView;

import unnamed.ViewBinding2;

public final class VideoNormalActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout episodeNodeContainer;

  @NonNull
  public final LinearLayout groupRankContainer;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * KeTangNoteView, MarkListView and SpeedSwitchView are project classes; the layout must declare
   * these classes or their subclasses at their ids, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final KeTangNoteView ketangNoteView;

  @NonNull
  public final LinearLayout landBottomBarContainer;

  @NonNull
  public final LinearLayout landCenterBarContainer;

  @NonNull
  public final LinearLayout landRightArea;

  /**
   * Held as a plain View, so whatever widget the layout declares at lock_screen_cover is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View lockScreenCover;

  @NonNull
  public final MarkListView markList;

  @NonNull
  public final LinearLayout moreMenuContainer;

  @NonNull
  public final TextView networkWeakTip;

  @NonNull
  public final LinearLayout portBottomArea;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and root are one
   * ConstraintLayout, and a change made through either shows on both.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout saleLectureListLandscapeContainer;

  @NonNull
  public final LinearLayout saleLectureListPortraitContainer;

  @NonNull
  public final SpeedSwitchView speedSwitch;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final ConstraintLayout videoArea;

  /**
   * Arguments are positional: bind repeats the root as contentContainer between questionContainer
   * and saleLectureListLandscapeContainer. Reordering these parameters means reordering that call
   * too.
   */
  public VideoNormalActivityBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout episodeNodeContainer, @NonNull LinearLayout groupRankContainer,
      @NonNull LinearLayout inputContainer, @NonNull KeTangNoteView ketangNoteView,
      @NonNull LinearLayout landBottomBarContainer, @NonNull LinearLayout landCenterBarContainer,
      @NonNull LinearLayout landRightArea, @NonNull View lockScreenCover,
      @NonNull MarkListView markList, @NonNull LinearLayout moreMenuContainer,
      @NonNull TextView networkWeakTip, @NonNull LinearLayout portBottomArea,
      @NonNull LinearLayout questionContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout saleLectureListLandscapeContainer,
      @NonNull LinearLayout saleLectureListPortraitContainer, @NonNull SpeedSwitchView speedSwitch,
      @NonNull LinearLayout topBarContainer, @NonNull ConstraintLayout videoArea) {
    this.root = root;
    this.episodeNodeContainer = episodeNodeContainer;
    this.groupRankContainer = groupRankContainer;
    this.inputContainer = inputContainer;
    this.ketangNoteView = ketangNoteView;
    this.landBottomBarContainer = landBottomBarContainer;
    this.landCenterBarContainer = landCenterBarContainer;
    this.landRightArea = landRightArea;
    this.lockScreenCover = lockScreenCover;
    this.markList = markList;
    this.moreMenuContainer = moreMenuContainer;
    this.networkWeakTip = networkWeakTip;
    this.portBottomArea = portBottomArea;
    this.questionContainer = questionContainer;
    this.contentContainer = contentContainer;
    this.saleLectureListLandscapeContainer = saleLectureListLandscapeContainer;
    this.saleLectureListPortraitContainer = saleLectureListPortraitContainer;
    this.speedSwitch = speedSwitch;
    this.topBarContainer = topBarContainer;
    this.videoArea = videoArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoNormalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done explicitly by addView, so
    // bind receives the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.video_normal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in turn; the labeled block lets any failed lookup jump straight
   * to the error code after it, with id still set to that child's id.
   */
  @NonNull
  public static VideoNormalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.episode_node_container;
      LinearLayout episodeNodeContainer = rootView.findViewById(id);
      if (episodeNodeContainer == null) {
        break missingId;
      }

      id = R.id.group_rank_container;
      LinearLayout groupRankContainer = rootView.findViewById(id);
      if (groupRankContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.ketang_note_view;
      KeTangNoteView ketangNoteView = rootView.findViewById(id);
      if (ketangNoteView == null) {
        break missingId;
      }

      id = R.id.land_bottom_bar_container;
      LinearLayout landBottomBarContainer = rootView.findViewById(id);
      if (landBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.land_center_bar_container;
      LinearLayout landCenterBarContainer = rootView.findViewById(id);
      if (landCenterBarContainer == null) {
        break missingId;
      }

      id = R.id.land_right_area;
      LinearLayout landRightArea = rootView.findViewById(id);
      if (landRightArea == null) {
        break missingId;
      }

      id = R.id.lock_screen_cover;
      View lockScreenCover = rootView.findViewById(id);
      if (lockScreenCover == null) {
        break missingId;
      }

      id = R.id.mark_list;
      MarkListView markList = rootView.findViewById(id);
      if (markList == null) {
        break missingId;
      }

      id = R.id.more_menu_container;
      LinearLayout moreMenuContainer = rootView.findViewById(id);
      if (moreMenuContainer == null) {
        break missingId;
      }

      id = R.id.network_weak_tip;
      TextView networkWeakTip = rootView.findViewById(id);
      if (networkWeakTip == null) {
        break missingId;
      }

      id = R.id.port_bottom_area;
      LinearLayout portBottomArea = rootView.findViewById(id);
      if (portBottomArea == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      // This cast does no id lookup; it reuses the root as contentContainer. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, before the last five
      // lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sale_lecture_list_landscape_container;
      LinearLayout saleLectureListLandscapeContainer = rootView.findViewById(id);
      if (saleLectureListLandscapeContainer == null) {
        break missingId;
      }

      id = R.id.sale_lecture_list_portrait_container;
      LinearLayout saleLectureListPortraitContainer = rootView.findViewById(id);
      if (saleLectureListPortraitContainer == null) {
        break missingId;
      }

      id = R.id.speed_switch;
      SpeedSwitchView speedSwitch = rootView.findViewById(id);
      if (speedSwitch == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      LinearLayout topBarContainer = rootView.findViewById(id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.video_area;
      ConstraintLayout videoArea = rootView.findViewById(id);
      if (videoArea == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point. The rootView cast in the first argument
      // and the local root passed after questionContainer are the same object.
      return new VideoNormalActivityBinding((ConstraintLayout) rootView, episodeNodeContainer,
          groupRankContainer, inputContainer, ketangNoteView, landBottomBarContainer,
          landCenterBarContainer, landRightArea, lockScreenCover, markList, moreMenuContainer,
          networkWeakTip, portBottomArea, questionContainer, root,
          saleLectureListLandscapeContainer, saleLectureListPortraitContainer, speedSwitch,
          topBarContainer, videoArea);
    }
    // Example: if speed_switch is missing, the earlier lookups have already succeeded, id equals
    // R.id.speed_switch, and the message ends with that id's package:id/speed_switch resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
