/*
 * Binds the five child views of the live-teacher list item layout, whose root is a LinearLayout,
 * to typed final fields. inflate builds the tree from
 * R.layout.question_quick_ask_live_teacher_item and hands the root to bind. bind finds enter_icon,
 * teacher_avatar, teacher_brief_desc, teacher_detail_desc and teacher_name in that order, and
 * throws a NullPointerException naming the first one that is absent. Unlike the offline and plain
 * teacher item bindings in this package, it also carries teacherDetailDesc.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionQuickAskLiveTeacherItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherBriefDesc;

  @NonNull
  public final TextView teacherDetailDesc;

  @NonNull
  public final TextView teacherName;

  public QuestionQuickAskLiveTeacherItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView enterIcon, @NonNull ImageView teacherAvatar,
      @NonNull TextView teacherBriefDesc, @NonNull TextView teacherDetailDesc,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.enterIcon = enterIcon;
    this.teacherAvatar = teacherAvatar;
    this.teacherBriefDesc = teacherBriefDesc;
    this.teacherDetailDesc = teacherDetailDesc;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQuickAskLiveTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuickAskLiveTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is left to the code below, so the inflater returns the item's own root and bind
    // searches that root, not the parent.
    View root = inflater.inflate(R.layout.question_quick_ask_live_teacher_item, parent, false);
    // attachToRoot true needs a non-null parent, since addView is called on it without a check.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuickAskLiveTeacherItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.enter_icon;
      ImageView enterIcon = rootView.findViewById(id);
      if (enterIcon == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief_desc;
      TextView teacherBriefDesc = rootView.findViewById(id);
      if (teacherBriefDesc == null) {
        break missingId;
      }

      id = R.id.teacher_detail_desc;
      TextView teacherDetailDesc = rootView.findViewById(id);
      if (teacherDetailDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new QuestionQuickAskLiveTeacherItemBinding((LinearLayout) rootView, enterIcon,
          teacherAvatar, teacherBriefDesc, teacherDetailDesc, teacherName);
    }
    // id holds the first lookup that returned null, so the views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
