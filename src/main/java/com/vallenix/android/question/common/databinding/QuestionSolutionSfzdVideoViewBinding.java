/*
 * Gives typed access to a video player view, a ConstraintLayout named noMemberCover and two text
 * views in the question_solution_sfzd_video_view layout. Both inflate overloads build the tree and
 * finish in bind, which resolves the four children by ID in a fixed order and constructs the
 * binding only when all are present. getRoot returns the root ConstraintLayout.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding2;

public final class QuestionSolutionSfzdVideoViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView memberTip;

  @NonNull
  public final ConstraintLayout noMemberCover;

  @NonNull
  public final FbVideoPlayerView sfzdVideo;

  @NonNull
  public final TextView toMember;

  public QuestionSolutionSfzdVideoViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView memberTip, @NonNull ConstraintLayout noMemberCover,
      @NonNull FbVideoPlayerView sfzdVideo, @NonNull TextView toMember) {
    this.root = root;
    this.memberTip = memberTip;
    this.noMemberCover = noMemberCover;
    this.sfzdVideo = sfzdVideo;
    this.toMember = toMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionSfzdVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionSfzdVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root. Attachment stays with the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_solution_sfzd_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionSfzdVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block with id set to that view's ID. For example, if member_tip is
    // found but no_member_cover is not, the message names no_member_cover and the video player is
    // never looked up.
    missingId: {
      id = R.id.member_tip;
      TextView memberTip = rootView.findViewById(id);
      if (memberTip == null) {
        break missingId;
      }

      id = R.id.no_member_cover;
      ConstraintLayout noMemberCover = rootView.findViewById(id);
      if (noMemberCover == null) {
        break missingId;
      }

      id = R.id.sfzd_video;
      FbVideoPlayerView sfzdVideo = rootView.findViewById(id);
      if (sfzdVideo == null) {
        break missingId;
      }

      id = R.id.to_member;
      TextView toMember = rootView.findViewById(id);
      if (toMember == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups, so a wrong root
      // type surfaces as ClassCastException.
      return new QuestionSolutionSfzdVideoViewBinding((ConstraintLayout) rootView, memberTip,
          noMemberCover, sfzdVideo, toMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
