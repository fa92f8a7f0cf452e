/*
 * Binds the episode_list_comment_group layout, rooted in a ConstraintLayout, to a comment count, a
 * score and a score divider view. inflate creates the detached tree, optionally attaches it and
 * calls bind. bind resolves the three IDs in order and throws on the first missing one.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class EpisodeListCommentGroupBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView score;

  /**
   * Typed as a plain View, so a view of any class carrying score_divider passes bind.
   */
  @NonNull
  public final View scoreDivider;

  public EpisodeListCommentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull TextView score, @NonNull View scoreDivider) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.score = score;
    this.scoreDivider = scoreDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeListCommentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches manually only when attachToParent is true, and a null parent in that case throws
   * NullPointerException.
   */
  @NonNull
  public static EpisodeListCommentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode_list_comment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeListCommentGroupBinding bind(@NonNull View rootView) {
    int id;
    // If score is missing, comment_count has already been found and id holds R.id.score. The
    // message then appends that ID's resource name.
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_divider;
      View scoreDivider = rootView.findViewById(id);
      if (scoreDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root of another class
      // throws ClassCastException at this point.
      return new EpisodeListCommentGroupBinding((ConstraintLayout) rootView, commentCount, score,
          scoreDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
