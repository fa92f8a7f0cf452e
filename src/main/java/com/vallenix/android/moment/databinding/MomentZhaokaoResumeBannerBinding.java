/*
 * Binds the moment_zhaokao_resume_banner layout, whose views fall into four groups named announce,
 * calendar, position and resume, plus one divider. The announce and calendar groups each have a
 * background, an icon, a label and a title. The position group adds a description, and the resume
 * group has an image background, a description, a label and a title but no icon. inflate produces
 * the tree and bind resolves all eighteen children by id before building the object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeBannerBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, unlike resumeBg, so it can be used only through View methods and not as an
   * ImageView.
   */
  @NonNull
  public final View announceBg;

  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final TextView announceLabel;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final View calendarBg;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextView calendarLabel;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View positionBg;

  @NonNull
  public final TextView positionDesc;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView positionTitle;

  /**
   * The only background typed as ImageView; bind casts the view under R.id.resume_bg to ImageView,
   * and that cast throws ClassCastException if the layout declares a different type.
   */
  @NonNull
  public final ImageView resumeBg;

  @NonNull
  public final TextView resumeDesc;

  @NonNull
  public final TextView resumeLabel;

  @NonNull
  public final TextView resumeTitle;

  /**
   * Many of these parameters share the type TextView, so swapping two of them in a call still
   * compiles but stores the wrong views; the argument order must match the field order used in
   * bind's return statement.
   */
  public MomentZhaokaoResumeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View announceBg, @NonNull ImageView announceIcon, @NonNull TextView announceLabel,
      @NonNull TextView announceTitle, @NonNull View calendarBg, @NonNull ImageView calendarIcon,
      @NonNull TextView calendarLabel, @NonNull TextView calendarTitle, @NonNull View divider,
      @NonNull View positionBg, @NonNull TextView positionDesc, @NonNull ImageView positionIcon,
      @NonNull TextView positionLabel, @NonNull TextView positionTitle, @NonNull ImageView resumeBg,
      @NonNull TextView resumeDesc, @NonNull TextView resumeLabel, @NonNull TextView resumeTitle) {
    this.rootView = rootView;
    this.announceBg = announceBg;
    this.announceIcon = announceIcon;
    this.announceLabel = announceLabel;
    this.announceTitle = announceTitle;
    this.calendarBg = calendarBg;
    this.calendarIcon = calendarIcon;
    this.calendarLabel = calendarLabel;
    this.calendarTitle = calendarTitle;
    this.divider = divider;
    this.positionBg = positionBg;
    this.positionDesc = positionDesc;
    this.positionIcon = positionIcon;
    this.positionLabel = positionLabel;
    this.positionTitle = positionTitle;
    this.resumeBg = resumeBg;
    this.resumeDesc = resumeDesc;
    this.resumeLabel = resumeLabel;
    this.resumeTitle = resumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoResumeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree with parent used only for layout params, adds it to parent when asked
   * (which needs a non-null parent), then delegates every lookup to bind.
   */
  @NonNull
  public static MomentZhaokaoResumeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_resume_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoResumeBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // The eighteen lookups run in field order, and the first null breaks out with id still set;
    // for example, if only calendar_icon is missing, the four announce lookups and calendar_bg
    // succeed, and id holds R.id.calendar_icon at the break.
    missingId: {
      id = R.id.announce_bg;
      View announceBg = rootView.findViewById(id);
      if (announceBg == null) {
        break missingId;
      }

      id = R.id.announce_icon;
      ImageView announceIcon = (ImageView) rootView.findViewById(id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.announce_label;
      TextView announceLabel = (TextView) rootView.findViewById(id);
      if (announceLabel == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = (TextView) rootView.findViewById(id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.calendar_bg;
      View calendarBg = rootView.findViewById(id);
      if (calendarBg == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = (ImageView) rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.calendar_label;
      TextView calendarLabel = (TextView) rootView.findViewById(id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = (TextView) rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      // This id name also appears in the region select layout, but findViewById searches only the
      // subtree under this rootView, so the two layouts do not affect each other.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.position_bg;
      View positionBg = rootView.findViewById(id);
      if (positionBg == null) {
        break missingId;
      }

      id = R.id.position_desc;
      TextView positionDesc = (TextView) rootView.findViewById(id);
      if (positionDesc == null) {
        break missingId;
      }

      id = R.id.position_icon;
      ImageView positionIcon = (ImageView) rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.position_label;
      TextView positionLabel = (TextView) rootView.findViewById(id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.position_title;
      TextView positionTitle = (TextView) rootView.findViewById(id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.resume_bg;
      ImageView resumeBg = (ImageView) rootView.findViewById(id);
      if (resumeBg == null) {
        break missingId;
      }

      id = R.id.resume_desc;
      TextView resumeDesc = (TextView) rootView.findViewById(id);
      if (resumeDesc == null) {
        break missingId;
      }

      id = R.id.resume_label;
      TextView resumeLabel = (TextView) rootView.findViewById(id);
      if (resumeLabel == null) {
        break missingId;
      }

      id = R.id.resume_title;
      TextView resumeTitle = (TextView) rootView.findViewById(id);
      if (resumeTitle == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new MomentZhaokaoResumeBannerBinding((ConstraintLayout) rootView, announceBg,
          announceIcon, announceLabel, announceTitle, calendarBg, calendarIcon, calendarLabel,
          calendarTitle, divider, positionBg, positionDesc, positionIcon, positionLabel,
          positionTitle, resumeBg, resumeDesc, resumeLabel, resumeTitle);
    }
    // Only the first missing id in lookup order is named, so fixing it can reveal another missing
    // view on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
