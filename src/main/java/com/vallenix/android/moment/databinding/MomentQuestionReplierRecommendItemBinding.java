/*
 * Gives typed access to the recommended-replier item layout, a ConstraintLayout root with an
 * answer-count text, a rounded avatar image and a name text. inflate inflates the layout, adds it
 * to parent only when asked, and passes it to bind. bind looks up the three children in order and
 * throws an exception naming the first one missing.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionReplierRecommendItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final TextView name;

  public MomentQuestionReplierRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCount, @NonNull SelectableRoundedImageView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionReplierRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionReplierRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params during inflation; adding the view to parent
    // is left to the check below.
    View root = inflater.inflate(R.layout.moment_question_replier_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionReplierRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is answer count, avatar, name. If both avatar and name are missing, only the
    // avatar ID is reported, because the first break ends the checks.
    missingId: {
      id = R.id.answer_count;
      TextView answerCount = rootView.findViewById(id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new MomentQuestionReplierRecommendItemBinding((ConstraintLayout) rootView, answerCount,
          avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
