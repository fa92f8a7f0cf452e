/*
 * Wraps one inflated video_keynote_view layout and holds direct references to its twenty-five
 * named child views and its ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up each child by resource ID and calls the constructor only after every lookup has succeeded. As
 * a result, an instance built that way never has a null field. A caller either inflates a new
 * hierarchy through inflate or wraps an existing one through bind, then uses getRoot to get the
 * top view. No state is kept beyond the final view references.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.GraphView;
import com.vallenix.android.module.video.play.view.StrokeView;

import unnamed.ViewBinding2;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one hierarchy it was built from. A new hierarchy needs a new call to bind.
 */
public final class VideoKeynoteViewBinding implements ViewBinding2 {

  /**
   * The top view of the layout. bind casts the root it is given to ConstraintLayout, so this is
   * the same object the caller passed in or that inflate produced.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GraphView graph;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View shenlunCommentBg;

  @NonNull
  public final RelativeLayout shenlunCommentCollapse;

  @NonNull
  public final ImageView shenlunCommentExpand;

  @NonNull
  public final GraphView shenlunCommentGraph;

  /**
   * A ConstraintLayout Group is not a parent of the views it references by ID. It applies
   * properties such as visibility to them, so changing it affects those views while their own
   * fields here stay valid.
   */
  @NonNull
  public final Group shenlunCommentGraphGroup;

  @NonNull
  public final StrokeView shenlunCommentStroke;

  @NonNull
  public final ImageView shenlunCommentStudentAvatar;

  @NonNull
  public final View shenlunCommentStudentAvatarBg;

  @NonNull
  public final ConstraintLayout shenlunCommentStudentInfoContainer;

  @NonNull
  public final ConstraintLayout shenlunCommentStudentInfoContent;

  @NonNull
  public final TextView shenlunCommentStudentNickName;

  @NonNull
  public final TextView shenlunCommentStudentRank;

  @NonNull
  public final View shenlunCommentStudentRankBg;

  @NonNull
  public final Group shenlunCommentStudentRankGroup;

  @NonNull
  public final ImageView shenlunCommentStudentRankIcon;

  @NonNull
  public final TextView shenlunCommentStudentRankLabel;

  @NonNull
  public final TextView shenlunCommentStudentScore;

  @NonNull
  public final View shenlunCommentStudentScoreBg;

  @NonNull
  public final Group shenlunCommentStudentScoreGroup;

  @NonNull
  public final ImageView shenlunCommentStudentScoreIcon;

  @NonNull
  public final TextView shenlunCommentStudentScoreLabel;

  @NonNull
  public final GraphView shenlunCommentText;

  @NonNull
  public final StrokeView stroke;

