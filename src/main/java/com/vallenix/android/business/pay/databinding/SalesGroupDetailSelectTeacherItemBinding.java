/*
 * Maps the sales_group_detail_select_teacher_item layout, rooted in a ConstraintLayout, onto typed
 * fields. These cover an avatar and its background, a name, description and score, a RatingBar, a
 * rest_count text, and selected and more icons. Inflating the layout and wrapping an existing view
 * both end in bind, which requires nine child ids to resolve before a binding exists; a missing
 * one aborts with a NullPointerException naming it. container is not a separate child but the root
 * itself, so container and rootView always point at the same view.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewBinding2;

public final class SalesGroupDetailSelectTeacherItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarAreaBg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView restCount;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RatingBar teacherRatingBar;

  @NonNull
  public final TextView teacherScore;

  /**
   * Takes eleven views, all non-null as bind ensures, and stores them unchecked.
   */
  public SalesGroupDetailSelectTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarAreaBg, @NonNull ConstraintLayout container,
      @NonNull ImageView moreIcon, @NonNull TextView restCount, @NonNull ImageView selectedIcon,
      @NonNull ImageView teacherAvatar, @NonNull TextView teacherDesc,
      @NonNull TextView teacherName, @NonNull RatingBar teacherRatingBar,
      @NonNull TextView teacherScore) {
    this.rootView = rootView;
    this.avatarAreaBg = avatarAreaBg;
    this.container = container;
    this.moreIcon = moreIcon;
    this.restCount = restCount;
    this.selectedIcon = selectedIcon;
    this.teacherAvatar = teacherAvatar;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.teacherRatingBar = teacherRatingBar;
    this.teacherScore = teacherScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupDetailSelectTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is attached afterwards with addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SalesGroupDetailSelectTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_detail_select_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupDetailSelectTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after the block can name whichever view was
    // absent.
    missingId: {
      id = R.id.avatar_area_bg;
      ImageView avatarAreaBg = rootView.findViewById(id);
      if (avatarAreaBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after avatar_area_bg is found; a root of
      // another type throws ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.more_icon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rest_count;
      TextView restCount = rootView.findViewById(id);
      if (restCount == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_rating_bar;
      // RatingBar is the imported com.vallenix.android.ui type, not android.widget.RatingBar; a
      // view of another class with this id throws ClassCastException at this assignment.
      RatingBar teacherRatingBar = rootView.findViewById(id);
      if (teacherRatingBar == null) {
        break missingId;
      }

      id = R.id.teacher_score;
      TextView teacherScore = rootView.findViewById(id);
      if (teacherScore == null) {
        break missingId;
      }

      // Builds the binding only after all nine lookups have succeeded.
      return new SalesGroupDetailSelectTeacherItemBinding((ConstraintLayout) rootView, avatarAreaBg,
          container, moreIcon, restCount, selectedIcon, teacherAvatar, teacherDesc, teacherName,
          teacherRatingBar, teacherScore);
    }
    // Example: if only teacher_score is missing, id holds R.id.teacher_score and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
