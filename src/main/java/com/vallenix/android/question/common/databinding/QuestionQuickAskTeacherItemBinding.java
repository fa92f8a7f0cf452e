/*
 * Binds the teacher item layout's four child views, held in a LinearLayout root, to typed final
 * fields: enter icon, avatar, brief description and name. inflate produces the tree from
 * R.layout.question_quick_ask_teacher_item and passes it to bind. bind searches each id in turn
 * and either returns a binding with all four views set or throws at the first id that is not
 * present.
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

public final class QuestionQuickAskTeacherItemBinding implements ViewBinding2 {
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

  public QuestionQuickAskTeacherItemBinding(@NonNull LinearLayout rootView,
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
  public static QuestionQuickAskTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuickAskTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The false flag keeps the return value as the item's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.question_quick_ask_teacher_item, parent, false);
    // When attachToRoot is true, parent has to be non-null for addView to succeed.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuickAskTeacherItemBinding bind(@NonNull View rootView) {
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

      // Builds the binding only after all four lookups succeed; the root must be a LinearLayout
      // for the cast to pass.
      return new QuestionQuickAskTeacherItemBinding((LinearLayout) rootView, enterIcon,
          teacherAvatar, teacherBriefDesc, teacherName);
    }
    // Only the id of the failed lookup reaches the message, because the labeled block is left at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