  /**
   * Stores the references as given, with no checks. bind is the path that guarantees each argument
   * was found in the hierarchy before this runs.
   */
  public VideoKeynoteViewBinding(@NonNull ConstraintLayout rootView, @NonNull GraphView graph,
      @NonNull ImageView image, @NonNull View shenlunCommentBg,
      @NonNull RelativeLayout shenlunCommentCollapse, @NonNull ImageView shenlunCommentExpand,
      @NonNull GraphView shenlunCommentGraph, @NonNull Group shenlunCommentGraphGroup,
      @NonNull StrokeView shenlunCommentStroke, @NonNull ImageView shenlunCommentStudentAvatar,
      @NonNull View shenlunCommentStudentAvatarBg,
      @NonNull ConstraintLayout shenlunCommentStudentInfoContainer,
      @NonNull ConstraintLayout shenlunCommentStudentInfoContent,
      @NonNull TextView shenlunCommentStudentNickName, @NonNull TextView shenlunCommentStudentRank,
      @NonNull View shenlunCommentStudentRankBg, @NonNull Group shenlunCommentStudentRankGroup,
      @NonNull ImageView shenlunCommentStudentRankIcon,
      @NonNull TextView shenlunCommentStudentRankLabel,
      @NonNull TextView shenlunCommentStudentScore, @NonNull View shenlunCommentStudentScoreBg,
      @NonNull Group shenlunCommentStudentScoreGroup,
      @NonNull ImageView shenlunCommentStudentScoreIcon,
      @NonNull TextView shenlunCommentStudentScoreLabel, @NonNull GraphView shenlunCommentText,
      @NonNull StrokeView stroke) {
    this.rootView = rootView;
    this.graph = graph;
    this.image = image;
    this.shenlunCommentBg = shenlunCommentBg;
    this.shenlunCommentCollapse = shenlunCommentCollapse;
    this.shenlunCommentExpand = shenlunCommentExpand;
    this.shenlunCommentGraph = shenlunCommentGraph;
    this.shenlunCommentGraphGroup = shenlunCommentGraphGroup;
    this.shenlunCommentStroke = shenlunCommentStroke;
    this.shenlunCommentStudentAvatar = shenlunCommentStudentAvatar;
    this.shenlunCommentStudentAvatarBg = shenlunCommentStudentAvatarBg;
    this.shenlunCommentStudentInfoContainer = shenlunCommentStudentInfoContainer;
    this.shenlunCommentStudentInfoContent = shenlunCommentStudentInfoContent;
    this.shenlunCommentStudentNickName = shenlunCommentStudentNickName;
    this.shenlunCommentStudentRank = shenlunCommentStudentRank;
    this.shenlunCommentStudentRankBg = shenlunCommentStudentRankBg;
    this.shenlunCommentStudentRankGroup = shenlunCommentStudentRankGroup;
    this.shenlunCommentStudentRankIcon = shenlunCommentStudentRankIcon;
    this.shenlunCommentStudentRankLabel = shenlunCommentStudentRankLabel;
    this.shenlunCommentStudentScore = shenlunCommentStudentScore;
    this.shenlunCommentStudentScoreBg = shenlunCommentStudentScoreBg;
    this.shenlunCommentStudentScoreGroup = shenlunCommentStudentScoreGroup;
    this.shenlunCommentStudentScoreIcon = shenlunCommentStudentScoreIcon;
    this.shenlunCommentStudentScoreLabel = shenlunCommentStudentScoreLabel;
    this.shenlunCommentText = shenlunCommentText;
    this.stroke = stroke;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The returned root
   * has no parent, and the inflater builds no container layout params for it until the caller adds
   * it somewhere.
   */
  @NonNull
  public static VideoKeynoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoKeynoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that match that
    // container's type. Attachment is always false here and is handled on the following lines
    // instead. This lets bind run on the layout's own root rather than on the parent, which the
    // inflater returns when it attaches.
    View root = inflater.inflate(R.layout.video_keynote_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with a null parent this throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child is missing, the exception leaves the newly inflated
    // view already added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and either returns a complete binding or throws;
   * it never returns a partial one. Each findViewById call searches rootView and its descendants
   * for that ID, and the result is cast to the declared local type.
   */
  @NonNull
  public static VideoKeynoteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error path, with id still
    // holding the ID being searched. The return at the end of the block is reached only when all
    // lookups succeed.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. If both graph and
      // stroke were absent, the error would name graph, the first one tried.
      id = R.id.graph;
      GraphView graph = rootView.findViewById(id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_bg;
      View shenlunCommentBg = rootView.findViewById(id);
      if (shenlunCommentBg == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_collapse;
      RelativeLayout shenlunCommentCollapse = rootView.findViewById(id);
      if (shenlunCommentCollapse == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_expand;
      ImageView shenlunCommentExpand = rootView.findViewById(id);
      if (shenlunCommentExpand == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_graph;
      GraphView shenlunCommentGraph = rootView.findViewById(id);
      if (shenlunCommentGraph == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_graph_group;
      Group shenlunCommentGraphGroup = rootView.findViewById(id);
      if (shenlunCommentGraphGroup == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_stroke;
      StrokeView shenlunCommentStroke = rootView.findViewById(id);
      if (shenlunCommentStroke == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_avatar;
      ImageView shenlunCommentStudentAvatar = rootView.findViewById(id);
      if (shenlunCommentStudentAvatar == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_avatar_bg;
      View shenlunCommentStudentAvatarBg = rootView.findViewById(id);
      if (shenlunCommentStudentAvatarBg == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_info_container;
      ConstraintLayout shenlunCommentStudentInfoContainer = rootView.findViewById(id);
      if (shenlunCommentStudentInfoContainer == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_info_content;
      ConstraintLayout shenlunCommentStudentInfoContent = rootView.findViewById(id);
      if (shenlunCommentStudentInfoContent == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_nick_name;
      TextView shenlunCommentStudentNickName = rootView.findViewById(id);
      if (shenlunCommentStudentNickName == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_rank;
      TextView shenlunCommentStudentRank = rootView.findViewById(id);
      if (shenlunCommentStudentRank == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_rank_bg;
      View shenlunCommentStudentRankBg = rootView.findViewById(id);
      if (shenlunCommentStudentRankBg == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_rank_group;
      Group shenlunCommentStudentRankGroup = rootView.findViewById(id);
      if (shenlunCommentStudentRankGroup == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_rank_icon;
      ImageView shenlunCommentStudentRankIcon = rootView.findViewById(id);
      if (shenlunCommentStudentRankIcon == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_rank_label;
      TextView shenlunCommentStudentRankLabel = rootView.findViewById(id);
      if (shenlunCommentStudentRankLabel == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_score;
      TextView shenlunCommentStudentScore = rootView.findViewById(id);
      if (shenlunCommentStudentScore == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_score_bg;
      View shenlunCommentStudentScoreBg = rootView.findViewById(id);
      if (shenlunCommentStudentScoreBg == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_score_group;
      Group shenlunCommentStudentScoreGroup = rootView.findViewById(id);
      if (shenlunCommentStudentScoreGroup == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_score_icon;
      ImageView shenlunCommentStudentScoreIcon = rootView.findViewById(id);
      if (shenlunCommentStudentScoreIcon == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_student_score_label;
      TextView shenlunCommentStudentScoreLabel = rootView.findViewById(id);
      if (shenlunCommentStudentScoreLabel == null) {
        break missingId;
      }

      id = R.id.shenlun_comment_text;
      GraphView shenlunCommentText = rootView.findViewById(id);
      if (shenlunCommentText == null) {
        break missingId;
      }

      id = R.id.stroke;
      StrokeView stroke = rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all child lookups have already passed.
      return new VideoKeynoteViewBinding((ConstraintLayout) rootView, graph, image,
          shenlunCommentBg, shenlunCommentCollapse, shenlunCommentExpand, shenlunCommentGraph,
          shenlunCommentGraphGroup, shenlunCommentStroke, shenlunCommentStudentAvatar,
          shenlunCommentStudentAvatarBg, shenlunCommentStudentInfoContainer,
          shenlunCommentStudentInfoContent, shenlunCommentStudentNickName, shenlunCommentStudentRank,
          shenlunCommentStudentRankBg, shenlunCommentStudentRankGroup, shenlunCommentStudentRankIcon,
          shenlunCommentStudentRankLabel, shenlunCommentStudentScore, shenlunCommentStudentScoreBg,
          shenlunCommentStudentScoreGroup, shenlunCommentStudentScoreIcon,
          shenlunCommentStudentScoreLabel, shenlunCommentText, stroke);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message names the view rather than a bare integer.
    // The String can share the label's name because Java keeps statement labels in a separate
    // namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup failed. Callers that may pass a different layout must be ready
    // for this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
