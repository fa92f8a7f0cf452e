/*
 * Wraps the sales_group_detail_teacher_item layout, a ConstraintLayout root with avatar, name,
 * brief and tag views, in a binding with final typed fields. inflate creates the views and passes
 * the root to bind. bind resolves the four child ids in order and either returns a complete
 * binding or throws on the first missing id.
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

import unnamed.ViewBinding2;

public final class SalesGroupDetailTeacherItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherBrief;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherTag;

  /**
   * Stores views already resolved by bind; it does no lookups or checks.
   */
  public SalesGroupDetailTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView teacherAvatar, @NonNull TextView teacherBrief,
      @NonNull TextView teacherName, @NonNull TextView teacherTag) {
    this.rootView = rootView;
    this.teacherAvatar = teacherAvatar;
    this.teacherBrief = teacherBrief;
    this.teacherName = teacherName;
    this.teacherTag = teacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupDetailTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the root is attached separately when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SalesGroupDetailTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_detail_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupDetailTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it on the view that was
    // missing.
    missingId: {
      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief;
      TextView teacherBrief = rootView.findViewById(id);
      if (teacherBrief == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_tag;
      TextView teacherTag = rootView.findViewById(id);
      if (teacherTag == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new SalesGroupDetailTeacherItemBinding((ConstraintLayout) rootView, teacherAvatar,
          teacherBrief, teacherName, teacherTag);
    }
    // Example: with teacher_brief absent, id is R.id.teacher_brief and the exception names it in
    // package:id/teacher_brief form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
