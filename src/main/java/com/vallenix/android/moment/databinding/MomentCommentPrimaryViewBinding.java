/*
 * Binds the moment_comment_primary_view layout into one holder of final typed references: a
 * LinearLayout root and fourteen required child views. Both inflate overloads build the tree from
 * the layout resource and return bind on its root. bind can also be called on a tree inflated
 * elsewhere. bind finds each id in field order and throws a NullPointerException naming the first
 * absent one, so it never returns a partial binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentCommentPrimaryViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView authListView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  @NonNull
  public final CommentExpandableTextView expandCollapseText;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView replayComment;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final Space vipIconAnchor;

  public MomentCommentPrimaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView authListView, @NonNull SelectableRoundedImageView avatar,
      @NonNull TextView createTime, @NonNull TextView deleteBtn, @NonNull View divider,
      @NonNull View dot, @NonNull CommentExpandableTextView expandCollapseText,
      @NonNull RecyclerView images, @NonNull TextView likeCountView, @NonNull TextView name,
      @NonNull TextView replayComment, @NonNull TextView source, @NonNull ImageView vipIcon,
      @NonNull Space vipIconAnchor) {
    this.rootView = rootView;
    this.authListView = authListView;
    this.avatar = avatar;
    this.createTime = createTime;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.dot = dot;
    this.expandCollapseText = expandCollapseText;
    this.images = images;
    this.likeCountView = likeCountView;
    this.name = name;
    this.replayComment = replayComment;
    this.source = source;
    this.vipIcon = vipIcon;
    this.vipIconAnchor = vipIconAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentPrimaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentPrimaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attach set to false, the inflater returns
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.moment_comment_primary_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentPrimaryViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // All fourteen children come from lookups; only rootView is the root itself.
    missingId: {
      id = R.id.auth_list_view;
      RecyclerView authListView = rootView.findViewById(id);
      if (authListView == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.expand_collapse_text;
      CommentExpandableTextView expandCollapseText = rootView.findViewById(id);
      if (expandCollapseText == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = rootView.findViewById(id);
      if (likeCountView == null) {
        break missingId;
      }

      // If the tree holds two views with the id name, the first one the search meets is bound and
      // the other is ignored.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.replay_comment;
      TextView replayComment = rootView.findViewById(id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_anchor;
      Space vipIconAnchor = rootView.findViewById(id);
      if (vipIconAnchor == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or a ClassCastException is thrown here
      // after every lookup has succeeded.
      return new MomentCommentPrimaryViewBinding((LinearLayout) rootView, authListView, avatar,
          createTime, deleteBtn, divider, dot, expandCollapseText, images, likeCountView, name,
          replayComment, source, vipIcon, vipIconAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if delete_btn is absent but every id before it was found, id equals R.id.delete_btn
    // when the chain breaks, and the message names it in package:id/delete_btn form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
