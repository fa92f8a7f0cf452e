/*
 * Binds the calendar_episode_item_view layout to typed view fields. inflate creates the layout and
 * hands its root to bind, which looks up each required child by ID and either builds the binding
 * or throws naming the first missing ID. The root itself must be a ShadowLayout3, and it is held
 * twice, as rootView and as shadowLayout. Instances only hold these final references and keep no
 * other state.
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
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.PlayStatusButton;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class CalendarEpisodeItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ShadowLayout3 rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ShadowLayout3 shadowLayout;

  @NonNull
  public final PlayStatusButton playStatus;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subTitleArrow;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group subTitleGroup;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  public CalendarEpisodeItemViewBinding(@NonNull ShadowLayout3 rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ShadowLayout3 shadowLayout,
      @NonNull PlayStatusButton playStatus, @NonNull TextView subTitle,
      @NonNull ImageView subTitleArrow, @NonNull Group subTitleGroup, @NonNull TextView time,
      @NonNull ImageView timeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.shadowLayout = shadowLayout;
    this.playStatus = playStatus;
    this.subTitle = subTitle;
    this.subTitleArrow = subTitleArrow;
    this.subTitleGroup = subTitleGroup;
    this.time = time;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout3 getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root by hand when asked. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static CalendarEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_episode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEpisodeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id on the view that
    // was missing. The block only ends normally by returning.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // Casts the root itself, so a root of any other class throws ClassCastException here, after
      // content_container has already been found.
      ShadowLayout3 shadowLayout = (ShadowLayout3) rootView;

      id = R.id.play_status;
      PlayStatusButton playStatus = rootView.findViewById(id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_arrow;
      ImageView subTitleArrow = rootView.findViewById(id);
      if (subTitleArrow == null) {
        break missingId;
      }

      id = R.id.sub_title_group;
      Group subTitleGroup = rootView.findViewById(id);
      if (subTitleGroup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CalendarEpisodeItemViewBinding((ShadowLayout3) rootView, contentContainer,
          shadowLayout, playStatus, subTitle, subTitleArrow, subTitleGroup, time, timeIcon, title);
    }
    // For example, if sub_title is absent, id still holds R.id.sub_title. The message then ends
    // with its full resource name, of the form package:id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
