/*
 * Binds the four child views of the offline item layout, whose root is a LinearLayout: an enter
 * icon, an avatar, a brief description and a name. The inflate overloads build the tree from
 * R.layout.question_quick_ask_offline_item and delegate to bind. bind checks the ids in
 * declaration order and stops at the first missing one, reporting its resource name in a
 * NullPointerException.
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

public final class QuestionQuickAskOfflineItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherBriefDesc;

  @NonNull
  public final TextView teacherName;

  public QuestionQuickAskOfflineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView enterIcon, @NonNull ImageView teacherAvatar,
      @NonNull TextView teacherBriefDesc, @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.enterIcon = enterIcon;
    this.teacherAvatar = teacherAvatar;
    this.teacherBriefDesc = teacherBriefDesc;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQuickAskOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuickAskOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Giving the parent while passing false lets the layout params come from the parent, yet the
    // inflated root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.question_quick_ask_offline_item, parent, false);
    // A null parent with attachToRoot true fails at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuickAskOfflineItemBinding bind(@NonNull View rootView) {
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

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new QuestionQuickAskOfflineItemBinding((LinearLayout) rootView, enterIcon,
          teacherAvatar, teacherBriefDesc, teacherName);
    }
    // For example, if teacher_avatar is absent, enter_icon was found, teacher_brief_desc and
    // teacher_name are never searched, and the message names teacher_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
